/*
 * Wraps object storage uploads and reads so that each call is tried up to three times on any
 * exception. It also converts between stored object keys and public URLs that carry the configured
 * base URL. Uploads return the base URL plus a key, and reads strip that base URL off again before
 * fetching from the configured bucket.
 */
package com.jalvivia.youqian.openapi.component;

import com.jalvivia.base.services.oss.OSSService;
import com.jalvivia.youqian.openapi.util.ConfigUtil;

import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.retry.annotation.EnableRetry;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Component;

@Component
@EnableRetry
public class RetryOSSService {

    @Autowired
    private OSSService ossService;

    @Autowired
    private ConfigUtil configUtil;

    @Retryable(value = Exception.class, maxAttempts = 3)
    public String uploadFileWithRetry(String fileName, String fileContent) {
        // The returned URL is the base URL joined to whatever key the storage upload reports.
        return configUtil.getQsyqBaseUrl() + ossService.uploadFile(fileName, fileContent);
    }

    @Retryable(value = Exception.class, maxAttempts = 3)
    public String getFileContent(String path) {
        String qsyqBaseUrl = configUtil.getQsyqBaseUrl();
        String imageUrl = path;
        // a full URL is reduced to the object key relative to the base URL
        if (StringUtils.isNoneBlank(imageUrl) && imageUrl.contains(qsyqBaseUrl)) {
            imageUrl = imageUrl.replace(qsyqBaseUrl, "");
        }
        String bucketName = configUtil.getBucketName();
        // A path that does not contain the base URL is used unchanged as the object key.
        return ossService.getFileContent(bucketName, imageUrl);
    }

    @Retryable(value = Exception.class, maxAttempts = 3)
    public String uploadFileWithRetry(InputStream fileInputStream, long size, String fileName) {
        ossService.uploadFile(fileInputStream, size, fileName);
        // The upload's own return value is ignored, so the URL is built from the caller's fileName
        // instead.
        return configUtil.getQsyqBaseUrl() + fileName;
    }
}
