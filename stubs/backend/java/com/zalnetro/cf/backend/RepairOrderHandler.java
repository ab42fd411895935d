/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): repair orders and repair reports, and their review.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * A technician's repair order (维修单) for a dispatch order: table "repairOrders" for whole machines,
 * "powerRepairOrders" for power units, one row each: repairId, repairNum, disId, repairUserId, dealerId
 * (the dispatch's station), status (kept with the dispatch's: 10 arrived, 11 fault photos, 12 photos with
 * the machine, 13 filled in, 31 waiting for the station's first review, 32 rejected by it, 33 closed by
 * it, 14 waiting for the final review, 16 rejected there, 15 done), what the write screen sent
 * (repairType, factoryNum, machineId, useTime, driveDistance, faultFileIds "a,b,c,d" with " " for an empty
 * photo slot, personFileIds, machineInstruction, customerOpinion, handleOpinion, remarks,
 * faultInstruction, faultType 0 parts replaced / 1 adjusted / 2 maintenance, otherFee, workTime,
 * repairDistance, partFault[] the replaced parts, firstPartFault[] the culprit parts, power units also
 * subsidyDays and subsidyCost), the reviews' findings (repairExamineRemarks of the first review; reason
 * "21,28" the rejected fields and reasonRemark of the final review; examineOtherFee, examineTime,
 * examineDistance, examineSubsidyDays, examineSubsidyCost the reviewed amounts), examineUserId,
 * examineUserName, createTime and updateTime. "repairExamines" holds each first review {repairId, power,
 * userId, type, remarks, time}. The dispatch order itself is in "dispatches" (see DispatchHandler): its
 * status moves with the repair order, with a history entry each step, and the report it was made for
 * (its reportId) shows that status (disStatus) and the repair order (repairId). The catalogues: "parts" and "powerParts" {partNo,
 * partName, lineNum}, "faults" {faultName, lineNum, reportType}, "machineSystems" {faultName, lineNum},
 * "powerDays" {days, cost}. Reports by a technician are in "reports" and "powerReports" (see
 * OwnerRepairHandler); updateReport corrects a whole-machine one that was not passed.
 */
public class RepairOrderHandler implements Handler {

    @Override
    public void register(BackendServer server) {
        server.on("repair/getRepairInfo.do", call -> getRepairInfo(call, false));
        server.on("powerRepair/getPowerRepairInfo.do", call -> getRepairInfo(call, true));
        server.on("repair/createRepair.do", call -> createRepair(call, false));
        server.on("powerRepair/createPowerRepair.do", call -> createRepair(call, true));
        server.on("repair/examineRepair.do", call -> examineRepair(call, false));
        server.on("powerRepair/examinePowerRepair.do", call -> examineRepair(call, true));
        server.on("repair/queryDealerExamine.do", this::queryDealerExamine);
        server.on("repair/getFaults.do", call -> names(call, "faults", true));
        server.on("repair/getMachineSys.do", call -> names(call, "machineSystems", false));
        server.on("powerRepair/selectPowerDays.do", this::selectPowerDays);
        server.on("part/getPartsByName.do", call -> searchParts(call, "parts", call.param("partName"), !call.param("type").equals("1")));
        server.on("powerPart/selectByNameAndLineNum.do", call -> searchParts(call, "powerParts", call.param("name"), true));
        server.on("part/getPart.do", call -> getPart(call, "parts", call.param("partNo")));
        server.on("powerPart/selectByNumber.do", call -> getPart(call, "powerParts", call.param("number")));
        server.on("userMachine/getMachineInfoByBarCode.do", this::getMachineInfoByBarCode);
        server.on("account/queryDealerPersons.do", this::queryDealerPersons);
        server.on("reportRepair/updateReport.do", this::updateReport);
    }

    private static String table(boolean power) {
        return power ? "powerRepairOrders" : "repairOrders";
    }

    // ---- repair orders

