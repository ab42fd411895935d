/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): maintenance records and plans, friends.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Tables: maintenanceStages {id, seriesNum, work_hour} (the maintenance manual of a machine series:
 * one stage every so many working hours), maintenanceItems {timeId, type, items} (what a stage
 * does), maintenanceRecords {id, barCode, time "yyyy-MM-dd", workHour, timeId, isFirst 0/1, state 0
 * added by the terminal / 1 added by hand, userId, createTime}; friendApplies {id, userId (who asks),
 * friendUserId (who is asked), message, status 0 waiting / 1 agreed, createTime} and friends {userId,
 * friendUserId} (either way round, as PersonalHandler reads them).
 */
public class MaintenanceHandler implements Handler {

    @Override
    public void register(BackendServer server) {
        server.on("maintenanceRecord/getMaintenanceManualTimeByBarCode.do", this::stages);
        server.on("maintenanceManual/getItemListByTimeId.do", this::items);
        server.on("maintenanceRecord/insert.do", this::insertRecord);
        server.on("maintenanceRecord/page.do", this::records);
        server.on("maintenanceManual/getRemindByBarCode.do", this::remind);
        server.on("user/friendApply.do", this::friendApply);
        server.on("user/queryFriends.do", this::friends);
        server.on("user/queryFriendApply.do", this::friendApplies);
        server.on("user/agreeFriendApply.do", this::agreeFriendApply);
        server.on("user/searchUserByMobile.do", this::searchUserByMobile);
    }

    /** barCode: the stages of the machine's maintenance manual, by working hours. */
    private Reply stages(Call call) {
        Store store = call.store();
        JsonObject machine = store.find("machines", "barCode", call.param("barCode").trim());
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        JsonArray result = new JsonArray();
        for (JsonObject stage : stagesOf(store, machine)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", number(stage, "id"));
            item.addProperty("work_hour", number(stage, "work_hour"));
            result.add(item);
        }
        return Reply.result(result);
    }

    /** timeId: what the stage does. */
    private Reply items(Call call) {
        JsonArray result = new JsonArray();
        for (JsonObject row : call.store().findAll("maintenanceItems", "timeId", call.param("timeId").trim())) {
            JsonObject item = new JsonObject();
            item.addProperty("type", text(row, "type"));
            item.addProperty("items", text(row, "items"));
            result.add(item);
        }
        return Reply.result(result);
    }

    /** token, time, barCode, workHour, timeId, isFirst: a record added by hand by the machine's owner or driver. */
    private Reply insertRecord(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = store.find("machines", "barCode", call.param("barCode").trim());
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        String userId = text(user, "userId");
        boolean driver = false;
        for (JsonElement id : machine.getAsJsonArray("machinistIds")) {
            driver |= id.getAsString().equals(userId);
        }
        if (!userId.equals(text(machine, "ownerId")) && !driver) {
            return Reply.fail("只能为自己的农机添加保养记录");
        }
        JsonObject stage = store.find("maintenanceStages", "id", call.param("timeId").trim());
        if (stage == null || !text(stage, "seriesNum").equals(text(machine, "seriesNum"))) {
            return Reply.fail("保养阶段不存在");
        }
        LocalDate day = day(call.param("time"));
        if (day == null || day.isAfter(LocalDate.now())) {
            return Reply.fail("保养时间不正确");
        }
        if (!call.param("workHour").trim().matches("\\d+")) {
            return Reply.fail("工作小时须为整数");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("maintenanceRecords", "id"));
        record.addProperty("barCode", text(machine, "barCode"));
        record.addProperty("time", day.toString());
        record.addProperty("workHour", Integer.parseInt(call.param("workHour").trim()));
        record.addProperty("timeId", number(stage, "id"));
        record.addProperty("isFirst", call.param("isFirst").equals("1") ? 1 : 0);
        record.addProperty("state", 1);
        record.addProperty("userId", Integer.parseInt(userId));
        record.addProperty("createTime", Store.now());
        store.table("maintenanceRecords").add(record);
        return Reply.done("添加成功");
    }

