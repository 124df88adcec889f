/*
 * Builds view objects by copying same-named properties from entities with Spring BeanUtils.
 */
package com.jalvivia.youqian.openapi.util;

import com.jalvivia.common.entity.BaseEntity;
import com.jalvivia.common.utils.CollectionUtils;
import com.jalvivia.log.factory.LogFactory;
import com.jalvivia.log.interfaces.Log;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.BeanUtils;

public class ConvertBeanUtils {

    private final static Log LOGGER = LogFactory.getLog(ConvertBeanUtils.class);

    /**
     * 转换
     */
    public static <T> List<T> convertEntityToVo(List<? extends BaseEntity> entities, Class<T> cls) {
        // When CollectionUtils reports the list empty, the method returns null, not an empty list,
        // so callers must check for null.
        if (CollectionUtils.isEmpty(entities)) {
            return null;
        }
        List<T> records = Lists.newArrayList();
        for (BaseEntity entity : entities) {
            try {
                // cls needs an accessible no-argument constructor. An entity whose copy fails is
                // logged and skipped. For example, three entities with one failure yield a list of
                // two records.
                T record = cls.newInstance();
                BeanUtils.copyProperties(entity, record);
                records.add(record);
            } catch (Exception e) {
                LOGGER.error("BeanUtils.convertRecordVo初始化对象失败", e);
            }
        }
        return records;
    }

    public static Object copyProperties(Object source,Object target) {
        // A null source returns null and leaves target untouched. Otherwise the same target object
        // is returned, now filled.
        if(null == source){
            return null;
        }
        BeanUtils.copyProperties(source,target);
        return target;
    }
}