    /**
     * repairId: the repair order with its dispatch's machine, customer and route. No id (a dispatch
     * order without one yet) fails without a message: the write screens then start a new order.
     */
    private Reply getRepairInfo(Call call, boolean power) {
        Store store = call.store();
        JsonObject order = store.find(table(power), "repairId", call.param("repairId"));
        if (order == null) {
            return Reply.fail(call.param("repairId").isEmpty() ? "" : "维修单不存在");
        }
        return Reply.result(view(store, order, power));
    }

    private static JsonObject view(Store store, JsonObject order, boolean power) {
        JsonObject dispatch = store.find("dispatches", "disId", text(order, "disId"));
        JsonObject d = dispatch == null ? new JsonObject() : dispatch;
        JsonObject view = new JsonObject();
        for (String field : new String[]{"repairId", "repairNum", "disNum", "factoryNum", "machineInstruction", "customerOpinion",
                "handleOpinion", "remarks", "faultInstruction", "otherFee", "reason", "reasonRemark", "repairExamineRemarks",
                "examineOtherFee", "examineTime", "examineDistance", "examineUserName", "subsidyDays", "subsidyCost",
                "examineSubsidyDays", "examineSubsidyCost", "createTime", "updateTime"}) {
            view.addProperty(field, text(order, field));
        }
        view.addProperty("disId", number(order, "disId"));
        view.addProperty("status", number(order, "status"));
        view.addProperty("reportType", number(d, "reportType"));
        view.addProperty("repairType", number(order, "repairType"));
        view.addProperty("faultType", number(order, "faultType"));
        view.addProperty("useTime", toInt(text(order, "useTime"), -1));
        view.addProperty("driveDistance", toInt(text(order, "driveDistance"), -1));
        view.addProperty("workTime", toInt(text(order, "workTime"), 0));
        view.addProperty("repairDistance", toInt(text(order, "repairDistance"), 0));
        view.add("abnormal", order.has("abnormal") ? order.get("abnormal") : JsonNull.INSTANCE);
        view.addProperty("lineNum", text(d, "lineNum"));
        view.addProperty("lineName", text(d, "machineLine"));
        view.addProperty("seriesName", text(d, "seriesName"));
        view.addProperty("modelName", text(d, "machineModel"));
        view.addProperty("barCode", text(d, "barCode"));
        view.addProperty("buyTime", text(d, "buyTime"));
        view.addProperty("name", text(d, "contactName"));
        view.addProperty("mobile", text(d, "contactMobile"));
        for (String field : new String[]{"taskAddress", "taskLocation", "startLocation", "endLocation", "useTypeName",
                "matchMachineName", "machineBrandName", "saleModelName"}) {
            view.addProperty(field, text(d, field));
        }
        JsonArray faultFiles = new JsonArray();
        String[] slots = (text(order, "faultFileIds") + ", , , ").split(",", -1);
        for (int i = 0; i < 4; i++) {
            faultFiles.add(fileInfo(store, slots[i].trim()));
        }
        view.add("faultFileInfo", faultFiles);
        JsonArray personFiles = new JsonArray();
        for (String id : text(order, "personFileIds").split(",")) {
            if (!id.trim().isEmpty()) {
                personFiles.add(fileInfo(store, id.trim()));
            }
        }
        view.add("personFileInfo", personFiles);
        view.add("faults", partFaults(order, "partFault"));
        view.add("firstFaults", partFaults(order, "firstPartFault"));
        if (power) {
            JsonArray flow = new JsonArray();
            for (JsonObject examine : store.findAll("repairExamines", "repairId", text(order, "repairId"))) {
                if (examine.get("power").getAsBoolean()) {
                    JsonObject step = new JsonObject();
                    JsonObject reviewer = store.user(text(examine, "userId"));
                    step.addProperty("createTime", text(examine, "time"));
                    step.addProperty("reason", number(examine, "type") == 14 ? "通过" : number(examine, "type") == 32 ? "驳回" : "关闭");
                    step.addProperty("description", text(examine, "remarks"));
                    step.addProperty("userName", reviewer == null ? "" : text(reviewer, "name"));
                    flow.add(step);
                }
            }
            view.add("operationFlowList", flow);
        }
        return view;
    }

