/*
 * Lists the channels whose organization type is THIRD_PLAT_FORM and returns them as DTOs, copying
 * properties from each stored entity.
 */
package com.jalvivia.youqian.openapi.service;

import com.jalvivia.log.factory.LogFactory;
import com.jalvivia.log.interfaces.Log;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellChannelDTO;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellChannelDao;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellChannelEntity;
import com.jalvivia.youqian.openapi.enums.OrgTypeEnum;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 开放API渠道交互
 */
@Service
public class OpenChannelService {

    private static Log logger = LogFactory.getLog(OpenChannelService.class);

    @Autowired
    private OpenFlowSellChannelDao openFlowSellChannelDao;

    /**
     * The order follows the DAO result, and an empty query result gives an empty list.
     * BeanUtils.copyProperties copies only properties with matching names and compatible types, so
     * DTO fields the entity lacks stay at their defaults.
     */
    public List<OpenFlowSellChannelDTO> selectDeepChannelList() {
        List<OpenFlowSellChannelEntity> channelEntityList = openFlowSellChannelDao.queryChannelListForOrgType(OrgTypeEnum.THIRD_PLAT_FORM.getType());
        List<OpenFlowSellChannelDTO> deepChannelList = Lists.newArrayList();
        for (OpenFlowSellChannelEntity openFlowSellChannelEntity : channelEntityList) {
            // Creating a new DTO for each entity keeps the returned objects separate from the
            // entities.
            OpenFlowSellChannelDTO deepChannel = new OpenFlowSellChannelDTO();
            BeanUtils.copyProperties(openFlowSellChannelEntity, deepChannel);
            deepChannelList.add(deepChannel);
        }
        return deepChannelList;
    }
}
