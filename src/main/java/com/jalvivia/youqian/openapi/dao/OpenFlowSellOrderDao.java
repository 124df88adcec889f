/*
 * MyBatis mapper for orders, with every read limited to undeleted rows. The unfinished-order query
 * treats every status except 2 (loan failed) and 4 (paid off) as open, 5 (overdue) included, and
 * returns the newest by id. A NULL order_status never matches, because NOT IN on NULL is not true.
 */
package com.jalvivia.youqian.openapi.dao;

import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface OpenFlowSellOrderDao {

    /**
     * A null orderStatus falls back to the column default through COALESCE with
     * DEFAULT(order_status), and so do deleted and the timestamps; the tests read a new order back
     * with status 0. Every other column is written as given.
     */
    @Insert("INSERT INTO open_flow_sell_order (order_no, user_code, user_name, identity_no, user_mobile, mobile, bank_card,"
            + " channel_code, channel_sub_code, recommend_code, product_code, apply_amount, apply_term, apply_unit, apply_time,"
            + " arrival_money, client_type, order_status, repayment_amount, create_date, deleted, gmt_create, gmt_modified)"
            + " VALUES (#{orderNo}, #{userCode}, #{userName}, #{identityNo}, #{userMobile}, #{mobile}, #{bankCard}, #{channelCode},"
            + " #{channelSubCode}, #{recommendCode}, #{productCode}, #{applyAmount}, #{applyTerm}, #{applyUnit}, #{applyTime},"
            + " #{arrivalMoney}, #{clientType}, COALESCE(#{orderStatus}, DEFAULT(order_status)), #{repaymentAmount}, #{createDate},"
            + " COALESCE(#{deleted}, DEFAULT(deleted)), COALESCE(#{gmtCreate}, DEFAULT(gmt_create)),"
            + " COALESCE(#{gmtModified}, DEFAULT(gmt_modified)))")
    int insert(OpenFlowSellOrderEntity entity);

    /**
     * Overwrites the full row keyed by id, nulls included. Pass an entity holding the whole
     * current row, or unset columns are cleared.
     */
    @Update("UPDATE open_flow_sell_order SET order_no = #{orderNo}, user_code = #{userCode}, user_name = #{userName},"
            + " identity_no = #{identityNo}, user_mobile = #{userMobile}, mobile = #{mobile}, bank_card = #{bankCard},"
            + " channel_code = #{channelCode}, channel_sub_code = #{channelSubCode}, recommend_code = #{recommendCode},"
            + " product_code = #{productCode}, apply_amount = #{applyAmount}, apply_term = #{applyTerm}, apply_unit = #{applyUnit},"
            + " apply_time = #{applyTime}, arrival_money = #{arrivalMoney}, client_type = #{clientType},"
            + " order_status = #{orderStatus}, repayment_amount = #{repaymentAmount}, create_date = #{createDate},"
            + " deleted = #{deleted}, gmt_create = #{gmtCreate}, gmt_modified = #{gmtModified} WHERE id = #{id}")
    int updateByPrimaryKey(OpenFlowSellOrderEntity entity);

    /**
     * Returns null when the number is unknown or the row is deleted; duplicates make MyBatis
     * throw.
     */
    @Select("SELECT * FROM open_flow_sell_order WHERE order_no = #{orderNo} AND deleted = 0")
    OpenFlowSellOrderEntity selectOpenFlowSellOrderByOrderNo(String orderNo);

    /**
     * Several orders may share a recommend code, as happens once a new order reuses it; only the
     * newest by id is returned.
     */
    @Select("SELECT * FROM open_flow_sell_order WHERE recommend_code = #{recommendCode} AND deleted = 0 ORDER BY id DESC LIMIT 1")
    OpenFlowSellOrderEntity selectOrderByrecommendCode(String recommendCode);

    /**
     * 未结束: 既非放款失败(2), 也非已结清(4)
     */
    @Select("SELECT * FROM open_flow_sell_order WHERE user_code = #{userCode} AND channel_code = #{channelCode}"
            + " AND order_status NOT IN (2, 4) AND deleted = 0 ORDER BY id DESC LIMIT 1")
    OpenFlowSellOrderEntity queryUnFinishedOrderByUserChannelCode(String userCode, String channelCode);
}