    /** {fileId, filePath} of a stored file; an empty slot is {"", ""}. */
    private static JsonObject fileInfo(Store store, String id) {
        Store.StoredFile file = id.matches("\\d+") ? store.file(Integer.parseInt(id)) : null;
        JsonObject info = new JsonObject();
        info.addProperty("fileId", file == null ? "" : id);
        info.addProperty("filePath", file == null ? "" : store.fileUrl(file));
        return info;
    }

    private static JsonObject partFaults(JsonObject order, String field) {
        JsonObject faults = new JsonObject();
        faults.add("partFaults", order.has(field) ? order.get(field).deepCopy() : new JsonArray());
        return faults;
    }

    /**
     * JSON WriterRepaiModel / SinWriterRepaiModel: the assigned technician saves the repair order of an
     * arrived (10..13) or rejected (16, 32) dispatch order; a new one on the first save. Photos mark the
     * work steps 11 and 12; with repairFinish "0" the order is submitted, complete or refused: to the
     * station's first review (31) when repairExamine is "0" and the technician is not the maker's, else
     * to the final review (14).
     */
    private Reply createRepair(Call call, boolean power) {
        Store store = call.store();
        JsonElement body = call.json();
        JsonObject json = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        JsonObject user = store.userByToken(text(json, "token").isEmpty() ? call.token() : text(json, "token"));
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject dispatch = store.find("dispatches", "disId", text(json, "disId"));
        if (dispatch == null || number(dispatch, "type") != (power ? 2 : 1)) {
            return Reply.fail("派工单不存在");
        }
        if (!text(dispatch, "repairUserId").equals(text(user, "userId"))) {
            return Reply.fail("您不是该派工单的服务人员");
        }
        int status = number(dispatch, "status");
        if ((status < 10 || status > 13) && status != 16 && status != 32) {
            return Reply.fail("维修单已提交，请刷新后重试");
        }
        JsonObject order = store.find(table(power), "disId", text(dispatch, "disId"));
        boolean finish = text(json, "repairFinish").equals("0");
        if (finish) {
            String missing = missing(json, power);
            if (missing != null) {
                return Reply.fail(missing);
            }
        }
        if (order == null) {
            order = new JsonObject();
            int repairId = Math.max(store.nextId("repairOrders", "repairId"), store.nextId("powerRepairOrders", "repairId"));
            order.addProperty("repairId", String.valueOf(repairId));
            order.addProperty("repairNum", "WX" + Store.now().replaceAll("\\D", "").substring(0, 8) + repairId);
            order.addProperty("disId", number(dispatch, "disId"));
            order.addProperty("disNum", text(dispatch, "disNum"));
            order.addProperty("repairUserId", number(user, "userId"));
            order.addProperty("dealerId", number(dispatch, "dealerId"));
            order.addProperty("createTime", Store.now());
            store.table(table(power)).add(order);
            dispatch.addProperty("repairId", text(order, "repairId"));
            JsonObject report = report(store, dispatch);
            if (report != null) {
                report.addProperty("repairId", text(order, "repairId"));
            }
        }
        for (String field : new String[]{"useTime", "driveDistance", "faultFileIds", "personFileIds", "machineInstruction",
                "customerOpinion", "handleOpinion", "remarks", "faultInstruction", "factoryNum", "otherFee", "workTime",
                "repairDistance", "machineId"}) {
            if (json.has(field)) {
                order.addProperty(field, text(json, field));
            }
        }
        order.addProperty("repairType", number(json, "repairType"));
        order.addProperty("faultType", number(json, "faultType"));
        order.add("partFault", parts(store, json.get("partFault"), power));
        order.add("firstPartFault", parts(store, json.get("firstPartFault"), power));
        if (power) {
            int days = number(json, "subsidyDays");
            JsonObject rate = store.find("powerDays", "days", days);
            order.addProperty("subsidyDays", days == 0 ? "" : String.valueOf(days));
            order.addProperty("subsidyCost", rate == null ? "" : text(rate, "cost"));
            order.addProperty("type", number(json, "type"));
        }
        order.addProperty("updateTime", Store.now());
        if (status <= 13) {
            if (status < 11 && allSlots(text(order, "faultFileIds"))) {
                step(store, order, dispatch, 11);
            }
            if (number(dispatch, "status") == 11 && any(text(order, "personFileIds"))) {
                step(store, order, dispatch, 12);
            }
        }
        if (!finish) {
            order.addProperty("status", number(dispatch, "status"));
            return Reply.done("保存成功");
        }
        if (number(dispatch, "status") < 13) {
            step(store, order, dispatch, 13);
        }
        boolean maker = number(user, "roleId") == 7 && number(user, "type") == 1;
        step(store, order, dispatch, text(json, "repairExamine").equals("0") && !maker ? 31 : 14);
        return Reply.done("提交成功");
    }

