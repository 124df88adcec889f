/*
 * Order part of a push payload. Amount, term and unit are text, so an apply amount of 500 appears
 * as "500".
 */
package com.jalvivia.youqian.openapi.domain;

import java.util.Date;

import lombok.Data;

@Data
public class OrderInfo {
    private String orderNo;

    private String userName;

    private String userMobile;

    private String applicationAmount;

    private String applicationTerm;

    private String applicationUnit;

    private Date orderTime;
}
