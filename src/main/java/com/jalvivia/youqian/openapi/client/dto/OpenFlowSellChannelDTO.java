/*
 * Channel view handed to clients, with Lombok-generated accessors. The channel entity has no
 * recommendCode; here it carries the refused recommendation in refusal listings.
 */
package com.jalvivia.youqian.openapi.client.dto;

import lombok.Data;

@Data
public class OpenFlowSellChannelDTO {
    private String channelCode;

    private String channelName;

    private Integer orgType;

    private Integer effectiveDays;

    private Integer frozenDays;

    private String recommendCode;
}
