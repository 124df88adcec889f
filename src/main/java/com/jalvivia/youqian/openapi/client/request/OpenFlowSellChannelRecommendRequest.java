/*
 * Input for creating a recommendation. auditStatus is the enum itself, whereas the DTO and entity
 * store its integer code.
 */
package com.jalvivia.youqian.openapi.client.request;

import com.jalvivia.youqian.openapi.client.enums.OpenAuditStatusEnum;
import java.util.Date;

import lombok.Data;

@Data
public class OpenFlowSellChannelRecommendRequest {
    private String channelCode;

    private String userCode;

    private OpenAuditStatusEnum auditStatus;

    private Date auditTime;
}
