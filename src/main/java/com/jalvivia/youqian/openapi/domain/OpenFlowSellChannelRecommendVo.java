/*
 * Recommendation view returned by the internal recommend service. It carries the same fields as
 * the client DTO, with integer status codes.
 */
package com.jalvivia.youqian.openapi.domain;

import java.util.Date;

import lombok.Data;

@Data
public class OpenFlowSellChannelRecommendVo {
    private String recommendCode;

    private String channelCode;

    private String userCode;

    private Integer auditStatus;

    private Date auditTime;

    private Date validateDate;

    private Integer refuseType;
}
