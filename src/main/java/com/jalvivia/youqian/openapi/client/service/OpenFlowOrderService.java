/*
 * Order API with results wrapped in Response. createOpenOrder yields the new order number. The
 * unfinished lookup returns the user's latest order on a channel and gives null data once that
 * order's lending has failed.
 */
package com.jalvivia.youqian.openapi.client.service;

import com.jalvivia.common.api.Response;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellOrderDTO;
import com.jalvivia.youqian.openapi.client.request.OpenFlowSellOrderRequest;

public interface OpenFlowOrderService {

    Response<String> createOpenOrder(OpenFlowSellOrderRequest openFlowSellOrderRequest);

    Response<OpenFlowSellOrderDTO> queryUnFinishedOrderByUserChannelCode(String userCode, String channelCode);

    Response<OpenFlowSellOrderDTO> queryOrderByRecommendCode(String recommendCode);

    Response<OpenFlowSellOrderDTO> queryOrderByOrderNo(String orderNo);
}
