/*
 * Flow row linking one status event to an order number or recommend code, with the event text in
 * content.
 */
package com.jalvivia.youqian.openapi.entity;

import com.jalvivia.common.entity.BaseEntity;
import java.util.Date;

import lombok.Data;

@Data
public class OpenFlowSellOrderFlowEntity extends BaseEntity {
    private String orderNo;

    private String recommendCode;

    private String channelCode;

    private String userCode;

    private Integer orderStatus;

    private String content;

    private Date createDate;
}
