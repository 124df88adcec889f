/*
 * Integration tests that boot the full Spring context against a real database. They exercise the
 * client services, the recommend and order services, repayment-plan pulls, file upload, caching
 * and alert posting. Each run gets a base-36 suffix from System.nanoTime, which is appended to
 * channel codes, user codes and order numbers so rows left by earlier runs do not disturb this
 * run's assertions. Channels are inserted directly through JdbcTemplate, while recommendations and
 * orders go through the service API. Flow rows are counted by SQL to check the audit trail.
 */
package com.jalvivia.youqian.openapi;

import com.alibaba.fastjson.JSON;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellChannelDTO;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellChannelRecommendDTO;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellOrderBillDTO;
import com.jalvivia.youqian.openapi.client.dto.OpenFlowSellOrderDTO;
import com.jalvivia.youqian.openapi.client.enums.OpenAuditStatusEnum;
import com.jalvivia.youqian.openapi.client.enums.OpenOrderStatusEnum;
import com.jalvivia.youqian.openapi.client.request.OpenFlowSellChannelRecommendRequest;
import com.jalvivia.youqian.openapi.client.request.OpenFlowSellOrderRequest;
import com.jalvivia.youqian.openapi.client.service.OpenFlowChannelService;
import com.jalvivia.youqian.openapi.client.service.OpenFlowOrderBillService;
import com.jalvivia.youqian.openapi.client.service.OpenFlowOrderService;
import com.jalvivia.youqian.openapi.component.RetryOSSService;
import com.jalvivia.youqian.openapi.dao.OpenFlowSellChannelRecommendDao;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellChannelRecommendVo;
import com.jalvivia.youqian.openapi.domain.OpenFlowSellOrderVo;
import com.jalvivia.youqian.openapi.domain.PushOrderBase;
import com.jalvivia.youqian.openapi.entity.OpenFlowSellChannelRecommendEntity;
import com.jalvivia.youqian.openapi.enums.OrderBillStatusEnum;
import com.jalvivia.youqian.openapi.enums.OrgTypeEnum;
import com.jalvivia.youqian.openapi.enums.RefuseTypeEnum;
import com.jalvivia.youqian.openapi.service.CheckParamService;
import com.jalvivia.youqian.openapi.service.OpenChannelService;
import com.jalvivia.youqian.openapi.service.OpenFlowSellChannelRecommendService;
import com.jalvivia.youqian.openapi.service.OpenFlowSellOrderService;
import com.jalvivia.youqian.openapi.service.PushOrderBaseService;
import com.jalvivia.youqian.openapi.service.RepaymentPlanPullService;
import com.jalvivia.youqian.openapi.util.ArmsUtil;
import com.jalvivia.youqian.openapi.util.CacheHandler;
import com.jalvivia.youqian.openapi.util.ConfigUtil;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

@SpringBootTest
class OpenApiApplicationTest {

    @Autowired
    ApplicationContext context;
    @Autowired
    JdbcTemplate jdbcTemplate;
    @Autowired
    OpenFlowChannelService openFlowChannelService;
    @Autowired
    OpenFlowOrderService openFlowOrderService;
    @Autowired
    OpenFlowOrderBillService openFlowOrderBillService;
    @Autowired
    OpenChannelService openChannelService;
    @Autowired
    OpenFlowSellChannelRecommendService recommendService;
    @Autowired
    OpenFlowSellOrderService openFlowSellOrderService;
    @Autowired
    OpenFlowSellChannelRecommendDao recommendDao;
    @Autowired
    CheckParamService checkParamService;
    @Autowired
    RepaymentPlanPullService repaymentPlanPullService;
    @Autowired
    PushOrderBaseService pushOrderBaseService;
    @Autowired
    RetryOSSService retryOSSService;
    @Autowired
    CacheHandler cacheHandler;

    /**
     * Radix-36 text of nanoTime; for example, 1234567 becomes "qglj". The value is fixed per test
     * instance, so every helper call within one test shares it.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    /**
     * Inserts an undeleted channel coded name + run, with 30 effective days and the given frozen
     * days. deleted and the timestamps are left to the column defaults, which the deleted = 0
     * filters must accept for the channel to be found.
     */
    private String channel(String name, int orgType, int frozenDays) {
        String code = name + run;
        jdbcTemplate.update("INSERT INTO open_flow_sell_channel (channel_code, channel_name, org_type, effective_days, frozen_days)"
                + " VALUES (?, ?, ?, 30, ?)", code, name, orgType, frozenDays);
        return code;
    }

