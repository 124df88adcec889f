/*
 * Bill of one order as handed to clients. It mirrors the bill entity's business fields without id,
 * deleted flag or timestamps. Amounts are BigDecimal, so compare them with compareTo. status is an
 * OrderBillStatusEnum value: 0 unpaid, 1 paid off.
 */
package com.jalvivia.youqian.openapi.client.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class OpenFlowSellOrderBillDTO {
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
