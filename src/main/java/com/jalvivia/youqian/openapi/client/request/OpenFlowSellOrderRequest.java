/*
 * Input for creating an order. CheckParamService returns null when every field it checks is set,
 * and otherwise a message naming a missing field; a blank string counts as missing.
 */
package com.jalvivia.youqian.openapi.client.request;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class OpenFlowSellOrderRequest {
    private String identityNo;

    private String userCode;

    private String userName;

    private String channelCode;

    private String recommendCode;

    private String userMobile;

    private String mobile;

    private String bankCard;

    private BigDecimal applyAmount;

    private Integer applyTerm;
}