    /** What a submitted order lacks, as the write screens tell it, or null. */
    private static String missing(JsonObject json, boolean power) {
        if (!allSlots(text(json, "faultFileIds"))) {
            return "请上传整机故障图片";
        }
        if (!any(text(json, "personFileIds"))) {
            return "请上传人机合影";
        }
        for (String field : new String[]{"machineInstruction", "customerOpinion", "handleOpinion", "faultInstruction", "factoryNum"}) {
            if (text(json, field).trim().isEmpty()) {
                return "请完善维修单";
            }
        }
        int faultType = number(json, "faultType");
        if (faultType != 2 && count(json, "firstPartFault") == 0) {
            return "请完善祸首件信息";
        }
        if (faultType == 0 && count(json, "partFault") == 0) {
            return "请完善更换件信息";
        }
        return null;
    }

    private static int count(JsonObject json, String field) {
        return json.has(field) && json.get(field).isJsonArray() ? json.getAsJsonArray(field).size() : 0;
    }

    /** Whether every one of the four photo slots ("3, ,5,6": " " an empty slot) holds an id. */
    private static boolean allSlots(String ids) {
        String[] slots = ids.split(",", -1);
        for (String id : slots) {
            if (id.trim().isEmpty()) {
                return false;
            }
        }
        return slots.length == 4;
    }

    private static boolean any(String ids) {
        return !ids.replace(",", "").trim().isEmpty();
    }

