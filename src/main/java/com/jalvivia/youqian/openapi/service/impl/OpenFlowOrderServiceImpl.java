/*
 * Creates sell orders and looks them up for the order service interface. Creation draws an order
 * number from the id center for the user, copies the request onto a new entity, sets the number,
 * the initial status and the creation time, and inserts it. The three queries share one pattern:
 * load an entity through the DAO by a different key, pass it to ConvertBeanUtils with a new DTO,
 * and return the result in a successful response.
 */
package com.jalvivia.youqian.openapi.service.impl;

import com.jalvivia.common.api.Response;
import com.jalvivia.id.IdCenterUtil;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellOrderDTO;
import com.jalvivia.youqian.openapi.client.enums.OpenOrderStatusEnum;
import com.jalvivia.youqian.openapi.client.request.OpenFlowSellOrderRequest;
import com.jalvivia.youqian.openapi.client.service.OpenFlowOrderService;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellOrderDao;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderEntity;
import com.jalvivia.youqian.openapi.enums.ChannelRecommendBizCodeEnum;
import com.jalvivia.youqian.openapi.enums.ChannelRecommendNumberRuleEnum;
import com.jalvivia.youqian.openapi.util.ConvertBeanUtils;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("openFlowOrderService")
public class OpenFlowOrderServiceImpl implements OpenFlowOrderService {

    @Autowired
    OpenFlowSellOrderDao openFlowSellOrderDao;

    @Override
    public Response<String> createOpenOrder(OpenFlowSellOrderRequest openFlowSellOrderRequest) {
        //生成唯一订单号
        String orderNo = IdCenterUtil.getBizOrderNumberByUserCode(ChannelRecommendBizCodeEnum.CHANNEL_OPEN_ORDER, ChannelRecommendNumberRuleEnum.CHANNEL_OPEN_ORDER, openFlowSellOrderRequest.getUserCode());
        OpenFlowSellOrderEntity openFlowSellOrderEntity = new OpenFlowSellOrderEntity();
        // Request fields are copied onto the entity by matching property names; the order gets its
        // number and the initial status, and createDate is always set to the current time.
        BeanUtils.copyProperties(openFlowSellOrderRequest, openFlowSellOrderEntity);
        // These setters run after the copy, so a request field with the same name cannot override
        // the generated number, the initial status or the creation time.
        openFlowSellOrderEntity.setOrderNo(orderNo);
        openFlowSellOrderEntity.setOrderStatus(OpenOrderStatusEnum.INIT.getType());
        openFlowSellOrderEntity.setCreateDate(new Date());
        openFlowSellOrderDao.insert(openFlowSellOrderEntity);
        // The caller receives the order number stored with the order.
        return Response.ok().putData(orderNo);
    }

    //获取某个用户在某机构没有结束的订单
    @Override
    public Response<OpenFlowSellOrderDTO> queryUnFinishedOrderByUserChannelCode(String userCode, String channelCode) {
        // "Unfinished" is decided by the DAO query. The result may be null and is still passed to
        // the converter.
        OpenFlowSellOrderEntity orderEntity = openFlowSellOrderDao.queryUnFinishedOrderByUserChannelCode(userCode, channelCode);
        OpenFlowSellOrderDTO dto = new OpenFlowSellOrderDTO();
        dto = (OpenFlowSellOrderDTO) ConvertBeanUtils.copyProperties(orderEntity,dto);
        return Response.ok().putData(dto);
    }

    /**
     * 根据唯一编号查询订单
     */
    @Override
    public Response<OpenFlowSellOrderDTO> queryOrderByRecommendCode(String recommendCode) {
        // The key is a recommendation code. The channel service makes the same DAO call when
        // deciding whether an existing recommendation code can be reused.
        OpenFlowSellOrderEntity orderEntity = openFlowSellOrderDao.selectOrderByrecommendCode(recommendCode);
        OpenFlowSellOrderDTO dto = new OpenFlowSellOrderDTO();
        dto = (OpenFlowSellOrderDTO) ConvertBeanUtils.copyProperties(orderEntity,dto);
        return Response.ok().putData(dto);
    }

    //根据订单号查询订单
    @Override
    public Response<OpenFlowSellOrderDTO> queryOrderByOrderNo(String orderNo) {
        // This is the same DAO lookup that the internal order service makes before each update.
        OpenFlowSellOrderEntity orderEntity = openFlowSellOrderDao.selectOpenFlowSellOrderByOrderNo(orderNo);
        OpenFlowSellOrderDTO dto = new OpenFlowSellOrderDTO();
        dto = (OpenFlowSellOrderDTO) ConvertBeanUtils.copyProperties(orderEntity,dto);
        return Response.ok().putData(dto);
    }
}
