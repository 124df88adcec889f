/*
 * Reads and changes recommend-code records for open channels. A status change loads the record by
 * recommend code, computes a validity date from the owning channel's effective or frozen day
 * count, saves the record, then appends an order flow entry through OpenFlowSellOrderFlowService.
 * Closing is a soft delete, and reads copy entities into VO objects.
 */
package com.jalvivia.youqian.openapi.service;

import com.alibaba.fastjson.JSON;
import com.jalvivia.log.factory.LogFactory;
import com.jalvivia.log.interfaces.Log;
import com.jalvivia.youqian.openapi.client.enums.OpenAuditStatusEnum;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellChannelDao;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellChannelRecommendDao;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellChannelRecommendVo;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderFlowVo;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellChannelEntity;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellChannelRecommendEntity;
import com.jalvivia.youqian.openapi.enums.RefuseTypeEnum;
import com.jalvivia.youqian.openapi.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 开放API推荐号
 */
@Service
public class OpenFlowSellChannelRecommendService {

    private static Log logger = LogFactory.getLog(OpenFlowSellChannelRecommendService.class);

    @Autowired
    private OpenFlowSellChannelRecommendDao openFlowSellChannelRecommendDao;

    @Autowired
    private OpenFlowSellChannelDao openFlowSellChannelDao;

    @Autowired
    OpenFlowSellOrderFlowService openFlowSellOrderFlowService;

    /**
     * Returns null when no record matches, otherwise a VO holding the entity's same-named
     * properties.
     */
    public OpenFlowSellChannelRecommendVo selectOpenFlowSellChannelRecommendByRecommendNo(String recommendCode) {
        OpenFlowSellChannelRecommendEntity openFlowSellChannelRecommendEntity = openFlowSellChannelRecommendDao.queryChannelRecommendByrecommendCode(recommendCode);
        if (null == openFlowSellChannelRecommendEntity) {
            return null;
        }
        OpenFlowSellChannelRecommendVo openFlowSellChannelRecommendVo = new OpenFlowSellChannelRecommendVo();
        BeanUtils.copyProperties(openFlowSellChannelRecommendEntity, openFlowSellChannelRecommendVo);
        return openFlowSellChannelRecommendVo;
    }

