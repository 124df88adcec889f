/*
 * Looks up one order's bill. The data is null until a repayment plan with entries has been pulled
 * for the order.
 */
package com.jalvivia.youqian.openapi.client.service;

import com.jalvivia.common.api.Response;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellOrderBillDTO;

public interface OpenFlowOrderBillService {

    Response<OpenFlowSellOrderBillDTO> queryOrderBillByOrderNo(String orderNo);
}
