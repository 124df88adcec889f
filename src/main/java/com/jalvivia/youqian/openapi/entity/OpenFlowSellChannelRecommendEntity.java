/*
 * Recommendation row. Chained accessors make this class's own setters return the entity, so calls
 * can be strung together. The test sets the inherited gmtCreate in a separate statement.
 */
package com.jalvivia.youqian.openapi.entity;

import com.jalvivia.common.entity.BaseEntity;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class OpenFlowSellChannelRecommendEntity extends BaseEntity {
    private String recommendCode;

    private String channelCode;

    private String userCode;

    private Integer auditStatus;

    private Date auditTime;

    private Date validateDate;

    private Integer refuseType;
}
