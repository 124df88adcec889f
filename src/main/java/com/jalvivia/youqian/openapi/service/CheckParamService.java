/*
 * Validates a sell-order creation request field by field. It returns a Chinese error message for
 * the first missing field, or null when every required field is present.
 */
package com.jalvivia.youqian.openapi.service;

import com.jalvivia.youqian.openapi.client.request.OpenFlowSellOrderRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckParamService {

    /**
     * Checks run in a fixed order and stop at the first failure, so a request missing both
     * identityNo and bankCard reports only identityNo. String fields fail when null, empty or
     * whitespace-only, while applyAmount and applyTerm fail only when null. The request itself
     * must be non-null.
     */
    public String checkCreateOpenOrderParam(OpenFlowSellOrderRequest openFlowSellOrderRequest) {
        if (StringUtils.isBlank(openFlowSellOrderRequest.getIdentityNo())) {
            return "参数错误：身份证号【identityNo】不能为空";
        }
        if (StringUtils.isBlank(openFlowSellOrderRequest.getUserCode())) {
            return "参数错误：用户【userCode】不能为空";
        }
        if (StringUtils.isBlank(openFlowSellOrderRequest.getUserName())) {
            return "参数错误：姓名【userName】不能为空";
        }
        if (StringUtils.isBlank(openFlowSellOrderRequest.getChannelCode())) {
            return "参数错误：机构号【channelCode】不能为空";
        }
        if (StringUtils.isBlank(openFlowSellOrderRequest.getRecommendCode())) {
            return "参数错误：推荐号【recommendCode】不能为空";
        }
        if (StringUtils.isBlank(openFlowSellOrderRequest.getUserMobile())) {
            return "参数错误：手机号【userMobile】不能为空";
        }
        if (StringUtils.isBlank(openFlowSellOrderRequest.getMobile())) {
            return "参数错误：预留手机号【mobile】不能为空";
        }
        if (StringUtils.isBlank(openFlowSellOrderRequest.getBankCard())) {
            return "参数错误：银行卡号【bankCard】不能为空";
        }
        if (null == openFlowSellOrderRequest.getApplyAmount()) {
            return "参数错误：申请金额【applyAmount】不能为空";
        }
        if (null == openFlowSellOrderRequest.getApplyTerm()) {
            return "参数错误：申请时长【applyTerm】不能为空";
        }
        // Null, not an empty string, tells the caller that validation passed.
        return null;
    }
}
