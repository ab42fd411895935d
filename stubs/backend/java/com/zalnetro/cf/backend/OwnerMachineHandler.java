/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a machine owner's machines: details, lock, electric fences, trips, alarms, binding.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Tables: machines (seed.json; lockState 0/1 and ownerId change here), enclosures (one fence per imei:
 * enclosureId, imei, lng, lat, radius in metres, userId of who set it), lockCodes (the SMS codes sent
 * for locking: mobile, code), trips (ID, IMEI, startDate, endDate, workingHours in minutes, track of
 * {lat,lng}) and faultAlarms (alarmId, imei, alarmName, faultCode, alarmContent). Times of this IoV API
 * are "2024-04-01T10:05:00.000", the form the app parses; an alarm's alarmContent is its time, as the
 * alarm list shows it.
 */
public class OwnerMachineHandler implements Handler {

    /** Dates as the trip list sends them: "2024-4-1" or "2024-04-01". */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("u-M-d");

    @Override
    public void register(BackendServer server) {
        server.on("message/lockCarMs.do", this::lockCarMs);
        server.on("userMachine/lockCar.do", this::lockCar);
        server.on("enclosure/selectByImei.do", this::selectByImei);
        server.on("enclosure/insertEnclosure.do", this::insertEnclosure);
        server.on("enclosure/deleteEnclosure.do", this::deleteEnclosure);
        server.on("foreign/getTripList", this::getTripList);
        server.on("foreign/getDrivingTrack", this::getDrivingTrack);
        server.on("machinery/getAlarmList", this::getAlarmList);
        server.on("machinery/getCarInfo", this::getCarInfo);
        server.on("accounts/bindUserCar", this::bindUserCar);
    }

