/*
 * Insert-only mapper for the flow table, which records status events of orders and recommendations
 * by order number or recommend code.
 */
package com.jalvivia.youqian.openapi.dao;

import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderFlowEntity;

import org.apache.ibatis.annotations.Insert;

public interface OpenFlowSellOrderFlowDao {

    /**
     * Null deleted flag and timestamps take the column defaults; createDate and the other fields
     * are written as given.
     */
    @Insert("INSERT INTO open_flow_sell_order_flow (order_no, recommend_code, channel_code, user_code, order_status, content,"
            + " create_date, deleted, gmt_create, gmt_modified) VALUES (#{orderNo}, #{recommendCode}, #{channelCode}, #{userCode},"
            + " #{orderStatus}, #{content}, #{createDate}, COALESCE(#{deleted}, DEFAULT(deleted)),"
            + " COALESCE(#{gmtCreate}, DEFAULT(gmt_create)), COALESCE(#{gmtModified}, DEFAULT(gmt_modified)))")
    int insert(OpenFlowSellOrderFlowEntity entity);
}
