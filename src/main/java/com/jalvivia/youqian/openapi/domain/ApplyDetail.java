/*
 * Applicant detail in a pushed order. idCard is filled from user data looked up by user code.
 */
package com.jalvivia.youqian.openapi.domain;

import lombok.Data;

@Data
public class ApplyDetail {
    private String idCard;
}
