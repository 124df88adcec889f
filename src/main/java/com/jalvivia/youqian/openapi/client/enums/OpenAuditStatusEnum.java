/*
 * Audit states of a recommendation. Codes 0 and 2 reappear as literal audit_status values in the
 * recommend and channel DAO queries.
 */
package com.jalvivia.youqian.openapi.client.enums;

/**
 * 推荐审核状态
 */
public enum OpenAuditStatusEnum {
    //待审核
    WAIT_AUDIT(0),
    //审核通过
    AUDIT_PASS(1),
    //审核拒绝
    AUDIT_REFUSED(2);

    private Integer type;

    OpenAuditStatusEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
