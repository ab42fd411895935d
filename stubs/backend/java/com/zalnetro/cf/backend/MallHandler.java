/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): the points mall: goods, cart, orders, payments, addresses, delivery tracking.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Tables: goods (id, name, price, stock, property 1 = a note is required, description), goodsClasses
 * (classId, className, goodsIds), goodsPictures (goodsId, name, contentType, data in base64; kept as
 * served files on first use), tookAddresses, mallOrders (payStatus -1 unpaid / 1 paid, status 1 valid /
 * -1 cancelled, invoiceStatus 1 with invoiceNo once shipped), orderLogistics (logisticsNum, date,
 * logisticsInfo). Prices are points: paying takes them from the account's score.
 */
public class MallHandler implements Handler {

    @Override
    public void register(BackendServer server) {
        server.on("goods/selectAllGoods.do", this::selectAllGoods);
        server.on("goods/selectGoodsById.do", this::selectGoodsById);
        server.on("goods/selectGoodsByIdList.do", this::selectGoodsByIdList);
        server.on("tookAddress/getAddressByUserId.do", this::getAddressByUserId);
        server.on("tookAddress/createAddress.do", this::createAddress);
        server.on("tookAddress/updateAddress.do", this::updateAddress);
        server.on("tookAddress/deleteAddress.do", this::deleteAddress);
        server.on("order/addOrder.do", this::addOrder);
        server.on("order/confirmPayment.do", this::confirmPayment);
        server.on("order/cancalOrder.do", this::cancalOrder);
        server.on("order/queryOrders.do", this::queryOrders);
        server.on("order/checkOrder.do", this::checkOrder);
        server.on("order/getLogisticsInformation.do", this::getLogisticsInformation);
    }