    /** The parts as sent, each with its name from the catalogue: {partNo, partName, machineNo, faultName, sysName, count}. */
    private static JsonArray parts(Store store, JsonElement sent, boolean power) {
        JsonArray list = new JsonArray();
        if (sent == null || !sent.isJsonArray()) {
            return list;
        }
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject part = element.getAsJsonObject();
            JsonObject known = store.find(power ? "powerParts" : "parts", "partNo", text(part, "partNo"));
            if (known == null && power) {
                known = store.find("parts", "partNo", text(part, "partNo"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("partNo", text(part, "partNo"));
            row.addProperty("partName", known == null ? text(part, "partName") : text(known, "partName"));
            row.addProperty("machineNo", text(part, "machineNo"));
            row.addProperty("faultName", text(part, "faultName"));
            row.addProperty("sysName", text(part, "sysName"));
            row.addProperty("count", number(part, "count"));
            list.add(row);
        }
        return list;
    }

    /**
     * Moves the repair order and its dispatch order to the status, stamped now in the dispatch's
     * history; the report the order was dispatched for shows the dispatch's status.
     */
    private static void step(Store store, JsonObject order, JsonObject dispatch, int status) {
        String now = Store.now();
        order.addProperty("status", status);
        order.addProperty("updateTime", now);
        dispatch.addProperty("status", status);
        dispatch.addProperty("updateTime", now);
        if (!dispatch.has("history") || !dispatch.get("history").isJsonArray()) {
            dispatch.add("history", new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("status", status);
        entry.addProperty("time", now);
        dispatch.getAsJsonArray("history").add(entry);
        JsonObject report = report(store, dispatch);
        if (report != null) {
            report.addProperty("disStatus", String.valueOf(status));
        }
    }

    /** The report a dispatch order was made for ("reports", "powerReports" for a power unit), or null. */
    private static JsonObject report(Store store, JsonObject dispatch) {
        String reportId = text(dispatch, "reportId");
        return reportId.isEmpty() ? null : store.find(number(dispatch, "type") == 2 ? "powerReports" : "reports", "reportId", reportId);
    }

    /**
     * repairId, type (14 pass, 32 reject, 33 close), userId, remarks: the first review of an order
     * waiting for it (31); rejecting or closing needs a remark. Passing sends it on to the final review,
     * rejecting back to the technician, closing closes the dispatch order.
     */
    private Reply examineRepair(Call call, boolean power) {
        Store store = call.store();
        JsonObject reviewer = store.user(call.param("userId"));
        if (reviewer == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject order = store.find(table(power), "repairId", call.param("repairId"));
        if (order == null) {
            return Reply.fail("维修单不存在");
        }
        int type = call.intParam("type", 0);
        if (type != 14 && type != 32 && type != 33) {
            return Reply.fail("审核类型有误");
        }
        if (number(order, "status") != 31) {
            return Reply.fail("该维修单已审核");
        }
        String remarks = call.param("remarks").trim();
        if (type != 14 && remarks.isEmpty()) {
            return Reply.fail(type == 32 ? "请输入驳回理由" : "请输入关闭理由");
        }
        JsonObject examine = new JsonObject();
        examine.addProperty("repairId", text(order, "repairId"));
        examine.addProperty("power", power);
        examine.addProperty("userId", number(reviewer, "userId"));
        examine.addProperty("type", type);
        examine.addProperty("remarks", remarks);
        examine.addProperty("time", Store.now());
        store.table("repairExamines").add(examine);
        order.addProperty("repairExamineRemarks", remarks);
        order.addProperty("examineUserId", number(reviewer, "userId"));
        order.addProperty("examineUserName", text(reviewer, "name"));
        JsonObject dispatch = store.find("dispatches", "disId", text(order, "disId"));
        if (dispatch == null) {
            dispatch = new JsonObject();
        }
        dispatch.addProperty("examineUserName", text(reviewer, "name"));
        if (type == 33) {
            dispatch.addProperty("repairOpinion", 1);
            dispatch.addProperty("closeStatus", 0);
            dispatch.addProperty("closeReason", remarks);
        }
        step(store, order, dispatch, type);
        return Reply.done("审核成功");
    }

    /**
     * userId (the station), type (0 waiting for the first review, 1 reviewed by examineUserId),
     * reportType (1 whole machines, 2 power units), examineUserId, pageNum, pageSize: the station's
     * repair orders, latest first.
     */
    private Reply queryDealerExamine(Call call) {
        Store store = call.store();
        boolean power = call.param("reportType").equals("2");
        boolean reviewed = call.param("type").equals("1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.findAll(table(power), "dealerId", call.param("userId"))) {
            boolean mine = false;
            for (JsonObject examine : store.findAll("repairExamines", "repairId", text(order, "repairId"))) {
                mine |= examine.get("power").getAsBoolean() == power && text(examine, "userId").equals(call.param("examineUserId"));
            }
            if (reviewed ? mine : number(order, "status") == 31) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "updateTime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : rows) {
            JsonObject dispatch = store.find("dispatches", "disId", text(order, "disId"));
            JsonObject d = dispatch == null ? new JsonObject() : dispatch;
            JsonObject item = new JsonObject();
            item.addProperty("repairId", text(order, "repairId"));
            item.addProperty("type", power ? 2 : 1);
            item.addProperty("status", number(order, "status"));
            item.addProperty("lineNo", text(d, "lineNum"));
            item.addProperty("lineName", text(d, "machineLine"));
            item.addProperty("seriesName", text(d, "seriesName"));
            item.addProperty("modelName", text(d, "machineModel"));
            item.addProperty("barCode", text(d, "barCode"));
            item.addProperty("factoryNum", text(order, "factoryNum").isEmpty() ? text(d, "factoryNum") : text(order, "factoryNum"));
            String time = text(order, "updateTime");
            item.addProperty("updateTime", time.length() > 16 ? time.substring(0, 16) : time);
            list.add(item);
        }
        return page(call, list, "暂无数据");
    }

    // ---- catalogues

    /** machineNo (the product line), [reportType]: the fault modes (faults) or fault systems (machineSystems) as {faultName}. */
    private Reply names(Call call, String table, boolean byReportType) {
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store().findAll(table, "lineNum", call.param("machineNo"))) {
            if (!byReportType || call.param("reportType").isEmpty() || call.param("reportType").equals(text(row, "reportType"))) {
                JsonObject item = new JsonObject();
                item.addProperty("faultName", text(row, "faultName"));
                list.add(item);
            }
        }
        return list.size() == 0 ? Reply.fail("暂无数据") : Reply.resultList(list);
    }

    /** The subsidy days a power-unit repair can claim: {days}. */
    private Reply selectPowerDays(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store().table("powerDays")) {
            JsonObject item = new JsonObject();
            item.addProperty("days", number(row, "days"));
            list.add(item);
        }
        return list.size() == 0 ? Reply.fail("暂无数据") : Reply.resultList(list);
    }

    /** The parts of the product line whose name (byName) or number holds the text, paged: {data: [{partName, partNo}]}. */
    private Reply searchParts(Call call, String table, String text, boolean byName) {
        String key = text.replace(" ", "").toUpperCase(Locale.ROOT);
        if (key.isEmpty()) {
            return Reply.fail("请输入零件编码或名称");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject part : call.store().findAll(table, "lineNum", call.param("lineNum"))) {
            if (text(part, byName ? "partName" : "partNo").toUpperCase(Locale.ROOT).contains(key)) {
                JsonObject item = new JsonObject();
                item.addProperty("partName", text(part, "partName"));
                item.addProperty("partNo", text(part, "partNo"));
                list.add(item);
            }
        }
        return page(call, list, "未找到相关零件");
    }

    /** One part by its number: {partName, partNo}. */
    private Reply getPart(Call call, String table, String partNo) {
        JsonObject part = call.store().find(table, "partNo", partNo.trim());
        if (part == null) {
            return Reply.fail("未找到该零件");
        }
        JsonObject result = new JsonObject();
        result.addProperty("partName", text(part, "partName"));
        result.addProperty("partNo", text(part, "partNo"));
        return Reply.result(result);
    }

    // ---- machines and stations

    /**
     * barCode or factoryNum (part of it), [repairType], [token], pageNum, pageSize: machines to repair.
     * repairType 3 (a machine in stock): the unsold machines of the caller's station; 5: the caller's own
     * machines; otherwise sold machines. {data: [...]} with the owner and where the machine is.
     */
    private Reply getMachineInfoByBarCode(Call call) {
        Store store = call.store();
        int repairType = call.intParam("repairType", 0);
        JsonObject user = call.user();
        if ((repairType == 3 || repairType == 5) && user == null) {
            return Reply.tokenOut();
        }
        String barCode = call.param("barCode").trim();
        String factoryNum = call.param("factoryNum").trim().toUpperCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> machines = store.table("machines");
        for (int i = 0; i < machines.size(); i++) {
            JsonObject machine = machines.get(i);
            boolean found = call.has("barCode") ? text(machine, "barCode").equals(barCode)
                    : !factoryNum.isEmpty() && text(machine, "factoryNum").toUpperCase(Locale.ROOT).contains(factoryNum);
            boolean sold = !text(machine, "ownerId").isEmpty();
            boolean allowed;
            if (repairType == 3) {
                String station = user.has("dealerId") ? text(user, "dealerId") : text(user, "userId");
                allowed = !sold && text(machine, "dealerId").equals(station);
            } else if (repairType == 5) {
                allowed = text(machine, "ownerId").equals(text(user, "userId"))
                        || (machine.has("machinistIds") && machine.getAsJsonArray("machinistIds").contains(new JsonPrimitive(number(user, "userId"))));
            } else {
                allowed = sold;
            }
            if (found && allowed) {
                JsonObject owner = store.user(text(machine, "ownerId"));
                JsonObject row = new JsonObject();
                row.addProperty("machineId", i + 1);
                row.addProperty("status", sold ? 6 : 5);
                for (String field : new String[]{"barCode", "factoryNum", "buyTime", "lineNum", "lineName", "seriesNum", "seriesName", "imei", "lat", "lng"}) {
                    row.addProperty(field, text(machine, field));
                }
                row.addProperty("machineName", text(machine, "modelName"));
                row.addProperty("machineNum", text(machine, "modelNum"));
                row.addProperty("userName", owner == null ? "" : text(owner, "name"));
                row.addProperty("userMobile", owner == null ? "" : text(owner, "mobile"));
                row.addProperty("address", text(machine, "locationAddress"));
                list.add(row);
            }
        }
        return page(call, list, "未查询到农机");
    }

    /**
     * userId, pageNum, pageSize: the service stations in the user's provinces, each with the number of
     * repair orders waiting for their first review.
     */
    private Reply queryDealerPersons(Call call) {
        Store store = call.store();
        JsonObject user = store.user(call.param("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<String> provinces = Arrays.asList(text(user, "provinces").split(","));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject station : store.table("stations")) {
            if (!provinces.contains(text(station, "province"))) {
                continue;
            }
            String id = text(station, "serviceId");
            JsonObject account = store.user(id);
            int waiting = 0;
            for (String table : new String[]{"repairOrders", "powerRepairOrders"}) {
                for (JsonObject order : store.findAll(table, "dealerId", id)) {
                    waiting += number(order, "status") == 31 ? 1 : 0;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("dealerId", id);
            item.addProperty("dealerNum", account == null ? "" : text(account, "workNo"));
            item.addProperty("dealerName", text(station, "company"));
            item.addProperty("dealerUserName", account == null ? "" : text(account, "name"));
            item.addProperty("dealerMobile", text(station, "mobile"));
            item.addProperty("waitExamine", waiting);
            item.addProperty("imagePath", account == null ? "" : store.url(text(account, "headUrl")));
            list.add(item);
        }
        return page(call, list, "暂无服务站");
    }

    // ---- a technician's report

    /**
     * token, reportId and the report's fields (fault, contactName, contactMobile, address, machineId,
     * repairType, factoryNum, buyTime, expectedMileage, lat, lng, fileIds, modelNum, videoId, coverPath,
     * timeLength, voiceId): the creator corrects a report that was not passed; it is submitted again.
     */
    private Reply updateReport(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject report = call.store().find("reports", "reportId", call.param("reportId"));
        if (report == null || !text(report, "creatorId").equals(text(user, "userId"))) {
            return Reply.fail("报修单不存在");
        }
        if (number(report, "status") != -1) {
            return Reply.fail("报修单已审核，不能修改");
        }
        String[][] fields = {{"fault", "description"}, {"contactName", "name"}, {"contactMobile", "mobile"}, {"address", "address"},
                {"factoryNum", "factoryNum"}, {"buyTime", "buyTime"}, {"expectedMileage", "expectedMileage"}, {"fileIds", "fileIds"},
                {"modelNum", "machineModel"}, {"coverPath", "coverPath"}, {"timeLength", "timeLength"}};
        for (String[] field : fields) {
            report.addProperty(field[1], call.param(field[0]));
        }
        for (String field : new String[]{"machineId", "repairType", "videoId", "voiceId"}) {
            report.addProperty(field, call.intParam(field, 0));
        }
        report.addProperty("lat", toDouble(call.param("lat")));
        report.addProperty("lng", toDouble(call.param("lng")));
        report.addProperty("approveReason", "");
        report.addProperty("approveReasonRemark", "");
        JsonObject step = new JsonObject();
        step.addProperty("status", 1);
        step.addProperty("time", Store.now());
        if (!report.has("steps") || !report.get("steps").isJsonArray()) {
            report.add("steps", new JsonArray());
        }
        report.getAsJsonArray("steps").add(step);
        report.addProperty("status", 1);
        report.addProperty("updateTime", Store.now());
        return Reply.done("修改成功");
    }

    // ---- helpers

    /** A page of rows as {data[], total}; an empty page fails with the message (the app reads that as "no more"). */
    private static Reply page(Call call, List<JsonObject> rows, String empty) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            data.add(rows.get(i));
        }
        if (data.size() == 0) {
            return Reply.fail(empty);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("total", rows.size());
        return Reply.result(result);
    }

    private static int toInt(String value, int fallback) {
        try {
            return (int) Math.round(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
