/*
 * MyBatis mapper for the channel table. Each query skips soft-deleted rows (deleted = 0), and
 * lists come back in id order. The loan-super query hides a channel only while the user has a
 * refusal there (audit_status 2) whose validate_date is still in the future, so the channel
 * reappears once that date passes.
 */
package com.jalvivia.youqian.openapi.dao;

import com.jalvivia.youqian.openapi.entity.OpenFlowSellChannelEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface OpenFlowSellChannelDao {

    /**
     * Returns null when no undeleted channel has the code; MyBatis throws if more than one row
     * matches.
     */
    @Select("SELECT * FROM open_flow_sell_channel WHERE channel_code = #{channelCode} AND deleted = 0")
    OpenFlowSellChannelEntity selectByChannelCode(String channelCode);

    @Select("SELECT * FROM open_flow_sell_channel WHERE deleted = 0 ORDER BY id")
    List<OpenFlowSellChannelEntity> queryChannelList();

    /**
     * orgType 1 is OrgTypeEnum.THIRD_PLAT_FORM.
     */
    @Select("SELECT * FROM open_flow_sell_channel WHERE org_type = #{orgType} AND deleted = 0 ORDER BY id")
    List<OpenFlowSellChannelEntity> queryChannelListForOrgType(Integer orgType);

    /**
     * 除去拒绝了该用户且仍在冻结期内的机构
     */
    @Select("SELECT * FROM open_flow_sell_channel c WHERE c.deleted = 0 AND c.channel_code NOT IN ("
            + "SELECT r.channel_code FROM open_flow_sell_channel_recommend r WHERE r.user_code = #{userCode}"
            + " AND r.audit_status = 2 AND r.validate_date > NOW() AND r.deleted = 0) ORDER BY c.id")
    List<OpenFlowSellChannelEntity> queryChannelListForLoanSuper(String userCode);
}
