/*
 * MyBatis mapper for recommendations, with every read limited to undeleted rows. Inserts let a
 * null status, deleted flag or timestamp fall back to the column defaults, while updates rewrite
 * the whole row by id. The waiting-list query takes its gmt_create cutoff as text, and
 * DateUtil.getNowDate produces that yyyy-MM-dd HH:mm:ss form. It lists pending (status 0) rows in
 * id order.
 */
package com.jalvivia.youqian.openapi.dao;

import com.jalvivia.youqian.openapi.entity.OpenFlowSellChannelRecommendEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface OpenFlowSellChannelRecommendDao {

    /**
     * COALESCE with DEFAULT(col) substitutes the column default for a null audit status, deleted
     * flag or timestamp, so a caller can insert with only the codes set. auditTime, validateDate
     * and refuseType stay NULL when unset.
     */
    @Insert("INSERT INTO open_flow_sell_channel_recommend (recommend_code, channel_code, user_code, audit_status,"
            + " audit_time, validate_date, refuse_type, deleted, gmt_create, gmt_modified) VALUES (#{recommendCode},"
            + " #{channelCode}, #{userCode}, COALESCE(#{auditStatus}, DEFAULT(audit_status)), #{auditTime}, #{validateDate},"
            + " #{refuseType}, COALESCE(#{deleted}, DEFAULT(deleted)), COALESCE(#{gmtCreate}, DEFAULT(gmt_create)),"
            + " COALESCE(#{gmtModified}, DEFAULT(gmt_modified)))")
    int insert(OpenFlowSellChannelRecommendEntity entity);

    /**
     * Writes every column from the entity, nulls included, keyed by id. The entity must carry the
     * full current row, or unset fields are cleared.
     */
    @Update("UPDATE open_flow_sell_channel_recommend SET recommend_code = #{recommendCode}, channel_code = #{channelCode},"
            + " user_code = #{userCode}, audit_status = #{auditStatus}, audit_time = #{auditTime}, validate_date = #{validateDate},"
            + " refuse_type = #{refuseType}, deleted = #{deleted}, gmt_create = #{gmtCreate}, gmt_modified = #{gmtModified}"
            + " WHERE id = #{id}")
    int updateByPrimaryKey(OpenFlowSellChannelRecommendEntity entity);

    /**
     * Returns null when no undeleted row has the code; MyBatis throws if several match.
     */
    @Select("SELECT * FROM open_flow_sell_channel_recommend WHERE recommend_code = #{recommendCode} AND deleted = 0")
    OpenFlowSellChannelRecommendEntity queryChannelRecommendByrecommendCode(String recommendCode);

    /**
     * Returns the newest matching row by id, or null. channelCode comes first in the parameter
     * list, then userCode.
     */
    @Select("SELECT * FROM open_flow_sell_channel_recommend WHERE channel_code = #{channelCode} AND user_code = #{userCode}"
            + " AND deleted = 0 ORDER BY id DESC LIMIT 1")
    OpenFlowSellChannelRecommendEntity selectByUserCodeAndChannelCode(String channelCode, String userCode);

    /**
     * Lists every undeleted refusal of the user whatever its validate_date. The loan-super channel
     * filter, by contrast, counts only refusals still in their freeze period.
     */
    @Select("SELECT * FROM open_flow_sell_channel_recommend WHERE user_code = #{userCode} AND audit_status = 2 AND deleted = 0"
            + " ORDER BY id")
    List<OpenFlowSellChannelRecommendEntity> queryChannelListForRefuse(String userCode);

    /**
     * 该机构待审核、且创建于给定时间之前的推荐
     */
    @Select("SELECT * FROM open_flow_sell_channel_recommend WHERE channel_code = #{channelCode} AND audit_status = 0"
            + " AND gmt_create <= #{time} AND deleted = 0 ORDER BY id")
    List<OpenFlowSellChannelRecommendEntity> selectInitOpenFlowSellRecommendList(String channelCode, String time);
}
