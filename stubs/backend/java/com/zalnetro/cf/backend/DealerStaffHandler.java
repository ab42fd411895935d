/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a dealer's staff and dispatch management.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * A dealer's (or service station's) staff are the accounts whose dealerId is its userId; an account
 * is enabled unless its status is "0" (stopOrStartAccount), and those the dealer creates carry their
 * createTime. A salesperson's service persons are the technicians (role 7) of the dealers in the
 * provinces the salesperson covers. The dispatch orders are the rows of "dispatches" (see
 * DispatchHandler): repairUserId the one who has it, dealerId the unit it was dispatched to, status 7
 * waiting to be accepted, 15/17 finished, repairOpinion 1 closed.
 */
public class DealerStaffHandler implements Handler {

    /** The roles a dealer creates staff in: 三包员, 销售员, 服务主管, 销售及服务主管, 二级商. */
    private static final List<Integer> STAFF_ROLES = Arrays.asList(7, 10, 11, 29, 33);
    /** The staff roles that take dispatch orders. */
    private static final List<Integer> SERVICE_ROLES = Arrays.asList(7, 11, 29);

    @Override
    public void register(BackendServer server) {
        server.on("account/queryRepairMan.do", this::queryRepairMan);
        server.on("account/createRepairManAccount.do", this::createRepairManAccount);
        server.on("account/getRepairManInfoOfDistributor.do", this::getRepairManInfoOfDistributor);
        server.on("account/stopOrStartAccount.do", this::stopOrStartAccount);
        server.on("account/queryServicePersons.do", this::queryServicePersons);
        server.on("dispatch/queryDispatchOfRepairManByUserId.do", this::queryDispatchOfRepairManByUserId);
        server.on("dispatch/updateRepairMan.do", call -> updateRepairMan(call, 1));
        server.on("powerDispatch/updatePowerRepairMan.do", call -> updateRepairMan(call, 2));
    }

    /**
     * token, [type=1], pageNum, pageSize: the signed-in dealer's staff; with type 1 (choosing who takes
     * a dispatch order) the dealer itself first, then the staff of the service roles. Disabled accounts
     * are listed with status 0. An empty page fails with "暂无数据".
     */
    private Reply queryRepairMan(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        boolean service = call.param("type").equals("1");
        List<JsonObject> rows = new ArrayList<>();
        if (service) {
            rows.add(user);
        }
        for (JsonObject staff : call.store().findAll("accounts", "dealerId", text(user, "userId"))) {
            if (!service || SERVICE_ROLES.contains(number(staff, "roleId"))) {
                rows.add(staff);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : page(call, rows, 10)) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", text(row, "userId"));
            item.addProperty("userName", text(row, "name"));
            item.addProperty("mobile", text(row, "mobile"));
            item.addProperty("account", text(row, "account"));
            item.addProperty("headUrl", call.store().url(text(row, "headUrl")));
            item.addProperty("status", enabled(row) ? 1 : 0);
            item.addProperty("role", number(row, "roleId"));
            data.add(item);
        }
        return listOrEmpty(data);
    }

    /**
     * token, repairMobile, repairName, address, role: a new account of the signed-in dealer's staff,
     * whose account and first password are the mobile number; it takes the dealer's company, region
     * and kind of orders (reportType).
     */
    private Reply createRepairManAccount(Call call) {
        Store store = call.store();
        JsonObject dealer = call.user();
        if (dealer == null) {
            return Reply.tokenOut();
        }
        String mobile = call.param("repairMobile").trim();
        String name = call.param("repairName").trim();
        int role = call.intParam("role", 0);
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        if (name.isEmpty()) {
            return Reply.fail("请输入姓名");
        }
        if (call.param("address").trim().isEmpty()) {
            return Reply.fail("请输入详细地址");
        }
        if (!STAFF_ROLES.contains(role)) {
            return Reply.fail("请选择角色");
        }
        for (JsonObject row : store.table("accounts")) {
            if (mobile.equals(text(row, "account")) || mobile.equals(text(row, "mobile"))) {
                return Reply.fail("该手机号已注册");
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("userId", store.nextId("accounts", "userId"));
        account.addProperty("account", mobile);
        account.addProperty("mobile", mobile);
        account.addProperty("password", mobile);
        account.addProperty("roleId", role);
        account.addProperty("type", 0);
        account.addProperty("reportType", number(dealer, "reportType"));
        account.addProperty("name", name);
        account.addProperty("nickName", name);
        account.addProperty("sex", "1");
        for (String field : new String[]{"headUrl", "qrPath", "descritpion", "workNo"}) {
            account.addProperty(field, "");
        }
        account.addProperty("company", text(dealer, "company"));
        account.addProperty("dealerId", number(dealer, "userId"));
        for (String field : new String[]{"province", "city", "county"}) {
            account.addProperty(field, text(dealer, field));
        }
        account.addProperty("provinces", text(dealer, "province"));
        account.addProperty("address", call.param("address").trim());
        account.addProperty("level", 1);
        account.addProperty("score", 0);
        account.addProperty("experience", 0);
        account.addProperty("nextLevelExp", 100);
        account.addProperty("isCarOwner", 0);
        account.addProperty("isCertifiedOwner", 0);
        account.addProperty("status", 1);
        account.addProperty("createTime", Store.now());
        store.table("accounts").add(account);
        return Reply.done("添加成功");
    }

    /**
     * userId: one staff member with the counts of the dispatch orders they have waiting, in progress
     * and finished (both kinds).
     */
    private Reply getRepairManInfoOfDistributor(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject person = store.user(call.param("userId"));
        if (person == null) {
            return Reply.fail("用户不存在");
        }
        int[] counts = new int[5];
        for (JsonObject row : store.findAll("dispatches", "repairUserId", text(person, "userId"))) {
            counts[state(row)]++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("userId", text(person, "userId"));
        result.addProperty("roleId", number(person, "roleId"));
        for (String field : new String[]{"name", "mobile", "province", "city", "address", "account", "createTime"}) {
            result.addProperty(field, text(person, field));
        }
        result.addProperty("headUrl", store.url(text(person, "headUrl")));
        result.addProperty("waitCount", counts[1]);
        result.addProperty("doingCount", counts[2]);
        result.addProperty("finishCount", counts[4]);
        return Reply.result(result);
    }

    /** account, status ("0" stop, "1" start), roleId: the signed-in dealer disables or enables one of its staff. */
    private Reply stopOrStartAccount(Call call) {
        JsonObject dealer = call.user();
        if (dealer == null) {
            return Reply.tokenOut();
        }
        JsonObject account = call.store().find("accounts", "account", call.param("account").trim());
        if (account == null || !text(account, "dealerId").equals(text(dealer, "userId"))) {
            return Reply.fail("该账号不是您的人员");
        }
        String status = call.param("status");
        if (!status.equals("0") && !status.equals("1")) {
            return Reply.fail("状态错误");
        }
        account.addProperty("status", Integer.parseInt(status));
        return Reply.done(status.equals("0") ? "已停用" : "已启用");
    }

    /** userId (a salesperson): the technicians of the dealers in the provinces they cover, with their waiting orders. */
    private Reply queryServicePersons(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject saler = store.user(call.param("userId"));
        List<String> provinces = saler == null ? new ArrayList<>() : Arrays.asList(text(saler, "provinces").split(","));
        JsonArray list = new JsonArray();
        for (JsonObject person : store.findAll("accounts", "roleId", 7)) {
            JsonObject dealer = text(person, "dealerId").isEmpty() ? null : store.user(text(person, "dealerId"));
            if (dealer == null || !provinces.contains(text(dealer, "province"))) {
                continue;
            }
            int waiting = 0;
            for (JsonObject row : store.findAll("dispatches", "repairUserId", text(person, "userId"))) {
                waiting += state(row) == 1 ? 1 : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("userId", text(person, "userId"));
            item.addProperty("userName", text(person, "name"));
            item.addProperty("mobile", text(person, "mobile"));
            item.addProperty("province", text(person, "province"));
            item.addProperty("disCount", waiting);
            item.addProperty("imagePath", store.url(text(person, "headUrl")));
            list.add(item);
        }
        return list.size() == 0 ? Reply.fail("暂无三包员") : Reply.resultList(list);
    }

    /**
     * userId, type (1 waiting, 2 in progress, 4 finished or closed), reportType (1 whole machine, 2
     * power unit), pageNum, pageSize: that person's orders, the latest first, as {data: [...]}; an empty
     * page fails with "暂无数据".
     */
    private Reply queryDispatchOfRepairManByUserId(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        int type = call.intParam("type", 0);
        String kind = call.param("reportType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store().findAll("dispatches", "repairUserId", call.param("userId"))) {
            if (state(row) == type && (kind.isEmpty() || kind.equals(text(row, "type")))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> text(b, "updateTime").compareTo(text(a, "updateTime")));
        JsonArray data = new JsonArray();
        for (JsonObject row : page(call, rows, 6)) {
            JsonObject item = new JsonObject();
            item.addProperty("disId", number(row, "disId"));
            item.addProperty("reportType", number(row, "reportType"));
            item.addProperty("closeStatus", number(row, "closeStatus"));
            for (String field : new String[]{"disNum", "lineNum", "seriesName", "machineLine", "machineModel", "factoryNum"}) {
                item.addProperty(field, text(row, field));
            }
            String updateTime = text(row, "updateTime");
            item.addProperty("updateTime", updateTime.length() > 16 ? updateTime.substring(0, 16) : updateTime);
            data.add(item);
        }
        return listOrEmpty(data);
    }

    /**
     * oldUserId (the dealer who assigns), userId (who takes it), dispatchId, [orderLocation "lng,lat"]:
     * a waiting order of the kind (1 whole machine, 2 power unit) dispatched to the dealer goes to one
     * of its enabled service staff, who then accepts it; the dealer taking it itself sends its position
     * and so accepts it at once.
     */
    private Reply updateRepairMan(Call call, int kind) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        String dealerId = text(user, "userId");
        JsonObject row = store.find("dispatches", "disId", call.param("dispatchId"));
        if (row == null || number(row, "type") != kind) {
            return Reply.fail("派工单不存在");
        }
        if (!dealerId.equals(call.param("oldUserId"))
                || !(dealerId.equals(text(row, "dealerId")) || dealerId.equals(text(row, "repairUserId")))) {
            return Reply.fail("您不能分配该派工单");
        }
        if (number(row, "status") != 7 || number(row, "repairOpinion") == 1) {
            return Reply.fail("派工单状态已变更，请刷新后重试");
        }
        JsonObject person = store.user(call.param("userId"));
        boolean self = person != null && dealerId.equals(text(person, "userId"));
        if (person == null || !self && !(dealerId.equals(text(person, "dealerId")) && SERVICE_ROLES.contains(number(person, "roleId")))) {
            return Reply.fail("请选择您的服务人员");
        }
        if (!enabled(person)) {
            return Reply.fail("该账号已锁定");
        }
        String location = call.param("orderLocation");
        if (self && location.isEmpty()) {
            return Reply.fail("没有获取到当前位置");
        }
        row.addProperty("repairUserId", number(person, "userId"));
        row.addProperty("updateTime", Store.now());
        JsonObject report = text(row, "reportId").isEmpty() ? null
                : store.find(kind == 2 ? "powerReports" : "reports", "reportId", text(row, "reportId"));
        if (report != null) {
            report.addProperty("repairUserId", text(person, "userId"));
        }
        if (self) {
            // the dealer takes the order itself: accepted where it is now
            row.addProperty("orderLocation", location);
            row.addProperty("status", 8);
            JsonObject step = new JsonObject();
            step.addProperty("status", 8);
            step.addProperty("time", Store.now());
            if (!row.has("history") || !row.get("history").isJsonArray()) {
                row.add("history", new JsonArray());
            }
            row.getAsJsonArray("history").add(step);
            if (report != null) {
                report.addProperty("disStatus", "8");
                OwnerRepairHandler.addStep(report, 3);
            }
        }
        return Reply.done("分配成功");
    }

    /** Which list of a person an order is in: 1 waiting, 2 in progress, 4 finished or closed. */
    private static int state(JsonObject row) {
        int status = number(row, "status");
        if (number(row, "repairOpinion") == 1 || status == 15 || status == 17) {
            return 4;
        }
        return status == 7 ? 1 : 2;
    }

    private static boolean enabled(JsonObject account) {
        return !text(account, "status").equals("0");
    }

    /** The rows of the page pageNum (from 1) of pageSize (default size). */
    private static List<JsonObject> page(Call call, List<JsonObject> rows, int size) {
        size = Math.max(1, call.intParam("pageSize", size));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /** {result: {data: [...]}}, or "暂无数据" for an empty page. */
    private static Reply listOrEmpty(JsonArray data) {
        if (data.size() == 0) {
            return Reply.fail("暂无数据");
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.result(result);
    }
}
