/*
 * Internal view of one flow record. content holds status text such as an OpenOrderStatusEnum
 * label.
 */
package com.jalvivia.youqian.openapi.domain;

import java.util.Date;

import lombok.Data;

@Data
public class OpenFlowSellOrderFlowVo {
    private String orderNo;

    private String recommendCode;

    private String channelCode;

    private String userCode;

    private Integer orderStatus;

    private String content;

    private Date createDate;
}
