/*
 * Keeps the bill record of an order. One call inserts a bill built from a value object, and two
 * others look the bill up by order number, change some fields on the loaded row and write the
 * whole row back by primary key. Both updates do nothing when no bill exists for the order number,
 * so they never create one, and the bill must be inserted before either update has any effect.
 */
package com.jalvivia.youqian.openapi.service;

import com.jalvivia.youqian.openapi.dao.OpenFlowSellOrderBillDao;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderBillVo;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderBillEntity;
import com.jalvivia.youqian.openapi.enums.OrderBillStatusEnum;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpenFlowSellOrderBillService {
    @Autowired
    OpenFlowSellOrderBillDao openFlowSellOrderBillDao;

    public void createOpenFlowSellOrderBill(OpenFlowSellOrderBillVo openFlowSellOrderBillVo) {
        OpenFlowSellOrderBillEntity openFlowSellOrderBillEntity = new OpenFlowSellOrderBillEntity();
        BeanUtils.copyProperties(openFlowSellOrderBillVo, openFlowSellOrderBillEntity);
        // The creation time is set after the copy, so it replaces any value copied under the same
        // property name.
        openFlowSellOrderBillEntity.setCreateDate(new Date());
        openFlowSellOrderBillDao.insert(openFlowSellOrderBillEntity);
    }

    /**
     * 更新账单的本金、利息、逾期费、应还金额和还款日; 没有账单则不写
     */
    public void updateOpenFlowSellOrderBill(String orderNo, OpenFlowSellOrderBillVo openFlowSellOrderBillVo) {
        OpenFlowSellOrderBillEntity openFlowSellOrderBillEntity = openFlowSellOrderBillDao.selectOpenFlowSellOrderBillByOrderNo(orderNo);
        if (null != openFlowSellOrderBillEntity) {
            // Only these five fields come from the value object. The rest of the loaded row is
            // written back as it was read, so columns the value object leaves null are not
            // cleared.
            openFlowSellOrderBillEntity.setCapitalAmount(openFlowSellOrderBillVo.getCapitalAmount());
            openFlowSellOrderBillEntity.setInterest(openFlowSellOrderBillVo.getInterest());
            openFlowSellOrderBillEntity.setOverdueFee(openFlowSellOrderBillVo.getOverdueFee());
            openFlowSellOrderBillEntity.setRepaymentAmount(openFlowSellOrderBillVo.getRepaymentAmount());
            openFlowSellOrderBillEntity.setRepaymentDate(openFlowSellOrderBillVo.getRepaymentDate());
            openFlowSellOrderBillDao.updateByPrimaryKey(openFlowSellOrderBillEntity);
        }
    }

    public void clearOpenFlowSellOrderBill(String orderNo, OrderBillStatusEnum orderBillStatusEnum,String paidCapital,Date paidOffDate){
        OpenFlowSellOrderBillEntity openFlowSellOrderBillEntity = openFlowSellOrderBillDao.selectOpenFlowSellOrderBillByOrderNo(orderNo);
        if(null != openFlowSellOrderBillEntity){
            // new BigDecimal throws NumberFormatException for text that is not a decimal number,
            // such as "12,5", before anything is saved; "100.50" is stored as 100.50 with scale 2.
            // A null status enum fails two lines below, also before the write.
            openFlowSellOrderBillEntity.setPaidCapital(new BigDecimal(paidCapital));
            openFlowSellOrderBillEntity.setPayOffDate(paidOffDate);
            openFlowSellOrderBillEntity.setStatus(orderBillStatusEnum.getValue());
            // The whole entity is written back by primary key, so every field read above is stored
            // again together with the three new values.
            openFlowSellOrderBillDao.updateByPrimaryKey(openFlowSellOrderBillEntity);
        }
    }
}
