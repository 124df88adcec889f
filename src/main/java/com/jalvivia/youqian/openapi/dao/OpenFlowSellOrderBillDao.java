/*
 * MyBatis mapper for bills, which are read back by order number. insert fills a null status,
 * deleted flag or timestamp from the column defaults, so a new bill may leave them unset.
 * updateByPrimaryKey rewrites every column of the row with the given id.
 */
package com.jalvivia.youqian.openapi.dao;

import com.jalvivia.youqian.openapi.entity.OpenFlowSellOrderBillEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface OpenFlowSellOrderBillDao {

    /**
     * A null status falls back to the column default through COALESCE with DEFAULT(status). Other
     * nulls, such as pay_off_date, are stored as NULL until a later update sets them.
     */
    @Insert("INSERT INTO open_flow_sell_order_bill (order_no, user_code, product_code, channel_sub_code, client_type,"
            + " arrival_money, capital_amount, interest, overdue_fee, repayment_amount, paid_capital, repayment_date,"
            + " pay_off_date, status, create_date, deleted, gmt_create, gmt_modified) VALUES (#{orderNo}, #{userCode},"
            + " #{productCode}, #{channelSubCode}, #{clientType}, #{arrivalMoney}, #{capitalAmount}, #{interest}, #{overdueFee},"
            + " #{repaymentAmount}, #{paidCapital}, #{repaymentDate}, #{payOffDate}, COALESCE(#{status}, DEFAULT(status)),"
            + " #{createDate}, COALESCE(#{deleted}, DEFAULT(deleted)), COALESCE(#{gmtCreate}, DEFAULT(gmt_create)),"
            + " COALESCE(#{gmtModified}, DEFAULT(gmt_modified)))")
    int insert(OpenFlowSellOrderBillEntity entity);

    /**
     * Overwrites the full row keyed by id, nulls included, so pass an entity holding every current
     * value. In the tests, repeated plan pulls change amounts on the same bill rather than adding
     * bills.
     */
    @Update("UPDATE open_flow_sell_order_bill SET order_no = #{orderNo}, user_code = #{userCode}, product_code = #{productCode},"
            + " channel_sub_code = #{channelSubCode}, client_type = #{clientType}, arrival_money = #{arrivalMoney},"
            + " capital_amount = #{capitalAmount}, interest = #{interest}, overdue_fee = #{overdueFee},"
            + " repayment_amount = #{repaymentAmount}, paid_capital = #{paidCapital}, repayment_date = #{repaymentDate},"
            + " pay_off_date = #{payOffDate}, status = #{status}, create_date = #{createDate}, deleted = #{deleted},"
            + " gmt_create = #{gmtCreate}, gmt_modified = #{gmtModified} WHERE id = #{id}")
    int updateByPrimaryKey(OpenFlowSellOrderBillEntity entity);

    /**
     * Returns null when the order has no undeleted bill, as right after the order is created;
     * several matching rows make MyBatis throw.
     */
    @Select("SELECT * FROM open_flow_sell_order_bill WHERE order_no = #{orderNo} AND deleted = 0")
    OpenFlowSellOrderBillEntity selectOpenFlowSellOrderBillByOrderNo(String orderNo);
}
