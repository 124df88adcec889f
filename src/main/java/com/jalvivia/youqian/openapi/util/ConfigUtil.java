/*
 * Reads runtime settings from three injected Apollo namespaces. The public namespace supplies the
 * storage and MQ values, the system namespace supplies the test-mode flag, and the unnamed
 * annotation supplies the application's default namespace for the admin URL and the task switch.
 * Every getter queries its config on each call and returns "" or false when the key is absent.
 */
package com.jalvivia.youqian.openapi.util;

import com.ctrip.framework.apollo.Config;
import com.ctrip.framework.apollo.spring.annotation.ApolloConfig;

import org.springframework.stereotype.Component;

/**
 * 配置工具
 */
@Component
public class ConfigUtil {
    @ApolloConfig("001.FQGJ_PUBLIC")
    private Config publicConfig;

    @ApolloConfig("001.SYSTEM_PUBLIC_CONFIG")
    private Config systemPublicConfig;

    @ApolloConfig
    private Config config;

    /**
     * 是否是服务器测试模式
     */
    public boolean isServerTest() {
        return systemPublicConfig.getBooleanProperty("server.test", false);
    }

    public String getBucketName() {
        return publicConfig.getProperty("oss.bucketName", "");
    }

    public String getMQTopic() {
        return publicConfig.getProperty("ons.mq.topic", "");
    }

    public String getQsyqBaseUrl() {
        return publicConfig.getProperty("oss.qsyq.base.url", "");
    }

    public String getAdminDomainUrl() {
        return config.getProperty("admin.domain.url", "");
    }

    /**
     * 定时任务开关 : true(开); false(关);
     */
    public boolean isTaskSwitch() {
        return config.getBooleanProperty("task.switch", false);
    }
}
