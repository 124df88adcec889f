/*
 * Organisation types. Code 1 is the only one defined, and the deep channel list keeps channels of
 * that type.
 */
package com.jalvivia.youqian.openapi.enums;

/**
 * 机构类型
 */
public enum OrgTypeEnum {
    //第三方平台
    THIRD_PLAT_FORM(1);

    private Integer type;

    OrgTypeEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
