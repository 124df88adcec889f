/*
 * Bill payment state. In the tests a transferred order's bill reads 0, and it becomes 1 once the
 * order is paid off.
 */
package com.jalvivia.youqian.openapi.enums;

/**
 * 账单状态
 */
public enum OrderBillStatusEnum {
    //未还清
    UNPAID(0),
    //已还清
    PAID_OFF(1);

    private Integer value;

    OrderBillStatusEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
