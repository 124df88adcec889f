/*
 * Builds the payload for pushing an order. It fetches the user by the order's user code, then
 * fills the order info from the user and the order, and the apply detail with the user's identity
 * number. When the user call does not succeed, an empty PushOrderBase is returned with neither
 * part set, so callers must allow for missing order info.
 */
package com.jalvivia.youqian.openapi.service;

import com.jalvivia.common.api.Response;
import com.jalvivia.xjd.user.client.UserService;
import com.jalvivia.xjd.user.client.response.User;
import com.jalvivia.youqian.openapi.domain.ApplyDetail;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderVo;
import com.jalvivia.youqian.openapi.domain.OrderInfo;
import com.jalvivia.youqian.openapi.domain.PushOrderBase;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PushOrderBaseService {
    @Autowired
    UserService userService;

    public PushOrderBase getPushOrderBaseByUserCode(OpenFlowSellOrderVo openFlowSellOrderVo) {
        Response<User> userResponse = userService.getUserByUserCode(openFlowSellOrderVo.getUserCode());
        PushOrderBase pushOrderBase = new PushOrderBase();
        if (userResponse.isSuccess()) {
            User user = userResponse.getData();
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setUserName(user.getName());
            orderInfo.setUserMobile(user.getMobile());
            orderInfo.setOrderNo(openFlowSellOrderVo.getOrderNo());
            // Amount, term and unit are turned into strings by concatenation, so a value of 3
            // becomes "3".
            orderInfo.setApplicationAmount(openFlowSellOrderVo.getApplyAmount() + "");
            orderInfo.setApplicationTerm(openFlowSellOrderVo.getApplyTerm() + "");
            orderInfo.setApplicationUnit(openFlowSellOrderVo.getApplyUnit() + "");
            orderInfo.setOrderTime(openFlowSellOrderVo.getApplyTime());
            pushOrderBase.setOrderInfo(orderInfo);

            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setIdCard(user.getIdentityNo());
            pushOrderBase.setApplyDetail(applyDetail);

        }
        return pushOrderBase;
    }


}
