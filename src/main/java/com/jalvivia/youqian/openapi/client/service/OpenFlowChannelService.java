/*
 * Channel and recommendation API, with each result wrapped in Response. createChannelRecommend
 * yields the recommend code and reuses a pending code until an order consumes it. The tests expect
 * null data, not an empty list, from the refusal listing when nothing was refused, and null data
 * for an unknown recommend code.
 */
package com.jalvivia.youqian.openapi.client.service;

import com.jalvivia.common.api.Response;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellChannelDTO;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellChannelRecommendDTO;
import com.jalvivia.youqian.openapi.client.request.OpenFlowSellChannelRecommendRequest;

import java.util.List;

public interface OpenFlowChannelService {

    Response<String> createChannelRecommend(OpenFlowSellChannelRecommendRequest request);

    Response<List<OpenFlowSellChannelDTO>> queryChannelList();

    Response<OpenFlowSellChannelDTO> queryChannelByChannelCode(String channelCode);

    Response<List<OpenFlowSellChannelDTO>> queryChannelListForRefuse(String userCode);

    Response<List<OpenFlowSellChannelDTO>> queryChannelListForLoanSuper(String userCode);

    Response<OpenFlowSellChannelRecommendDTO> queryChannelRecommendByrecommendCode(String recommendCode);
}