    /**
     * refuseTypeEnum is read only for AUDIT_REFUSED, and in that case it must be non-null.
     */
    public void updateOpenFlowSellChannelRecommendStatus(String recommendCode, OpenAuditStatusEnum openAuditStatusEnum, RefuseTypeEnum refuseTypeEnum, String msg) {
        OpenFlowSellChannelRecommendEntity openFlowSellChannelRecommendEntity = openFlowSellChannelRecommendDao.queryChannelRecommendByrecommendCode(recommendCode);
        logger.info("OpenFlowSellChannelRecommendService.param: recommendCode:{},openAuditStatusEnum:{},entity:{}", recommendCode, openAuditStatusEnum, JSON.toJSONString(openFlowSellChannelRecommendEntity));
        // The status comparison makes repeated calls harmless: if the stored audit status already
        // equals the requested type, nothing is saved and no flow entry is written, so two calls
        // with AUDIT_PASS add one flow entry. An unknown recommend code likewise does nothing. The
        // stored auditStatus must be non-null for the equals call.
        if (null != openFlowSellChannelRecommendEntity && !openFlowSellChannelRecommendEntity.getAuditStatus().equals(openAuditStatusEnum.getType())) {
            logger.info("OpenFlowSellChannelRecommendService.跟新状态 recommendCode：{}", recommendCode);
            // Day counts come from the channel that owns the recommend code, so that channel must
            // exist when the status is pass or refused.
            OpenFlowSellChannelEntity openFlowSellChannelEntity = openFlowSellChannelDao.selectByChannelCode(openFlowSellChannelRecommendEntity.getChannelCode());
            // Statuses other than pass and refused keep the current time as the validity date.
            Date validDate = new Date();
            if (OpenAuditStatusEnum.AUDIT_PASS == openAuditStatusEnum) {
                validDate = DateUtil.addDate(new Date(), openFlowSellChannelEntity.getEffectiveDays());
            }
            if (OpenAuditStatusEnum.AUDIT_REFUSED == openAuditStatusEnum) {
                validDate = DateUtil.addDate(new Date(), openFlowSellChannelEntity.getFrozenDays());
                // Only a refusal records a refuse type; a pass leaves any earlier refuse type on
                // the entity.
                openFlowSellChannelRecommendEntity.setRefuseType(refuseTypeEnum.getType());
            }
            openFlowSellChannelRecommendEntity.setValidateDate(validDate);
            openFlowSellChannelRecommendEntity.setAuditStatus(openAuditStatusEnum.getType());
            // A failed update is logged and rethrown, so no flow record is added for an unsaved
            // status.
            try {
                logger.info("OpenFlowSellChannelRecommendService.更新entity：{}", JSON.toJSONString(openFlowSellChannelRecommendEntity));
                openFlowSellChannelRecommendDao.updateByPrimaryKey(openFlowSellChannelRecommendEntity);
            } catch (Exception e) {
                logger.error("OpenFlowSellChannelRecommendServicey异常", e);
                throw e;
            }
            // The flow entry stores the new status and the caller's msg as a record of this
            // change.
            OpenFlowSellOrderFlowVo openFlowSellOrderFlowVo = new OpenFlowSellOrderFlowVo();
            openFlowSellOrderFlowVo.setRecommendCode(recommendCode);
            openFlowSellOrderFlowVo.setChannelCode(openFlowSellChannelRecommendEntity.getChannelCode());
            openFlowSellOrderFlowVo.setCreateDate(new Date());
            openFlowSellOrderFlowVo.setUserCode(openFlowSellChannelRecommendEntity.getUserCode());
            openFlowSellOrderFlowVo.setOrderStatus(openAuditStatusEnum.getType());
            openFlowSellOrderFlowVo.setContent(msg);
            openFlowSellOrderFlowService.addOpenFlowSellOrderFlow(openFlowSellOrderFlowVo);
        }
    }

    /**
     * Marks the record deleted instead of removing the row; an unknown code does nothing.
     */
    public void closeOpenFlowSellChannelRecommend(String recommendCode) {
        OpenFlowSellChannelRecommendEntity openFlowSellChannelRecommendEntity = openFlowSellChannelRecommendDao.queryChannelRecommendByrecommendCode(recommendCode);
        if (null != openFlowSellChannelRecommendEntity) {
            openFlowSellChannelRecommendEntity.setDeleted(true);
            openFlowSellChannelRecommendDao.updateByPrimaryKey(openFlowSellChannelRecommendEntity);
        }
    }

    /**
     * The DAO receives the channel code plus a time bound computed from
     * DateUtil.getDateMinutesLater(-2) and formatted by DateUtil.getNowDate. An empty list, never
     * null, is returned when the DAO gives null or no rows.
     */
    public List<OpenFlowSellChannelRecommendVo> selectInitOpenFlowSellRecommendList(String channelCode) {
        List<OpenFlowSellChannelRecommendEntity> initOpenFlowSellRecommendList = openFlowSellChannelRecommendDao.selectInitOpenFlowSellRecommendList(channelCode, DateUtil.getNowDate(DateUtil.getDateMinutesLater(-2)));
        List<OpenFlowSellChannelRecommendVo> initOpenFlowSellRecommendVoList = new ArrayList<OpenFlowSellChannelRecommendVo>();
        if (null != initOpenFlowSellRecommendList && initOpenFlowSellRecommendList.size() > 0) {
            for (OpenFlowSellChannelRecommendEntity openFlowSellChannelRecommendEntity : initOpenFlowSellRecommendList) {
                OpenFlowSellChannelRecommendVo openFlowSellChannelRecommendVo = new OpenFlowSellChannelRecommendVo();
                BeanUtils.copyProperties(openFlowSellChannelRecommendEntity, openFlowSellChannelRecommendVo);
                initOpenFlowSellRecommendVoList.add(openFlowSellChannelRecommendVo);
            }
        }
        return initOpenFlowSellRecommendVoList;
    }
}
