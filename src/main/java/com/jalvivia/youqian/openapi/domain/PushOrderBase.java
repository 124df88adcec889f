/*
 * Push payload pairing order info with applicant detail. For an unknown user the payload still
 * exists, but orderInfo is null.
 */
package com.jalvivia.youqian.openapi.domain;

import lombok.Data;

@Data
public class PushOrderBase {
    private OrderInfo orderInfo;

    private ApplyDetail applyDetail;
}