    /**
     * barCode, state ("" all, 0 by the terminal, 1 by hand), begin_time, end_time (days, either may be
     * ""), pageNum, pageSize: the machine's records, latest first; a page past the last is 没有更多数据.
     */
    private Reply records(Call call) {
        Store store = call.store();
        LocalDate from = day(call.param("begin_time"));
        LocalDate to = day(call.param("end_time"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : recordsOf(store, call.param("barCode").trim())) {
            LocalDate day = day(text(record, "time"));
            if ((call.param("state").isEmpty() || call.param("state").equals(text(record, "state")))
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                rows.add(record);
            }
        }
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray data = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(rows.size(), pageNum * size); i++) {
            JsonObject record = rows.get(i);
            JsonObject stage = store.find("maintenanceStages", "id", text(record, "timeId"));
            List<String> types = new ArrayList<>();
            for (JsonObject item : store.findAll("maintenanceItems", "timeId", text(record, "timeId"))) {
                types.add(text(item, "type"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("time", text(record, "time"));
            row.addProperty("types", String.join("、", types));
            row.addProperty("workHour", number(record, "workHour"));
            row.addProperty("state", number(record, "state"));
            row.addProperty("timeName", stage == null ? "" : text(stage, "work_hour"));
            row.addProperty("timeId", number(record, "timeId"));
            row.addProperty("isFirst", number(record, "isFirst"));
            data.add(row);
        }
        if (data.size() == 0 && pageNum > 1) {
            return Reply.fail("没有更多数据");
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("pageNum", pageNum);
        result.addProperty("pageSize", size);
        result.add("data", data);
        return Reply.result(result);
    }

    /** barCode: the next maintenance, the first stage past the hours of the latest record, and what it does. */
    private Reply remind(Call call) {
        Store store = call.store();
        JsonObject machine = store.find("machines", "barCode", call.param("barCode").trim());
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        int done = 0;
        for (JsonObject record : recordsOf(store, text(machine, "barCode"))) {
            done = Math.max(done, number(record, "workHour"));
        }
        for (JsonObject stage : stagesOf(store, machine)) {
            if (number(stage, "work_hour") > done) {
                JsonArray items = new JsonArray();
                for (JsonObject row : store.findAll("maintenanceItems", "timeId", text(stage, "id"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("items", text(row, "items"));
                    items.add(item);
                }
                JsonObject result = new JsonObject();
                result.addProperty("hour", number(stage, "work_hour"));
                result.add("items", items);
                return Reply.result(result);
            }
        }
        return Reply.fail("暂无保养提醒");
    }

    /** userId, friendUserId, message: asks to be friends (asking again replaces the message). */
    private Reply friendApply(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        if (me == null) {
            return Reply.tokenOut();
        }
        String myId = text(me, "userId");
        if (!myId.equals(call.param("userId"))) {
            return Reply.fail("用户信息不符");
        }
        JsonObject other = store.user(call.param("friendUserId"));
        if (other == null) {
            return Reply.fail("用户不存在");
        }
        String otherId = text(other, "userId");
        if (myId.equals(otherId)) {
            return Reply.fail("不能添加自己为好友");
        }
        if (friendIds(store, myId).contains(otherId)) {
            return Reply.fail("你们已经是好友了");
        }
        JsonObject apply = waitingApply(store, myId, otherId);
        if (apply == null) {
            apply = new JsonObject();
            apply.addProperty("id", store.nextId("friendApplies", "id"));
            apply.addProperty("userId", Integer.parseInt(myId));
            apply.addProperty("friendUserId", Integer.parseInt(otherId));
            apply.addProperty("status", 0);
            store.table("friendApplies").add(apply);
        }
        apply.addProperty("message", call.param("message"));
        apply.addProperty("createTime", Store.now());
        return Reply.done("申请成功");
    }

    /** token: my friends, latest first. */
    private Reply friends(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        if (me == null) {
            return Reply.tokenOut();
        }
        JsonArray list = new JsonArray();
        for (String id : friendIds(store, text(me, "userId"))) {
            list.add(card(store, store.user(id)));
        }
        return list.size() == 0 ? Reply.fail("暂无好友") : Reply.resultList(list);
    }

    /** token: the people waiting for my answer, latest first, each with their message. */
    private Reply friendApplies(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        if (me == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> applies = new ArrayList<>();
        for (JsonObject apply : store.findAll("friendApplies", "friendUserId", text(me, "userId"))) {
            if (number(apply, "status") == 0) {
                applies.add(apply);
            }
        }
        applies.sort(Comparator.comparing((JsonObject apply) -> text(apply, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject apply : applies) {
            JsonObject card = card(store, store.user(text(apply, "userId")));
            card.addProperty("message", text(apply, "message"));
            list.add(card);
        }
        return list.size() == 0 ? Reply.fail("暂无好友申请") : Reply.resultList(list);
    }

    /** token, friendUserId: agrees to that user's request; the two are friends from then on. */
    private Reply agreeFriendApply(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        if (me == null) {
            return Reply.tokenOut();
        }
        String myId = text(me, "userId");
        JsonObject apply = waitingApply(store, call.param("friendUserId"), myId);
        if (apply == null) {
            return Reply.fail("没有该好友申请");
        }
        apply.addProperty("status", 1);
        JsonObject friend = new JsonObject();
        friend.addProperty("userId", Integer.parseInt(myId));
        friend.addProperty("friendUserId", number(apply, "userId"));
        friend.addProperty("createTime", Store.now());
        store.table("friends").add(friend);
        return Reply.done("已添加好友");
    }

    /** mobile: the user with that mobile number. */
    private Reply searchUserByMobile(Call call) {
        Store store = call.store();
        JsonObject account = store.find("accounts", "mobile", call.param("mobile").trim());
        if (account == null) {
            return Reply.fail("未找到该用户");
        }
        JsonArray list = new JsonArray();
        list.add(card(store, account));
        return Reply.resultList(list);
    }

    /** A user as the friend lists show them. */
    private static JsonObject card(Store store, JsonObject account) {
        JsonObject profile = AccountHandler.profile(store, account);
        JsonObject card = new JsonObject();
        card.addProperty("userId", text(account, "userId"));
        for (String field : new String[]{"roleId", "level", "isCarOwner", "isCertifiedOwner", "type"}) {
            card.addProperty(field, number(account, field));
        }
        for (String field : new String[]{"nickName", "roleName", "headUrl"}) {
            card.addProperty(field, text(profile, field));
        }
        return card;
    }

    /** The friends of a user, latest first. */
    private static List<String> friendIds(Store store, String userId) {
        List<JsonObject> rows = new ArrayList<>(store.table("friends"));
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        List<String> ids = new ArrayList<>();
        for (JsonObject row : rows) {
            if (text(row, "userId").equals(userId)) {
                ids.add(text(row, "friendUserId"));
            } else if (text(row, "friendUserId").equals(userId)) {
                ids.add(text(row, "userId"));
            }
        }
        return ids;
    }

    private static JsonObject waitingApply(Store store, String fromId, String toId) {
        for (JsonObject apply : store.findAll("friendApplies", "userId", fromId)) {
            if (text(apply, "friendUserId").equals(toId) && number(apply, "status") == 0) {
                return apply;
            }
        }
        return null;
    }

    /** The stages of the machine's series, by working hours. */
    private static List<JsonObject> stagesOf(Store store, JsonObject machine) {
        List<JsonObject> stages = store.findAll("maintenanceStages", "seriesNum", text(machine, "seriesNum"));
        stages.sort(Comparator.comparingInt(stage -> number(stage, "work_hour")));
        return stages;
    }

    /** The machine's records, latest first (by date, then by the order they were added). */
    private static List<JsonObject> recordsOf(Store store, String barCode) {
        List<JsonObject> records = store.findAll("maintenanceRecords", "barCode", barCode);
        records.sort(Comparator.comparing((JsonObject record) -> text(record, "time"))
                .thenComparingInt(record -> number(record, "id")).reversed());
        return records;
    }

    /** A day "yyyy-MM-dd" or "yyyy-M-d" (the time of day, if any, left off), or null. */
    private static LocalDate day(String text) {
        try {
            return text.trim().isEmpty() ? null : LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
