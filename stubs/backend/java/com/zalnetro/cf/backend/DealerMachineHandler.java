/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a dealer's machines: look-up, stock in, sale, return, transfer, shipping.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Works on IovHandler's tables (machines with their status, stores, machineFlows) and adds the
 * shipping notes ("invoices": invoiceId, invoiceNo, dealerId, createTime, lineNum, des and the
 * barCodes shipped; a machine of a note is still to be received while its status is 1), the stock
 * entries ("putIns", with the remark and photos of a damaged machine) and the SMS codes sent to
 * buyers ("smsCodes"). A machine under a return, factory or transfer request carries its kind as
 * flowType until it is put into stock again.
 */
public class DealerMachineHandler implements Handler {

    private static final Random RANDOM = new Random();

    @Override
    public void register(BackendServer server) {
        server.on("machineFlow/machinePutIn.do", this::machinePutIn);
        server.on("machineFlow/selectDealerInfoByFactoryNum.do", this::selectDealerInfoByFactoryNum);
        server.on("machineFlow/distributorProvinceManager.do", this::distributorProvinceManager);
        server.on("locationRecord/selectStore.do", this::selectStore);
        server.on("user/selectByWorkNumAndCompany.do", this::selectByWorkNumAndCompany);
        server.on("message/saleMs.do", this::saleMs);
        server.on("deliver/queryInvoices.do", this::queryInvoices);
        server.on("deliver/checkInvoice.do", this::checkInvoice);
        server.on("deliver/batchMachinesInput.do", this::batchMachinesInput);
    }

    /**
     * barCode, dealerNum, machineFlowId, remarks and fileIds (a damaged machine): a machine that came
     * back to its dealer (transferred in 3, returned 4, back from the factory 5) is in stock again.
     */
    private Reply machinePutIn(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = store.find("machines", "barCode", call.param("barCode"));
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        JsonObject dealer = dealerOf(store, user);
        if (dealer == null || !text(dealer, "workNo").equals(call.param("dealerNum")) || !text(machine, "dealerId").equals(text(dealer, "userId"))) {
            return Reply.fail("该农机不属于该经销商");
        }
        int status = IovHandler.status(machine);
        if (status < 3 || status > 5) {
            return Reply.fail("该农机不能入库");
        }
        machine.addProperty("status", 2);
        machine.addProperty("inputTime", Store.now());
        machine.remove("flowType");
        // no store chosen here: the machine is in the store whose fence it stands in
        machine.remove("storeId");
        putIn(store, user, machine, "", call.param("machineFlowId"), call.param("remarks"), call.param("fileIds"));
        return Reply.done("入库成功");
    }

    /** factory_num: the store the machine is in (the one it was received into, else the one whose fence it stands in). */
    private Reply selectDealerInfoByFactoryNum(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject machine = store.find("machines", "factoryNum", call.param("factory_num"));
        if (machine == null) {
            return Reply.fail("未找到该农机");
        }
        JsonObject depot = machine.has("storeId") ? store.find("stores", "id", text(machine, "storeId")) : IovHandler.storeOf(store, machine);
        if (depot == null) {
            return Reply.fail("该农机不在仓库中");
        }
        JsonObject result = new JsonObject();
        result.addProperty("store_id", number(depot, "id"));
        result.addProperty("type", kind(depot));
        result.addProperty("store_room_name", text(depot, "storeName"));
        return Reply.result(result);
    }

    /** dealer_num, line_num: who first-approves the dealer's requests (the salespeople of its province), as text. */
    private Reply distributorProvinceManager(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject dealer = IovHandler.dealerByNum(store, call.param("dealer_num"));
        if (dealer == null) {
            return Reply.fail("经销商不存在");
        }
        List<String> names = new ArrayList<>();
        for (JsonObject account : store.table("accounts")) {
            int role = number(account, "roleId");
            if ((role == 3 || role == 4 || role == 5) && Arrays.asList(text(account, "provinces").split(",")).contains(text(dealer, "province"))) {
                names.add(text(account, "name") + " " + text(account, "mobile"));
            }
        }
        return Reply.result(new JsonPrimitive(String.join("\n", names)));
    }