    /** mobile: a new 4-digit code for locking or unlocking, kept for that mobile (the SMS itself is the phone's part). */
    private Reply lockCarMs(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        String mobile = call.param("mobile").trim();
        if (mobile.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        Store store = call.store();
        store.table("lockCodes").removeAll(store.findAll("lockCodes", "mobile", mobile));
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("code", String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
        row.addProperty("createTime", Store.now());
        store.table("lockCodes").add(row);
        return Reply.done("验证码已发送");
    }

    /** token, imei, type (1 lock, 0 unlock), code: the owner's machine takes the state when the code sent to the owner's mobile matches. */
    private Reply lockCar(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject machine = machineByImei(store, call.param("imei"));
        if (machine == null) {
            return Reply.fail("农机不存在");
        }
        if (!text(machine, "ownerId").equals(text(user, "userId"))) {
            return Reply.fail("只有机主可以锁车");
        }
        String type = call.param("type");
        if (!type.equals("0") && !type.equals("1")) {
            return Reply.fail("锁车类型错误");
        }
        JsonObject sent = store.find("lockCodes", "mobile", text(user, "mobile"));
        if (sent == null || !text(sent, "code").equals(call.param("code").trim())) {
            return Reply.fail("验证码错误");
        }
        store.table("lockCodes").remove(sent);
        machine.addProperty("lockState", Integer.parseInt(type));
        return Reply.done(type.equals("1") ? "锁车成功" : "解锁成功");
    }

    /** imei: the machine's fence, with its centre "lng,lat" in userId as the app reads it. */
    private Reply selectByImei(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject fence = call.store().find("enclosures", "imei", call.param("imei"));
        if (fence == null) {
            return Reply.fail("该农机未设置电子围栏");
        }
        JsonObject result = new JsonObject();
        result.addProperty("enclosureId", number(fence, "enclosureId"));
        result.addProperty("userId", text(fence, "lng") + "," + text(fence, "lat"));
        result.addProperty("radius", number(fence, "radius"));
        result.addProperty("imei", text(fence, "imei"));
        return Reply.result(result);
    }

    /** imei, lng, lat, userId, radius: sets the machine's fence; a machine has one, so a second save replaces it. */
    private Reply insertEnclosure(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        String imei = call.param("imei");
        if (imei.isEmpty() || machineByImei(store, imei) == null) {
            return Reply.fail("农机不存在");
        }
        double lng;
        double lat;
        double radius;
        try {
            lng = Double.parseDouble(call.param("lng"));
            lat = Double.parseDouble(call.param("lat"));
            radius = Double.parseDouble(call.param("radius"));
        } catch (NumberFormatException e) {
            return Reply.fail("请设置电子围栏中心点和半径");
        }
        if (radius <= 0 || (lng == 0 && lat == 0)) {
            return Reply.fail("请设置电子围栏中心点和半径");
        }
        JsonObject fence = store.find("enclosures", "imei", imei);
        if (fence == null) {
            fence = new JsonObject();
            fence.addProperty("enclosureId", store.nextId("enclosures", "enclosureId"));
            fence.addProperty("imei", imei);
            store.table("enclosures").add(fence);
        }
        fence.addProperty("lng", call.param("lng"));
        fence.addProperty("lat", call.param("lat"));
        fence.addProperty("radius", (int) Math.round(radius));
        fence.addProperty("userId", call.param("userId"));
        fence.addProperty("createTime", Store.now());
        return Reply.done("保存成功");
    }

    /** enclosureId: removes that fence. */
    private Reply deleteEnclosure(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject fence = call.store().find("enclosures", "enclosureId", call.param("enclosureId"));
        if (fence == null) {
            return Reply.fail("电子围栏不存在");
        }
        call.store().table("enclosures").remove(fence);
        return Reply.done("删除成功");
    }

    /**
     * startDate, endDate (days, both included), imei, page, pageSize: the machine's trips that start on
     * those days, newest first, as a list body; a page with none fails ("no more").
     */
    private Reply getTripList(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(call.param("startDate").trim(), DAY);
            to = LocalDate.parse(call.param("endDate").trim(), DAY);
        } catch (DateTimeParseException e) {
            return Reply.fail("日期格式错误");
        }
        List<JsonObject> trips = new ArrayList<>();
        for (JsonObject trip : call.store().findAll("trips", "IMEI", call.param("imei"))) {
            LocalDate day = LocalDate.parse(text(trip, "startDate").substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                trips.add(trip);
            }
        }
        trips.sort((a, b) -> text(b, "startDate").compareTo(text(a, "startDate")));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        int start = (Math.max(1, call.intParam("page", 1)) - 1) * pageSize;
        JsonArray body = new JsonArray();
        for (int i = start; i < Math.min(trips.size(), start + pageSize); i++) {
            JsonObject trip = trips.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("ID", text(trip, "ID"));
            item.addProperty("IMEI", text(trip, "IMEI"));
            item.addProperty("startDate", text(trip, "startDate"));
            item.addProperty("endDate", text(trip, "endDate"));
            item.addProperty("workingHours", number(trip, "workingHours"));
            body.add(item);
        }
        if (body.size() == 0) {
            return Reply.fail("没有更多数据");
        }
        return Reply.ok("成功", body);
    }

    /** TripID, imei: the points of that trip in order. */
    private Reply getDrivingTrack(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        for (JsonObject trip : call.store().findAll("trips", "ID", call.param("TripID"))) {
            if (text(trip, "IMEI").equals(call.param("imei"))) {
                return Reply.result(trip.getAsJsonArray("track").deepCopy());
            }
        }
        return Reply.fail("行程不存在");
    }

    /** imei: the machine's fault alarms, newest first; no body when it has none. */
    private Reply getAlarmList(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> alarms = call.store().findAll("faultAlarms", "imei", call.param("imei"));
        if (alarms.isEmpty()) {
            return Reply.ok("暂无报警信息", JsonNull.INSTANCE);
        }
        alarms.sort((a, b) -> text(b, "alarmContent").compareTo(text(a, "alarmContent")));
        JsonArray list = new JsonArray();
        for (JsonObject alarm : alarms) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"alarmName", "faultCode", "alarmContent"}) {
                item.addProperty(field, text(alarm, field));
            }
            list.add(item);
        }
        return Reply.resultList(list);
    }

    /** imei, or carBar (bar code or factory number): the machine as the add screen reads it, in the body itself. */
    private Reply getCarInfo(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject machine = null;
        if (call.has("imei")) {
            machine = machineByImei(store, call.param("imei").trim());
        } else if (!call.param("carBar").trim().isEmpty()) {
            machine = store.find("machines", "barCode", call.param("carBar").trim());
            if (machine == null) {
                machine = store.find("machines", "factoryNum", call.param("carBar").trim());
            }
        }
        if (machine == null) {
            return Reply.fail("未查询到该农机");
        }
        JsonObject body = new JsonObject();
        body.addProperty("productName", text(machine, "seriesName") + text(machine, "lineName"));
        body.addProperty("productCode", text(machine, "factoryNum"));
        body.addProperty("productModel", text(machine, "modelName"));
        body.addProperty("productBarCode", text(machine, "barCode"));
        body.addProperty("carType", text(machine, "lineName"));
        body.addProperty("imei", text(machine, "imei"));
        body.addProperty("carState", number(machine, "carState"));
        body.addProperty("distributorsId", text(machine, "dealerId"));
        JsonObject owner = text(machine, "ownerId").isEmpty() ? null : store.user(text(machine, "ownerId"));
        body.addProperty("bindType", owner == null ? 0 : 1);
        body.addProperty("name", owner == null ? "" : text(owner, "name"));
        body.addProperty("tel", owner == null ? "" : text(owner, "mobile"));
        return Reply.ok("成功", body);
    }

    /** imei: binds the machine to the signed-in user, who is then a machine owner; a machine has one owner. */
    private Reply bindUserCar(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        String imei = call.param("imei").trim();
        JsonObject machine = imei.isEmpty() ? null : machineByImei(call.store(), imei);
        if (machine == null) {
            return Reply.fail("该农机未安装终端，无法绑定");
        }
        String owner = text(machine, "ownerId");
        if (owner.equals(text(user, "userId"))) {
            return Reply.fail("您已绑定该农机");
        }
        if (!owner.isEmpty()) {
            return Reply.fail("该农机已被其他机主绑定");
        }
        machine.add("ownerId", user.get("userId"));
        user.addProperty("isCarOwner", 1);
        return Reply.done("绑定成功");
    }

    private static JsonObject machineByImei(Store store, String imei) {
        return imei.isEmpty() ? null : store.find("machines", "imei", imei);
    }
}
