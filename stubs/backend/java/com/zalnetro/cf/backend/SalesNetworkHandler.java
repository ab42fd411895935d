/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a salesperson's dealers, network points, intelligence, accessories, warehouses, logistics.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Dealers (accounts of role 6 and 33, by province), network points ("charges", each of a brand of
 * "chargeBrands"; own = the maker's brand), market intelligence ("intelligences", linked to a network
 * point by chargeId), a dealer's accessory stock ("storeParts") and sale documents ("partSales"; the
 * stock of an employee is that of the dealer named by its dealerId), the dealers' warehouses ("stores",
 * shared with the IoV part) and logistics tenders ("logisticsTenders": status 0 closed, 1 bidding,
 * 2 ended with the winnerId) with their bids ("logisticsBids", one per bidder and tender).
 */
public class SalesNetworkHandler implements Handler {

    /** How far (km) the map screens look around a position. */
    private static final int RADIUS_KM = 50;

    @Override
    public void register(BackendServer server) {
        server.on("account/queryDealer.do", this::queryDealer);
        server.on("user/getAllLine.do", this::getAllLine);
        server.on("charge/selectBrand.do", this::selectBrand);
        server.on("charge/addCharge.do", this::addCharge);
        server.on("charge/selectCharge.do", this::selectCharge);
        server.on("charge/selectChargeById.do", this::selectChargeById);
        server.on("intelligence/addIntelligence.do", this::addIntelligence);
        server.on("intelligence/selectIntelligence.do", this::selectIntelligence);
        server.on("intelligence/selectIntelligenceById.do", this::selectIntelligenceById);
        server.on("storeHouse/queryStorePartAll.do", this::queryStorePartAll);
        server.on("storeHouse/createSaleStore.do", this::createSaleStore);
        server.on("storeHouse/queryBackwardToneList.do", this::queryBackwardToneList);
        server.on("storeHouse/checkBackwardTone.do", this::checkBackwardTone);
        server.on("locationRecord/insertStore.do", this::insertStore);
        server.on("locationRecord/selectStoreUnuse.do", this::selectStoreUnuse);
        server.on("logistics/queryLogistics.do", this::queryLogistics);
        server.on("logistics/checkLogistics.do", this::checkLogistics);
        server.on("logistics/tenderLogistics.do", this::tenderLogistics);
        server.on("logistics/getLogisticFee.do", this::getLogisticFee);
        server.on("logistics/getLogisticBiddingRate.do", this::getLogisticBiddingRate);
    }

    // ---- dealers