    /** pageNum, pageSize: the page of goods (by id), grouped by class: {data: [[goods of a class] ...], paging}. */
    private Reply selectAllGoods(Call call) {
        Store store = call.store();
        List<JsonObject> all = new ArrayList<>(store.table("goods"));
        all.sort(Comparator.comparingInt(g -> number(g, "id")));
        JsonObject result = page(all, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        List<String> classNames = new ArrayList<>();
        List<JsonArray> groups = new ArrayList<>();
        for (JsonElement element : result.getAsJsonArray("data")) {
            JsonObject goods = element.getAsJsonObject();
            String className = className(store, text(goods, "id"));
            int at = classNames.indexOf(className);
            if (at < 0) {
                classNames.add(className);
                groups.add(new JsonArray());
                at = groups.size() - 1;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", number(goods, "id"));
            item.addProperty("name", text(goods, "name"));
            item.addProperty("price", number(goods, "price"));
            item.add("filePath", pictures(store, text(goods, "id")));
            item.addProperty("goodsClassName", className);
            groups.get(at).add(item);
        }
        if (groups.isEmpty()) {
            return Reply.fail("暂无商品");
        }
        JsonArray data = new JsonArray();
        for (JsonArray group : groups) {
            data.add(group);
        }
        result.add("data", data);
        return Reply.result(result);
    }

    /** id: {resultList: [the goods]}. */
    private Reply selectGoodsById(Call call) {
        JsonObject goods = call.store().find("goods", "id", call.param("id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        JsonArray list = new JsonArray();
        list.add(goodsDetail(call.store(), goods));
        return Reply.resultList(list);
    }

    /** idList "1,4,1": one row per id, in that order (the cart lines up its rows with them). */
    private Reply selectGoodsByIdList(Call call) {
        JsonArray list = new JsonArray();
        for (String id : call.param("idList").split(",")) {
            JsonObject goods = call.store().find("goods", "id", id.trim());
            if (goods == null) {
                return Reply.fail("购物车中有已下架的商品");
            }
            list.add(goodsDetail(call.store(), goods));
        }
        return Reply.resultList(list);
    }

    /** userId: the user's delivery addresses. */
    private Reply getAddressByUserId(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        JsonArray list = new JsonArray();
        for (JsonObject address : call.store().findAll("tookAddresses", "userId", call.param("userId"))) {
            JsonObject item = address.deepCopy();
            item.remove("userId");
            item.remove("status");
            list.add(item);
        }
        return Reply.resultList(list);
    }

    /** token, receiverName, mobile, province, city, district, address, isDefault (1 | -1). */
    private Reply createAddress(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject address = new JsonObject();
        address.addProperty("addressId", store.nextId("tookAddresses", "addressId"));
        address.addProperty("userId", number(user, "userId"));
        address.addProperty("status", 1);
        Reply refused = fillAddress(call, store, address);
        if (refused != null) {
            return refused;
        }
        store.table("tookAddresses").add(address);
        return Reply.done("添加成功");
    }

    /** token, addressId, receiverName, mobile, province, city, district, address, isDefault, status. */
    private Reply updateAddress(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject address = ownAddress(store, user, call.param("addressId"));
        if (address == null) {
            return Reply.fail("地址不存在");
        }
        JsonObject changed = address.deepCopy();
        Reply refused = fillAddress(call, store, changed);
        if (refused != null) {
            return refused;
        }
        for (String field : changed.keySet()) {
            address.add(field, changed.get(field));
        }
        return Reply.done("修改成功");
    }

    /** token, addressId. */
    private Reply deleteAddress(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject address = ownAddress(call.store(), user, call.param("addressId"));
        if (address == null) {
            return Reply.fail("地址不存在");
        }
        call.store().table("tookAddresses").remove(address);
        return Reply.done("删除成功");
    }

    /** JSON {token, userId, addressId, goods: [{goodsId, num, note}]}: a new unpaid order, {orderId}. */
    private Reply addOrder(Call call) {
        Store store = call.store();
        JsonObject body = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        JsonObject user = store.userByToken(text(body, "token"));
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject address = ownAddress(store, user, text(body, "addressId"));
        if (address == null) {
            return Reply.fail("请选择收货地址");
        }
        JsonArray wanted = body.has("goods") && body.get("goods").isJsonArray() ? body.getAsJsonArray("goods") : new JsonArray();
        if (wanted.size() == 0) {
            return Reply.fail("请选择商品");
        }
        JsonArray goodsList = new JsonArray();
        int total = 0;
        for (JsonElement element : wanted) {
            JsonObject line = element.getAsJsonObject();
            JsonObject goods = store.find("goods", "id", text(line, "goodsId"));
            int count = number(line, "num");
            if (goods == null) {
                return Reply.fail("商品已下架");
            }
            if (count < 1) {
                return Reply.fail("商品数量有误");
            }
            if (count > number(goods, "stock")) {
                return Reply.fail(text(goods, "name") + "库存不足");
            }
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", number(goods, "id"));
            item.addProperty("name", text(goods, "name"));
            item.addProperty("count", count);
            item.addProperty("singlePrice", number(goods, "price"));
            item.addProperty("property", number(goods, "property"));
            item.addProperty("remarks", text(line, "note"));
            goodsList.add(item);
            total += count * number(goods, "price");
        }
        int orderId = store.nextId("mallOrders", "orderId");
        String now = Store.now();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNum", String.format("MS%s%04d", now.substring(0, 10).replace("-", ""), orderId));
        order.addProperty("userId", number(user, "userId"));
        order.addProperty("type", 1);
        order.addProperty("addressId", number(address, "addressId"));
        order.addProperty("tookAddressUserName", text(address, "receiverName"));
        order.addProperty("tookAddressMobile", text(address, "mobile"));
        order.addProperty("address", text(address, "province") + text(address, "city") + text(address, "district") + text(address, "address"));
        order.add("goodsList", goodsList);
        order.addProperty("totalMoney", total);
        order.addProperty("payStatus", -1);
        order.addProperty("status", 1);
        order.addProperty("invoiceStatus", 0);
        order.addProperty("invoiceNo", "");
        order.addProperty("remark", "");
        order.addProperty("createTime", now);
        store.table("mallOrders").add(order);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        return Reply.result(result);
    }

    /** token, orderId: pays an unpaid order with the user's points; the goods leave the stock. */
    private Reply confirmPayment(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        Store store = call.store();
        JsonObject order = ownOrder(store, user, call.param("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (number(order, "status") != 1) {
            return Reply.fail("订单已取消");
        }
        if (number(order, "payStatus") != -1) {
            return Reply.fail("订单已支付");
        }
        if (number(user, "score") < number(order, "totalMoney")) {
            return Reply.fail("积分不足");
        }
        for (JsonElement element : order.getAsJsonArray("goodsList")) {
            JsonObject goods = store.find("goods", "id", text(element.getAsJsonObject(), "goodsId"));
            if (goods == null || number(goods, "stock") < number(element.getAsJsonObject(), "count")) {
                return Reply.fail(text(element.getAsJsonObject(), "name") + "库存不足");
            }
        }
        for (JsonElement element : order.getAsJsonArray("goodsList")) {
            JsonObject goods = store.find("goods", "id", text(element.getAsJsonObject(), "goodsId"));
            goods.addProperty("stock", number(goods, "stock") - number(element.getAsJsonObject(), "count"));
        }
        user.addProperty("score", number(user, "score") - number(order, "totalMoney"));
        order.addProperty("payStatus", 1);
        order.addProperty("payTime", Store.now());
        return Reply.done("兑换成功");
    }

    /** orderId: cancels the user's unpaid order. */
    private Reply cancalOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject order = ownOrder(call.store(), user, call.param("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (number(order, "status") != 1) {
            return Reply.fail("订单已取消");
        }
        if (number(order, "payStatus") != -1) {
            return Reply.fail("订单已支付，不能取消");
        }
        order.addProperty("status", -1);
        return Reply.done("取消成功");
    }

    /** userId, [payStatus], [status], [type], pageNum, pageSize: the user's orders, newest first. */
    private Reply queryOrders(Call call) {
        if (call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : call.store().findAll("mallOrders", "userId", call.param("userId"))) {
            if ((!call.has("payStatus") || call.param("payStatus").equals(text(order, "payStatus")))
                    && (!call.has("status") || call.param("status").equals(text(order, "status")))
                    && (!call.has("type") || call.param("type").equals(text(order, "type")))) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).thenComparingInt(o -> number(o, "orderId")).reversed());
        JsonObject result = page(orders, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        if (result.getAsJsonArray("data").size() == 0) {
            return Reply.fail("暂无数据");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : result.getAsJsonArray("data")) {
            JsonObject order = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : new String[]{"orderId", "createTime", "totalMoney", "payStatus", "status", "invoiceStatus"}) {
                item.add(field, order.get(field));
            }
            item.add("goodsList", goodsWithPictures(call.store(), order));
            data.add(item);
        }
        result.add("data", data);
        return Reply.result(result);
    }

    /** orderId: the order with its address, state, shipping and goods. */
    private Reply checkOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject order = ownOrder(call.store(), user, call.param("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject result = order.deepCopy();
        result.add("goodsList", goodsWithPictures(call.store(), order));
        return Reply.result(result);
    }

    /** logisticsNum: the shipment's records, newest first. */
    private Reply getLogisticsInformation(Call call) {
        List<JsonObject> records = new ArrayList<>(call.store().findAll("orderLogistics", "logisticsNum", call.param("logisticsNum")));
        if (records.isEmpty()) {
            return Reply.fail("暂无物流信息");
        }
        records.sort(Comparator.comparing((JsonObject r) -> text(r, "date")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            JsonObject item = new JsonObject();
            item.addProperty("date", text(record, "date"));
            item.addProperty("logisticsInfo", text(record, "logisticsInfo"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("logisticsNum", call.param("logisticsNum"));
        result.add("list", list);
        return Reply.result(result);
    }

    private static JsonObject goodsDetail(Store store, JsonObject goods) {
        JsonObject item = new JsonObject();
        item.addProperty("id", number(goods, "id"));
        item.addProperty("name", text(goods, "name"));
        item.addProperty("price", number(goods, "price"));
        item.addProperty("stock", number(goods, "stock"));
        item.addProperty("property", number(goods, "property"));
        item.addProperty("description", text(goods, "description"));
        item.add("filePath", pictures(store, text(goods, "id")));
        return item;
    }

    /** The URLs of the goods' pictures; a seeded picture becomes a served file the first time it is asked for. */
    private static JsonArray pictures(Store store, String goodsId) {
        JsonArray urls = new JsonArray();
        for (JsonObject picture : store.findAll("goodsPictures", "goodsId", goodsId)) {
            if (!picture.has("fileId")) {
                Store.StoredFile file = store.saveFile(text(picture, "name"), text(picture, "contentType"),
                        Base64.getDecoder().decode(text(picture, "data")), "");
                picture.addProperty("fileId", file.id);
            }
            urls.add(store.fileUrl(store.file(number(picture, "fileId"))));
        }
        return urls;
    }

    private static String className(Store store, String goodsId) {
        for (JsonObject goodsClass : store.table("goodsClasses")) {
            for (JsonElement id : goodsClass.getAsJsonArray("goodsIds")) {
                if (id.getAsString().equals(goodsId)) {
                    return text(goodsClass, "className");
                }
            }
        }
        return "";
    }

    /** An order's goods as the lists show them, each with its pictures as filesIdList. */
    private static JsonArray goodsWithPictures(Store store, JsonObject order) {
        JsonArray goodsList = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("goodsList")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.add("filesIdList", pictures(store, text(item, "goodsId")));
            goodsList.add(item);
        }
        return goodsList;
    }

    /** Copies the form's fields into the address; a reply when one is missing, else null. */
    private static Reply fillAddress(Call call, Store store, JsonObject address) {
        for (String field : new String[]{"receiverName", "mobile", "province", "city", "district", "address"}) {
            if (call.param(field).trim().isEmpty()) {
                return Reply.fail("请填写完整的收货地址");
            }
            address.addProperty(field, call.param(field).trim());
        }
        boolean isDefault = call.param("isDefault").equals("1");
        if (isDefault) {
            for (JsonObject other : store.findAll("tookAddresses", "userId", text(address, "userId"))) {
                other.addProperty("isDefault", -1);
            }
        }
        address.addProperty("isDefault", isDefault ? 1 : -1);
        return null;
    }

    private static JsonObject ownAddress(Store store, JsonObject user, String addressId) {
        JsonObject address = store.find("tookAddresses", "addressId", addressId);
        return address != null && text(address, "userId").equals(text(user, "userId")) ? address : null;
    }

    private static JsonObject ownOrder(Store store, JsonObject user, String orderId) {
        JsonObject order = store.find("mallOrders", "orderId", orderId);
        return order != null && text(order, "userId").equals(text(user, "userId")) ? order : null;
    }

    /** The page of rows (pageNum from 1) with the paging fields the lists read. */
    private static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = Math.max(pageSize, 1);
        int pages = (rows.size() + pageSize - 1) / pageSize;
        JsonArray data = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            data.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("pageNum", pageNum);
        result.addProperty("pageSize", pageSize);
        result.addProperty("total", rows.size());
        result.addProperty("hasNextPage", pageNum < pages);
        result.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        result.addProperty("lastPage", pages);
        return result;
    }
}
