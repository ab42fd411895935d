/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a machine owner's repair reports, service stations, ratings, and the machine catalog.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Whole-machine reports live in the table "reports", power-unit reports in "powerReports", one row
 * each: what the report screen sent (name, mobile, barCode, machineModel = the model number,
 * factoryNum, description, fileIds, address, lat, lng, repairType, serviceId, distance,
 * serviceLocation ...; power reports also useTypeId, matchMachineId, saleId, matchBrandId, videoId,
 * coverPath, voiceId, timeLength), creatorId, userId, createTime, updateTime and the progress that
 * the dispatch and repair parts write: status (-1 not passed, 0 closed, 1 submitted, 2 dispatched,
 * 3 accepted, 4 repairing, 5 repaired and waiting for the rating, 6 rated), steps (the timeline,
 * [{status, time}], appended by addStep; 9 departed and 10 arrived come from the dispatch order),
 * disStatus (the dispatch order's status as text, "" before dispatch), repairUserId (the technician),
 * repairId (the repair order), exceptTime, startLocation, endLocation ("lng,lat"), faultFileIds,
 * approveReason ("1,4": the fields a reviewer rejected), approveReasonRemark, commentId.
 * Ratings are in "reportComments" and "powerReportComments".
 */
public class OwnerRepairHandler implements Handler {

    @Override
    public void register(BackendServer server) {
        server.on("machineModel/getMachineModels.do", this::getMachineModels);
        server.on("product/getProducts.do", call -> catalog(call, "series", "lineNum", call.param("machineModelNum")));
        server.on("model/getModels.do", call -> catalog(call, "models", "seriesNum", call.param("productNum")));
        server.on("matchMachine/getUseType.do", call -> matchList(call, "useTypes"));
        server.on("matchMachine/getMatchMachine.do", call -> matchList(call, "matchMachines", "useTypeId", "type"));
        server.on("matchMachine/getSaleModel.do", call -> matchList(call, "saleModels", "matchMachineId", "type"));
        server.on("matchMachine/getMatchBrand.do", call -> matchList(call, "matchBrands", "matchMachineId", "saleId"));
        server.on("user/getUsersByMobile.do", this::getUsersByMobile);
        server.on("userMachine/queryUserAndMachineInfo.do", this::queryUserAndMachineInfo);
        server.on("userMachine/getPlaceByBarCodeAndLocation.do", this::getPlaceByBarCodeAndLocation);
        server.on("serviceInfo/getNearestService.do", this::getNearestService);
        server.on("serviceInfo/getServiceInfoById.do", this::getServiceInfoById);
        server.on("serviceInfo/getServiceComment.do", this::getServiceComment);
        server.on("reportRepair/saveReport.do", call -> saveReport(call, "reports"));
        server.on("powerReport/savePowerReport.do", call -> saveReport(call, "powerReports"));
        server.on("powerReport/updatePowerReport.do", this::updatePowerReport);
        server.on("reportRepair/getReportInfos.do", this::getReportInfos);
        server.on("reportRepair/getReportInfoById.do", call -> getReportInfoById(call, "reports"));
        server.on("powerReport/getPowerReportInfoById.do", call -> getReportInfoById(call, "powerReports"));
        server.on("reportComment/saveReportComment.do", call -> saveComment(call, "reports", "reportComments"));
        server.on("powerReportComment/savePowerReportComment.do", call -> saveComment(call, "powerReports", "powerReportComments"));
        server.on("reportComment/selectById.do", call -> selectComment(call, "reportComments"));
        server.on("powerReportComment/selectPowerCommentById.do", call -> selectComment(call, "powerReportComments"));
    }

    /** Appends a step to a report's timeline and makes it the report's status. */
    public static void addStep(JsonObject report, int status) {
        JsonObject step = new JsonObject();
        step.addProperty("status", status);
        step.addProperty("time", Store.now());
        if (!report.has("steps") || !report.get("steps").isJsonArray()) {
            report.add("steps", new JsonArray());
        }
        report.getAsJsonArray("steps").add(step);
        report.addProperty("status", status);
        report.addProperty("updateTime", Store.now());
    }

    // ---- the catalog: product lines, series, models, and the power units' use and match lists

    /**
     * level, machineType (2 whole machines, 4 power units; none = every line): the product lines; a
     * power-unit line answers with its cylinder type as machineType (1 single, 2 multi).
     */
    private Reply getMachineModels(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject line : call.store().table("lines")) {
            if (call.param("machineType").isEmpty() || call.param("machineType").equals(text(line, "machineType"))) {
                JsonObject item = pick(line, "number", "name", "machineType");
                if (line.has("cylinderType")) {
                    item.addProperty("machineType", number(line, "cylinderType"));
                }
                list.add(item);
            }
        }
        return nonEmpty(list);
    }

    /** The rows of a catalog table under the parent number: {number, name}. */
    private Reply catalog(Call call, String table, String parentField, String parent) {
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store().findAll(table, parentField, parent)) {
            list.add(pick(row, "number", "name"));
        }
        return nonEmpty(list);
    }

    /** The rows of a table whose fields equal the request's parameters of the same names: {id, name, type, haveNext}. */
    private Reply matchList(Call call, String table, String... fields) {
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store().table(table)) {
            boolean match = true;
            for (String field : fields) {
                match &= text(row, field).equals(call.param(field));
            }
            if (match) {
                JsonObject item = pick(row, "id", "name");
                item.addProperty("type", number(row, "type"));
                item.addProperty("haveNext", number(row, "haveNext"));
                list.add(item);
            }
        }
        return nonEmpty(list);
    }

    private static Reply nonEmpty(JsonArray list) {
        return list.size() == 0 ? Reply.fail("暂无数据") : Reply.resultList(list);
    }

    /** mobile, roleId: {userName, takeAddress, idCard} of the account of that mobile and role. */
    private Reply getUsersByMobile(Call call) {
        JsonObject account = account(call.store(), call.param("mobile"), call.param("roleId"));
        if (account == null) {
            return Reply.fail("该手机号未注册");
        }
        JsonObject result = new JsonObject();
        result.addProperty("userName", text(account, "name"));
        result.addProperty("takeAddress", text(account, "address"));
        result.addProperty("idCard", text(account, "idCard"));
        return Reply.result(result);
    }

    // ---- machines

    /** phoneNum, type (1 owner, 2 machinist), roleId, pageNum, pageSize: {data{total}, machineInfo[]}. */
    private Reply queryUserAndMachineInfo(Call call) {
        Store store = call.store();
        JsonObject account = account(store, call.param("phoneNum"), call.param("roleId"));
        List<JsonObject> machines = new ArrayList<>();
        for (JsonObject machine : store.table("machines")) {
            if (account != null && (call.param("type").equals("2")
                    ? machine.has("machinistIds") && machine.getAsJsonArray("machinistIds").contains(new JsonPrimitive(number(account, "userId")))
                    : text(machine, "ownerId").equals(text(account, "userId")))) {
                machines.add(machine);
            }
        }
        JsonArray machineInfo = new JsonArray();
        for (JsonObject machine : page(call, machines)) {
            machineInfo.add(pick(machine, "barCode", "imei", "lineNum", "lineName", "seriesName", "modelName", "modelNum", "factoryNum"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", machines.size());
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("machineInfo", machineInfo);
        return Reply.result(result);
    }

    /**
     * barCode or factoryNum, repairType, location ("lng,lat" of the caller), pageNum, pageSize: the
     * machine with its owner, where it is (its last known position, else the caller's) and its
     * city; status 6 = sold (it has an owner), 5 = not sold.
     */
    private Reply getPlaceByBarCodeAndLocation(Call call) {
        Store store = call.store();
        JsonObject machine = call.has("barCode") ? store.find("machines", "barCode", call.param("barCode"))
                : store.find("machines", "factoryNum", call.param("factoryNum"));
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        JsonObject owner = store.user(text(machine, "ownerId"));
        JsonObject row = pick(machine, "lineNum", "lineName", "seriesName", "factoryNum", "barCode", "buyTime");
        row.addProperty("status", owner == null ? 5 : 6);
        row.addProperty("machineId", store.table("machines").indexOf(machine) + 1);
        row.addProperty("userName", owner == null ? "" : text(owner, "name"));
        row.addProperty("userMobile", owner == null ? "" : text(owner, "mobile"));
        row.addProperty("machineName", text(machine, "modelName"));
        row.addProperty("machineNum", text(machine, "modelNum"));
        String[] location = call.param("location").split(",");
        boolean known = !text(machine, "lat").isEmpty();
        row.addProperty("lng", known ? text(machine, "lng") : location[0]);
        row.addProperty("lat", known ? text(machine, "lat") : location.length > 1 ? location[1] : "");
        row.addProperty("address", text(machine, "locationAddress"));
        row.addProperty("city", "");
        row.addProperty("cityId", 0);
        for (JsonObject city : store.table("cities")) {
            if (text(machine, "locationAddress").contains(text(city, "name"))) {
                row.addProperty("city", text(city, "name"));
                row.addProperty("cityId", number(city, "cityId"));
            }
        }
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.result(result);
    }

    // ---- service stations

    /**
     * machineLat, machineLng, token, lineNum, city, pageNum, pageSize: every station, nearest first,
     * with its distance in km; type 0 = the one the user's last report chose, 1 = the nearest, 2 other.
     */
    private Reply getNearestService(Call call) {
        Store store = call.store();
        double lat = parse(call.param("machineLat"));
        double lng = parse(call.param("machineLng"));
        String lastUsed = "";
        JsonObject user = call.user();
        for (JsonObject report : store.table("reports")) {
            if (user != null && text(report, "creatorId").equals(text(user, "userId")) && !text(report, "serviceId").isEmpty()) {
                lastUsed = text(report, "serviceId");
            }
        }
        List<JsonObject> stations = new ArrayList<>(store.table("stations"));
        stations.sort(Comparator.comparingDouble(station -> distance(lat, lng, text(station, "companyLocation"))));
        for (int i = 0; i < stations.size(); i++) {
            JsonObject station = stations.get(i);
            JsonObject row = pick(station, "company", "companyLocation", "province", "city", "county", "roleId", "serviceLevel");
            row.addProperty("serviceId", text(station, "serviceId"));
            row.addProperty("distance", Math.round(distance(lat, lng, text(station, "companyLocation"))));
            row.addProperty("type", text(station, "serviceId").equals(lastUsed) ? 0 : i == 0 ? 1 : 2);
            stations.set(i, row);
        }
        return page(call, stations, "暂无服务站");
    }

    /** serviceId, lineNum: the station, its contact, the number of ratings and the latest one. */
    private Reply getServiceInfoById(Call call) {
        Store store = call.store();
        JsonObject station = store.find("stations", "serviceId", call.param("serviceId"));
        if (station == null) {
            return Reply.fail("服务站不存在");
        }
        JsonObject contact = store.user(call.param("serviceId"));
        JsonObject result = pick(station, "company", "address", "serviceLevel");
        result.addProperty("companyType", number(station, "roleId"));
        result.addProperty("contactName", contact == null ? "" : text(contact, "name"));
        result.addProperty("contactMobile", text(station, "mobile"));
        List<JsonObject> comments = stationComments(store, call.param("serviceId"));
        result.addProperty("commentNum", comments.size());
        if (!comments.isEmpty()) {
            JsonObject latest = comments.get(0);
            result.addProperty("mobile", text(latest, "mobile"));
            result.addProperty("commentContent", text(latest, "content"));
            result.addProperty("commentLevel", text(latest, "level"));
            result.addProperty("commentTime", text(latest, "commentTime"));
        }
        return Reply.result(result);
    }

    /** serviceId: the station's ratings, latest first, with their average. */
    private Reply getServiceComment(Call call) {
        List<JsonObject> comments = stationComments(call.store(), call.param("serviceId"));
        if (comments.isEmpty()) {
            return Reply.fail("暂无评价");
        }
        JsonArray list = new JsonArray();
        double sum = 0;
        for (JsonObject comment : comments) {
            list.add(comment);
            sum += number(comment, "level");
        }
        JsonObject result = new JsonObject();
        result.addProperty("avgLevel", Math.round(sum * 10 / comments.size()) / 10.0);
        result.add("resultList", list);
        return Reply.result(result);
    }

    /** The ratings of both kinds of report for a station as {mobile, level, content, filePath[], commentTime}, latest first. */
    private static List<JsonObject> stationComments(Store store, String serviceId) {
        List<JsonObject> comments = new ArrayList<>();
        for (String table : new String[]{"reportComments", "powerReportComments"}) {
            for (JsonObject comment : store.findAll(table, "serviceId", serviceId)) {
                comments.add(commentView(store, comment, "commentTime"));
            }
        }
        comments.sort(Comparator.comparing((JsonObject c) -> text(c, "commentTime")).reversed());
        return comments;
    }

    private static JsonObject commentView(Store store, JsonObject comment, String timeField) {
        JsonObject author = store.user(text(comment, "userId"));
        JsonObject view = new JsonObject();
        view.addProperty("mobile", author == null ? "" : text(author, "mobile"));
        view.addProperty("level", number(comment, "level"));
        view.addProperty("content", text(comment, "content"));
        view.add("filePath", store.fileUrls(text(comment, "fileIds")));
        view.addProperty(timeField, text(comment, "createTime"));
        return view;
    }

    // ---- reports

    private static final String[] REPORT_FIELDS = {"name", "mobile", "description", "barCode", "imei", "machineModel",
            "productCode", "factoryNum", "buyTime", "machineName", "machineType", "fileIds", "address", "serviceLocation",
            "expectedMileage", "useTypeId", "matchMachineId", "matchBrandId", "saleId", "saleName", "coverPath", "timeLength", "type"};

    /** token and the report's fields: a new report, submitted; {reportId, fileIds}. */
    private Reply saveReport(Call call, String table) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject report = new JsonObject();
        report.addProperty("reportId", store.nextId(table, "reportId"));
        report.addProperty("creatorId", number(user, "userId"));
        fill(call, report);
        JsonObject owner = account(store, call.param("mobile"), "8");
        report.addProperty("userId", owner == null ? number(user, "userId") : number(owner, "userId"));
        report.addProperty("createTime", Store.now());
        report.addProperty("disStatus", "");
        report.addProperty("approveReasonRemark", "");
        addStep(report, 1);
        store.table(table).add(report);
        JsonObject result = new JsonObject();
        result.addProperty("reportId", number(report, "reportId"));
        result.addProperty("fileIds", text(report, "fileIds"));
        return Reply.result(result);
    }

    /** reportId and the fields again: the creator corrects a report not yet dispatched; it is submitted again. */
    private Reply updatePowerReport(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject report = call.store().find("powerReports", "reportId", call.param("reportId"));
        if (report == null || !text(report, "creatorId").equals(text(user, "userId"))) {
            return Reply.fail("报修单不存在");
        }
        if (number(report, "status") >= 2) {
            return Reply.fail("报修单已派工，不能修改");
        }
        fill(call, report);
        report.addProperty("approveReason", "");
        report.addProperty("approveReasonRemark", "");
        addStep(report, 1);
        return Reply.done("修改成功");
    }

    /** The report's fields from the request: texts as sent, numbers as numbers, no station = null. */
    private static void fill(Call call, JsonObject report) {
        for (String field : REPORT_FIELDS) {
            if (call.has(field)) {
                report.addProperty(field, call.param(field));
            }
        }
        report.addProperty("lat", parse(call.param("lat")));
        report.addProperty("lng", parse(call.param("lng")));
        report.addProperty("repairType", call.intParam("repairType", 1));
        report.addProperty("machineId", call.intParam("machineId", 0));
        report.addProperty("videoId", call.intParam("videoId", 0));
        report.addProperty("voiceId", call.intParam("voiceId", 0));
        report.addProperty("distance", call.intParam("distance", 0));
        boolean station = !call.param("serviceId").isEmpty();
        report.add("serviceId", station ? new JsonPrimitive(call.param("serviceId")) : JsonNull.INSTANCE);
        report.add("serviceLocation", station ? new JsonPrimitive(call.param("serviceLocation")) : JsonNull.INSTANCE);
    }

    /**
     * userId, reportType (1 whole machine, 2 power unit), type (1 all, 2 today, 3 this month),
     * [status: 2 = dispatched or later, else that status], [mobile], [factoryNum], pageNum, pageSize:
     * the reports the user made or that are about the user's machines, latest first.
     */
    private Reply getReportInfos(Call call) {
        Store store = call.store();
        boolean power = call.param("reportType").equals("2");
        String today = LocalDate.now().toString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject report : store.table(power ? "powerReports" : "reports")) {
            String created = text(report, "createTime");
            int status = number(report, "status");
            if ((text(report, "creatorId").equals(call.param("userId")) || text(report, "userId").equals(call.param("userId")))
                    && !(call.param("type").equals("2") && !created.startsWith(today))
                    && !(call.param("type").equals("3") && !created.startsWith(today.substring(0, 7)))
                    && (!call.has("status") || (call.param("status").equals("2") ? status >= 2 : call.param("status").equals(String.valueOf(status))))
                    && text(report, "mobile").contains(call.param("mobile"))
                    && text(report, "factoryNum").contains(call.param("factoryNum"))) {
                rows.add(report);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "updateTime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject report : rows) {
            JsonObject item = machineOf(store, report);
            item.addProperty("type", power ? 2 : 1);
            item.addProperty("reportId", number(report, "reportId"));
            item.addProperty("status", number(report, "status"));
            item.add("commentId", nullable(report, "commentId"));
            item.addProperty("disStatus", text(report, "disStatus"));
            item.addProperty("fileIds", text(report, "fileIds"));
            item.addProperty("machineRemarks", text(report, "description"));
            item.addProperty("barCode", text(report, "barCode"));
            item.addProperty("factoryNum", text(report, "factoryNum"));
            item.addProperty("updateTime", text(report, "updateTime"));
            list.add(item);
        }
        return page(call, list, "暂无数据");
    }

    /** reportId: the report with its machine, contact, station, technician, timeline and rating. */
    private Reply getReportInfoById(Call call, String table) {
        Store store = call.store();
        JsonObject report = store.find(table, "reportId", call.param("reportId"));
        if (report == null) {
            return Reply.fail("报修单不存在");
        }
        JsonObject view = machineOf(store, report);
        for (String field : new String[]{"reportId", "status", "repairType", "distance", "userId", "creatorId", "barCode",
                "factoryNum", "buyTime", "address", "fileIds", "createTime", "updateTime", "approveReason", "approveReasonRemark",
                "expectedMileage", "saleId", "timeLength", "type"}) {
            view.add(field, report.has(field) ? report.get(field) : JsonNull.INSTANCE);
        }
        for (String field : new String[]{"useTypeId", "matchMachineId", "matchBrandId", "videoId", "voiceId"}) {
            view.addProperty(field, number(report, field));
        }
        view.addProperty("reportType", table.equals("powerReports") ? 2 : 1);
        view.addProperty("userName", text(report, "name"));
        view.addProperty("mobile", text(report, "mobile"));
        view.addProperty("discription", text(report, "description"));
        view.addProperty("reportTime", text(report, "createTime"));
        view.addProperty("machinaLocation", text(report, "lat").isEmpty() ? "" : text(report, "lng") + "," + text(report, "lat"));
        view.add("filePath", store.fileUrls(text(report, "fileIds")));
        view.add("faultFileUrl", store.fileUrls(text(report, "faultFileIds")));
        JsonObject creator = store.user(text(report, "creatorId"));
        view.addProperty("creatorName", creator == null ? "" : text(creator, "name"));
        view.addProperty("creatorMobile", creator == null ? "" : text(creator, "mobile"));
        view.addProperty("creatorRoleId", creator == null ? 0 : number(creator, "roleId"));
        view.addProperty("creatorCompany", creator == null ? "" : text(creator, "company"));
        JsonObject station = store.find("stations", "serviceId", text(report, "serviceId"));
        view.add("serviceId", station == null ? JsonNull.INSTANCE : nullable(station, "serviceId"));
        view.add("serviceCompany", station == null ? JsonNull.INSTANCE : nullable(station, "company"));
        view.add("serviceLocation", station == null ? JsonNull.INSTANCE : nullable(station, "companyLocation"));
        JsonObject repairman = store.user(text(report, "repairUserId"));
        view.addProperty("repairUserName", repairman == null ? "" : text(repairman, "name"));
        view.addProperty("repairUserCompany", repairman == null ? "" : text(repairman, "company"));
        view.addProperty("repairUserMobile", repairman == null ? "" : text(repairman, "mobile"));
        view.addProperty("repairUserRoleId", repairman == null ? "" : text(repairman, "roleId"));
        view.add("repairId", nullable(report, "repairId"));
        view.addProperty("disStatus", text(report, "disStatus"));
        view.addProperty("exceptTime", text(report, "exceptTime"));
        view.addProperty("startLocation", text(report, "startLocation"));
        view.addProperty("endLocation", text(report, "endLocation"));
        // the technician's last reported position while he is on his way
        view.addProperty("realTimePositioning", repairman != null && text(report, "disStatus").equals("9") ? text(repairman, "location") : "");
        JsonArray steps = new JsonArray();
        if (report.has("steps")) {
            for (JsonElement element : report.getAsJsonArray("steps")) {
                JsonObject step = element.getAsJsonObject();
                JsonArray pair = new JsonArray();
                pair.add(pick(step, "status"));
                pair.add(pick(step, "time"));
                steps.add(pair);
            }
        }
        view.add("statusArrayApp", steps);
        view.add("statusArray", steps);
        if (table.equals("powerReports")) {
            view.addProperty("useTypeName", nameOf(store, "useTypes", text(report, "useTypeId")));
            view.addProperty("matchMachineName", nameOf(store, "matchMachines", text(report, "matchMachineId")));
            view.addProperty("saleModelName", nameOf(store, "saleModels", text(report, "saleId")));
            view.addProperty("machineBrandName", nameOf(store, "matchBrands", text(report, "matchBrandId")));
            Store.StoredFile video = store.file(number(report, "videoId"));
            Store.StoredFile voice = store.file(number(report, "voiceId"));
            view.addProperty("videoPath", video == null ? "" : store.fileUrl(video));
            view.addProperty("coverPath", video == null ? "" : text(report, "coverPath"));
            view.addProperty("voicePath", voice == null ? "" : store.fileUrl(voice));
        }
        JsonObject comment = store.find(table.equals("reports") ? "reportComments" : "powerReportComments", "commentId", text(report, "commentId"));
        view.add("commentId", comment == null ? JsonNull.INSTANCE : nullable(comment, "commentId"));
        view.addProperty("commentContent", comment == null ? "" : text(comment, "content"));
        view.addProperty("commentLevel", comment == null ? "" : text(comment, "level"));
        view.addProperty("commentTime", comment == null ? "" : text(comment, "createTime"));
        view.add("commentFilePath", store.fileUrls(comment == null ? "" : text(comment, "fileIds")));
        return Reply.result(view);
    }

    /** The catalog names of the report's model: lineNum, machineLine, machineName (the series), seriesName, machineModel, machineModelName, modelName, machineModelNum. */
    private static JsonObject machineOf(Store store, JsonObject report) {
        JsonObject model = store.find("models", "number", text(report, "machineModel"));
        JsonObject series = model == null ? null : store.find("series", "number", text(model, "seriesNum"));
        JsonObject line = series == null ? null : store.find("lines", "number", text(series, "lineNum"));
        JsonObject item = new JsonObject();
        item.addProperty("lineNum", line == null ? "" : text(line, "number"));
        item.addProperty("machineLine", line == null ? "" : text(line, "name"));
        item.addProperty("machineName", series == null ? "" : text(series, "name"));
        item.addProperty("seriesName", series == null ? "" : text(series, "name"));
        item.addProperty("machineModel", model == null ? text(report, "machineName") : text(model, "name"));
        item.addProperty("machineModelName", model == null ? text(report, "machineName") : text(model, "name"));
        item.addProperty("modelName", model == null ? text(report, "machineName") : text(model, "name"));
        item.addProperty("machineModelNum", text(report, "machineModel"));
        return item;
    }

    // ---- ratings

    /** token, content, level (1-5), [serviceId], reportId, fileIds: the owner rates a repaired report (status 5), which is then done (6). */
    private Reply saveComment(Call call, String reportTable, String commentTable) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject report = store.find(reportTable, "reportId", call.param("reportId"));
        if (report == null || !text(report, "userId").equals(text(user, "userId"))) {
            return Reply.fail("报修单不存在");
        }
        if (number(report, "status") != 5) {
            return Reply.fail(number(report, "status") == 6 ? "该报修单已评价" : "维修完成后才能评价");
        }
        int level = call.intParam("level", 0);
        if (level < 1 || level > 5 || call.param("content").trim().isEmpty()) {
            return Reply.fail("请填写评价内容和星级");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", store.nextId(commentTable, "commentId"));
        comment.addProperty("reportId", number(report, "reportId"));
        comment.addProperty("serviceId", call.has("serviceId") ? call.param("serviceId") : text(report, "serviceId"));
        comment.addProperty("userId", number(user, "userId"));
        comment.addProperty("content", call.param("content"));
        comment.addProperty("level", level);
        comment.addProperty("fileIds", call.param("fileIds"));
        comment.addProperty("createTime", Store.now());
        store.table(commentTable).add(comment);
        report.addProperty("commentId", number(comment, "commentId"));
        addStep(report, 6);
        return Reply.done("评价成功");
    }

    /** commentId: {mobile, content, level, filePath[], createTime}. */
    private Reply selectComment(Call call, String table) {
        JsonObject comment = call.store().find(table, "commentId", call.param("commentId"));
        return comment == null ? Reply.fail("评价不存在") : Reply.result(commentView(call.store(), comment, "createTime"));
    }

    // ---- helpers

    /** The account of a mobile and role (the role is not checked when empty). */
    private static JsonObject account(Store store, String mobile, String roleId) {
        for (JsonObject account : store.findAll("accounts", "mobile", mobile)) {
            if (roleId.isEmpty() || text(account, "roleId").equals(roleId)) {
                return account;
            }
        }
        return null;
    }

    private static String nameOf(Store store, String table, String id) {
        JsonObject row = store.find(table, "id", id);
        return row == null ? "" : text(row, "name");
    }

    /** A field as text, or null when the row has none. */
    private static JsonElement nullable(JsonObject row, String field) {
        return text(row, field).isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(text(row, field));
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject item = new JsonObject();
        for (String field : fields) {
            item.add(field, row.has(field) ? row.get(field) : JsonNull.INSTANCE);
        }
        return item;
    }

    private static List<JsonObject> page(Call call, List<JsonObject> rows) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /** A page of rows as {data[], total, pageNum, pageSize}; an empty page fails with the message (the app reads that as "no more"). */
    private static Reply page(Call call, List<JsonObject> rows, String empty) {
        List<JsonObject> page = page(call, rows);
        if (page.isEmpty()) {
            return Reply.fail(empty);
        }
        JsonArray data = new JsonArray();
        page.forEach(data::add);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("total", rows.size());
        result.addProperty("pageNum", call.intParam("pageNum", 1));
        result.addProperty("pageSize", call.intParam("pageSize", 10));
        return Reply.result(result);
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Kilometres between a point and a "lng,lat" location. */
    private static double distance(double lat, double lng, String location) {
        String[] parts = location.split(",");
        if (parts.length < 2) {
            return 0;
        }
        double lat2 = Math.toRadians(parse(parts[1]));
        double lat1 = Math.toRadians(lat);
        double dLng = Math.toRadians(parse(parts[0]) - lng);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
