/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): IoV: vehicle details, trips, maps, alarms, drivers and business requests.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Machines ("machines": position lng/lat, dealerId, ownerId, machinistIds, sensors; "status" 1 shipped,
 * 2 in stock, 3 transferred, 4 returned, 5 back to factory, 6 sold, else 6 when it has an owner and 2
 * when not; "machineId", else its 1-based place in the table), the dealers' warehouses ("stores": a
 * fence of radius metres around location "lng,lat"; a machine is in a store when it stands inside the
 * fence), the trips of the terminals ("trips", by IMEI, one row a trip), the province managers' alarms
 * ("alerts") and the business requests ("machineFlows": type 10 out, 11 lock, 12 unlock, 3 transfer,
 * 4 return, 5 back to factory, 6 sale; first approval in the app, final approval by the factory;
 * the dealer's requests of kinds 3 to 6 are DealerMachineHandler's, and a machine under one of kinds
 * 3 to 5 shows it as its type in the lists).
 */
public class IovHandler implements Handler {

    private static final double EARTH_RADIUS_M = 6371000;

    @Override
    public void register(BackendServer server) {
        server.on("machineFlow/getMachineInfo.do", this::getMachineInfo);
        server.on("api/getCarTripList.do", this::getCarTripList);
        server.on("api/getCarTripDetail.do", this::getCarTripDetail);
        server.on("maintenanceWorkHour/insert.do", this::insertWorkHour);
        server.on("machineFlow/getMachineRepairInfoList.do", this::getMachineRepairInfoList);
        server.on("userMachine/getNearbyMachineList.do", this::nearbyMachines);
        server.on("userMachine/getNearbyServiceStationList.do", call -> nearbyStations(call, 9));
        server.on("userMachine/getNearbyDistributorList.do", call -> nearbyStations(call, 6));
        server.on("userMachine/getNearbyServicePersonList.do", this::nearbyServicePersons);
        server.on("machineFlow/getStatisticsDistributorStore.do", this::getStatisticsDistributorStore);
        server.on("machineFlow/getStatisticsStoreMachines.do", this::getStatisticsStoreMachines);
        server.on("machineFlow/getProvinceManagerAlertList.do", this::getProvinceManagerAlertList);
        server.on("machineFlow/updateProvinceManagerAlert.do", this::updateProvinceManagerAlert);
        server.on("userMachine/getMachineDriverList.do", this::getMachineDriverList);
        server.on("userMachine/updateMachineDriver.do", this::updateMachineDriver);
        server.on("userMachine/removeMachineDriver.do", this::removeMachineDriver);
        server.on("machineFlow/updateStatus.do", call -> updateStatus(call, false));
        server.on("machineFlow/updateStatusBySalesperson.do", call -> updateStatus(call, true));
        server.on("machineFlow/getDistributorApprovalList.do", call -> approvalList(call, false));
        server.on("machineFlow/getFirstApprovalList.do", call -> approvalList(call, true));
        server.on("machineFlow/getMachineInfoFlow.do", this::getMachineInfoFlow);
        server.on("machineFlow/getApprovalTimelineList.do", this::getApprovalTimelineList);
        server.on("machineFlow/firstApproval.do", this::firstApproval);
        server.on("machineFlow/queryStockByDealerAndStatus.do", this::queryStockByDealerAndStatus);
        server.on("machineFlow/queryMachineInfoApp.do", this::queryMachineInfoApp);
    }

