/*
 * Refusal reasons. Code 1 is stored in refuse_type when a channel refuses a recommendation.
 */
package com.jalvivia.youqian.openapi.enums;

/**
 * 拒绝类型
 */
public enum RefuseTypeEnum {
    //机构拒绝
    CHANNEL_REFUSE(1);

    private Integer type;

    RefuseTypeEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
