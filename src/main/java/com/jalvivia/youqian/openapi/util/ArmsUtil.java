/*
 * Reports events to monitoring, either as a Cat count metric or as a JSON POST to a caller-given
 * URL through the shared OkHttp client. Both methods catch every exception, so a monitoring
 * failure never reaches the caller.
 */
package com.jalvivia.youqian.openapi.util;

import com.alibaba.fastjson.JSON;
import com.dianping.cat.Cat;
import com.jalvivia.log.factory.LogFactory;
import com.jalvivia.log.interfaces.Log;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ArmsUtil {
    private static Log logger = LogFactory.getLog(ArmsUtil.class);
    // One client, and so one connection pool, is shared by every call.
    private static final OkHttpClient client = new OkHttpClient();

    public static void armsCountLog(String eventName) {
        try {
            Cat.logMetricForCount(eventName);
        } catch (Exception e) {
        }
    }

    public static void armsMsg(String message, String url, String systemCode) {
        try {
            // The body becomes a JSON object with two keys, message and systemCode, taken straight
            // from the arguments.
            Map<String, String> bodyMap = new HashMap<>(2);
            bodyMap.put("message", message);
            bodyMap.put("systemCode", systemCode);
            String json = JSON.toJSONString(bodyMap);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, json);
            // execute is synchronous, so the caller blocks until the response arrives or the call
            // fails. The response status is never checked.
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            // The response is closed unread.
            client.newCall(request).execute().close();
        } catch (Exception e) {
            logger.info("回调请求发生错误,返回结果为空, message:{}, 结果:{}", message, url);
        }
    }
}
