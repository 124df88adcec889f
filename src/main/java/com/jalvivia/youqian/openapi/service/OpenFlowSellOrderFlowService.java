/*
 * Saves one order flow entry per call by copying a VO's same-named properties into a new entity
 * and inserting it. There is no duplicate check here, so callers such as the recommend service
 * decide when a change needs an entry.
 */
package com.jalvivia.youqian.openapi.service;

import com.jalvivia.youqian.openapi.dao.OpenFlowSellOrderFlowDao;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderFlowVo;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderFlowEntity;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpenFlowSellOrderFlowService {
    @Autowired
    OpenFlowSellOrderFlowDao openFlowSellOrderFlowDao;

    public void addOpenFlowSellOrderFlow(OpenFlowSellOrderFlowVo openFlowSellOrderFlowVo) {
        OpenFlowSellOrderFlowEntity openFlowSellOrderFlowEntity = new OpenFlowSellOrderFlowEntity();
        BeanUtils.copyProperties(openFlowSellOrderFlowVo, openFlowSellOrderFlowEntity);
        openFlowSellOrderFlowDao.insert(openFlowSellOrderFlowEntity);
    }
}
