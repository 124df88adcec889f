/*
 * Serves channel lookups and recommendation records for the channel service interface. Creating a
 * recommendation checks that the channel exists and draws a number from the id center. It then
 * inserts a new record, returns the code of an existing record that has no order yet, or replaces
 * a record whose code already has an order with a copy under the new code. The queries read
 * channels or recommendations through the DAOs and convert entities to DTOs, and the
 * refused-channel query loads each channel one at a time to attach its recommendation code.
 */
package com.jalvivia.youqian.openapi.service.impl;

import com.jalvivia.common.api.Response;
import com.jalvivia.common.api.annotations.ParamsValidate;
import com.jalvivia.common.utils.CollectionUtils;
import com.jalvivia.id.IdCenterUtil;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellChannelDTO;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellChannelRecommendDTO;
import com.jalvivia.youqian.openapi.client.request.OpenFlowSellChannelRecommendRequest;
import com.jalvivia.youqian.openapi.client.service.OpenFlowChannelService;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellChannelDao;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellChannelRecommendDao;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellOrderDao;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellChannelEntity;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellChannelRecommendEntity;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderEntity;
import com.jalvivia.youqian.openapi.enums.ChannelRecommendBizCodeEnum;
import com.jalvivia.youqian.openapi.enums.ChannelRecommendNumberRuleEnum;
import com.jalvivia.youqian.openapi.util.ConvertBeanUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("openFlowChannelService")
public class OpenFlowChannelServiceImpl implements OpenFlowChannelService {

    @Autowired
    private OpenFlowSellChannelRecommendDao openFlowSellChannelRecommendDao;
    @Autowired
    private OpenFlowSellChannelDao openFlowSellChannelDao;
    @Autowired
    private OpenFlowSellOrderDao openFlowSellOrderDao;

    /**
     * 推荐其他终端
     */
    @ParamsValidate
    @Override
    public Response<String> createChannelRecommend(OpenFlowSellChannelRecommendRequest request) {
        //验证是否存在该机构
        OpenFlowSellChannelEntity channelEntity = openFlowSellChannelDao.selectByChannelCode(request.getChannelCode());
        // Guava throws NullPointerException with this message when the channel code is unknown, so
        // no number is drawn and nothing is written.
        Preconditions.checkNotNull(channelEntity, "机构未初始化");
        // The code is generated before the lookup, so a new number is taken from the id center
        // even when an existing code is reused below.
        String recommendCode = IdCenterUtil.getBizOrderNumberByUserCode(ChannelRecommendBizCodeEnum.CHANNEL_RECOMMEND, ChannelRecommendNumberRuleEnum.CHANNEL_RECOMMEND, request.getUserCode());

        //如果该机构已经推荐过,查找已有的推荐记录
        OpenFlowSellChannelRecommendEntity existingEntity = openFlowSellChannelRecommendDao.selectByUserCodeAndChannelCode(request.getChannelCode(), request.getUserCode());
        // First recommendation for this user and channel. The request's audit status must be set,
        // because its type is read; the audit time defaults to now; the validity runs frozenDays
        // from now, so 7 frozen days gives a date one week ahead.
        if (null == existingEntity) {
            OpenFlowSellChannelRecommendEntity entity = new OpenFlowSellChannelRecommendEntity();
            entity.setAuditStatus(request.getAuditStatus().getType())
                    .setChannelCode(request.getChannelCode())
                    .setUserCode(request.getUserCode())
                    .setAuditTime(null == request.getAuditTime() ? new Date() : request.getAuditTime())
                    .setRecommendCode(recommendCode)
                    .setValidateDate(new DateTime().plusDays(channelEntity.getFrozenDays()).toDate());
            openFlowSellChannelRecommendDao.insert(entity);
            return Response.ok().putData(recommendCode);
        }

        //查看是否已经产生了订单
        OpenFlowSellOrderEntity orderEntity = openFlowSellOrderDao.selectOrderByrecommendCode(existingEntity.getRecommendCode());
        //没有产生订单，直接复用已有的唯一编号
        if (null == orderEntity) {
            // The existing code is returned and nothing is written, so repeated calls before an
            // order exists give back the same code.
            return Response.ok().putData(existingEntity.getRecommendCode());
        }

        //已经有了订单，复制一条记录
        OpenFlowSellChannelRecommendEntity entity = new OpenFlowSellChannelRecommendEntity();
        // The copy keeps the old audit status, audit time and validate date instead of taking them
        // from the request, so the validity window is not extended. Only the code is new.
        entity.setAuditStatus(existingEntity.getAuditStatus())
                .setChannelCode(request.getChannelCode())
                .setUserCode(request.getUserCode())
                .setAuditTime(existingEntity.getAuditTime())
                .setRecommendCode(recommendCode)//新的唯一编号
                .setValidateDate(existingEntity.getValidateDate());
        // After this insert the returned code belongs to the new record, while the earlier code
        // stays linked to its order.
        openFlowSellChannelRecommendDao.insert(entity);
        // The previous record is written back as deleted, with a fresh modified time.
        existingEntity.setDeleted(true);
        existingEntity.setGmtModified(new Date());
        openFlowSellChannelRecommendDao.updateByPrimaryKey(existingEntity);
        return Response.ok().putData(recommendCode);
    }