    /** workNum, dealerName (part of its company), pageNum, pageSize: the stores of the dealer of that work number (its own, or its staff's). */
    private Reply selectStore(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject account : store.findAll("accounts", "workNo", call.param("workNum"))) {
            JsonObject owner = dealerOf(store, account);
            if (owner == null || !text(owner, "company").contains(call.param("dealerName").trim())) {
                continue;
            }
            for (JsonObject depot : store.findAll("stores", "dealerId", text(owner, "userId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("depotId", number(depot, "id"));
                item.addProperty("type", kind(depot));
                item.addProperty("storeRoomName", text(depot, "storeName"));
                item.addProperty("address", text(depot, "address"));
                item.addProperty("userName", text(owner, "name"));
                item.addProperty("workNum", text(owner, "workNo"));
                item.addProperty("createTime", text(depot, "createTime"));
                rows.add(item);
            }
        }
        List<JsonObject> page = page(rows, call);
        if (page.isEmpty()) {
            return Reply.fail("暂无仓库");
        }
        JsonArray data = new JsonArray();
        page.forEach(data::add);
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.add("data", data);
        return Reply.result(result);
    }

    /** workNum or company (part of it), type (9: dealers and service stations, the only value sent): the matching ones. */
    private Reply selectByWorkNumAndCompany(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject account : store.table("accounts")) {
            int role = number(account, "roleId");
            if ((role != 6 && role != 33 && role != 9) || !text(account, "workNo").toUpperCase().contains(call.param("workNum").trim().toUpperCase())
                    || !text(account, "company").contains(call.param("company").trim())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("workNum", text(account, "workNo"));
            item.addProperty("company", text(account, "company"));
            item.addProperty("userName", text(account, "name"));
            item.addProperty("mobile", text(account, "mobile"));
            item.addProperty("province", text(account, "province"));
            item.addProperty("city", text(account, "city"));
            item.addProperty("county", text(account, "county"));
            // the address holds the province, city and county already
            item.addProperty("address", text(account, "address").replaceFirst("^" + text(account, "province") + text(account, "city") + text(account, "county"), ""));
            item.addProperty("headPath", store.url(text(account, "headUrl")));
            list.add(item);
        }
        return Reply.resultList(list);
    }

    /** mobile: a six-digit code is texted to the buyer; the sale must quote the latest one. */
    private Reply saleMs(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        String mobile = call.param("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.addProperty("createTime", Store.now());
        store.table("smsCodes").add(sms);
        return Reply.done("验证码已发送");
    }

    /**
     * chooseItem=dealerNo, itemCont (the work number of the dealer or of its staff), invoiceNo (part
     * of it) or status, pageNum, pageSize: the dealer's shipping notes, newest first.
     */
    private Reply queryInvoices(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject dealer = IovHandler.dealerByNum(store, call.param("itemCont"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject invoice : dealer == null ? Collections.<JsonObject>emptyList() : store.findAll("invoices", "dealerId", text(dealer, "userId"))) {
            int[] counts = counts(store, invoice);
            int status = counts[1] == 0 ? 0 : counts[1] == counts[0] ? 2 : 1;
            if (!text(invoice, "invoiceNo").contains(call.param("invoiceNo").trim()) || (call.has("status") && call.intParam("status", -1) != status)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("invoiceId", number(invoice, "invoiceId"));
            item.addProperty("invoiceNo", text(invoice, "invoiceNo"));
            item.addProperty("count", counts[0]);
            item.addProperty("createTime", text(invoice, "createTime"));
            item.addProperty("status", status);
            item.addProperty("lineNum", text(invoice, "lineNum"));
            item.addProperty("des", text(invoice, "des"));
            rows.add(item);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "createTime")).reversed());
        List<JsonObject> page = page(rows, call);
        if (page.isEmpty()) {
            return Reply.fail(call.intParam("pageNum", 1) > 1 ? "没有更多数据" : "暂无发运单");
        }
        JsonArray data = new JsonArray();
        page.forEach(data::add);
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.add("data", data);
        return Reply.result(result);
    }

    /** invoiceId, pageNum, pageSize: the machines of the shipping note, each to be received (1) or received (2). */
    private Reply checkInvoice(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject invoice = store.find("invoices", "invoiceId", call.param("invoiceId"));
        if (invoice == null) {
            return Reply.fail("发运单不存在");
        }
        JsonObject dealer = store.user(text(invoice, "dealerId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject machine : machines(store, invoice)) {
            JsonObject item = new JsonObject();
            item.addProperty("meetingStatus", toReceive(machine, invoice) ? 1 : 2);
            for (String field : new String[]{"barCode", "seriesName", "lineName", "lineNum", "modelName", "factoryNum"}) {
                item.addProperty(field, text(machine, field));
            }
            item.addProperty("dealerNo", text(dealer, "workNo"));
            item.addProperty("dealerName", text(dealer, "company"));
            item.addProperty("machineId", IovHandler.machineId(store, machine));
            rows.add(item);
        }
        JsonArray data = new JsonArray();
        page(rows, call).forEach(data::add);
        JsonObject machineList = new JsonObject();
        machineList.addProperty("total", rows.size());
        machineList.add("data", data);
        JsonObject result = new JsonObject();
        result.add("machineList", machineList);
        return Reply.result(result);
    }

    /**
     * JSON {storeId, invoiceNo, remarks, fileIds, selectMachineVo:[{barCode, dealerNum, dealerName,
     * machineId}]}: the machines of the shipping note picked are received into the dealer's store
     * (damaged when there is a remark); they count as in stock from then on.
     */
    private Reply batchMachinesInput(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject body = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject invoice = store.find("invoices", "invoiceNo", text(body, "invoiceNo"));
        JsonObject dealer = dealerOf(store, user);
        if (invoice == null || dealer == null || !text(invoice, "dealerId").equals(text(dealer, "userId"))) {
            return Reply.fail("该发运单不属于该经销商");
        }
        JsonObject depot = store.find("stores", "id", text(body, "storeId"));
        if (depot == null || !text(depot, "dealerId").equals(text(dealer, "userId"))) {
            return Reply.fail("请选择仓库");
        }
        JsonArray picked = body.has("selectMachineVo") && body.get("selectMachineVo").isJsonArray() ? body.getAsJsonArray("selectMachineVo") : new JsonArray();
        if (picked.size() == 0) {
            return Reply.fail("请选择入库的农机");
        }
        List<JsonObject> machines = new ArrayList<>();
        for (JsonElement one : picked) {
            JsonObject machine = store.find("machines", "barCode", text(one.getAsJsonObject(), "barCode"));
            if (machine == null || !machines(store, invoice).contains(machine)) {
                return Reply.fail("该农机不在此发运单中");
            }
            if (!toReceive(machine, invoice)) {
                return Reply.fail("农机" + text(machine, "factoryNum") + "已接车");
            }
            machines.add(machine);
        }
        for (JsonObject machine : machines) {
            machine.addProperty("status", 2);
            machine.addProperty("storeId", number(depot, "id"));
            machine.addProperty("inputTime", Store.now());
            putIn(store, user, machine, text(invoice, "invoiceNo"), "", text(body, "remarks"), text(body, "fileIds"));
        }
        return Reply.done("入库成功");
    }

    // ---- requests (machineFlow/updateStatus.do and updateStatusBySalesperson.do, through IovHandler)

    /**
     * newStatus 4 (return of a sold machine: description), 5 (back to the factory: description),
     * 3 (transfer to another dealer's store: newDealerNum, originalStoreId, newStoreId) or 6 (sale to
     * an end user: userName, userMobile, idNo, address, buyTime, fileIds of the four documents, code
     * texted to the buyer): a request waiting for first approval. A sale takes effect at once (the
     * machine is the buyer's, its archive under review); the others when the factory decides.
     */
    static Reply apply(Call call, JsonObject user, JsonObject machine, JsonObject dealer, int type, boolean bySalesperson) {
        Store store = call.store();
        int status = IovHandler.status(machine);
        for (JsonObject flow : store.findAll("machineFlows", "barCode", text(machine, "barCode"))) {
            if (number(flow, "type") == type && IovHandler.pending(flow)) {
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
        flow.addProperty("fileIds", "");
        if (type == 4 || type == 5) {
            if (type == 4 ? status != 6 : status != 2 && status != 4) {
                return Reply.fail(type == 4 ? "只有已售出的农机可以退货" : "该农机不能返厂");
            }
            if (call.param("description").trim().isEmpty()) {
                return Reply.fail("请对原因进行简短描述");
            }
        } else if (type == 3) {
            if (status != 2) {
                return Reply.fail("只有在库的农机可以调拨");
            }
            JsonObject newDealer = IovHandler.dealerByNum(store, call.param("newDealerNum"));
            if (newDealer == null) {
                return Reply.fail("请选择经销商");
            }
            if (text(newDealer, "userId").equals(text(dealer, "userId"))) {
                return Reply.fail("不能调拨给本经销商");
            }
            JsonObject to = store.find("stores", "id", call.param("newStoreId"));
            if (to == null || !text(to, "dealerId").equals(text(newDealer, "userId"))) {
                return Reply.fail("请选择调入仓库");
            }
            flow.addProperty("storeId", call.param("originalStoreId"));
            flow.addProperty("newDealerId", number(newDealer, "userId"));
            flow.addProperty("newStoreId", number(to, "id"));
        } else {
            Reply refused = sale(call, machine, status, flow);
            if (refused != null) {
                return refused;
            }
        }
        for (String field : new String[]{"beginTime", "endTime", "firstTime", "firstResult", "finalTime", "finalResult"}) {
            flow.addProperty(field, "");
        }
        flow.addProperty("createTime", Store.now());
        store.table("machineFlows").add(flow);
        if (type != 6) {
            machine.addProperty("flowType", type);
        }
        return Reply.done("提交成功");
    }

    /** Checks a sale and, when it may go on, makes the buyer (an owner's account, found or opened by mobile) the machine's owner; else the refusal. */
    private static Reply sale(Call call, JsonObject machine, int status, JsonObject flow) {
        Store store = call.store();
        String mobile = call.param("userMobile").trim();
        if (status != 2) {
            return Reply.fail("只有在库的农机可以出售");
        }
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的用户电话");
        }
        if (call.param("userName").trim().isEmpty() || call.param("address").trim().isEmpty()) {
            return Reply.fail("请填写用户姓名和地址");
        }
        LocalDate sold = day(call.param("buyTime"));
        if (sold == null || sold.isAfter(LocalDate.now())) {
            return Reply.fail("请选择出售时间");
        }
        JsonObject sms = null;
        for (JsonObject sent : store.findAll("smsCodes", "mobile", mobile)) {
            sms = sent;
        }
        if (sms == null || !text(sms, "code").equals(call.param("code").trim())) {
            return Reply.fail("验证码错误");
        }
        String[] files = call.param("fileIds").split(",", -1);
        if (files.length != 4 || Arrays.stream(files).anyMatch(id -> !id.matches("\\d+"))) {
            return Reply.fail("请上传档案卡、发票、交付验收确认表和用户培训表");
        }
        store.table("smsCodes").remove(sms);
        JsonObject buyer = null;
        for (JsonObject account : store.findAll("accounts", "mobile", mobile)) {
            buyer = number(account, "roleId") == 8 ? account : buyer;
        }
        if (buyer == null) {
            buyer = new JsonObject();
            buyer.addProperty("userId", store.nextId("accounts", "userId"));
            buyer.addProperty("account", mobile);
            buyer.addProperty("mobile", mobile);
            buyer.addProperty("roleId", 8);
            buyer.addProperty("type", 0);
            buyer.addProperty("name", call.param("userName").trim());
            buyer.addProperty("idCard", call.param("idNo").trim());
            buyer.addProperty("address", call.param("address").trim());
            store.table("accounts").add(buyer);
        }
        flow.addProperty("userName", call.param("userName").trim());
        flow.addProperty("userMobile", mobile);
        flow.addProperty("idNo", call.param("idNo").trim());
        flow.addProperty("saleAddress", call.param("address").trim());
        flow.addProperty("buyTime", sold.toString());
        flow.addProperty("fileIds", call.param("fileIds"));
        machine.addProperty("status", 6);
        machine.addProperty("ownerId", number(buyer, "userId"));
        machine.addProperty("buyTime", sold.toString());
        machine.addProperty("examine", "0");
        return null;
    }

    /**
     * The review of a request as getMachineInfoFlow.do shows it: examine "1" passed, "-1" refused
     * (at first approval or by the factory, with the reason and the time), "0" under way; the sale's
     * buyer and address, the machine's description, the contact of a transfer's receiving dealer.
     */
    static void addReview(Store store, JsonObject flow, JsonObject machine, JsonObject result) {
        boolean refusedFirst = text(flow, "firstResult").equals("0");
        boolean decided = !text(flow, "finalTime").isEmpty();
        result.addProperty("examine", refusedFirst || decided && !text(flow, "finalResult").equals("1") ? "-1" : decided ? "1" : "0");
        result.addProperty("examineReason", refusedFirst ? "初审未通过" : text(flow, "finalReason"));
        result.addProperty("examineTime", refusedFirst ? text(flow, "firstTime") : text(flow, "finalTime"));
        result.addProperty("saleAddress", text(flow, "saleAddress"));
        result.addProperty("machineFlowBuyTime", text(flow, "buyTime"));
        result.addProperty("des", text(machine, "des"));
        if (number(flow, "type") == 6) {
            result.addProperty("userName", text(flow, "userName"));
            result.addProperty("userMobile", text(flow, "userMobile"));
        }
        JsonObject newDealer = store.user(text(flow, "newDealerId"));
        result.addProperty("newDealerAddress", newDealer == null ? "" : text(newDealer, "address"));
        result.addProperty("newDealerContactName", newDealer == null ? "" : text(newDealer, "name"));
        result.addProperty("newDealerMobile", newDealer == null ? "" : text(newDealer, "mobile"));
    }

    // ---- helpers

    /** The dealer a user works for: a dealer (6, 33) itself, a dealer's staff its dealerId's, anyone else itself. */
    private static JsonObject dealerOf(Store store, JsonObject user) {
        int role = number(user, "roleId");
        return role == 6 || role == 33 || text(user, "dealerId").isEmpty() ? user : store.user(text(user, "dealerId"));
    }

    /** The store's kind (1 first-tier dealer ... 4 warehouse, 5 own shop); a store without one is a warehouse. */
    private static int kind(JsonObject depot) {
        return depot.has("type") ? number(depot, "type") : 4;
    }

    private static List<JsonObject> machines(Store store, JsonObject invoice) {
        List<JsonObject> machines = new ArrayList<>();
        for (JsonElement barCode : invoice.getAsJsonArray("barCodes")) {
            JsonObject machine = store.find("machines", "barCode", barCode.getAsString());
            if (machine != null) {
                machines.add(machine);
            }
        }
        return machines;
    }

    private static boolean toReceive(JsonObject machine, JsonObject invoice) {
        return IovHandler.status(machine) == 1 && text(machine, "dealerId").equals(text(invoice, "dealerId"));
    }

    /** {machines of the note, machines received}. */
    private static int[] counts(Store store, JsonObject invoice) {
        List<JsonObject> machines = machines(store, invoice);
        int received = 0;
        for (JsonObject machine : machines) {
            received += toReceive(machine, invoice) ? 0 : 1;
        }
        return new int[]{machines.size(), received};
    }

    private static void putIn(Store store, JsonObject user, JsonObject machine, String invoiceNo, String flowId, String remarks, String fileIds) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", store.nextId("putIns", "id"));
        entry.addProperty("barCode", text(machine, "barCode"));
        entry.addProperty("invoiceNo", invoiceNo);
        entry.addProperty("machineFlowId", flowId);
        entry.addProperty("storeId", text(machine, "storeId"));
        entry.addProperty("damaged", !remarks.trim().isEmpty());
        entry.addProperty("remarks", remarks.trim());
        entry.addProperty("fileIds", fileIds);
        entry.addProperty("userId", number(user, "userId"));
        entry.addProperty("createTime", Store.now());
        store.table("putIns").add(entry);
    }

    private static List<JsonObject> page(List<JsonObject> rows, Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        return from >= rows.size() ? Collections.<JsonObject>emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** "yyyy-MM-dd" (also "yyyy-M-d") as a date, or null. */
    private static LocalDate day(String text) {
        String[] parts = text.trim().split("[ T]")[0].split("-");
        try {
            return parts.length == 3 ? LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
