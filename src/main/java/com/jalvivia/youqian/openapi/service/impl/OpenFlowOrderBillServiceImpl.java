/*
 * Looks up a bill by order number for the order bill service interface. It reads the bill entity
 * through the DAO and converts it to a DTO with ConvertBeanUtils inside a successful response.
 */
package com.jalvivia.youqian.openapi.service.impl;

import com.jalvivia.common.api.Response;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellOrderBillDTO;
import com.jalvivia.youqian.openapi.client.service.OpenFlowOrderBillService;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellOrderBillDao;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderBillEntity;
import com.jalvivia.youqian.openapi.util.ConvertBeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 还款订单查询
 **/
@Service("openFlowOrderBillService")
public class OpenFlowOrderBillServiceImpl implements OpenFlowOrderBillService {

    @Autowired
    private OpenFlowSellOrderBillDao openFlowSellOrderBillDao;

    @Override
    public Response<OpenFlowSellOrderBillDTO> queryOrderBillByOrderNo(String orderNo) {
        // An order number that has no bill gets null data, as the order queries do.
        OpenFlowSellOrderBillEntity billEntity = openFlowSellOrderBillDao.selectOpenFlowSellOrderBillByOrderNo(orderNo);
        // The new DTO is passed as the copy target, and what is returned is the converter's return
        // value, cast to the DTO type.
        OpenFlowSellOrderBillDTO dto = new OpenFlowSellOrderBillDTO();
        dto = (OpenFlowSellOrderBillDTO) ConvertBeanUtils.copyProperties(billEntity, dto);
        return Response.ok().putData(dto);
    }
}
