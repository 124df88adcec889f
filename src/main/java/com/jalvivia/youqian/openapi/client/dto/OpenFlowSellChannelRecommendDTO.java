/*
 * Recommendation record handed to clients. auditStatus and refuseType hold the integer codes of
 * OpenAuditStatusEnum and RefuseTypeEnum.
 */
package com.jalvivia.youqian.openapi.client.dto;

import java.util.Date;

import lombok.Data;

@Data
public class OpenFlowSellChannelRecommendDTO {
    private String recommendCode;

    private String channelCode;

    private String userCode;

    private Integer auditStatus;

    private Date auditTime;

    private Date validateDate;

    private Integer refuseType;
}
