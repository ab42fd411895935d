/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a service technician's dispatch orders, drive tracks and settlements.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Table "dispatches": one dispatch order (派工单) a row. disId, disNum; type 1 whole machine (整机) or
 * 2 power unit (动力); reportType the report it came from (0 the owner's, 1/2 a technician's) and
 * reportId (its row in "reports", or "powerReports" for type 2, whose progress the steps update);
 * repairUserId (the technician), dealerId (who dispatched it); status 7 waiting, 8 accepted, 9 departed,
 * 10 arrived, 11..13 work steps, 14/31 repair order under review, 15 finished, 16/32 repair order
 * rejected; repairOpinion 1 with closeStatus = closed; repairType; repairId, commentId; the machine as
 * reported (barCode, factoryNum, lineNum, seriesName, machineLine, machineModel, buyTime), the customer
 * (contactName, contactMobile), the task (taskAddress, taskLocation "lng,lat", description, filePath[],
 * voicePath, timeLength, videoPath, coverPath), the steps' data (orderLocation, startLocation,
 * endLocation, expectTime, confirmDistance, remarks), the costs (distanceCost, timeCost, otherFee), the
 * times (createTime, updateTime, finishTime) and history [{status, time}].
 * Table "driveTracks": the recorded drive of a dispatch {id, dispatchId, userId, driveLocation[], ...}.
 * Table "dispatchLocations": positions sent on demand. Table "statements": a technician's monthly
 * settlement {workNo, year, month, status, timeArr[]}; its money is summed from the finished orders.
 */
public class DispatchHandler implements Handler {

    /** The steps a technician takes on this screen: accept (7 to 8), depart (8 to 9), arrive (9 to 10). */
    private static final List<Integer> TECHNICIAN_STEPS = Arrays.asList(8, 9, 10);

    @Override
    public void register(BackendServer server) {
        server.on("dispatch/queryDispatchOfRepairMan.do", this::queryDispatchOfRepairMan);
        server.on("dispatch/selectById.do", call -> selectById(call, 1));
        server.on("powerDispatch/selectPowerDisPatchById.do", call -> selectById(call, 2));
        server.on("dispatch/updateDispatchStatus.do", call -> updateStatus(call, 1));
        server.on("powerDispatch/updatePowerDispatchStatus.do", call -> updateStatus(call, 2));
        server.on("locationRecord/sendLocation.do", call -> sendLocation(call, 1));
        server.on("locationRecord/sendPowerLocation.do", call -> sendLocation(call, 2));
        server.on("locationRecord/saveLocationRecord.do", this::saveLocationRecord);
        server.on("repair/queryStatements.do", this::queryStatements);
    }