    /**
     * Creates a WAIT_AUDIT recommendation through the client API and returns only its recommend
     * code.
     */
    private String recommend(String channelCode, String userCode) {
        OpenFlowSellChannelRecommendRequest request = new OpenFlowSellChannelRecommendRequest();
        request.setChannelCode(channelCode);
        request.setUserCode(userCode);
        request.setAuditStatus(OpenAuditStatusEnum.WAIT_AUDIT);
        return openFlowChannelService.createChannelRecommend(request).getData();
    }

    /**
     * Builds an order request that CheckParamService accepts (checkOrderParams asserts null for
     * it), with a 1000.00 amount and a term of 30.
     */
    private OpenFlowSellOrderRequest orderRequest(String channelCode, String userCode, String recommendCode) {
        OpenFlowSellOrderRequest request = new OpenFlowSellOrderRequest();
        request.setIdentityNo("110101199001011234");
        request.setUserCode(userCode);
        request.setUserName("张三");
        request.setChannelCode(channelCode);
        request.setRecommendCode(recommendCode);
        request.setUserMobile("13800000001");
        request.setMobile("13800000001");
        request.setBankCard("6222000000000000");
        request.setApplyAmount(new BigDecimal("1000.00"));
        request.setApplyTerm(30);
        return request;
    }

