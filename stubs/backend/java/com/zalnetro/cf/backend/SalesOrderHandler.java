/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): sales plans and sales orders.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * The sale catalog (lines, series, models of seed.json; saleComponents: seriesNum, type 1..14, name,
 * nickName, modelValue, configValue; saleConfigs: configNum, des, price, lineNum, seriesNum, modelNum,
 * seriesName, modelName, saleStatus and the components under the names the filter sends: engine,
 * battery, lifter, trailer, oilPump, frontAxle, frontWheel, rearWheel, gearbox, rearAxle, powerOutput,
 * frontWeight, rearWeight, sunshade, each "modelValue-configValue"), the favourites (saleCollects), the
 * carts (salePlanCarts per user and line, saleOrderCarts per user, line and order type; planId / orderId
 * 0 = a new plan or order, else the editable cart of that plan or order), salePlans and saleOrders.
 * <p>
 * A plan or order is submitted with status 0 (待初审); the first review passes it (1, 待终审) or rejects it
 * (-1), the final review (2 / -2) is done outside the app. A rejected one is edited and resubmitted by
 * its creator (back to 0). A normal order (type 0) draws on the latest plan of its dealer that passed the
 * final review: per configuration the approved count (checkCount, else count) less what the dealer's
 * orders on that plan that were not rejected hold. An urgent order (type 1) needs no plan.
 * <p>
 * A user sees the plans and orders they created, those of their own dealer number (workNo), and, as a
 * manager (account type 1), those of the dealers in their provinces.
 */
public class SalesOrderHandler implements Handler {

    private static final String[] COMPONENTS = {"engine", "battery", "lifter", "trailer", "oilPump", "frontAxle", "frontWheel",
            "rearWheel", "gearbox", "rearAxle", "powerOutput", "frontWeight", "rearWeight", "sunshade"};

    @Override
    public void register(BackendServer server) {
        server.on("productCatalog/selectByNumberAndLevel.do", this::selectByNumberAndLevel);
        server.on("productCatalog/selectByParentNumAndLevel.do", this::selectByParentNumAndLevel);
        server.on("config/queryBySeriesNumAndType.do", this::queryBySeriesNumAndType);
        server.on("config/queryMachineConfigByItem.do", this::queryMachineConfigByItem);
        server.on("collectModel/insert.do", this::insertCollect);
        server.on("collectModel/deleteByConfigNumAndUid.do", this::deleteCollectByConfigNum);
        server.on("collectModel/selectByUid.do", this::selectCollects);
        server.on("collectModel/deleteById.do", this::deleteCollectById);
        server.on("config/addSalePlanCart.do", call -> addCart(call, "salePlanCarts", "planId"));
        server.on("config/addSaleOrderCart.do", call -> addCart(call, "saleOrderCarts", "orderId"));
        server.on("config/selectSalePlanCartByUid.do", call -> selectCart(call, "salePlanCarts", "planId", "0"));
        server.on("config/selectPlanCartByPlanId.do", call -> selectCart(call, "salePlanCarts", "planId", call.param("planId")));
        server.on("config/selectSaleOrderCart.do", call -> selectCart(call, "saleOrderCarts", "orderId", "0"));
        server.on("config/selectOrderCartByOrderId.do", call -> selectCart(call, "saleOrderCarts", "orderId", call.param("orderId")));
        server.on("config/deleteSalePlanCartById.do", call -> deleteCart(call, "salePlanCarts"));
        server.on("config/deleteSaleOrderCartById.do", call -> deleteCart(call, "saleOrderCarts"));
        server.on("config/createSalePlan.do", this::createSalePlan);
        server.on("config/updateSalePlan.do", this::updateSalePlan);
        server.on("config/selectSalePlanById.do", this::selectSalePlanById);
        server.on("config/selectSalePlanByDealer.do", call -> list(call, "salePlans"));
        server.on("config/selectLatelyPlan.do", this::selectLatelyPlan);
        server.on("config/createSaleOrder.do", this::createSaleOrder);
        server.on("config/updateSaleOrder.do", this::updateSaleOrder);
        server.on("config/selectSaleOrderById.do", this::selectSaleOrderById);
        server.on("config/selectSaleOrderByDealer.do", call -> list(call, "saleOrders"));
    }

