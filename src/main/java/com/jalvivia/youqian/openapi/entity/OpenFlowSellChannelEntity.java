/*
 * Channel row; the id, deleted flag and gmt timestamps that the SQL uses come from BaseEntity. In
 * the tests, effectiveDays and frozenDays set how long passed and refused recommendations last.
 */
package com.jalvivia.youqian.openapi.entity;

import com.jalvivia.common.entity.BaseEntity;

import lombok.Data;

@Data
public class OpenFlowSellChannelEntity extends BaseEntity {
    private String channelCode;

    private String channelName;

    private Integer orgType;

    private Integer effectiveDays;

    private Integer frozenDays;
}
