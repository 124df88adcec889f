/*
 * Applies a pushed repayment-plan callback to a locally stored sell order and its bill. The JSON
 * payload is parsed, and a loan-failure status is written straight to the order. Otherwise the
 * first plan entry's amounts and dates are read into a new bill object. The remote order_status
 * and the stored order's current status then choose the action: create the bill on first transfer,
 * update it on overdue settlement or a later transfer, or clear both order and bill on full
 * repayment. Other status combinations change nothing.
 */
package com.jalvivia.youqian.openapi.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvivia.log.factory.LogFactory;
import com.jalvivia.log.interfaces.Log;
import com.jalvivia.youqian.openapi.client.enums.OpenOrderStatusEnum;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderBillVo;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderVo;
import com.jalvivia.youqian.openapi.enums.OrderBillStatusEnum;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RepaymentPlanPullService {
    private static final Log logger = LogFactory.getLog(RepaymentPlanPullService.class);
    @Autowired
    OpenFlowSellOrderService openFlowSellOrderService;

    @Autowired
    OpenFlowSellOrderBillService openFlowSellOrderBillService;

    public void repaymentPlanPull(String bizData) {
        if (StringUtils.isBlank(bizData)) {
            return;
        }

        // Defaults to the time of the call and is replaced below only when the plan entry carries
        // success_time.
        Date paidOffDate = new Date();
        JSONObject jsonObject = JSONObject.parseObject(bizData);

        // Only these two keys are required. When order_status is absent, getIntValue reads it as
        // 0.
        if (!(jsonObject.containsKey("order_no") && jsonObject.containsKey("repayment_plan"))) {
            logger.info("参数错误！！");
            return;
        }

        logger.info("========================bizData：" + bizData);

        JSONArray jsonArray   = jsonObject.getJSONArray("repayment_plan");
        int orderStatus       = jsonObject.getIntValue("order_status");
        String orderNo        = jsonObject.getString("order_no");

        // This runs before the plan is inspected and before the order lookup. A failure is
        // therefore recorded even with an empty plan, and without checking that the order exists.
        if (orderStatus == OpenOrderStatusEnum.LOANING_FAIL.getType()) {
            openFlowSellOrderService.updateOpenFlowSellOrderStatus(orderNo, OpenOrderStatusEnum.LOANING_FAIL, OpenOrderStatusEnum.LOANING_FAIL.getDesc());
            return;
        }

        // An empty plan with any other status means the loan is still being paid out, so nothing
        // is written.
        if (jsonArray.size() == 0) {
            logger.info("========================订单号：" + orderNo + "，放款中！！");
            return;
        }

        // Only the first plan entry is used. Missing capital, interest, fee and amount fields
        // default to "0.00".
        JSONObject           repayJsonObject      = jsonArray.getJSONObject(0);
        String capitalAmount      = repayJsonObject.containsKey("real_capital") ? repayJsonObject.getString("real_capital") : "0.00";
        String interest           = repayJsonObject.containsKey("interest")     ? repayJsonObject.getString("interest")     : "0.00";
        String overdueFee         = repayJsonObject.containsKey("overdue_fee")  ? repayJsonObject.getString("overdue_fee")  : "0.00";
        String repaymentAmount    = repayJsonObject.containsKey("amount")       ? repayJsonObject.getString("amount")       : "0.00";
        // due_time and success_time are read as epoch milliseconds. A missing due_time falls back
        // to the current time.
        Date repaymentDate        = repayJsonObject.containsKey("due_time")     ? new Date(repayJsonObject.getLong("due_time")) : new Date();

        if (repayJsonObject.containsKey("success_time")) {
            String successTime = repayJsonObject.getString("success_time");
            // Long.valueOf throws NumberFormatException when success_time is not a plain integer
            // string.
            paidOffDate        = new Date(Long.valueOf(successTime));
        }

        OpenFlowSellOrderVo openFlowSellOrderVo = openFlowSellOrderService.selectOpenFlowSellOrderByOrderNo(orderNo);

        // Every path past this point needs the stored order, both for its user code and for the
        // status checks below.
        if (null == openFlowSellOrderVo) {
            logger.info("========================订单号：" + orderNo + "，不存在！！");
            return;
        }

        OpenFlowSellOrderBillVo openFlowSellOrderBillVo = new OpenFlowSellOrderBillVo();
        openFlowSellOrderBillVo.setOrderNo(orderNo);
        openFlowSellOrderBillVo.setCapitalAmount(new BigDecimal(capitalAmount));
        openFlowSellOrderBillVo.setCreateDate(new Date());
        openFlowSellOrderBillVo.setInterest(new BigDecimal(interest));
        openFlowSellOrderBillVo.setOverdueFee(new BigDecimal(overdueFee));
        openFlowSellOrderBillVo.setRepaymentAmount(new BigDecimal(repaymentAmount));
        openFlowSellOrderBillVo.setRepaymentDate(repaymentDate);
        openFlowSellOrderBillVo.setUserCode(openFlowSellOrderVo.getUserCode());

        // Only a transfer pushed while the stored order is still LOANING creates a new bill. The
        // bill starts with zero paid capital and copies product, channel, arrival money and client
        // type from the order.
        if (orderStatus == OpenOrderStatusEnum.TRANSFERED.getType() && openFlowSellOrderVo.getOrderStatus().intValue() == OpenOrderStatusEnum.LOANING.getType().intValue()) {
            openFlowSellOrderService.updateOpenFlowSellOrderStatus(orderNo, OpenOrderStatusEnum.TRANSFERED, OpenOrderStatusEnum.TRANSFERED.getDesc());
            openFlowSellOrderBillVo.setPaidCapital(BigDecimal.ZERO);
            openFlowSellOrderBillVo.setProductCode(openFlowSellOrderVo.getProductCode());
            openFlowSellOrderBillVo.setChannelSubCode(openFlowSellOrderVo.getChannelSubCode());
            openFlowSellOrderBillVo.setArrivalMoney(openFlowSellOrderVo.getArrivalMoney());
            openFlowSellOrderBillVo.setClientType(openFlowSellOrderVo.getClientType());
            openFlowSellOrderBillService.createOpenFlowSellOrderBill(openFlowSellOrderBillVo);
        } else if (orderStatus == OpenOrderStatusEnum.REPAYMENT_FINISHED_OVERDUE.getType()) {
            openFlowSellOrderService.updateOpenFlowSellOrderStatus(orderNo, OpenOrderStatusEnum.REPAYMENT_FINISHED_OVERDUE, OpenOrderStatusEnum.REPAYMENT_FINISHED_OVERDUE.getDesc());
            openFlowSellOrderBillService.updateOpenFlowSellOrderBill(orderNo, openFlowSellOrderBillVo);
        } else if (orderStatus == OpenOrderStatusEnum.REPAYMENT_FINISHED.getType() && (openFlowSellOrderVo.getOrderStatus().intValue() == OpenOrderStatusEnum.TRANSFERED.getType().intValue() || openFlowSellOrderVo.getOrderStatus().intValue() == OpenOrderStatusEnum.REPAYMENT_FINISHED_OVERDUE.getType().intValue())) {
            openFlowSellOrderService.clearOpenFlowSellOrder(orderNo, openFlowSellOrderBillVo.getRepaymentAmount());
            openFlowSellOrderBillVo.setPayOffDate(paidOffDate);
            // The bill is cleared by order number, using the raw capital string and the paid-off
            // date rather than the bill object built above.
            openFlowSellOrderBillService.clearOpenFlowSellOrderBill(orderNo, OrderBillStatusEnum.PAID_OFF, capitalAmount, paidOffDate);
        }  else if (orderStatus == OpenOrderStatusEnum.TRANSFERED.getType()) {
            openFlowSellOrderService.updateOpenFlowSellOrderStatus(orderNo, OpenOrderStatusEnum.TRANSFERED, "续期");
            openFlowSellOrderBillService.updateOpenFlowSellOrderBill(orderNo, openFlowSellOrderBillVo);
        }
    }
}
