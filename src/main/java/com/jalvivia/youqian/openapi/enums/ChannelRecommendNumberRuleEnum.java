/*
 * Enum of number rules for the NumberRule interface it implements, each pairing a one-letter
 * system code with a one-letter service code.
 */
package com.jalvivia.youqian.openapi.enums;

import com.jalvivia.id.sequence.common.NumberRule;

public enum ChannelRecommendNumberRuleEnum implements NumberRule {
    //系统码、业务码
    //C---> R
    CHANNEL_RECOMMEND("C", "R"),
    /**
     * This shares service code R with CHANNEL_RECOMMEND, so only the system code O tells the two
     * apart.
     */
    CHANNEL_OPEN_ORDER("O", "R")
    ;

    private String systemNumber;
    private String serviceNumber;

    ChannelRecommendNumberRuleEnum(String systemNumber, String serviceNumber) {
        this.systemNumber = systemNumber;
        this.serviceNumber = serviceNumber;
    }



    public String getSystemNumber() {
        return systemNumber;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }
}
