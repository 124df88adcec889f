/*
 * BizCode values for the id-sequence library: one code for recommendation numbers and one for
 * open-order numbers. getCode exposes the two-character code.
 */
package com.jalvivia.youqian.openapi.enums;

import com.jalvivia.id.sequence.common.BizCode;

/**
 * 唯一编号的业务码
 */
public enum ChannelRecommendBizCodeEnum implements BizCode {
    CHANNEL_RECOMMEND("01"),
    CHANNEL_OPEN_ORDER("02");

    private String code;

    ChannelRecommendBizCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