    // ---- the catalog

    /** level 1: the product lines. */
    private Reply selectByNumberAndLevel(Call call) {
        return catalogLevel(call.store(), "lines", null, null, "series", "lineNum", 2);
    }

    /** level 2 (the series of line parentNum) or 3 (the models of series parentNum). */
    private Reply selectByParentNumAndLevel(Call call) {
        if (call.param("level").equals("3")) {
            return catalogLevel(call.store(), "models", "seriesNum", call.param("parentNum"), null, null, 0);
        }
        return catalogLevel(call.store(), "series", "lineNum", call.param("parentNum"), "models", "seriesNum", 3);
    }

    /**
     * Rows {number, name, isLast, nextLevel, haveNext}: isLast and haveNext are 1 when a level follows
     * (the screens then show its picker), 0 for the last level (whose configurations are looked up).
     */
    private static Reply catalogLevel(Store store, String table, String parentField, String parent, String childTable, String childField, int childLevel) {
        JsonArray list = new JsonArray();
        for (JsonObject row : parentField == null ? store.table(table) : store.findAll(table, parentField, parent)) {
            boolean more = childTable != null && store.find(childTable, childField, text(row, "number")) != null;
            JsonObject item = new JsonObject();
            item.addProperty("number", text(row, "number"));
            item.addProperty("name", text(row, "name"));
            item.addProperty("isLast", more ? 1 : 0);
            item.addProperty("nextLevel", more ? childLevel : 0);
            item.addProperty("haveNext", more ? 1 : 0);
            list.add(item);
        }
        return Reply.resultList(list);
    }