    /**
     * 机构集合,查询所有的机构
     */
    @Override
    public Response<List<OpenFlowSellChannelDTO>> queryChannelList() {
        List<OpenFlowSellChannelEntity> channelEntityList = openFlowSellChannelDao.queryChannelList();
        return Response.ok().putData(ConvertBeanUtils.convertEntityToVo(channelEntityList, OpenFlowSellChannelDTO.class));
    }

    @Override
    public Response<OpenFlowSellChannelDTO> queryChannelByChannelCode(String channelCode) {
        // The channel entity goes to ConvertBeanUtils without a null check, and the returned
        // object is cast back to the DTO type.
        OpenFlowSellChannelEntity channelEntity = openFlowSellChannelDao.selectByChannelCode(channelCode);
        OpenFlowSellChannelDTO dto = new OpenFlowSellChannelDTO();
        dto = (OpenFlowSellChannelDTO) ConvertBeanUtils.copyProperties(channelEntity, dto);
        return Response.ok().putData(dto);
    }

    /**
     * 查看审核被拒的机构
     */
    @Override
    public Response<List<OpenFlowSellChannelDTO>> queryChannelListForRefuse(String userCode) {
        List<OpenFlowSellChannelRecommendEntity> recommendEntities = openFlowSellChannelRecommendDao.queryChannelListForRefuse(userCode);
        // No refusals gives a successful response with null data rather than an empty list, so
        // callers must check for null.
        if (CollectionUtils.isEmpty(recommendEntities)) {
            return Response.ok().putData(null);
        }
        List<OpenFlowSellChannelDTO> dtos = Lists.newArrayList();
        for (OpenFlowSellChannelRecommendEntity recommendEntity : recommendEntities) {
            // One channel lookup runs per refusal. The channel's fields fill the DTO and the
            // refusal's recommendation code is added, so a channel with two refusal records
            // appears twice, with different codes.
            OpenFlowSellChannelEntity channelEntity = openFlowSellChannelDao.selectByChannelCode(recommendEntity.getChannelCode());
            OpenFlowSellChannelDTO dto = new OpenFlowSellChannelDTO();
            BeanUtils.copyProperties(channelEntity, dto);
            dto.setRecommendCode(recommendEntity.getRecommendCode());
            dtos.add(dto);
        }
        return Response.ok().putData(dtos);
    }

    @Override
    public Response<List<OpenFlowSellChannelDTO>> queryChannelListForLoanSuper(String userCode) {
        // Channels that refused this user stay out until the refusal's validate date has passed.
        List<OpenFlowSellChannelEntity> channelEntityList = openFlowSellChannelDao.queryChannelListForLoanSuper(userCode);
        return Response.ok().putData(ConvertBeanUtils.convertEntityToVo(channelEntityList, OpenFlowSellChannelDTO.class));
    }

    @Override
    public Response<OpenFlowSellChannelRecommendDTO> queryChannelRecommendByrecommendCode(String recommendCode) {
        // Same pattern as the channel lookup: the entity is passed to ConvertBeanUtils as found
        // and the result is cast to the recommendation DTO.
        OpenFlowSellChannelRecommendEntity recommendEntity = openFlowSellChannelRecommendDao.queryChannelRecommendByrecommendCode(recommendCode);
        OpenFlowSellChannelRecommendDTO dto = new OpenFlowSellChannelRecommendDTO();
        dto = (OpenFlowSellChannelRecommendDTO) ConvertBeanUtils.copyProperties(recommendEntity, dto);
        return Response.ok().putData(dto);
    }
}
