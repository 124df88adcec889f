/*
 * Order view handed to clients, mirroring the order entity without its base columns. orderStatus
 * holds an OpenOrderStatusEnum code from 0 to 5 and reads 0 for a new order. applyAmount and the
 * other amounts are BigDecimal, so 1000.00 and 1000 differ under equals but match under compareTo.
 */
package com.jalvivia.youqian.openapi.client.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class OpenFlowSellOrderDTO {
    private String orderNo;

    private String userCode;

    private String userName;

    private String identityNo;

    private String userMobile;

    private String mobile;

    private String bankCard;

    private String channelCode;

    private String channelSubCode;

    private String recommendCode;

    private String productCode;

    private BigDecimal applyAmount;

    private Integer applyTerm;

    private Integer applyUnit;

    private Date applyTime;

    private BigDecimal arrivalMoney;

    private String clientType;

    private Integer orderStatus;

    private BigDecimal repaymentAmount;

    private Date createDate;
}