    /** barCode or factoryNum: the machine with its state, sensors, position, dealer, owner and store fence. */
    private Reply getMachineInfo(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = call.has("barCode") ? store.find("machines", "barCode", call.param("barCode").trim())
                : store.find("machines", "factoryNum", call.param("factoryNum").trim());
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"barCode", "imei", "lineNum", "lineName", "seriesNum", "seriesName", "modelNum", "modelName",
                "factoryNum", "buyTime", "locationAddress", "lastTime", "voltage", "speed", "hydraulic", "temperature", "factoryDate", "inputTime", "des"}) {
            result.addProperty(field, text(machine, field));
        }
        result.addProperty("status", status(machine));
        result.addProperty("carState", number(machine, "carState"));
        result.addProperty("lockState", number(machine, "lockState"));
        result.addProperty("workHour", text(machine, "workingHours"));
        result.addProperty("location", location(machine));
        result.addProperty("machineFlowId", latestFlowId(store, machine));
        boolean fenced = !text(machine, "imei").isEmpty() && store.find("enclosures", "imei", text(machine, "imei")) != null;
        result.addProperty("isEnclosure", fenced ? "Y" : "N");
        JsonObject dealer = store.user(text(machine, "dealerId"));
        result.addProperty("dealerId", dealer == null ? "" : text(dealer, "userId"));
        result.addProperty("dealerNum", dealer == null ? "" : text(dealer, "workNo"));
        result.addProperty("dealerName", dealer == null ? "" : text(dealer, "company"));
        JsonObject owner = store.user(text(machine, "ownerId"));
        result.addProperty("userId", owner == null ? "" : text(owner, "userId"));
        result.addProperty("userName", owner == null ? "" : text(owner, "name"));
        result.addProperty("userMobile", owner == null ? "" : text(owner, "mobile"));
        result.addProperty("userAddress", owner == null ? "" : text(owner, "address"));
        JsonObject fence = storeOf(store, machine);
        if (fence == null) {
            result.add("storeInfo", JsonNull.INSTANCE);
        } else {
            JsonObject storeInfo = new JsonObject();
            storeInfo.addProperty("location", text(fence, "location"));
            storeInfo.addProperty("radius", text(fence, "radius"));
            result.add("storeInfo", storeInfo);
            result.addProperty("storeId", number(fence, "id"));
        }
        return Reply.result(result);
    }

    /** token, bar_code, time_type (day, month, all or ""), pageNum, pageSize: the machine's days of work, newest first. */
    private Reply getCarTripList(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = store.find("machines", "barCode", call.param("bar_code"));
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> day : tripDays(store, machine).entrySet()) {
            if (!inPeriod(day.getKey(), call.param("time_type"))) {
                continue;
            }
            int minutes = 0;
            double metres = 0;
            for (JsonObject trip : day.getValue()) {
                minutes += number(trip, "workingHours");
                metres += length(trip.getAsJsonArray("track"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", day.getKey());
            item.addProperty("time", String.format(Locale.ROOT, "%.1f", minutes / 60.0));
            item.addProperty("distance", String.format(Locale.ROOT, "%.2f", metres / 1000));
            days.add(item);
        }
        return pageOf(days, call);
    }

    /** token, bar_code, date, pageNum, pageSize: that day's tracks ("lng,lat" points), a page of tracks with the total and the page count. */
    private Reply getCarTripDetail(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = store.find("machines", "barCode", call.param("bar_code"));
        List<JsonObject> trips = machine == null ? null : tripDays(store, machine).get(call.param("date"));
        if (trips == null) {
            return Reply.fail("没有行驶轨迹");
        }
        int size = Math.max(1, call.intParam("pageSize", 5));
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        JsonArray data = new JsonArray();
        for (JsonObject trip : page(trips, pageNum, size)) {
            JsonArray line = new JsonArray();
            for (JsonElement point : trip.getAsJsonArray("track")) {
                JsonObject p = point.getAsJsonObject();
                line.add(text(p, "lng") + "," + text(p, "lat"));
            }
            data.add(line);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", trips.size());
        result.addProperty("pages", (trips.size() + size - 1) / size);
        result.add("data", data);
        return Reply.result(result);
    }

    /** token, barCode, workHour, date: the machine's working hours corrected as of that date; result = the hours now. */
    private Reply insertWorkHour(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = store.find("machines", "barCode", call.param("barCode"));
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        String hours = call.param("workHour").trim();
        if (!hours.matches("\\d+(\\.\\d+)?")) {
            return Reply.fail("请输入正确的工作时长");
        }
        LocalDate date = day(call.param("date"));
        if (date == null || date.isAfter(LocalDate.now())) {
            return Reply.fail("请选择正确的调整日期");
        }
        machine.addProperty("workingHours", hours);
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("workHourRecords", "id"));
        record.addProperty("barCode", text(machine, "barCode"));
        record.addProperty("workHour", hours);
        record.addProperty("date", date.toString());
        record.addProperty("userId", text(user, "userId"));
        record.addProperty("createTime", Store.now());
        store.table("workHourRecords").add(record);
        return Reply.ok("修改成功", body("result", new JsonPrimitive(hours)));
    }

    /** token, bar_code, time_type, pageNum, pageSize: the machine's repair reports that became repair orders, newest first. */
    private Reply getMachineRepairInfoList(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = store.find("machines", "barCode", call.param("bar_code"));
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject report : store.findAll("reports", "barCode", text(machine, "barCode"))) {
            if (text(report, "repairId").isEmpty() || !inPeriod(text(report, "createTime"), call.param("time_type"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("repair_id", text(report, "repairId"));
            item.addProperty("dis_num", text(report, "disNum").isEmpty() ? text(report, "repairId") : text(report, "disNum"));
            item.addProperty("line_num", text(machine, "lineNum"));
            item.addProperty("description", text(report, "description"));
            item.addProperty("create_time", text(report, "createTime"));
            rows.add(item);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "create_time")).reversed());
        return pageOf(rows, call);
    }

    /** longitude, latitude, distance (km), line_num: the machines with a position within that distance, nearest first. */
    private Reply nearbyMachines(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject machine : store.table("machines")) {
            if (!call.param("line_num").isEmpty() && !call.param("line_num").equals(text(machine, "lineNum"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("status", status(machine));
            item.addProperty("bar_code", text(machine, "barCode"));
            item.addProperty("model_name", text(machine, "modelName"));
            item.addProperty("factory_num", text(machine, "factoryNum"));
            if (near(call, item, text(machine, "lng"), text(machine, "lat"))) {
                rows.add(item);
            }
        }
        return nearestFirst(rows);
    }

    /** longitude, latitude, distance (km): the service stations (role 9) or dealers (role 6) within that distance, nearest first. */
    private Reply nearbyStations(Call call, int roleId) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject station : store.findAll("stations", "roleId", roleId)) {
            JsonObject boss = store.user(text(station, "serviceId"));
            JsonObject item = new JsonObject();
            item.addProperty("level", text(station, "serviceLevel"));
            item.addProperty("company", text(station, "company"));
            item.addProperty("user_name", boss == null ? "" : text(boss, "name"));
            item.addProperty("mobile", text(station, "mobile"));
            item.addProperty("address", text(station, "address"));
            String[] at = text(station, "companyLocation").split(",");
            if (at.length == 2 && near(call, item, at[0], at[1])) {
                rows.add(item);
            }
        }
        return nearestFirst(rows);
    }

    /**
     * longitude, latitude, distance (km): the service technicians (role 7) within that distance,
     * nearest first, where each last reported his position (else where his dealer's station is),
     * with the average rating of the repairs he did.
     */
    private Reply nearbyServicePersons(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject person : store.findAll("accounts", "roleId", 7)) {
            String[] at = text(person, "location").split(",");
            if (at.length != 2 || text(person, "location").equals("0.0,0.0")) {
                JsonObject station = store.find("stations", "serviceId", text(person, "dealerId"));
                at = station == null ? new String[0] : text(station, "companyLocation").split(",");
            }
            JsonObject item = new JsonObject();
            item.addProperty("level", text(person, "level"));
            item.addProperty("user_name", text(person, "name"));
            item.addProperty("mobile", text(person, "mobile"));
            item.addProperty("company", text(person, "company"));
            item.addProperty("comment", rating(store, text(person, "userId")));
            if (at.length == 2 && near(call, item, at[0], at[1])) {
                rows.add(item);
            }
        }
        return nearestFirst(rows);
    }

    /** dealer_num, line_nums: the dealer's warehouses, each with the count of the dealer's machines (of those lines) inside its fence. */
    private Reply getStatisticsDistributorStore(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject dealer = dealerByNum(store, call.param("dealer_num"));
        if (dealer == null) {
            return Reply.fail("经销商不存在");
        }
        JsonArray result = new JsonArray();
        for (JsonObject fence : store.findAll("stores", "dealerId", text(dealer, "userId"))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", number(fence, "id"));
            item.addProperty("store_name", text(fence, "storeName"));
            item.addProperty("location", text(fence, "location"));
            item.addProperty("count", machinesIn(store, fence, call.param("line_nums")).size());
            result.add(item);
        }
        return Reply.result(result);
    }

    /** store_id, line_nums: the warehouse's fence and the dealer's machines (of those lines) inside it. */
    private Reply getStatisticsStoreMachines(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject fence = store.find("stores", "id", call.param("store_id"));
        if (fence == null) {
            return Reply.fail("仓库不存在");
        }
        String[] at = text(fence, "location").split(",");
        JsonObject result = new JsonObject();
        result.addProperty("lat", Double.parseDouble(at[1]));
        result.addProperty("lon", Double.parseDouble(at[0]));
        result.addProperty("radius", number(fence, "radius"));
        JsonArray machines = new JsonArray();
        for (JsonObject machine : machinesIn(store, fence, call.param("line_nums"))) {
            JsonObject item = new JsonObject();
            item.addProperty("status", status(machine));
            item.addProperty("bar_code", text(machine, "barCode"));
            item.addProperty("line_num", text(machine, "lineNum"));
            item.addProperty("model_name", text(machine, "modelName"));
            item.addProperty("factory_num", text(machine, "factoryNum"));
            item.addProperty("lat", Double.parseDouble(text(machine, "lat")));
            item.addProperty("lon", Double.parseDouble(text(machine, "lng")));
            machines.add(item);
        }
        result.add("machines", machines);
        return Reply.result(result);
    }

    /**
     * token, status (0 to handle, 1 handled), factory_num (part of it) or time_type, pageNum, pageSize:
     * the alarms of the machines whose dealer is in the user's provinces, newest first.
     */
    private Reply getProvinceManagerAlertList(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        List<String> provinces = Arrays.asList(text(user, "provinces").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject alert : store.table("alerts")) {
            JsonObject machine = store.find("machines", "barCode", text(alert, "barCode"));
            JsonObject dealer = machine == null ? null : store.user(text(machine, "dealerId"));
            if (dealer == null || !provinces.contains(text(dealer, "province")) || !text(alert, "status").equals(call.param("status"))
                    || !text(machine, "factoryNum").contains(call.param("factory_num").trim()) || !inPeriod(text(alert, "date"), call.param("time_type"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("alert_id", number(alert, "alertId"));
            item.addProperty("first_status", number(alert, "firstStatus"));
            item.addProperty("bar_code", text(machine, "barCode"));
            item.addProperty("factory_num", text(machine, "factoryNum"));
            item.addProperty("model_name", text(machine, "modelName"));
            item.addProperty("date", text(alert, "date"));
            rows.add(item);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "date")).reversed());
        return pageOf(rows, call);
    }

    /** token, id, status (1 sold, 2 not sold, 3 out): the alarm is handled with the machine's state as the manager found it. */
    private Reply updateProvinceManagerAlert(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject alert = store.find("alerts", "alertId", call.param("id"));
        if (alert == null) {
            return Reply.fail("报警不存在");
        }
        if (number(alert, "status") == 1) {
            return Reply.fail("该报警已处理");
        }
        int state = call.intParam("status", 0);
        if (state < 1 || state > 3) {
            return Reply.fail("请选择农机状态");
        }
        alert.addProperty("status", 1);
        alert.addProperty("firstStatus", state);
        alert.addProperty("handlerId", text(user, "userId"));
        alert.addProperty("handleTime", Store.now());
        return Reply.done("标记成功");
    }

    /** token, pageNum, pageSize: one row for each driver of each machine the user owns. */
    private Reply getMachineDriverList(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject machine : store.findAll("machines", "ownerId", text(user, "userId"))) {
            for (JsonElement driverId : drivers(machine)) {
                JsonObject driver = store.user(driverId.getAsString());
                if (driver == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("user_id", text(driver, "userId"));
                item.addProperty("user_name", text(driver, "name"));
                item.addProperty("mobile", text(driver, "mobile"));
                item.addProperty("head_path", store.url(text(driver, "headUrl")));
                item.addProperty("machine_id", machineId(store, machine));
                item.addProperty("bar_code", text(machine, "barCode"));
                item.addProperty("line_num", text(machine, "lineNum"));
                item.addProperty("line_name", text(machine, "lineName"));
                item.addProperty("series_name", text(machine, "seriesName"));
                item.addProperty("model_name", text(machine, "modelName"));
                item.addProperty("factory_num", text(machine, "factoryNum"));
                rows.add(item);
            }
        }
        return pageOf(rows, call);
    }

    /** token, machine_id, user_name, mobile: the registered user of that mobile and name may drive the user's machine. */
    private Reply updateMachineDriver(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = machineById(store, call.param("machine_id"));
        if (machine == null || !text(machine, "ownerId").equals(text(user, "userId"))) {
            return Reply.fail("您不是该农机的机主");
        }
        JsonObject driver = store.find("accounts", "mobile", call.param("mobile").trim());
        if (driver == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!text(driver, "name").equals(call.param("user_name").trim())) {
            return Reply.fail("姓名与手机号不符");
        }
        if (text(driver, "userId").equals(text(user, "userId"))) {
            return Reply.fail("不能授权自己");
        }
        for (JsonElement id : drivers(machine)) {
            if (id.getAsString().equals(text(driver, "userId"))) {
                return Reply.fail("该机手已授权");
            }
        }
        drivers(machine).add(number(driver, "userId"));
        return Reply.done("授权成功");
    }

    /** token, machine_id, user_id: the driver may no longer drive the user's machine. */
    private Reply removeMachineDriver(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = machineById(store, call.param("machine_id"));
        if (machine == null || !text(machine, "ownerId").equals(text(user, "userId"))) {
            return Reply.fail("您不是该农机的机主");
        }
        JsonArray ids = drivers(machine);
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(call.param("user_id"))) {
                ids.remove(i);
                return Reply.done("取消授权成功");
            }
        }
        return Reply.fail("该机手未授权");
    }

    /**
     * token, barCode, oldDealerNum, newStatus (10 out, 11 lock, 12 unlock), description, fileIds (11, 12),
     * begin_time and end_time (10): a request of the dealer, or of a salesperson for the dealer (proxy),
     * waiting for first approval.
     */
    private Reply updateStatus(Call call, boolean bySalesperson) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = store.find("machines", "barCode", call.param("barCode"));
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        JsonObject dealer = store.user(text(machine, "dealerId"));
        if (bySalesperson ? !text(dealer, "workNo").equals(call.param("oldDealerNum"))
                : !text(dealer, "userId").equals(text(user, "userId"))) {
            return Reply.fail("该农机不属于该经销商");
        }
        int type = call.intParam("newStatus", 0);
        if (type >= 3 && type <= 6) {
            return DealerMachineHandler.apply(call, user, machine, dealer, type, bySalesperson);
        }
        if (type != 10 && type != 11 && type != 12) {
            return Reply.fail("请选择申请类型");
        }
        if (call.param("description").trim().isEmpty()) {
            return Reply.fail("请填写申请原因");
        }
        LocalDate begin = day(call.param("begin_time"));
        LocalDate end = day(call.param("end_time"));
        if (type == 10 && (begin == null || end == null)) {
            return Reply.fail("请选择外出时间");
        }
        if (type == 10 && end.isBefore(begin)) {
            return Reply.fail("结束时间不能早于开始时间");
        }
        if (type != 10 && text(machine, "imei").isEmpty()) {
            return Reply.fail("该农机未装终端");
        }
        for (JsonObject flow : store.findAll("machineFlows", "barCode", text(machine, "barCode"))) {
            if (number(flow, "type") == type && pending(flow)) {
                return Reply.fail("该农机已有待审批的同类申请");
            }
        }
        JsonObject flow = new JsonObject();
        flow.addProperty("flowId", store.nextId("machineFlows", "flowId"));
        flow.addProperty("type", type);
        flow.addProperty("barCode", text(machine, "barCode"));
        flow.addProperty("dealerId", number(dealer, "userId"));
        flow.addProperty("commitUserId", number(user, "userId"));
        flow.addProperty("commitUserName", text(user, "name"));
        flow.addProperty("proxy", bySalesperson ? 1 : 0);
        flow.addProperty("description", call.param("description").trim());
        flow.addProperty("fileIds", type == 10 ? "" : call.param("fileIds"));
        flow.addProperty("beginTime", type == 10 ? begin.toString() : "");
        flow.addProperty("endTime", type == 10 ? end.toString() : "");
        flow.addProperty("createTime", Store.now());
        flow.addProperty("firstTime", "");
        flow.addProperty("firstResult", "");
        flow.addProperty("finalTime", "");
        flow.addProperty("finalResult", "");
        store.table("machineFlows").add(flow);
        return Reply.done("提交成功");
    }

    /**
     * token, status, factory_num (part of it) or time_type, pageNum, pageSize: the dealer's own requests
     * (status 0 under way, 1 decided), or for first approval those of the dealers in the user's
     * provinces (status 0 waiting for first approval, 1 first-approved); newest first.
     */
    private Reply approvalList(Call call, boolean firstApproval) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        List<String> provinces = Arrays.asList(text(user, "provinces").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject flow : store.table("machineFlows")) {
            JsonObject machine = store.find("machines", "barCode", text(flow, "barCode"));
            JsonObject dealer = store.user(text(flow, "dealerId"));
            if (machine == null || dealer == null) {
                continue;
            }
            boolean mine = firstApproval ? provinces.contains(text(dealer, "province")) : text(dealer, "userId").equals(text(user, "userId"));
            boolean done = firstApproval ? !text(flow, "firstTime").isEmpty() : !pending(flow);
            if (!mine || done != call.param("status").equals("1") || !text(machine, "factoryNum").contains(call.param("factory_num").trim())
                    || !inPeriod(text(flow, "createTime"), call.param("time_type"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", number(flow, "type"));
            item.addProperty("flow_id", number(flow, "flowId"));
            item.addProperty("commit_user_name", text(flow, "commitUserName"));
            item.addProperty("factory_num", text(machine, "factoryNum"));
            item.addProperty("create_time", text(flow, "createTime"));
            item.addProperty("approval_status_name", stateName(flow));
            item.addProperty("proxy", number(flow, "proxy"));
            rows.add(item);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "create_time")).reversed());
        return pageOf(rows, call);
    }

    /** machineFlowId: the request with its machine, dealers, stores, buyer, reason, pictures and dates. */
    private Reply getMachineInfoFlow(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject flow = store.find("machineFlows", "flowId", call.param("machineFlowId"));
        JsonObject machine = flow == null ? null : store.find("machines", "barCode", text(flow, "barCode"));
        if (machine == null) {
            return Reply.fail("申请不存在");
        }
        JsonObject dealer = store.user(text(flow, "dealerId"));
        JsonObject owner = store.user(text(machine, "ownerId"));
        JsonObject newDealer = store.user(text(flow, "newDealerId"));
        JsonObject fromStore = store.find("stores", "id", text(flow, "storeId"));
        JsonObject toStore = store.find("stores", "id", text(flow, "newStoreId"));
        JsonObject result = new JsonObject();
        for (String field : new String[]{"barCode", "lineNum", "lineName", "seriesName", "modelName", "factoryNum", "locationAddress", "buyTime"}) {
            result.addProperty(field, text(machine, field));
        }
        result.addProperty("proxy", number(flow, "proxy"));
        result.addProperty("description", text(flow, "description"));
        result.addProperty("beginTime", text(flow, "beginTime"));
        result.addProperty("endTime", text(flow, "endTime"));
        result.addProperty("createTime", text(flow, "createTime"));
        result.add("filePath", store.fileUrls(text(flow, "fileIds")));
        result.addProperty("dealerNum", dealer == null ? "" : text(dealer, "workNo"));
        result.addProperty("dealerName", dealer == null ? "" : text(dealer, "company"));
        result.addProperty("oldDealerCompany", dealer == null ? "" : text(dealer, "company"));
        result.addProperty("originalStoreName", fromStore == null ? "" : text(fromStore, "storeName"));
        result.addProperty("newDealerNum", newDealer == null ? "" : text(newDealer, "workNo"));
        result.addProperty("newDealerCompany", newDealer == null ? "" : text(newDealer, "company"));
        result.addProperty("newStoreName", toStore == null ? "" : text(toStore, "storeName"));
        result.addProperty("userName", owner == null ? "" : text(owner, "name"));
        result.addProperty("userMobile", owner == null ? "" : text(owner, "mobile"));
        DealerMachineHandler.addReview(store, flow, machine, result);
        return Reply.result(result);
    }

    /** flow_id: the times of submission, first approval and final approval ("" when not yet). */
    private Reply getApprovalTimelineList(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject flow = store.find("machineFlows", "flowId", call.param("flow_id"));
        if (flow == null) {
            return Reply.fail("申请不存在");
        }
        JsonArray result = new JsonArray();
        // a sale's archive has a fourth step, the factory's review before its final decision
        for (String field : number(flow, "type") == 6 ? new String[]{"createTime", "firstTime", "reviewTime", "finalTime"}
                : new String[]{"createTime", "firstTime", "finalTime"}) {
            JsonObject step = new JsonObject();
            step.addProperty("create_time", text(flow, field));
            result.add(step);
        }
        return Reply.result(result);
    }

    /** token, flow_id, status ("1" pass, "0" reject): the first approval of a request of a dealer in the user's provinces. */
    private Reply firstApproval(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject flow = store.find("machineFlows", "flowId", call.param("flow_id"));
        if (flow == null) {
            return Reply.fail("申请不存在");
        }
        JsonObject dealer = store.user(text(flow, "dealerId"));
        if (dealer == null || !Arrays.asList(text(user, "provinces").split(",")).contains(text(dealer, "province"))) {
            return Reply.fail("无权审批该申请");
        }
        if (number(flow, "proxy") == 1) {
            return Reply.fail("代办的申请不需初审");
        }
        if (!text(flow, "firstTime").isEmpty()) {
            return Reply.fail("该申请已初审");
        }
        if (!call.param("status").equals("1") && !call.param("status").equals("0")) {
            return Reply.fail("请选择审批结果");
        }
        flow.addProperty("firstTime", Store.now());
        flow.addProperty("firstResult", call.param("status"));
        flow.addProperty("firstUserId", number(user, "userId"));
        return Reply.done("审批完成");
    }

    /**
     * status, dealerNum, barCode or factoryNum (part of it), storeId and lineNum (optional), pageNum,
     * pageSize: the dealer's machines in that state.
     */
    private Reply queryStockByDealerAndStatus(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject dealer = dealerByNum(store, call.param("dealerNum"));
        if (dealer == null) {
            return Reply.fail("经销商不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject machine : dealerMachines(store, dealer, call)) {
            JsonObject item = listItem(machine);
            item.addProperty("isImei", text(machine, "imei").isEmpty() ? 0 : 1);
            rows.add(item);
        }
        return pastLastPage(rows, call) ? Reply.fail("没有更多数据") : Reply.ok("成功", body("result", pageResult(rows, call)));
    }

    /**
     * status, lineNum, userId (the dealer), barCode or factoryNum, year and month (the sale date, for
     * status 6), pageNum, pageSize: the dealer's machines in that state, with the dealer's sales of
     * that month and of that year.
     */
    private Reply queryMachineInfoApp(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject dealer = store.user(call.param("userId"));
        if (dealer == null) {
            return Reply.fail("经销商不存在");
        }
        String year = call.param("year").trim();
        String month = call.param("month").trim();
        String monthPrefix = month.isEmpty() ? "" : year + "-" + (month.length() == 1 ? "0" + month : month);
        int monthCount = 0;
        int yearCount = 0;
        for (JsonObject machine : store.findAll("machines", "dealerId", text(dealer, "userId"))) {
            if (status(machine) == 6 && !year.isEmpty() && text(machine, "buyTime").startsWith(year)) {
                yearCount++;
                monthCount += !monthPrefix.isEmpty() && text(machine, "buyTime").startsWith(monthPrefix) ? 1 : 0;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject machine : dealerMachines(store, dealer, call)) {
            String sold = text(machine, "buyTime");
            if (!year.isEmpty() && !(monthPrefix.isEmpty() ? sold.startsWith(year) : sold.startsWith(monthPrefix))) {
                continue;
            }
            JsonObject item = listItem(machine);
            item.addProperty("imei", text(machine, "imei"));
            item.addProperty("machineFlowId", latestFlowId(store, machine));
            rows.add(item);
        }
        if (pastLastPage(rows, call)) {
            return Reply.fail("没有更多数据");
        }
        JsonObject result = new JsonObject();
        result.addProperty("monthCount", monthCount);
        result.addProperty("yearCount", yearCount);
        result.add("jsonPage", pageResult(rows, call));
        return Reply.result(result);
    }

    // ---- machines

    /** The machine's state: its status, else 6 (sold) when it has an owner and 2 (in stock) when not. */
    static int status(JsonObject machine) {
        if (machine.has("status")) {
            return number(machine, "status");
        }
        return text(machine, "ownerId").isEmpty() ? 2 : 6;
    }

    /** The machine's id: its machineId, else its 1-based place in the machines table. */
    static int machineId(Store store, JsonObject machine) {
        return machine.has("machineId") ? number(machine, "machineId") : store.table("machines").indexOf(machine) + 1;
    }

    private static JsonObject machineById(Store store, String id) {
        for (JsonObject machine : store.table("machines")) {
            if (String.valueOf(machineId(store, machine)).equals(id)) {
                return machine;
            }
        }
        return null;
    }

    private static JsonArray drivers(JsonObject machine) {
        if (!machine.has("machinistIds") || !machine.get("machinistIds").isJsonArray()) {
            machine.add("machinistIds", new JsonArray());
        }
        return machine.getAsJsonArray("machinistIds");
    }

    /** "lng,lat", or "" when the machine has no position. */
    private static String location(JsonObject machine) {
        return text(machine, "lng").isEmpty() || text(machine, "lat").isEmpty() ? "" : text(machine, "lng") + "," + text(machine, "lat");
    }

    /**
     * The machine's current request: the newest of the kind it is under (its flowType, else its
     * status: the sale of a sold machine, the transfer or return that brought it), else the newest.
     */
    private static int latestFlowId(Store store, JsonObject machine) {
        int kind = machine.has("flowType") ? number(machine, "flowType") : status(machine);
        int id = 0;
        int ofKind = 0;
        for (JsonObject flow : store.findAll("machineFlows", "barCode", text(machine, "barCode"))) {
            id = Math.max(id, number(flow, "flowId"));
            ofKind = number(flow, "type") == kind ? Math.max(ofKind, number(flow, "flowId")) : ofKind;
        }
        return ofKind != 0 ? ofKind : id;
    }

    /** The store of the machine's dealer whose fence the machine stands in, or null. */
    static JsonObject storeOf(Store store, JsonObject machine) {
        for (JsonObject fence : store.findAll("stores", "dealerId", text(machine, "dealerId"))) {
            if (inFence(fence, machine)) {
                return fence;
            }
        }
        return null;
    }

    private static boolean inFence(JsonObject fence, JsonObject machine) {
        String[] at = text(fence, "location").split(",");
        return !location(machine).isEmpty() && at.length == 2 && metres(Double.parseDouble(at[1]), Double.parseDouble(at[0]),
                Double.parseDouble(text(machine, "lat")), Double.parseDouble(text(machine, "lng"))) <= number(fence, "radius");
    }

    /** The machines of the store's dealer inside its fence, of the lines named (comma-separated; "" = all). */
    private static List<JsonObject> machinesIn(Store store, JsonObject fence, String lineNums) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject machine : store.findAll("machines", "dealerId", text(fence, "dealerId"))) {
            if (inFence(fence, machine) && ofLines(machine, lineNums)) {
                rows.add(machine);
            }
        }
        return rows;
    }

    private static boolean ofLines(JsonObject machine, String lineNums) {
        return lineNums.trim().isEmpty() || Arrays.asList(lineNums.split(",")).contains(text(machine, "lineNum"));
    }

    /** The dealer's machines of the request's status, lineNum, storeId and barCode / factoryNum. */
    private static List<JsonObject> dealerMachines(Store store, JsonObject dealer, Call call) {
        JsonObject fence = call.param("storeId").isEmpty() ? null : store.find("stores", "id", call.param("storeId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject machine : store.findAll("machines", "dealerId", text(dealer, "userId"))) {
            if (status(machine) == call.intParam("status", 0) && ofLines(machine, call.param("lineNum"))
                    && (fence == null || inFence(fence, machine))
                    && text(machine, "barCode").contains(call.param("barCode").trim())
                    && text(machine, "factoryNum").contains(call.param("factoryNum").trim())) {
                rows.add(machine);
            }
        }
        return rows;
    }

    private static JsonObject listItem(JsonObject machine) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"barCode", "lineNum", "lineName", "seriesName", "modelName", "factoryNum"}) {
            item.addProperty(field, text(machine, field));
        }
        item.addProperty("type", machine.has("flowType") ? text(machine, "flowType") : String.valueOf(status(machine)));
        item.addProperty("examine", machine.has("examine") ? text(machine, "examine") : "1");
        return item;
    }

    /** The dealer (6, 33) of the work number, or of the staff member of a dealer it names. */
    static JsonObject dealerByNum(Store store, String workNo) {
        for (JsonObject account : store.findAll("accounts", "workNo", workNo)) {
            JsonObject dealer = number(account, "roleId") == 6 || number(account, "roleId") == 33 ? account : store.user(text(account, "dealerId"));
            if (dealer != null && (number(dealer, "roleId") == 6 || number(dealer, "roleId") == 33)) {
                return dealer;
            }
        }
        return null;
    }

    /** The trips of the machine's terminal by day ("yyyy-MM-dd"), newest day first, each day's trips in order. */
    private static Map<String, List<JsonObject>> tripDays(Store store, JsonObject machine) {
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        if (text(machine, "imei").isEmpty()) {
            return days;
        }
        List<JsonObject> trips = new ArrayList<>(store.findAll("trips", "IMEI", text(machine, "imei")));
        trips.sort(Comparator.comparing((JsonObject t) -> text(t, "startDate")));
        Collections.reverse(trips);
        for (JsonObject trip : trips) {
            days.computeIfAbsent(text(trip, "startDate").substring(0, 10), d -> new ArrayList<>()).add(0, trip);
        }
        return days;
    }

    private static double length(JsonArray track) {
        double metres = 0;
        for (int i = 1; i < track.size(); i++) {
            JsonObject a = track.get(i - 1).getAsJsonObject();
            JsonObject b = track.get(i).getAsJsonObject();
            metres += metres(Double.parseDouble(text(a, "lat")), Double.parseDouble(text(a, "lng")),
                    Double.parseDouble(text(b, "lat")), Double.parseDouble(text(b, "lng")));
        }
        return metres;
    }

    // ---- requests

    /** A request not yet decided: not rejected at first approval and without a final decision. */
    static boolean pending(JsonObject flow) {
        return !text(flow, "firstResult").equals("0") && text(flow, "finalTime").isEmpty();
    }

    private static String stateName(JsonObject flow) {
        if (text(flow, "firstTime").isEmpty()) {
            return "待初审";
        }
        if (text(flow, "firstResult").equals("0")) {
            return "初审未通过";
        }
        if (text(flow, "finalTime").isEmpty()) {
            return "待终审";
        }
        return text(flow, "finalResult").equals("1") ? "审批通过" : "终审未通过";
    }

    // ---- places and ratings

    /** Whether lng,lat lies within the call's distance (km) of its longitude,latitude; puts lat, lon and the distance into the item. */
    private static boolean near(Call call, JsonObject item, String lng, String lat) {
        if (lng.trim().isEmpty() || lat.trim().isEmpty()) {
            return false;
        }
        double y = Double.parseDouble(lat.trim());
        double x = Double.parseDouble(lng.trim());
        double from = metres(parse(call.param("latitude")), parse(call.param("longitude")), y, x);
        item.addProperty("lat", y);
        item.addProperty("lon", x);
        item.addProperty("distance_m", Math.round(from));
        return from <= parse(call.param("distance")) * 1000;
    }

    private static Reply nearestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("distance_m").getAsLong()));
        JsonArray result = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("distance_m");
            result.add(row);
        }
        return Reply.result(result);
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    /** The average rating of the comments on the reports the technician repaired, or 暂无评价. */
    private static String rating(Store store, String userId) {
        int sum = 0;
        int count = 0;
        for (JsonObject report : store.findAll("reports", "repairUserId", userId)) {
            JsonObject comment = store.find("reportComments", "commentId", text(report, "commentId"));
            if (comment != null && !text(report, "commentId").isEmpty()) {
                sum += number(comment, "level");
                count++;
            }
        }
        return count == 0 ? "暂无评价" : String.format(Locale.ROOT, "%.1f星（%d条）", (double) sum / count, count);
    }

    // ---- dates and pages

    /** "yyyy-MM-dd" (also "yyyy-M-d", or a date and time) as a date, or null. */
    private static LocalDate day(String text) {
        String[] parts = text.trim().split("[ T]")[0].split("-");
        try {
            return parts.length == 3 ? LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the date ("yyyy-MM-dd ...") falls in the period: day = today, month = this month, all or "" = any. */
    private static boolean inPeriod(String date, String timeType) {
        LocalDate day = day(date);
        LocalDate today = LocalDate.now();
        if (timeType.equals("day")) {
            return today.equals(day);
        }
        if (timeType.equals("month")) {
            return day != null && day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
        }
        return true;
    }

    private static List<JsonObject> page(List<JsonObject> rows, int pageNum, int size) {
        int from = (pageNum - 1) * size;
        return from >= rows.size() ? Collections.<JsonObject>emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** Page pageNum of pageSize rows as result[]; past the last row of a later page, 没有更多数据 (the lists show it). */
    private static Reply pageOf(List<JsonObject> rows, Call call) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        List<JsonObject> page = page(rows, pageNum, Math.max(1, call.intParam("pageSize", 10)));
        if (page.isEmpty() && pageNum > 1) {
            return Reply.fail("没有更多数据");
        }
        JsonArray result = new JsonArray();
        page.forEach(result::add);
        return Reply.result(result);
    }

    private static boolean pastLastPage(List<JsonObject> rows, Call call) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        return pageNum > 1 && page(rows, pageNum, Math.max(1, call.intParam("pageSize", 10))).isEmpty();
    }

    /** {total, pageNum, pageSize, data[]} of page pageNum. */
    private static JsonObject pageResult(List<JsonObject> rows, Call call) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray data = new JsonArray();
        page(rows, pageNum, size).forEach(data::add);
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("pageNum", pageNum);
        result.addProperty("pageSize", size);
        result.add("data", data);
        return result;
    }

    private static JsonObject body(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return body;
    }
}