    /** name (part of the company), workNum (part of it), province (one or several, comma-separated; else the caller's), paged. */
    private Reply queryDealer(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        String provinces = call.param("province").isEmpty() || call.param("province").equals("null")
                ? text(user, "provinces") : call.param("province");
        List<String> wanted = Arrays.asList(provinces.split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject account : call.store().table("accounts")) {
            int role = number(account, "roleId");
            if ((role == 6 || role == 33) && wanted.contains(text(account, "province"))
                    && text(account, "company").contains(call.param("name").trim())
                    && text(account, "workNo").contains(call.param("workNum").trim())) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", text(account, "userId"));
                item.addProperty("workNum", text(account, "workNo"));
                item.addProperty("company", text(account, "company"));
                item.addProperty("userName", text(account, "name"));
                item.addProperty("mobile", text(account, "mobile"));
                item.addProperty("address", text(account, "address"));
                rows.add(item);
            }
        }
        return page(rows, call, "暂无经销商");
    }

    /** userId: the product lines, {lineList[{lineNum, lineName}]}. */
    private Reply getAllLine(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonArray lines = new JsonArray();
        for (JsonObject line : call.store().table("lines")) {
            JsonObject item = new JsonObject();
            item.addProperty("lineNum", text(line, "number"));
            item.addProperty("lineName", text(line, "name"));
            lines.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("lineList", lines);
        return Reply.result(result);
    }

    // ---- network points and intelligence

    private Reply selectBrand(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject brand : call.store().table("chargeBrands")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", number(brand, "id"));
            item.addProperty("name", text(brand, "name"));
            list.add(item);
        }
        return Reply.resultList(list);
    }

    /** token, name, brandId, businessScope, remark, location "lng,lat", address: a new network point. */
    private Reply addCharge(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        if (call.param("name").trim().isEmpty() || call.param("businessScope").trim().isEmpty()) {
            return Reply.fail("请填写网点名称和经营范围");
        }
        if (store.find("chargeBrands", "id", call.param("brandId")) == null) {
            return Reply.fail("请选择品牌");
        }
        if (point(call.param("location")) == null) {
            return Reply.fail("请选择定位");
        }
        JsonObject charge = new JsonObject();
        charge.addProperty("id", store.nextId("charges", "id"));
        charge.addProperty("name", call.param("name").trim());
        charge.addProperty("brandId", Integer.parseInt(call.param("brandId")));
        charge.addProperty("businessScope", call.param("businessScope"));
        charge.addProperty("remark", call.param("remark"));
        charge.addProperty("location", call.param("location"));
        charge.addProperty("address", call.param("address"));
        charge.addProperty("creatorId", number(user, "userId"));
        charge.addProperty("createTime", Store.now());
        store.table("charges").add(charge);
        return Reply.done("添加成功");
    }

    /** location "lng,lat": the network points around it, {resultList[{id, name, location}]}. */
    private Reply selectCharge(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        double[] centre = point(call.param("location"));
        if (centre == null) {
            return Reply.fail("定位失败");
        }
        JsonArray list = new JsonArray();
        for (JsonObject charge : call.store().table("charges")) {
            if (near(centre, text(charge, "location"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", number(charge, "id"));
                item.addProperty("name", text(charge, "name"));
                item.addProperty("location", text(charge, "location"));
                list.add(item);
            }
        }
        return Reply.resultList(list);
    }

    /** id: {name, brandName, businessScope, remark, address}. */
    private Reply selectChargeById(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject charge = call.store().find("charges", "id", call.param("id"));
        if (charge == null) {
            return Reply.fail("网点不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("name", text(charge, "name"));
        result.addProperty("brandName", brandName(call.store(), charge));
        result.addProperty("businessScope", text(charge, "businessScope"));
        result.addProperty("remark", text(charge, "remark"));
        result.addProperty("address", text(charge, "address"));
        return Reply.result(result);
    }

    /** token, title, content, startTime, endTime, location, fileIds, chargeId (may be empty), address. */
    private Reply addIntelligence(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        if (call.param("title").trim().isEmpty() || call.param("content").trim().isEmpty()) {
            return Reply.fail("请填写标题和内容");
        }
        if (call.param("startTime").isEmpty() || call.param("endTime").compareTo(call.param("startTime")) < 0) {
            return Reply.fail("有效期不正确");
        }
        if (point(call.param("location")) == null) {
            return Reply.fail("请选择定位");
        }
        if (!call.param("chargeId").isEmpty() && store.find("charges", "id", call.param("chargeId")) == null) {
            return Reply.fail("网点不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("intelligences", "id"));
        for (String field : new String[]{"title", "content", "startTime", "endTime", "location", "address", "fileIds"}) {
            row.addProperty(field, call.param(field));
        }
        row.addProperty("chargeId", call.param("chargeId").isEmpty() ? 0 : Integer.parseInt(call.param("chargeId")));
        row.addProperty("creatorId", number(user, "userId"));
        row.addProperty("createTime", Store.now());
        store.table("intelligences").add(row);
        return Reply.done("添加成功");
    }

    /**
     * location: the intelligence and network points around it, {resultList[{id, type, location,
     * chargeLocation, radius (km)}]}; type 1 intelligence at a point of another brand (or none), 2 at
     * one of the own brand, 3 a network point of another brand, 4 one of the own brand.
     */
    private Reply selectIntelligence(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        double[] centre = point(call.param("location"));
        if (centre == null) {
            return Reply.fail("定位失败");
        }
        JsonArray list = new JsonArray();
        for (JsonObject intel : store.table("intelligences")) {
            JsonObject charge = store.find("charges", "id", text(intel, "chargeId"));
            String chargeLocation = charge == null ? "" : text(charge, "location");
            if (near(centre, text(intel, "location").isEmpty() ? chargeLocation : text(intel, "location"))) {
                list.add(mapItem(number(intel, "id"), charge != null && own(store, charge) ? 2 : 1, text(intel, "location"), chargeLocation));
            }
        }
        for (JsonObject charge : store.table("charges")) {
            if (near(centre, text(charge, "location"))) {
                list.add(mapItem(number(charge, "id"), own(store, charge) ? 4 : 3, text(charge, "location"), text(charge, "location")));
            }
        }
        if (list.size() == 0) {
            return Reply.fail("附近暂无网点和情报");
        }
        return Reply.resultList(list);
    }

    /** id: the intelligence with its network point (name, brandName, businessScope, remark, chargeAddress) and pictures. */
    private Reply selectIntelligenceById(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject intel = store.find("intelligences", "id", call.param("id"));
        if (intel == null) {
            return Reply.fail("情报不存在");
        }
        JsonObject charge = store.find("charges", "id", text(intel, "chargeId"));
        JsonObject result = new JsonObject();
        result.addProperty("name", charge == null ? "" : text(charge, "name"));
        result.addProperty("brandName", charge == null ? "" : brandName(store, charge));
        result.addProperty("businessScope", charge == null ? "" : text(charge, "businessScope"));
        result.addProperty("remark", charge == null ? "" : text(charge, "remark"));
        result.addProperty("chargeAddress", charge == null ? "" : text(charge, "address"));
        for (String field : new String[]{"title", "content", "startTime", "endTime", "address"}) {
            result.addProperty(field, text(intel, field));
        }
        // the pictures are kept as sent: the small ones are the same files
        result.add("filePath", store.fileUrls(text(intel, "fileIds")));
        result.add("cpFilePath", store.fileUrls(text(intel, "fileIds")));
        return Reply.result(result);
    }

    private static JsonObject mapItem(int id, int type, String location, String chargeLocation) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", type);
        item.addProperty("location", location);
        item.addProperty("chargeLocation", chargeLocation);
        item.addProperty("radius", RADIUS_KM);
        return item;
    }

    private static boolean own(Store store, JsonObject charge) {
        JsonObject brand = store.find("chargeBrands", "id", text(charge, "brandId"));
        return brand != null && number(brand, "own") == 1;
    }

    private static String brandName(Store store, JsonObject charge) {
        JsonObject brand = store.find("chargeBrands", "id", text(charge, "brandId"));
        return brand == null ? "" : text(brand, "name");
    }

    /** "lng,lat" as {lat, lng}, or null. */
    private static double[] point(String location) {
        String[] parts = location.split(",");
        try {
            double[] p = {Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())};
            return p[0] == 0 && p[1] == 0 ? null : p;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    private static boolean near(double[] centre, String location) {
        double[] p = point(location);
        return p != null && IovHandler.metres(centre[0], centre[1], p[0], p[1]) <= RADIUS_KM * 1000;
    }

    // ---- accessories

    /** The dealer whose stock the user sells: its dealer for an employee, else itself. */
    private static String stockOwner(JsonObject user) {
        return text(user, "dealerId").isEmpty() ? text(user, "userId") : text(user, "dealerId");
    }

    /** partNo or partName (part of it): the stock of the user's dealer, paged, {data[{id, partNo, partName, price, number, unit}]}. */
    private Reply queryStorePartAll(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject part : call.store().findAll("storeParts", "dealerId", stockOwner(user))) {
            if (text(part, "partNo").contains(call.param("partNo").trim()) && text(part, "partName").contains(call.param("partName").trim())) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(part, "id"));
                for (String field : new String[]{"partNo", "partName", "price", "unit"}) {
                    item.addProperty(field, text(part, field));
                }
                item.addProperty("number", number(part, "number"));
                rows.add(item);
            }
        }
        return page(rows, call, "未找到该配件");
    }

    /**
     * JSON {token, userId, userName, userMobile, address, saleTime, partList[{id, partNo, partName, price,
     * canUsedNumber, salePrice, unit}]}: a sale document; the sold numbers leave the stock.
     */
    private Reply createSaleStore(Call call) {
        Store store = call.store();
        JsonObject sale = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject user = store.userByToken(text(sale, "token"));
        if (user == null) {
            return Reply.tokenOut();
        }
        for (String field : new String[]{"userName", "userMobile", "address", "saleTime"}) {
            if (text(sale, field).trim().isEmpty()) {
                return Reply.fail("请填写完整的用户信息");
            }
        }
        JsonArray partList = sale.has("partList") && sale.get("partList").isJsonArray() ? sale.getAsJsonArray("partList") : new JsonArray();
        if (partList.size() == 0) {
            return Reply.fail("请先选择配件");
        }
        List<JsonObject> stock = new ArrayList<>();
        JsonArray parts = new JsonArray();
        for (JsonElement element : partList) {
            JsonObject line = element.getAsJsonObject();
            JsonObject part = store.find("storeParts", "id", text(line, "id"));
            int count = number(line, "canUsedNumber");
            if (part == null || !text(part, "dealerId").equals(stockOwner(user))) {
                return Reply.fail("配件不存在: " + text(line, "partNo"));
            }
            if (count < 1 || count > number(part, "number")) {
                return Reply.fail(text(part, "partName") + "库存不足");
            }
            if (decimal(text(line, "salePrice")).signum() <= 0) {
                return Reply.fail("请填写销售价格");
            }
            JsonObject sold = new JsonObject();
            sold.addProperty("partId", text(part, "id"));
            for (String field : new String[]{"partNo", "partName", "price", "unit"}) {
                sold.addProperty(field, text(part, field));
            }
            sold.addProperty("salePrice", text(line, "salePrice"));
            sold.addProperty("number", count);
            parts.add(sold);
            stock.add(part);
        }
        for (int i = 0; i < stock.size(); i++) {
            stock.get(i).addProperty("number", number(stock.get(i), "number") - number(parts.get(i).getAsJsonObject(), "number"));
        }
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int seq = 1;
        for (JsonObject doc : store.table("partSales")) {
            seq += text(doc, "billNo").startsWith("XS" + day) ? 1 : 0;
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("storeDocumentId", store.nextId("partSales", "storeDocumentId"));
        doc.addProperty("billNo", String.format("XS%s%04d", day, seq));
        doc.addProperty("dealerId", Integer.parseInt(stockOwner(user)));
        doc.addProperty("sellerId", number(user, "userId"));
        for (String field : new String[]{"userName", "userMobile", "address", "saleTime"}) {
            doc.addProperty(field, text(sale, field).trim());
        }
        doc.addProperty("createTime", Store.now());
        doc.add("parts", parts);
        store.table("partSales").add(doc);
        return Reply.done("提交成功");
    }

    /** type 1 (sales), startTime, endTime (days of createTime, both or none): the dealer's sale documents, newest first. */
    private Reply queryBackwardToneList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        if (call.param("type").equals("1")) {
            for (JsonObject doc : call.store().findAll("partSales", "dealerId", stockOwner(user))) {
                if (inDays(text(doc, "createTime"), call.param("startTime"), call.param("endTime"))) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"storeDocumentId", "billNo", "userName", "userMobile", "createTime"}) {
                        item.addProperty(field, text(doc, field));
                    }
                    rows.add(item);
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        return page(rows, call, "暂无配件销售单");
    }

    /** storeDocumentId: the document with the customer and its parts. */
    private Reply checkBackwardTone(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject doc = call.store().find("partSales", "storeDocumentId", call.param("storeDocumentId"));
        if (doc == null || !text(doc, "dealerId").equals(stockOwner(user))) {
            return Reply.fail("销售单不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("turnInUserName", text(doc, "userName"));
        result.addProperty("turnInUserMobile", text(doc, "userMobile"));
        result.addProperty("tookAddress", text(doc, "address"));
        result.addProperty("createTime", text(doc, "createTime"));
        result.add("partList", doc.get("parts"));
        return Reply.result(result);
    }

    // ---- warehouses

    /** JSON {token, workNo, depotList[{name, address, location "lng,lat", type 1..5}]}: the company's new warehouses. */
    private Reply insertStore(Call call) {
        Store store = call.store();
        JsonObject body = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject user = store.userByToken(text(body, "token"));
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject company = text(body, "workNo").isEmpty() ? null : store.find("accounts", "workNo", text(body, "workNo"));
        if (company == null) {
            return Reply.fail("企业不存在");
        }
        JsonArray depots = body.has("depotList") && body.get("depotList").isJsonArray() ? body.getAsJsonArray("depotList") : new JsonArray();
        if (depots.size() == 0) {
            return Reply.fail("请添加经销商仓库");
        }
        for (JsonElement element : depots) {
            JsonObject depot = element.getAsJsonObject();
            if (text(depot, "name").trim().isEmpty() || text(depot, "address").trim().isEmpty() || !text(depot, "type").matches("[1-5]")) {
                return Reply.fail("请填写完整仓库信息");
            }
        }
        for (JsonElement element : depots) {
            JsonObject depot = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId("stores", "id"));
            row.addProperty("dealerId", number(company, "userId"));
            row.addProperty("storeName", text(depot, "name").trim());
            row.addProperty("location", text(depot, "location"));
            // the fence the IoV screens draw around a warehouse
            row.addProperty("radius", 500);
            row.addProperty("address", text(depot, "address").trim());
            row.addProperty("type", Integer.parseInt(text(depot, "type")));
            row.addProperty("creatorId", number(user, "userId"));
            row.addProperty("createTime", Store.now());
            store.table("stores").add(row);
        }
        return Reply.done("保存成功");
    }

    /** workNum: the company's warehouses, paged, {data[{depotId, storeRoomName, address, type, userName and workNum (of who added it), createTime}]}. */
    private Reply selectStoreUnuse(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject company = call.param("workNum").isEmpty() ? null : store.find("accounts", "workNo", call.param("workNum"));
        List<JsonObject> rows = new ArrayList<>();
        if (company != null) {
            for (JsonObject depot : store.findAll("stores", "dealerId", text(company, "userId"))) {
                JsonObject creator = store.user(text(depot, "creatorId"));
                JsonObject item = new JsonObject();
                item.addProperty("depotId", number(depot, "id"));
                item.addProperty("storeRoomName", text(depot, "storeName"));
                item.addProperty("address", text(depot, "address"));
                item.addProperty("type", number(depot, "type"));
                item.addProperty("userName", text(creator == null ? company : creator, "name"));
                item.addProperty("workNum", text(creator == null ? company : creator, "workNo"));
                item.addProperty("createTime", text(depot, "createTime"));
                rows.add(item);
            }
        }
        return page(rows, call, "暂无仓库");
    }

    // ---- logistics

    /**
     * status ("" all, 0 closed, 1 bidding, 2 ended), deliveryStartTime, deliveryEndTime (days), paged,
     * newest first. With a dealerId: the tenders that bidder has bid on (status 2 there: bid placed).
     */
    private Reply queryLogistics(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject tender : store.table("logisticsTenders")) {
            boolean wanted = call.param("dealerId").isEmpty()
                    ? call.param("status").isEmpty() || call.param("status").equals(text(tender, "status"))
                    : bid(store, tender, call.param("dealerId")) != null;
            if (wanted && inDays(text(tender, "deliveryTime"), call.param("deliveryStartTime"), call.param("deliveryEndTime"))) {
                JsonObject item = new JsonObject();
                item.addProperty("logisticsId", number(tender, "logisticsId"));
                for (String field : new String[]{"logisticsNum", "startAddress", "endAddress", "deliveryTime", "arrivalTime", "beginTime",
                        "endTime", "shippingInstructions"}) {
                    item.addProperty(field, text(tender, field));
                }
                item.addProperty("companyCount", store.findAll("logisticsBids", "logisticsId", text(tender, "logisticsId")).size());
                item.addProperty("status", number(tender, "status"));
                rows.add(item);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> number(row, "logisticsId")).reversed());
        return page(rows, call, "暂无物流信息");
    }

    /**
     * logisticsId, dealerId, checkExaminePrice (0: with the approved price and remark): the tender with
     * the bidder's own price and time, the number of bidders and, once ended, the winning price.
     */
    private Reply checkLogistics(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonObject tender = store.find("logisticsTenders", "logisticsId", call.param("logisticsId"));
        if (tender == null) {
            return Reply.fail("物流信息不存在");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"logisticsNum", "startAddress", "endAddress", "deliveryTime", "arrivalTime", "beginTime", "endTime",
                "createTime", "shippingInstructions", "vehicleRequirements", "deliveryCompany", "examineRemark"}) {
            result.addProperty(field, text(tender, field));
        }
        for (String field : new String[]{"status", "type", "paymentType"}) {
            result.addProperty(field, number(tender, field));
        }
        result.add("lineList", tender.get("lineList"));
        result.addProperty("companyCount", store.findAll("logisticsBids", "logisticsId", text(tender, "logisticsId")).size());
        result.addProperty("checkExaminePrice", call.param("checkExaminePrice").equals("0") ? 0 : 1);
        JsonObject won = number(tender, "status") == 2 ? bid(store, tender, text(tender, "winnerId")) : null;
        result.addProperty("examinePrice", won == null ? "" : text(won, "price"));
        JsonObject mine = bid(store, tender, call.param("dealerId"));
        result.addProperty("myPrice", mine == null ? "" : text(mine, "price"));
        result.addProperty("updateTime", mine == null ? "" : text(mine, "updateTime"));
        return Reply.result(result);
    }

    /** logisticsId, dealerId, price: the bidder's price on a tender still bidding (a second bid replaces the first). */
    private Reply tenderLogistics(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject tender = store.find("logisticsTenders", "logisticsId", call.param("logisticsId"));
        if (tender == null) {
            return Reply.fail("物流信息不存在");
        }
        if (number(tender, "status") != 1) {
            return Reply.fail("该物流已停止竞标");
        }
        BigDecimal price = decimal(call.param("price"));
        if (price.signum() <= 0) {
            return Reply.fail("请输入正确的竞标价格");
        }
        JsonObject mine = bid(store, tender, text(user, "userId"));
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("logisticsId", number(tender, "logisticsId"));
            mine.addProperty("dealerId", number(user, "userId"));
            store.table("logisticsBids").add(mine);
        }
        mine.addProperty("price", price.stripTrailingZeros().toPlainString());
        mine.addProperty("updateTime", Store.now());
        return Reply.done("竞标成功");
    }

    /**
     * dealerId, time ("yyyy-MM" with type 1, "yyyy" with type 2): the tenders the bidder won that
     * deliver then, with the winning prices (type 2: summed by month) and their total.
     */
    private Reply getLogisticFee(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> rows = new ArrayList<>();
        Map<String, BigDecimal> months = new LinkedHashMap<>();
        BigDecimal all = BigDecimal.ZERO;
        List<JsonObject> won = new ArrayList<>();
        for (JsonObject tender : store.table("logisticsTenders")) {
            if (number(tender, "status") == 2 && text(tender, "winnerId").equals(call.param("dealerId"))
                    && !call.param("time").isEmpty() && text(tender, "deliveryTime").startsWith(call.param("time"))) {
                won.add(tender);
            }
        }
        won.sort(Comparator.comparing((JsonObject t) -> text(t, "deliveryTime")));
        for (JsonObject tender : won) {
            JsonObject winning = bid(store, tender, call.param("dealerId"));
            BigDecimal price = winning == null ? BigDecimal.ZERO : decimal(text(winning, "price"));
            all = all.add(price);
            String month = text(tender, "deliveryTime").substring(0, 7);
            months.put(month, months.getOrDefault(month, BigDecimal.ZERO).add(price));
            JsonObject item = new JsonObject();
            for (String field : new String[]{"deliveryTime", "startAddress", "endAddress"}) {
                item.addProperty(field, text(tender, field));
            }
            item.addProperty("price", price.toPlainString());
            rows.add(item);
        }
        if (call.param("type").equals("2")) {
            rows.clear();
            for (Map.Entry<String, BigDecimal> month : months.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("month", month.getKey());
                item.addProperty("price", month.getValue().toPlainString());
                rows.add(item);
            }
        }
        JsonObject result = pageResult(rows, call);
        if (result == null) {
            return Reply.fail(rows.isEmpty() ? "暂无物流费用" : "没有更多数据");
        }
        result.addProperty("allPrice", all.toPlainString());
        return Reply.result(result);
    }

    /**
     * dealerId, time, type as getLogisticFee: of the ended tenders of that time the bidder bid on, the
     * share won and not won in percent ("66.67", "33.33").
     */
    private Reply getLogisticBiddingRate(Call call) {
        Store store = call.store();
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        int bids = 0;
        int won = 0;
        for (JsonObject tender : store.table("logisticsTenders")) {
            if (number(tender, "status") == 2 && !call.param("time").isEmpty() && text(tender, "deliveryTime").startsWith(call.param("time"))
                    && bid(store, tender, call.param("dealerId")) != null) {
                bids++;
                won += text(tender, "winnerId").equals(call.param("dealerId")) ? 1 : 0;
            }
        }
        if (bids == 0) {
            return Reply.fail("暂无竞标记录");
        }
        JsonObject result = new JsonObject();
        result.addProperty("biddingRate", String.format("%.2f", won * 100.0 / bids));
        result.addProperty("unBiddingRate", String.format("%.2f", (bids - won) * 100.0 / bids));
        return Reply.result(result);
    }

    /** The bid of that bidder on the tender, or null. */
    private static JsonObject bid(Store store, JsonObject tender, String dealerId) {
        for (JsonObject bid : store.findAll("logisticsBids", "logisticsId", text(tender, "logisticsId"))) {
            if (!dealerId.isEmpty() && text(bid, "dealerId").equals(dealerId)) {
                return bid;
            }
        }
        return null;
    }

    // ---- common

    /** Whether the time's day ("yyyy-MM-dd ...") lies between start and end; no bounds when both are empty. */
    private static boolean inDays(String time, String start, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static BigDecimal decimal(String number) {
        try {
            return new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Page pageNum of pageSize rows as {result: {total, pageNum, pageSize, data[]}}; an empty first page
     * fails with the message (the list screens show their empty state), a page past the last with 没有更多数据.
     */
    private static Reply page(List<JsonObject> rows, Call call, String none) {
        JsonObject result = pageResult(rows, call);
        if (result == null) {
            return Reply.fail(call.intParam("pageNum", 1) <= 1 ? none : "没有更多数据");
        }
        return Reply.result(result);
    }

    /** {total, pageNum, pageSize, data[]} of page pageNum, or null when that page is empty. */
    private static JsonObject pageResult(List<JsonObject> rows, Call call) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray data = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(rows.size(), pageNum * size); i++) {
            data.add(rows.get(i));
        }
        if (data.size() == 0) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("pageNum", pageNum);
        result.addProperty("pageSize", size);
        result.add("data", data);
        return result;
    }
}
