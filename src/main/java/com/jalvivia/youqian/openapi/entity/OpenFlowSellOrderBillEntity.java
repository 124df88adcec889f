/*
 * Bill row, read by order number; its base columns come from BaseEntity. The amounts follow the
 * latest pulled plan. In the tests paidCapital is 0 while unpaid and equals the real capital once
 * paid off.
 */
package com.jalvivia.youqian.openapi.entity;

import com.jalvivia.common.entity.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class OpenFlowSellOrderBillEntity extends BaseEntity {
    private String orderNo;

    private String userCode;

    private String productCode;

    private String channelSubCode;

    private String clientType;

    private BigDecimal arrivalMoney;

    private BigDecimal capitalAmount;

    private BigDecimal interest;

    private BigDecimal overdueFee;

    private BigDecimal repaymentAmount;

    private BigDecimal paidCapital;

    private Date repaymentDate;

    private Date payOffDate;

    private Integer status;

    private Date createDate;
}