    /** seriesNum, type (1..14), modelNum: the choices of that component for the series. */
    private Reply queryBySeriesNumAndType(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store().findAll("saleComponents", "seriesNum", call.param("seriesNum"))) {
            if (text(row, "type").equals(call.param("type"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", number(row, "id"));
                for (String field : new String[]{"name", "nickName", "modelValue", "configValue"}) {
                    item.addProperty(field, text(row, field));
                }
                list.add(item);
            }
        }
        return list.size() == 0 ? Reply.fail("暂无可选配置") : Reply.resultList(list);
    }

    /**
     * modelNum (a model's or a series' number), userId, and the filter: each component given, configNum
     * (part of the number), saleStatus. The configurations on sale that match, with isCollect.
     */
    private Reply queryMachineConfigByItem(Call call) {
        Store store = call.store();
        String modelNum = call.param("modelNum");
        JsonArray list = new JsonArray();
        for (JsonObject config : store.table("saleConfigs")) {
            if (!modelNum.equals(text(config, "modelNum")) && !modelNum.equals(text(config, "seriesNum"))) {
                continue;
            }
            boolean match = text(config, "configNum").contains(call.param("configNum"))
                    && (!call.has("saleStatus") || text(config, "saleStatus").equals(call.param("saleStatus")));
            for (String component : COMPONENTS) {
                match &= call.param(component).isEmpty() || call.param(component).equals(text(config, component));
            }
            if (match) {
                JsonObject item = configItem(config);
                item.add("count", JsonNull.INSTANCE);
                item.add("carType", JsonNull.INSTANCE);
                item.addProperty("type", 0);
                item.addProperty("isCollect", collect(store, call.param("userId"), text(config, "configNum")) == null ? 0 : 1);
                list.add(item);
            }
        }
        return list.size() == 0 ? Reply.fail("暂无精确配置") : Reply.resultList(list);
    }

    private static JsonObject configItem(JsonObject row) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"configNum", "des", "seriesName", "modelName"}) {
            item.addProperty(field, text(row, field));
        }
        item.addProperty("price", money(text(row, "price")));
        return item;
    }

    // ---- favourites

    private static JsonObject collect(Store store, String uid, String configNum) {
        for (JsonObject row : store.findAll("saleCollects", "uid", uid)) {
            if (text(row, "configNum").equals(configNum)) {
                return row;
            }
        }
        return null;
    }

    /** uid, configNum, des, price, seriesName, modelName, lineName, lineNum, seriesNum, modelNum, type. */
    private Reply insertCollect(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        String uid = text(user, "userId");
        if (collect(store, uid, call.param("configNum")) != null) {
            return Reply.fail("已收藏");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("saleCollects", "id"));
        row.addProperty("uid", uid);
        for (String field : new String[]{"configNum", "des", "seriesName", "modelName", "lineName", "lineNum", "seriesNum", "modelNum"}) {
            row.addProperty(field, call.param(field));
        }
        row.addProperty("price", money(call.param("price")));
        row.addProperty("type", call.intParam("type", 0));
        store.table("saleCollects").add(row);
        return Reply.done("收藏成功");
    }

    /** uid, configNum. */
    private Reply deleteCollectByConfigNum(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject row = collect(call.store(), text(user, "userId"), call.param("configNum"));
        if (row == null) {
            return Reply.fail("未收藏");
        }
        call.store().table("saleCollects").remove(row);
        return Reply.done("取消收藏成功");
    }

    /** uid: the user's favourites, newest first. */
    private Reply selectCollects(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>(call.store().findAll("saleCollects", "uid", text(user, "userId")));
        rows.sort(Comparator.comparingInt((JsonObject r) -> number(r, "id")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = row.deepCopy();
            item.remove("uid");
            list.add(item);
        }
        return list.size() == 0 ? Reply.fail("暂无收藏") : Reply.resultList(list);
    }

    /** id: one of the user's favourites. */
    private Reply deleteCollectById(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject row = call.store().find("saleCollects", "id", call.param("id"));
        if (row == null || !text(row, "uid").equals(text(user, "userId"))) {
            return Reply.fail("收藏不存在");
        }
        call.store().table("saleCollects").remove(row);
        return Reply.done("删除成功");
    }

    // ---- carts

    /**
     * uid, configNum, count, des, lineNum, price, seriesName, modelName, type, [carType], [planId |
     * orderId]: adds to the cart (the count of a configuration already there grows).
     */
    private Reply addCart(Call call, String table, String ownerField) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        String uid = text(user, "userId");
        int count = call.intParam("count", 0);
        if (call.param("configNum").isEmpty() || call.param("lineNum").isEmpty() || count < 1) {
            return Reply.fail("请选择配置和数量");
        }
        String owner = call.param(ownerField).isEmpty() ? "0" : call.param(ownerField);
        for (JsonObject row : store.findAll(table, ownerField, owner)) {
            if (text(row, "uid").equals(uid) && text(row, "configNum").equals(call.param("configNum"))
                    && text(row, "type").equals(call.param("type"))) {
                row.addProperty("count", number(row, "count") + count);
                return Reply.done("加入购物车成功");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId(table, "id"));
        row.addProperty("uid", uid);
        row.addProperty(ownerField, Integer.parseInt(owner));
        for (String field : new String[]{"configNum", "des", "lineNum", "seriesName", "modelName"}) {
            row.addProperty(field, call.param(field));
        }
        row.addProperty("count", count);
        row.addProperty("price", money(call.param("price")));
        row.addProperty("type", call.intParam("type", 0));
        if (call.has("carType")) {
            row.addProperty("carType", call.intParam("carType", 0));
        }
        row.addProperty("takeTime", "");
        store.table(table).add(row);
        return Reply.done("加入购物车成功");
    }

    /**
     * The cart rows of the user for a new plan or order (owner "0": of the line lineNum, and for orders
     * of the order type) or of the plan or order owner.
     */
    private Reply selectCart(Call call, String table, String ownerField, String owner) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store().findAll(table, ownerField, owner)) {
            boolean mine = !owner.equals("0") || text(row, "uid").equals(text(user, "userId")) && text(row, "lineNum").equals(call.param("lineNum"))
                    && (!table.equals("saleOrderCarts") || text(row, "type").equals(call.param("type")));
            if (mine) {
                JsonObject item = row.deepCopy();
                item.remove("uid");
                item.addProperty("buyNum", 0);
                if (!item.has("carType")) {
                    item.add("carType", JsonNull.INSTANCE);
                }
                list.add(item);
            }
        }
        return Reply.resultList(list);
    }

    /** id: a row of the user's cart. */
    private Reply deleteCart(Call call, String table) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject row = call.store().find(table, "id", call.param("id"));
        if (row == null || !text(row, "uid").equals(text(user, "userId"))) {
            return Reply.fail("购物车中没有这一项");
        }
        call.store().table(table).remove(row);
        return Reply.done("删除成功");
    }

    /** Moves the rows of a new plan's or order's cart that were submitted into the cart of the record. */
    private static void moveCart(Store store, String table, String ownerField, int id, String uid, String lineNum, String type, List<JsonObject> cars) {
        for (JsonObject row : store.findAll(table, ownerField, "0")) {
            if (!text(row, "uid").equals(uid) || !text(row, "lineNum").equals(lineNum) || type != null && !text(row, "type").equals(type)) {
                continue;
            }
            for (JsonObject car : cars) {
                if (text(car, "configNum").equals(text(row, "configNum"))) {
                    row.addProperty(ownerField, id);
                    row.addProperty("count", number(car, "count"));
                }
            }
        }
    }

    // ---- plans

    /** JSON {planDate, dealerNum, creatorId, agentId, dealerName, lineNum, list: [{configNum, des, count, price, seriesName, modelName, type}]}. */
    private Reply createSalePlan(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject json = json(call);
        JsonObject dealer = dealer(store, text(json, "dealerNum"));
        if (dealer == null) {
            return Reply.fail("经销商不存在");
        }
        if (text(json, "planDate").isEmpty()) {
            return Reply.fail("请选择计划时间");
        }
        JsonObject line = store.find("lines", "number", text(json, "lineNum"));
        if (line == null) {
            return Reply.fail("请选择产品线");
        }
        List<JsonObject> cars = cars(json, "count");
        if (cars.isEmpty()) {
            return Reply.fail("暂未选择农机");
        }
        JsonObject plan = new JsonObject();
        int id = store.nextId("salePlans", "id");
        plan.addProperty("id", id);
        plan.addProperty("planNo", "JH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        fillHeader(store, plan, user, dealer, json, line);
        plan.addProperty("takeTime", text(json, "planDate"));
        JsonArray planCars = new JsonArray();
        int carId = nextCarId(store, "salePlans", "planCarId");
        for (JsonObject car : cars) {
            JsonObject row = planCar(car, carId++, text(json, "planDate"));
            planCars.add(row);
        }
        plan.add("cars", planCars);
        store.table("salePlans").add(plan);
        moveCart(store, "salePlanCarts", "planId", id, text(user, "userId"), text(json, "lineNum"), null, cars);
        return Reply.done("提交成功");
    }

    private static JsonObject planCar(JsonObject car, int planCarId, String takeTime) {
        JsonObject row = new JsonObject();
        row.addProperty("planCarId", planCarId);
        row.addProperty("configNum", text(car, "configNum"));
        row.addProperty("des", text(car, "des"));
        row.addProperty("count", number(car, "count"));
        row.add("checkCount", JsonNull.INSTANCE);
        row.addProperty("takeTime", text(car, "takeTime").isEmpty() ? takeTime : text(car, "takeTime"));
        row.addProperty("price", String.valueOf(money(text(car, "price"))));
        row.addProperty("seriesName", text(car, "seriesName"));
        row.addProperty("modelName", text(car, "modelName"));
        row.addProperty("type", number(car, "type"));
        return row;
    }

    /** The fields a new plan and a new order share: dealer, creator, agent, line, times, status 0. */
    private static void fillHeader(Store store, JsonObject record, JsonObject user, JsonObject dealer, JsonObject json, JsonObject line) {
        record.addProperty("dealerNum", text(dealer, "workNo"));
        record.addProperty("dealerName", text(json, "dealerName").isEmpty() ? text(dealer, "company") : text(json, "dealerName"));
        record.addProperty("creatorId", text(user, "userId"));
        JsonObject agent = text(json, "agentId").isEmpty() ? null : store.user(text(json, "agentId"));
        record.addProperty("agentId", agent == null ? "" : text(agent, "userId"));
        record.addProperty("agentName", agent == null ? "" : text(agent, "name"));
        record.addProperty("lineNum", text(line, "number"));
        record.addProperty("lineName", text(line, "name"));
        record.addProperty("createTime", Store.now());
        record.addProperty("supplyTime", "");
        record.addProperty("status", 0);
        record.addProperty("remark", text(json, "remark"));
        record.add("flows", new JsonArray());
    }

    /**
     * JSON: a resubmission by the creator of a rejected plan {uid, salePlanId, planDate, list: [{configNum,
     * des, count, takeTime, price, seriesName, modelName, type}]}, or a review {uid, salePlanId, remark,
     * status 1 | -1, list: [{configNum, count, planCarId ...}]} of a plan waiting for it (the counts of
     * a pass are the approved ones).
     */
    private Reply updateSalePlan(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject json = json(call);
        JsonObject plan = store.find("salePlans", "id", text(json, "salePlanId"));
        if (plan == null || !visible(store, user, plan)) {
            return Reply.fail("计划不存在");
        }
        if (json.has("status")) {
            return review(store, user, plan, json, number(json, "status"), "planCarId");
        }
        if (!text(plan, "creatorId").equals(text(user, "userId"))) {
            return Reply.fail("只能修改自己提交的计划");
        }
        if (number(plan, "status") >= 0) {
            return Reply.fail("计划未被驳回，不能修改");
        }
        List<JsonObject> cars = cars(json, "count");
        if (cars.isEmpty()) {
            return Reply.fail("暂未选择农机");
        }
        String planDate = text(json, "planDate").isEmpty() ? text(plan, "takeTime") : text(json, "planDate");
        JsonArray planCars = new JsonArray();
        int carId = nextCarId(store, "salePlans", "planCarId");
        for (JsonObject car : cars) {
            planCars.add(planCar(car, carId++, planDate));
        }
        plan.add("cars", planCars);
        plan.addProperty("takeTime", planDate);
        plan.addProperty("status", 0);
        return Reply.done("提交成功");
    }

    /** A first review: pass (1, with the approved counts of the list) or reject (-1, with a reason). */
    private static Reply review(Store store, JsonObject user, JsonObject record, JsonObject json, int result, String carIdField) {
        if (number(record, "status") != 0) {
            return Reply.fail("已审核，不能重复审核");
        }
        if (result != 1 && result != -1) {
            return Reply.fail("审核结果不正确");
        }
        if (result == -1 && text(json, "remark").trim().isEmpty()) {
            return Reply.fail("请填写驳回理由");
        }
        if (result == 1) {
            for (JsonObject item : cars(json, null)) {
                for (JsonElement element : record.getAsJsonArray("cars")) {
                    JsonObject car = element.getAsJsonObject();
                    if (text(car, carIdField).equals(text(item, carIdField))) {
                        if (number(item, "count") < 1) {
                            return Reply.fail("数量不能少于1台");
                        }
                        car.addProperty("checkCount", number(item, "count"));
                    }
                }
            }
        }
        record.addProperty("status", result);
        if (carIdField.equals("planCarId")) {
            // a plan shows the review's remark; an order keeps its own and shows the flows'
            record.addProperty("remark", text(json, "remark"));
        }
        JsonObject flow = new JsonObject();
        flow.addProperty("uid", text(user, "userId"));
        flow.addProperty("status", result);
        flow.addProperty("remark", text(json, "remark"));
        flow.addProperty("createTime", Store.now());
        record.getAsJsonArray("flows").add(flow);
        return Reply.done(result == 1 ? "审核通过" : "已驳回");
    }

    /** id: the plan with its cars. */
    private Reply selectSalePlanById(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject plan = call.store().find("salePlans", "id", call.param("id"));
        if (plan == null || !visible(call.store(), user, plan)) {
            return Reply.fail("计划不存在");
        }
        return Reply.result(plan.deepCopy());
    }

    /**
     * dealerNum: the latest plan of the dealer that passed the final review, with what is left of each
     * configuration (actualCount).
     */
    private Reply selectLatelyPlan(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject plan = latelyPlan(store, call.param("dealerNum"));
        if (plan == null) {
            return Reply.fail("暂无审核通过的计划");
        }
        JsonArray planCars = new JsonArray();
        for (JsonElement element : plan.getAsJsonArray("cars")) {
            JsonObject car = element.getAsJsonObject();
            JsonObject item = configItem(car);
            item.addProperty("actualCount", left(store, plan, text(car, "configNum"), 0));
            item.addProperty("buyNum", 0);
            item.addProperty("type", number(car, "type"));
            planCars.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("planId", number(plan, "id"));
        result.addProperty("lineNum", text(plan, "lineNum"));
        result.addProperty("lineName", text(plan, "lineName"));
        result.add("planCars", planCars);
        return Reply.result(result);
    }

    private static JsonObject latelyPlan(Store store, String dealerNum) {
        JsonObject latest = null;
        for (JsonObject plan : store.findAll("salePlans", "dealerNum", dealerNum)) {
            if (number(plan, "status") == 2 && (latest == null || text(plan, "createTime").compareTo(text(latest, "createTime")) >= 0)) {
                latest = plan;
            }
        }
        return latest;
    }

    /** What the plan still allows of a configuration: its approved count less the dealer's live orders on it (but the order skipped). */
    private static int left(Store store, JsonObject plan, String configNum, int skipOrderId) {
        int left = 0;
        for (JsonElement element : plan.getAsJsonArray("cars")) {
            JsonObject car = element.getAsJsonObject();
            if (text(car, "configNum").equals(configNum)) {
                left += number(car, "checkCount") != 0 ? number(car, "checkCount") : number(car, "count");
            }
        }
        for (JsonObject order : store.findAll("saleOrders", "planId", text(plan, "id"))) {
            if (number(order, "type") != 0 || number(order, "status") < 0 || number(order, "id") == skipOrderId) {
                continue;
            }
            for (JsonElement element : order.getAsJsonArray("cars")) {
                JsonObject car = element.getAsJsonObject();
                if (text(car, "configNum").equals(configNum)) {
                    left -= number(car, "count");
                }
            }
        }
        return Math.max(left, 0);
    }

    /** A normal order's list against the plan's quota: the refusal, or null. */
    private static Reply overQuota(Store store, JsonObject plan, List<JsonObject> cars, int skipOrderId) {
        for (JsonObject car : cars) {
            int left = left(store, plan, text(car, "configNum"), skipOrderId);
            if (number(car, "count") > left) {
                return Reply.fail("超出配额：" + text(car, "configNum") + " 剩余" + left + "台");
            }
        }
        return null;
    }

    // ---- orders

    /**
     * JSON {dealerNum, remark, creatorId, agentId, lineNum, dealerName, sendType (0 delivery | 1 pick-up),
     * planId, type (0 normal | 1 urgent), address, mobile, contactName, takeTime, list: [{configNum, des,
     * count, price, seriesName, modelName, type}]}.
     */
    private Reply createSaleOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject json = json(call);
        JsonObject dealer = dealer(store, text(json, "dealerNum"));
        if (dealer == null) {
            return Reply.fail("经销商不存在");
        }
        for (String field : new String[]{"takeTime", "contactName", "mobile", "address"}) {
            if (text(json, field).trim().isEmpty()) {
                return Reply.fail("请填写完整的订单信息");
            }
        }
        int type = number(json, "type");
        if (type != 0 && type != 1 || number(json, "sendType") != 0 && number(json, "sendType") != 1) {
            return Reply.fail("请选择订单类型和发运方式");
        }
        List<JsonObject> cars = cars(json, "count");
        if (cars.isEmpty()) {
            return Reply.fail("请选择农机");
        }
        String lineNum = text(json, "lineNum");
        if (type == 0) {
            JsonObject plan = store.find("salePlans", "id", text(json, "planId"));
            if (plan == null || number(plan, "status") != 2 || !text(plan, "dealerNum").equals(text(dealer, "workNo"))) {
                return Reply.fail("暂无审核通过的计划");
            }
            Reply refused = overQuota(store, plan, cars, 0);
            if (refused != null) {
                return refused;
            }
            lineNum = text(plan, "lineNum");
        }
        JsonObject line = store.find("lines", "number", lineNum);
        if (line == null) {
            return Reply.fail("请选择产品线");
        }
        JsonObject order = new JsonObject();
        int id = store.nextId("saleOrders", "id");
        order.addProperty("id", id);
        order.addProperty("orderNo", "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        fillHeader(store, order, user, dealer, json, line);
        order.addProperty("planId", type == 0 ? number(json, "planId") : 0);
        order.addProperty("type", type);
        order.addProperty("sendType", number(json, "sendType"));
        for (String field : new String[]{"takeTime", "contactName", "mobile", "address"}) {
            order.addProperty(field, text(json, field));
        }
        order.add("cars", orderCars(store, cars));
        store.table("saleOrders").add(order);
        if (type == 1) {
            moveCart(store, "saleOrderCarts", "orderId", id, text(user, "userId"), lineNum, "1", cars);
        }
        return Reply.done("提交成功");
    }

    private static JsonArray orderCars(Store store, List<JsonObject> cars) {
        JsonArray orderCars = new JsonArray();
        int carId = nextCarId(store, "saleOrders", "orderCarId");
        for (JsonObject car : cars) {
            JsonObject row = new JsonObject();
            row.addProperty("orderCarId", carId++);
            row.addProperty("configNum", text(car, "configNum"));
            row.addProperty("des", text(car, "des"));
            row.addProperty("count", number(car, "count"));
            row.add("checkCount", JsonNull.INSTANCE);
            row.addProperty("price", money(text(car, "price")));
            row.addProperty("seriesName", text(car, "seriesName"));
            row.addProperty("modelName", text(car, "modelName"));
            row.addProperty("type", number(car, "type"));
            orderCars.add(row);
        }
        return orderCars;
    }

    /**
     * JSON: a review {uid, saleOrderId, remark, flag 1 | -1, list: [{configNum, des, count, orderCarId}]}
     * of an order waiting for it, or a resubmission by the creator of a rejected order {uid, saleOrderId,
     * remark, [takeTime], list: [{configNum, des, count, price, seriesName, modelName, type}]} (rows of
     * count 0 are left out; a normal order stays within its plan's quota).
     */
    private Reply updateSaleOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject json = json(call);
        JsonObject order = store.find("saleOrders", "id", text(json, "saleOrderId"));
        if (order == null || !visible(store, user, order)) {
            return Reply.fail("订单不存在");
        }
        if (json.has("flag")) {
            return review(store, user, order, json, number(json, "flag"), "orderCarId");
        }
        if (!text(order, "creatorId").equals(text(user, "userId"))) {
            return Reply.fail("只能修改自己提交的订单");
        }
        if (number(order, "status") >= 0) {
            return Reply.fail("订单未被驳回，不能修改");
        }
        List<JsonObject> cars = cars(json, "count");
        if (cars.isEmpty()) {
            return Reply.fail("请选择农机");
        }
        if (number(order, "type") == 0) {
            JsonObject plan = store.find("salePlans", "id", text(order, "planId"));
            if (plan == null) {
                return Reply.fail("暂无审核通过的计划");
            }
            Reply refused = overQuota(store, plan, cars, number(order, "id"));
            if (refused != null) {
                return refused;
            }
        }
        order.add("cars", orderCars(store, cars));
        order.addProperty("remark", text(json, "remark"));
        if (!text(json, "takeTime").isEmpty()) {
            order.addProperty("takeTime", text(json, "takeTime"));
        }
        order.addProperty("status", 0);
        return Reply.done("提交成功");
    }

    /** id: the order with its cars and review flows. */
    private Reply selectSaleOrderById(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject order = call.store().find("saleOrders", "id", call.param("id"));
        if (order == null || !visible(call.store(), user, order)) {
            return Reply.fail("订单不存在");
        }
        return Reply.result(order.deepCopy());
    }

    // ---- lists

    /**
     * uid, lineNum, planNo (part of the plan's or order's number), [status], [startTime, endTime] (days of
     * the creation), pageNum, pageSize: the page of the plans or orders the user sees, newest first; an
     * empty page is an error (the screens show "no data" or "no more").
     */
    private Reply list(Call call, String table) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        String numberField = table.equals("salePlans") ? "planNo" : "orderNo";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            String day = text(row, "createTime").length() >= 10 ? text(row, "createTime").substring(0, 10) : "";
            boolean match = visible(store, user, row)
                    && (call.param("lineNum").isEmpty() || call.param("lineNum").equals(text(row, "lineNum")))
                    && text(row, numberField).contains(call.param("planNo").trim())
                    && (!call.has("status") || call.param("status").equals(text(row, "status")))
                    && (call.param("startTime").isEmpty() || day.compareTo(call.param("startTime")) >= 0)
                    && (call.param("endTime").isEmpty() || day.compareTo(call.param("endTime")) <= 0);
            if (match) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "createTime")).thenComparingInt(r -> number(r, "id")).reversed());
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * pageSize;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) {
            JsonObject row = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", number(row, "id"));
            item.addProperty(numberField, text(row, numberField));
            item.addProperty("createtorId", text(row, "creatorId"));
            for (String field : new String[]{"status", "sendType"}) {
                if (row.has(field)) {
                    item.addProperty(field, number(row, field));
                }
            }
            for (String field : new String[]{"dealerName", "agentName", "lineNum", "lineName", "createTime", "takeTime"}) {
                item.addProperty(field, text(row, field));
            }
            data.add(item);
        }
        if (data.size() == 0) {
            return Reply.fail("暂无数据");
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("total", rows.size());
        result.addProperty("pageNum", from / pageSize + 1);
        result.addProperty("pageSize", pageSize);
        return Reply.result(result);
    }

    // ---- common

    /** Whether the user sees the plan or order: its creator, its dealer, or a manager of the dealer's province. */
    private static boolean visible(Store store, JsonObject user, JsonObject record) {
        if (text(record, "creatorId").equals(text(user, "userId"))
                || !text(user, "workNo").isEmpty() && text(user, "workNo").equals(text(record, "dealerNum"))) {
            return true;
        }
        JsonObject dealer = dealer(store, text(record, "dealerNum"));
        return number(user, "type") == 1 && dealer != null
                && Arrays.asList(text(user, "provinces").split(",")).contains(text(dealer, "province"));
    }

    /** The account whose dealer number (workNo) this is. */
    private static JsonObject dealer(Store store, String dealerNum) {
        return dealerNum.isEmpty() ? null : store.find("accounts", "workNo", dealerNum);
    }

    private static JsonObject json(Call call) {
        return call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
    }

    /** The list of the JSON body; with a count field, only the rows whose count is at least 1. */
    private static List<JsonObject> cars(JsonObject json, String countField) {
        List<JsonObject> cars = new ArrayList<>();
        if (json.has("list") && json.get("list").isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray("list")) {
                if (element.isJsonObject() && (countField == null || number(element.getAsJsonObject(), countField) >= 1)) {
                    cars.add(element.getAsJsonObject());
                }
            }
        }
        return cars;
    }

    /** One more than the largest car id in the cars of the table's records. */
    private static int nextCarId(Store store, String table, String field) {
        int max = 0;
        for (JsonObject record : store.table(table)) {
            for (Iterator<JsonElement> it = record.getAsJsonArray("cars").iterator(); it.hasNext(); ) {
                max = Math.max(max, number(it.next().getAsJsonObject(), field));
            }
        }
        return max + 1;
    }

    /** A price as the app sends it ("98000", "98000.0"), in whole yuan. */
    private static int money(String price) {
        try {
            return (int) Math.round(Double.parseDouble(price.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
