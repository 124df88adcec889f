/*
 * Spring bean that gives typed getters over Apollo config namespaces injected into its fields;
 * each getter reads one key per call and returns false or an empty string when the key is absent.
 */
package com.jalvivia.youqian.openapi.config;

import com.ctrip.framework.apollo.Config;
import com.ctrip.framework.apollo.spring.annotation.ApolloConfig;

import org.springframework.stereotype.Component;

@Component
public class ConfigUtil {

    @ApolloConfig(value = "001.FQGJ_PUBLIC")
    private Config publicConfig;

    @ApolloConfig(value = "001.SYSTEM_PUBLIC_CONFIG")
    private Config systemPublicConfig;

    @ApolloConfig
    private Config config;

    public boolean isServerTest() {
        // This is the only getter that reads the system namespace; the others all read the public
        // one.
        return systemPublicConfig.getBooleanProperty("server.test", false);
    }

    /*oss*/

    public String getBucketName() {
        return publicConfig.getProperty("oss.bucketName", "");
    }


    /*MQ*/
    public String getMQTopic() {
        return publicConfig.getProperty("ons.mq.topic", "");
    }


    public String getQsyqBaseUrl() {
        return publicConfig.getProperty("oss.qsyq.base.url", "");
    }
}