    /**
     * token, type (0 all, 1 waiting, 2 in progress, 3 rejected, 4 finished or closed), [reportType] (1
     * whole, 2 power), [factoryNum], pageNum, pageSize: the signed-in technician's orders, newest first,
     * as {data: [...]}; an empty page fails with "暂无数据".
     */
    private Reply queryDispatchOfRepairMan(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        int type = call.intParam("type", 0);
        String kind = call.param("reportType");
        String factoryNum = call.param("factoryNum").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store().findAll("dispatches", "repairUserId", text(user, "userId"))) {
            if ((type == 0 || state(row) == type) && (kind.isEmpty() || kind.equals(text(row, "type")))
                    && text(row, "factoryNum").contains(factoryNum)) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> text(b, "updateTime").compareTo(text(a, "updateTime")));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            data.add(listItem(rows.get(i)));
        }
        if (data.size() == 0) {
            return Reply.fail("暂无数据");
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.result(result);
    }

    /** Which list of the technician an order is in (see queryDispatchOfRepairMan's type). */
    private static int state(JsonObject row) {
        int status = number(row, "status");
        if (number(row, "repairOpinion") == 1 || status == 15 || status == 17) {
            return 4;
        }
        if (status == 7) {
            return 1;
        }
        return status == 16 || status == 32 ? 3 : 2;
    }

    private static JsonObject listItem(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("disId", number(row, "disId"));
        item.addProperty("disNum", text(row, "disNum"));
        item.addProperty("closeStatus", number(row, "closeStatus"));
        item.addProperty("type", number(row, "type"));
        item.addProperty("status", number(row, "status"));
        item.addProperty("repairOpinion", number(row, "repairOpinion"));
        item.add("turnOutStatus", row.get("turnOutStatus"));
        for (String field : new String[]{"examineUserName", "lineNum", "seriesName", "machineLine", "machineModel", "factoryNum"}) {
            item.addProperty(field, text(row, field));
        }
        String updateTime = text(row, "updateTime");
        item.addProperty("updateTime", updateTime.length() > 16 ? updateTime.substring(0, 16) : updateTime);
        return item;
    }

    /** dispatchId, [token]: one order of the kind (1 whole, 2 power) with its technician, steps and travelled distance. */
    private Reply selectById(Call call, int kind) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject row = store.find("dispatches", "disId", call.param("dispatchId"));
        if (row == null || number(row, "type") != kind) {
            return Reply.fail("派工单不存在");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"disNum", "repairId", "createTime", "reportTime", "updateTime", "finishTime",
                "taskAddress", "taskLocation", "description", "factoryNum", "machineName", "machineModel", "barCode",
                "lineNum", "seriesName", "machineLine", "buyTime", "contactName", "contactMobile", "closeReason", "commentId",
                "voicePath", "videoPath", "coverPath", "remarks", "expectTime", "confirmDistance", "orderLocation",
                "startLocation", "startAddress", "endLocation", "endAddress", "recordId", "distanceCost", "timeCost", "otherFee",
                "useTypeName", "matchMachineName", "machineBrandName", "saleModelName", "machineType", "examineUserName"}) {
            result.addProperty(field, text(row, field));
        }
        for (String field : new String[]{"disId", "status", "repairType", "repairOpinion", "reportType", "type"}) {
            result.addProperty(field, number(row, field));
        }
        for (String field : new String[]{"closeStatus", "turnOutStatus", "timeLength"}) {
            result.add(field, row.has(field) ? row.get(field) : null);
        }
        result.add("filePath", row.has("filePath") ? row.get("filePath").deepCopy() : new JsonArray());
        JsonArray statusArray = new JsonArray();
        if (row.has("history")) {
            for (JsonElement step : row.getAsJsonArray("history")) {
                JsonObject status = new JsonObject();
                status.add("status", step.getAsJsonObject().get("status"));
                JsonObject time = new JsonObject();
                time.add("time", step.getAsJsonObject().get("time"));
                JsonArray pair = new JsonArray();
                pair.add(status);
                pair.add(time);
                statusArray.add(pair);
            }
        }
        result.add("statusArray", statusArray);
        JsonObject technician = store.user(text(row, "repairUserId"));
        result.addProperty("repairUserId", text(row, "repairUserId"));
        result.addProperty("repairUserName", technician == null ? "" : text(technician, "name"));
        result.addProperty("repairUserMobile", technician == null ? "" : text(technician, "mobile"));
        result.addProperty("headUrl", technician == null ? "" : store.url(text(technician, "headUrl")));
        JsonObject role = technician == null ? null : AccountHandler.role(store, text(technician, "roleId"), text(technician, "type"));
        result.addProperty("roleId", role == null ? 0 : number(role, "roleId"));
        result.addProperty("roleName", role == null ? "" : text(role, "roleName"));
        result.addProperty("userDistance", travelled(store, text(row, "disId")));
        return Reply.result(result);
    }

    /**
     * status (the next one), dispatchId, orderLocation / startLocation / endLocation ("lng,lat" of the
     * step), expectTime, confirmDistance, remarks, phoneImei, deviceName: the assigned technician
     * accepts, departs or arrives; each step only from the one before it.
     */
    private Reply updateStatus(Call call, int kind) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject row = call.store().find("dispatches", "disId", call.param("dispatchId"));
        if (row == null || number(row, "type") != kind) {
            return Reply.fail("派工单不存在");
        }
        if (!text(row, "repairUserId").equals(text(user, "userId"))) {
            return Reply.fail("您不是该派工单的服务人员");
        }
        int status = call.intParam("status", 0);
        if (!TECHNICIAN_STEPS.contains(status) || number(row, "status") != status - 1 || number(row, "repairOpinion") == 1) {
            return Reply.fail("派工单状态已变更，请刷新后重试");
        }
        String location = call.param(status == 8 ? "orderLocation" : status == 9 ? "startLocation" : "endLocation");
        if (location.isEmpty()) {
            return Reply.fail("没有获取到当前位置");
        }
        if (status == 8) {
            row.addProperty("orderLocation", location);
        } else if (status == 9) {
            row.addProperty("startLocation", location);
            row.addProperty("expectTime", call.param("expectTime"));
            row.addProperty("confirmDistance", call.param("confirmDistance"));
            row.addProperty("remarks", call.param("remarks"));
        } else {
            row.addProperty("endLocation", location);
        }
        row.addProperty("phoneImei", call.param("phoneImei"));
        row.addProperty("deviceName", call.param("deviceName"));
        step(row, status);
        // the owner's report follows: accepted (its status 3), departed and arrived on its timeline
        JsonObject report = report(call.store(), row);
        if (report != null) {
            report.addProperty("disStatus", String.valueOf(status));
            if (status == 8) {
                OwnerRepairHandler.addStep(report, 3);
            } else {
                stamp(report, "steps", status);
                report.addProperty(status == 9 ? "startLocation" : "endLocation", location);
            }
            if (status == 9) {
                report.addProperty("exceptTime", call.param("expectTime"));
            }
        }
        return Reply.done("操作成功");
    }

    /** Moves the order to the status, stamped now in its history. */
    static void step(JsonObject row, int status) {
        stamp(row, "history", status);
        row.addProperty("status", status);
        row.addProperty("updateTime", Store.now());
    }

    /** Adds {status, time now} to the row's timeline in that field. */
    private static void stamp(JsonObject row, String field, int status) {
        if (!row.has(field) || !row.get(field).isJsonArray()) {
            row.add(field, new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("status", status);
        entry.addProperty("time", Store.now());
        row.getAsJsonArray(field).add(entry);
    }

    /** The owner's report the order was dispatched for ("reports", or "powerReports" for a power unit), or null. */
    static JsonObject report(Store store, JsonObject row) {
        String reportId = text(row, "reportId");
        return reportId.isEmpty() ? null : store.find(number(row, "type") == 2 ? "powerReports" : "reports", "reportId", reportId);
    }

    /** disId, location ("lng,lat"): the technician's position on the way, kept with the time. */
    private Reply sendLocation(Call call, int kind) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject row = store.find("dispatches", "disId", call.param("disId"));
        if (row == null || number(row, "type") != kind) {
            return Reply.fail("派工单不存在");
        }
        if (!text(row, "repairUserId").equals(text(user, "userId")) || call.param("location").isEmpty()) {
            return Reply.fail("上传位置失败");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("dispatchLocations", "id"));
        record.addProperty("disId", number(row, "disId"));
        record.addProperty("userId", text(user, "userId"));
        record.addProperty("location", call.param("location"));
        record.addProperty("createTime", Store.now());
        store.table("dispatchLocations").add(record);
        // the technician's last position, which the owner sees while he is on his way
        user.addProperty("location", call.param("location"));
        return Reply.done("上传成功");
    }

    /**
     * JSON {dispatchId, driveLocation ["lng,lat", ...], startLocation, endLocation, orderLocation}: the
     * points recorded on the way are added to the order's track, whose id becomes the order's recordId.
     */
    private Reply saveLocationRecord(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonElement body = call.json();
        JsonObject json = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        JsonObject row = store.find("dispatches", "disId", text(json, "dispatchId"));
        if (row == null) {
            return Reply.fail("派工单不存在");
        }
        JsonObject track = store.find("driveTracks", "dispatchId", number(row, "disId"));
        if (track == null) {
            track = new JsonObject();
            track.addProperty("id", store.nextId("driveTracks", "id"));
            track.addProperty("dispatchId", number(row, "disId"));
            track.addProperty("userId", text(user, "userId"));
            track.add("driveLocation", new JsonArray());
            track.addProperty("createTime", Store.now());
            store.table("driveTracks").add(track);
            row.addProperty("recordId", text(track, "id"));
        }
        if (json.has("driveLocation") && json.get("driveLocation").isJsonArray()) {
            for (JsonElement point : json.getAsJsonArray("driveLocation")) {
                track.getAsJsonArray("driveLocation").add(point.getAsString());
            }
        }
        for (String field : new String[]{"startLocation", "endLocation", "orderLocation"}) {
            if (!text(json, field).isEmpty()) {
                track.addProperty(field, text(json, field));
            }
        }
        track.addProperty("updateTime", Store.now());
        return Reply.done("保存成功");
    }

    /** The length in km ("0.00") of the order's recorded track, "" when none was recorded. */
    private static String travelled(Store store, String disId) {
        JsonObject track = store.find("driveTracks", "dispatchId", disId);
        if (track == null || track.getAsJsonArray("driveLocation").size() == 0) {
            return "";
        }
        double metres = 0;
        double[] last = null;
        for (JsonElement point : track.getAsJsonArray("driveLocation")) {
            String[] lngLat = point.getAsString().split(",");
            double[] here = {Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])};
            if (last != null) {
                metres += distance(last, here);
            }
            last = here;
        }
        return String.format("%.2f", metres / 1000);
    }

    /** Great-circle distance in metres between two [lng, lat] points. */
    private static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * year, month, chooseItem=workNum, itemCont (the technician's work number), [lineNum]: that month's
     * statement {money, status, distanceCost, otherFeeCost, workTimeCost, timeArr[]}, its costs summed
     * over the orders the technician finished that month (of the product line when one is given).
     */
    private Reply queryStatements(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject technician = call.param("chooseItem").equals("workNum") ? store.find("accounts", "workNo", call.param("itemCont")) : null;
        int year = call.intParam("year", 0);
        int month = call.intParam("month", 0);
        JsonObject statement = null;
        for (JsonObject row : store.findAll("statements", "workNo", call.param("itemCont"))) {
            if (number(row, "year") == year && number(row, "month") == month) {
                statement = row;
            }
        }
        if (technician == null || statement == null) {
            return Reply.fail("暂无数据");
        }
        String period = String.format("%04d-%02d", year, month);
        String lineNum = call.param("lineNum");
        double distanceCost = 0;
        double otherFeeCost = 0;
        double workTimeCost = 0;
        for (JsonObject row : store.findAll("dispatches", "repairUserId", text(technician, "userId"))) {
            if (number(row, "status") == 15 && text(row, "finishTime").startsWith(period)
                    && (lineNum.isEmpty() || lineNum.equals(text(row, "lineNum")))) {
                distanceCost += amount(row, "distanceCost");
                otherFeeCost += amount(row, "otherFee");
                workTimeCost += amount(row, "timeCost");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", distanceCost + otherFeeCost + workTimeCost);
        data.addProperty("status", number(statement, "status"));
        data.addProperty("distanceCost", distanceCost);
        data.addProperty("otherFeeCost", otherFeeCost);
        data.addProperty("workTimeCost", workTimeCost);
        data.add("timeArr", statement.has("timeArr") ? statement.get("timeArr").deepCopy() : new JsonArray());
        JsonArray list = new JsonArray();
        list.add(data);
        JsonObject result = new JsonObject();
        result.add("data", list);
        return Reply.result(result);
    }

    private static double amount(JsonObject row, String field) {
        try {
            return Double.parseDouble(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
