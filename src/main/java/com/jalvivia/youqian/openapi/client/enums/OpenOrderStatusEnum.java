/*
 * Order lifecycle codes with Chinese labels; the label of a status is what a status change writes
 * as flow content. The DAO's unfinished-order query hard-codes 2 and 4, so code 5 still counts as
 * unfinished.
 */
package com.jalvivia.youqian.openapi.client.enums;

/**
 * 订单状态
 */
public enum OpenOrderStatusEnum {
    INIT(0, "初始化"),
    LOANING(1, "放款中"),
    LOANING_FAIL(2, "放款失败"),
    TRANSFERED(3, "已放款"),
    REPAYMENT_FINISHED(4, "已结清"),
    REPAYMENT_FINISHED_OVERDUE(5, "已逾期");

    private Integer type;
    private String desc;

    OpenOrderStatusEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
