/*
 * Records the order numbers of failed orders in Redis for Constants.CACHE_THIRTY_MIN, so later
 * code can ask whether an order failed recently. The setter and the getter pass the same key
 * template and orderNo.
 */
package com.jalvivia.youqian.openapi.util;

import com.jalvivia.base.services.redis.RedisClient;
import com.jalvivia.log.factory.LogFactory;
import com.jalvivia.log.interfaces.Log;
import com.jalvivia.youqian.openapi.constant.Constants;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CacheHandler {

    private static Log logger = LogFactory.getLog(CacheHandler.class);

    @Autowired
    RedisClient redisClient;

    // 缓存失败的订单号
    public void setFailOrderNo(String orderNo) {
        try {
            // The cached value is the order number itself. Write errors are discarded, so a Redis
            // failure only means the order is not remembered.
            redisClient.set("order_{orderNo}", orderNo, Constants.CACHE_THIRTY_MIN, orderNo);
        } catch (Exception e) {

        }
    }

    // 获取缓存的失败订单号
    public Object getFailOrderNo(String orderNo) {
        try {
            // The lookup uses the same key template and orderNo as set. Errors yield null.
            return redisClient.get("order_{orderNo}", orderNo);
        } catch (Exception e) {

        }
        return null;
    }
}