    /**
     * Counts flow rows where the given column equals code. The column name is spliced into the SQL
     * text, while the value is bound as a parameter.
     */
    private int flows(String column, String code) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM open_flow_sell_order_flow WHERE " + column + " = ?", Integer.class, code);
    }

    /**
     * Both ConfigUtil classes must resolve to separate beans with their test configuration. The
     * client channel service must also be registered under the plain bean name
     * openFlowChannelService.
     */
    @Test
    void contextStartsWithEveryServiceBean() {
        assertThat(context.getBean(ConfigUtil.class).getBucketName()).isEqualTo("youqian-openapi");
        assertThat(context.getBean(com.jalvivia.youqian.openapi.config.ConfigUtil.class).isServerTest()).isTrue();
        assertThat(context.getBeansOfType(OpenFlowChannelService.class)).containsKey("openFlowChannelService");
    }

    /**
     * A pending recommendation is reused for the same user and channel until an order consumes it.
     * After that, a new code is issued that keeps the old validate date, and the old code no
     * longer reads back.
     */
    @Test
    void recommendReusesItsCodeUntilAnOrderIsMade() {
        String channelCode = channel("R", 1, 7);
        String user = "u" + run;
        // An unknown channel makes creation throw NullPointerException rather than return an error
        // response.
        assertThatThrownBy(() -> recommend("missing" + run, user)).isInstanceOf(NullPointerException.class);

        String first = recommend(channelCode, user);
        OpenFlowSellChannelRecommendDTO dto = openFlowChannelService.queryChannelRecommendByrecommendCode(first).getData();
        assertThat(dto.getUserCode()).isEqualTo(user);
        // With 7 frozen days and 30 effective days on the channel, a pending recommendation must
        // stay valid for more than six days.
        assertThat(new DateTime(dto.getValidateDate()).isAfter(new DateTime().plusDays(6))).isTrue();
        // A second request before any order returns the same code instead of inserting another
        // row.
        assertThat(recommend(channelCode, user)).isEqualTo(first);

        // Creating an order with the first code consumes it, so the next request must issue a new
        // code.
        openFlowOrderService.createOpenOrder(orderRequest(channelCode, user, first));
        String second = recommend(channelCode, user);
        assertThat(second).isNotEqualTo(first);
        OpenFlowSellChannelRecommendVo copy = recommendService.selectOpenFlowSellChannelRecommendByRecommendNo(second);
        // The replacement inherits the original validate date exactly rather than starting a fresh
        // period.
        assertThat(copy.getValidateDate()).isEqualTo(dto.getValidateDate());
        // The consumed code is no longer returned by the recommend service.
        assertThat(recommendService.selectOpenFlowSellChannelRecommendByRecommendNo(first)).isNull();
        assertThat(openFlowChannelService.queryChannelRecommendByrecommendCode("none" + run).getData()).isNull();
    }

    /**
     * The full list holds channels of any org type. The deep list keeps org type 1
     * (THIRD_PLAT_FORM) and drops the type-9 channel. contains is used because other runs'
     * channels share the tables.
     */
    @Test
    void channelLists() {
        String third = channel("T", OrgTypeEnum.THIRD_PLAT_FORM.getType(), 0);
        String other = channel("O", 9, 0);
        assertThat(openFlowChannelService.queryChannelList().getData()).extracting(OpenFlowSellChannelDTO::getChannelCode).contains(third, other);
        assertThat(openFlowChannelService.queryChannelByChannelCode(other).getData().getChannelName()).isEqualTo("O");
        List<String> deep = openChannelService.selectDeepChannelList().stream().map(OpenFlowSellChannelDTO::getChannelCode).collect(Collectors.toList());
        assertThat(deep).contains(third).doesNotContain(other);
    }

    /**
     * A refusal by a channel with 5 frozen days puts exactly that recommend code in the refusal
     * list. It also hides the refusing channel from the loan-super list while the other channel
     * stays.
     */
    @Test
    void refusalKeepsTheChannelOutOfTheLoanSuperList() {
        String refusing = channel("F", 1, 5);
        String open = channel("P", 1, 0);
        String user = "l" + run;
        String refused = recommend(refusing, user);
        recommend(open, user);
        // With only pending recommendations, the refusal list data is null rather than an empty
        // list.
        assertThat(openFlowChannelService.queryChannelListForRefuse(user).getData()).isNull();

        recommendService.updateOpenFlowSellChannelRecommendStatus(refused, OpenAuditStatusEnum.AUDIT_REFUSED, RefuseTypeEnum.CHANNEL_REFUSE, "拒绝");
        List<OpenFlowSellChannelDTO> refusedList = openFlowChannelService.queryChannelListForRefuse(user).getData();
        assertThat(refusedList).extracting(OpenFlowSellChannelDTO::getRecommendCode).containsExactly(refused);
        assertThat(openFlowChannelService.queryChannelListForLoanSuper(user).getData()).extracting(OpenFlowSellChannelDTO::getChannelCode)
                .contains(open).doesNotContain(refusing);
    }

    /**
     * A pass sets a validity of more than 29 days (effective 30) and no refuse type. A refusal
     * with 5 frozen days sets a validate date under six days ahead and stores refuse type 1. Each
     * recommendation ends with exactly one flow row.
     */
    @Test
    void auditPassAndRefuse() {
        String channelCode = channel("A", 1, 5);
        String passed = recommend(channelCode, "a" + run);
        String refused = recommend(channelCode, "b" + run);

        recommendService.updateOpenFlowSellChannelRecommendStatus(passed, OpenAuditStatusEnum.AUDIT_PASS, null, "通过");
        // Passing a second time must not add a second flow row; the count below stays 1.
        recommendService.updateOpenFlowSellChannelRecommendStatus(passed, OpenAuditStatusEnum.AUDIT_PASS, null, "通过");
        OpenFlowSellChannelRecommendVo pass = recommendService.selectOpenFlowSellChannelRecommendByRecommendNo(passed);
        assertThat(pass.getAuditStatus()).isEqualTo(OpenAuditStatusEnum.AUDIT_PASS.getType());
        // 30 effective days minus test runtime is still more than 29 days ahead.
        assertThat(new DateTime(pass.getValidateDate()).isAfter(new DateTime().plusDays(29))).isTrue();
        assertThat(pass.getRefuseType()).isNull();
        assertThat(flows("recommend_code", passed)).isEqualTo(1);

        recommendService.updateOpenFlowSellChannelRecommendStatus(refused, OpenAuditStatusEnum.AUDIT_REFUSED, RefuseTypeEnum.CHANNEL_REFUSE, "拒绝");
        OpenFlowSellChannelRecommendVo refuse = recommendService.selectOpenFlowSellChannelRecommendByRecommendNo(refused);
        assertThat(refuse.getRefuseType()).isEqualTo(RefuseTypeEnum.CHANNEL_REFUSE.getType());
        // With 5 frozen days, the refusal ends before now + 6 days.
        assertThat(new DateTime(refuse.getValidateDate()).isBefore(new DateTime().plusDays(6))).isTrue();
        assertThat(flows("recommend_code", refused)).isEqualTo(1);
    }

    /**
     * Only the row created five minutes earlier is listed, and the one created just now is not. So
     * the service's gmt_create cutoff falls between now and five minutes ago. Closing a
     * recommendation then hides it from lookups by code.
     */
    @Test
    void closeAndWaitingList() {
        String channelCode = channel("W", 1, 0);
        String fresh = recommend(channelCode, "w" + run);
        // Inserted straight through the DAO, with only codes and status set; deleted and
        // gmtModified fall back to the column defaults.
        OpenFlowSellChannelRecommendEntity old = new OpenFlowSellChannelRecommendEntity().setRecommendCode("old" + run)
                .setChannelCode(channelCode).setUserCode("x" + run).setAuditStatus(OpenAuditStatusEnum.WAIT_AUDIT.getType());
        // Backdates gmt_create by 5 minutes so the row falls before the waiting-list cutoff.
        old.setGmtCreate(new DateTime().minusMinutes(5).toDate());
        recommendDao.insert(old);
        assertThat(recommendService.selectInitOpenFlowSellRecommendList(channelCode))
                .extracting(OpenFlowSellChannelRecommendVo::getRecommendCode).containsExactly("old" + run);

        recommendService.closeOpenFlowSellChannelRecommend(fresh);
        assertThat(recommendService.selectOpenFlowSellChannelRecommendByRecommendNo(fresh)).isNull();
    }

    /**
     * A fully filled request passes with a null message. A blank mobile is reported with the field
     * name followed by 】. An empty request's message names identityNo.
     */
    @Test
    void checkOrderParams() {
        OpenFlowSellOrderRequest request = orderRequest("c", "u", "r");
        assertThat(checkParamService.checkCreateOpenOrderParam(request)).isNull();
        request.setMobile(" ");
        request.setApplyTerm(null);
        assertThat(checkParamService.checkCreateOpenOrderParam(request)).contains("mobile】");
        assertThat(checkParamService.checkCreateOpenOrderParam(new OpenFlowSellOrderRequest())).contains("identityNo");
    }

    /**
     * A new order starts at INIT (0) with no bill. It is found by recommend code and counts as
     * unfinished for its user and channel. Once marked LOANING_FAIL (2), it drops out of the
     * unfinished lookup.
     */
    @Test
    void createOrderAndReadItBack() {
        String channelCode = channel("C", 1, 0);
        String user = "o" + run;
        String recommendCode = recommend(channelCode, user);
        String orderNo = openFlowOrderService.createOpenOrder(orderRequest(channelCode, user, recommendCode)).getData();

        OpenFlowSellOrderDTO order = openFlowOrderService.queryOrderByOrderNo(orderNo).getData();
        assertThat(order.getOrderStatus()).isEqualTo(OpenOrderStatusEnum.INIT.getType());
        // isEqualByComparingTo ignores scale, so the stored 1000.00 matches "1000".
        assertThat(order.getApplyAmount()).isEqualByComparingTo("1000");
        assertThat(openFlowOrderBillService.queryOrderBillByOrderNo(orderNo).getData()).isNull();
        assertThat(openFlowOrderService.queryOrderByRecommendCode(recommendCode).getData().getOrderNo()).isEqualTo(orderNo);
        assertThat(openFlowOrderService.queryUnFinishedOrderByUserChannelCode(user, channelCode).getData().getOrderNo()).isEqualTo(orderNo);

        openFlowSellOrderService.updateOpenFlowSellOrderStatus(orderNo, OpenOrderStatusEnum.LOANING_FAIL, "失败");
        assertThat(openFlowOrderService.queryUnFinishedOrderByUserChannelCode(user, channelCode).getData()).isNull();
    }

    /**
     * Creates a fresh channel, user and recommendation, then an order on them, and returns the
     * order number.
     */
    private String order(String name) {
        String channelCode = channel(name, 1, 0);
        String user = name + run;
        return openFlowOrderService.createOpenOrder(orderRequest(channelCode, user, recommend(channelCode, user))).getData();
    }

    /**
     * Builds the JSON the pull service parses. For TRANSFERED with an empty plan it gives
     * order_status 3 and an empty repayment_plan array.
     */
    private void pull(String orderNo, OpenOrderStatusEnum status, String plan) {
        repaymentPlanPullService.repaymentPlanPull("{\"order_no\":\"" + orderNo + "\",\"order_status\":" + status.getType()
                + ",\"repayment_plan\":[" + plan + "]}");
    }

    /**
     * Reads the order back and returns its current status code.
     */
    private Integer status(String orderNo) {
        return openFlowOrderService.queryOrderByOrderNo(orderNo).getData().getOrderStatus();
    }

    /**
     * Walks one order through repayment pulls. A transfer without plan entries leaves it LOANING.
     * A transfer with an entry creates an unpaid bill with paid capital 0. An overdue pull stores
     * a 5.00 fee. A later transfer rewrites the same bill's amount to 1020. The final pull marks
     * the bill paid off with paid capital 1000 and the success time as payOffDate.
     */
    @Test
    void repaymentPlanMovesTheOrderAndKeepsItsBill() {
        String orderNo = order("B");
        openFlowSellOrderService.updateOpenFlowSellOrderStatus(orderNo, OpenOrderStatusEnum.LOANING, "放款中");
        // The repayment_plan key is missing entirely here, and the next pull sends an empty array;
        // both leave the status at LOANING (1).
        repaymentPlanPullService.repaymentPlanPull("{\"order_no\":\"" + orderNo + "\",\"order_status\":3}");
        pull(orderNo, OpenOrderStatusEnum.TRANSFERED, "");
        assertThat(status(orderNo)).isEqualTo(OpenOrderStatusEnum.LOANING.getType());

        // due_time is epoch milliseconds, and the bill's repaymentDate must equal exactly that
        // instant.
        pull(orderNo, OpenOrderStatusEnum.TRANSFERED, "{\"real_capital\":\"1000.00\",\"interest\":\"10.00\",\"amount\":\"1010.00\",\"due_time\":1893456000000}");
        OpenFlowSellOrderBillDTO bill = openFlowOrderBillService.queryOrderBillByOrderNo(orderNo).getData();
        assertThat(bill.getStatus()).isEqualTo(OrderBillStatusEnum.UNPAID.getValue());
        assertThat(bill.getPaidCapital()).isEqualByComparingTo("0");
        assertThat(bill.getRepaymentDate()).isEqualTo(new Date(1893456000000L));
        // Two flow rows exist for the order by now.
        assertThat(flows("order_no", orderNo)).isEqualTo(2);

        // Status moves to 5, and the bill's overdueFee becomes 5.00 from the plan entry.
        pull(orderNo, OpenOrderStatusEnum.REPAYMENT_FINISHED_OVERDUE, "{\"real_capital\":\"1000.00\",\"overdue_fee\":\"5.00\",\"amount\":\"1015.00\"}");
        assertThat(status(orderNo)).isEqualTo(OpenOrderStatusEnum.REPAYMENT_FINISHED_OVERDUE.getType());
        assertThat(openFlowOrderBillService.queryOrderBillByOrderNo(orderNo).getData().getOverdueFee()).isEqualByComparingTo("5");

        // Moving from overdue back to TRANSFERED is accepted, and the bill's repaymentAmount
        // follows the new entry's amount of 1020.
        pull(orderNo, OpenOrderStatusEnum.TRANSFERED, "{\"real_capital\":\"1000.00\",\"interest\":\"20.00\",\"amount\":\"1020.00\"}");
        assertThat(status(orderNo)).isEqualTo(OpenOrderStatusEnum.TRANSFERED.getType());
        assertThat(openFlowOrderBillService.queryOrderBillByOrderNo(orderNo).getData().getRepaymentAmount()).isEqualByComparingTo("1020");

        // success_time arrives as a quoted string of milliseconds, yet payOffDate must equal the
        // same instant. The order's repaymentAmount also becomes 1020.
        pull(orderNo, OpenOrderStatusEnum.REPAYMENT_FINISHED, "{\"real_capital\":\"1000.00\",\"amount\":\"1020.00\",\"success_time\":\"1893456000000\"}");
        OpenFlowSellOrderDTO order = openFlowOrderService.queryOrderByOrderNo(orderNo).getData();
        assertThat(order.getOrderStatus()).isEqualTo(OpenOrderStatusEnum.REPAYMENT_FINISHED.getType());
        assertThat(order.getRepaymentAmount()).isEqualByComparingTo("1020");
        bill = openFlowOrderBillService.queryOrderBillByOrderNo(orderNo).getData();
        assertThat(bill.getStatus()).isEqualTo(OrderBillStatusEnum.PAID_OFF.getValue());
        assertThat(bill.getPaidCapital()).isEqualByComparingTo("1000");
        assertThat(bill.getPayOffDate()).isEqualTo(new Date(1893456000000L));
    }

    /**
     * A failure status alone, with an empty plan, moves the order to LOANING_FAIL. The order must
     * then have exactly one flow row, since queryForObject throws on several, and its content must
     * be the status label.
     */
    @Test
    void repaymentPlanLendingFailed() {
        String orderNo = order("L");
        pull(orderNo, OpenOrderStatusEnum.LOANING_FAIL, "");
        assertThat(status(orderNo)).isEqualTo(OpenOrderStatusEnum.LOANING_FAIL.getType());
        assertThat(jdbcTemplate.queryForObject("SELECT content FROM open_flow_sell_order_flow WHERE order_no = ?", String.class, orderNo))
                .isEqualTo(OpenOrderStatusEnum.LOANING_FAIL.getDesc());
    }

    /**
     * Relies on user data for U0001 in the test environment, giving the expected name and id
     * number. The amount appears as text "500". An unknown user yields a payload whose orderInfo
     * is null, not a null payload.
     */
    @Test
    void pushOrderFromTheUserCentre() {
        OpenFlowSellOrderVo order = new OpenFlowSellOrderVo();
        order.setUserCode("U0001");
        order.setOrderNo("N" + run);
        order.setApplyAmount(new BigDecimal("500"));
        PushOrderBase push = pushOrderBaseService.getPushOrderBaseByUserCode(order);
        assertThat(push.getOrderInfo().getUserName()).isEqualTo("张三");
        assertThat(push.getOrderInfo().getApplicationAmount()).isEqualTo("500");
        assertThat(push.getApplyDetail().getIdCard()).isEqualTo("110101199001011234");

        order.setUserCode("unknown");
        assertThat(pushOrderBaseService.getPushOrderBaseByUserCode(order).getOrderInfo()).isNull();
    }

    /**
     * Uploading text returns the object key appended to the configured base address, and reading
     * that address returns the same text. The stream upload passes 3 as the length, which is the
     * byte length of the single character under a UTF-8 default charset.
     */
    @Test
    void uploadAndReadBackFiles() {
        String url = retryOSSService.uploadFileWithRetry("test/" + run + ".txt", "内容");
        assertThat(url).isEqualTo("http://localhost/oss/test/" + run + ".txt");
        assertThat(retryOSSService.getFileContent(url)).isEqualTo("内容");
        String streamed = retryOSSService.uploadFileWithRetry(new ByteArrayInputStream("流".getBytes()), 3, "test/s" + run);
        assertThat(retryOSSService.getFileContent(streamed)).isEqualTo("流");
    }

    /**
     * Looking up a stored failed order number returns that same number; one never stored returns
     * null.
     */
    @Test
    void cacheAFailedOrderNumber() {
        cacheHandler.setFailOrderNo("F" + run);
        assertThat(cacheHandler.getFailOrderNo("F" + run)).isEqualTo("F" + run);
        assertThat(cacheHandler.getFailOrderNo("G" + run)).isNull();
    }

    /**
     * armsMsg must POST to the given address with the alert text under the JSON key message. The
     * single enqueued empty response answers it, and takeRequest blocks until the request arrives.
     */
    @Test
    void monitorMessagePostsJson() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            ArmsUtil.armsMsg("告警", server.url("/alert").toString(), "OPENAPI");
            RecordedRequest request = server.takeRequest();
            assertThat(request.getMethod()).isEqualTo("POST");
            assertThat(JSON.parseObject(request.getBody().readUtf8()).getString("message")).isEqualTo("告警");
        }
    }
}
