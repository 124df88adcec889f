/*
 * Reads and changes sell orders through the order DAO, converting between entity and value object
 * with Spring's BeanUtils. Status changes go through one method that also appends a flow record
 * through the flow service. Clearing an order sets the finished status and the repayment amount
 * without adding a flow record. Every update first loads the row by order number and does nothing
 * when no row exists.
 */
package com.jalvivia.youqian.openapi.service;

import com.jalvivia.youqian.openapi.client.enums.OpenOrderStatusEnum;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellOrderDao;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderFlowVo;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderVo;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderEntity;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpenFlowSellOrderService {

    @Autowired
    OpenFlowSellOrderDao openFlowSellOrderDao;

    @Autowired
    OpenFlowSellOrderFlowService openFlowSellOrderFlowService;

    /**
     * An unknown order number returns null.
     */
    public  OpenFlowSellOrderVo selectOpenFlowSellOrderByOrderNo(String orderNo){
        OpenFlowSellOrderEntity openFlowSellOrderEntity = openFlowSellOrderDao.selectOpenFlowSellOrderByOrderNo(orderNo);
        // The check comes before the copy because Spring's BeanUtils.copyProperties rejects a null
        // source with IllegalArgumentException.
        if (null == openFlowSellOrderEntity) {
            return null;
        }
        OpenFlowSellOrderVo openFlowSellOrderVo = new OpenFlowSellOrderVo();
        BeanUtils.copyProperties(openFlowSellOrderEntity,openFlowSellOrderVo);
        return openFlowSellOrderVo;
    }

    public  void  updateOpenFlowSellOrderStatus(String orderNo, OpenOrderStatusEnum openOrderStatusEnum, String content){
        OpenFlowSellOrderEntity openFlowSellOrderEntity = openFlowSellOrderDao.selectOpenFlowSellOrderByOrderNo(orderNo);
        // Nothing is written and no flow record is added when the order is missing or already has
        // the requested status. For example, asking twice for the same status logs one flow entry,
        // not two.
        if(null != openFlowSellOrderEntity && openFlowSellOrderEntity.getOrderStatus() != openOrderStatusEnum.getType()){
            openFlowSellOrderEntity.setOrderStatus(openOrderStatusEnum.getType());
            openFlowSellOrderDao.updateByPrimaryKey(openFlowSellOrderEntity);
            // The flow record is built after the update, so the copied order fields carry the new
            // status. It takes this call's content and its own creation time.
            OpenFlowSellOrderFlowVo openFlowSellOrderFlowVo = new OpenFlowSellOrderFlowVo();
            BeanUtils.copyProperties(openFlowSellOrderEntity, openFlowSellOrderFlowVo);
            openFlowSellOrderFlowVo.setCreateDate(new Date());
            openFlowSellOrderFlowVo.setContent(content);
            openFlowSellOrderFlowService.addOpenFlowSellOrderFlow(openFlowSellOrderFlowVo);
        }
    }

    /**
     * 订单结清: 状态改为已结清, 并记下还款金额
     */
    public void clearOpenFlowSellOrder(String orderNo, BigDecimal repaymentAmount) {
        OpenFlowSellOrderEntity openFlowSellOrderEntity = openFlowSellOrderDao.selectOpenFlowSellOrderByOrderNo(orderNo);
        if (null != openFlowSellOrderEntity) {
            // Unlike the status method, this skips the same-status check and adds no flow record,
            // so calling it again rewrites the row with the new amount.
            openFlowSellOrderEntity.setOrderStatus(OpenOrderStatusEnum.REPAYMENT_FINISHED.getType());
            openFlowSellOrderEntity.setRepaymentAmount(repaymentAmount);
            openFlowSellOrderDao.updateByPrimaryKey(openFlowSellOrderEntity);
        }
    }

    public void  addOpenFlowSellOrder(OpenFlowSellOrderVo openFlowSellOrderVo){
        OpenFlowSellOrderEntity openFlowSellOrderEntity = new OpenFlowSellOrderEntity();
        BeanUtils.copyProperties(openFlowSellOrderVo,openFlowSellOrderEntity);
        // The creation time is set after the copy and replaces any copied value. The order number
        // and status are stored as the value object gives them.
        openFlowSellOrderEntity.setCreateDate(new Date());
        openFlowSellOrderDao.insert(openFlowSellOrderEntity);
    }

}
