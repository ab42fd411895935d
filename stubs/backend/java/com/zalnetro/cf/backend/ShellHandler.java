/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): the home shell: registration, password reset, roles, places, notices, messages, sign-in.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

public class ShellHandler implements Handler {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(BackendServer server) {
        server.on("message/registerMs.do", call -> sendCode(call, "register"));
        server.on("account/register.do", this::register);
        server.on("message/changePsdMs.do", call -> sendCode(call, "password"));
        server.on("account/changePassword.do", this::changePassword);
        server.on("account/queryUserRoles.do", this::queryUserRoles);
        server.on("account/changRole.do", this::changRole);
        server.on("place/getProvince.do", call -> places(call.store(), "0"));
        server.on("place/getCity.do", call -> places(call.store(), call.param("parentId")));
        server.on("place/getCountry.do", call -> places(call.store(), call.param("parentId")));
        server.on("sign/addSign.do", this::addSign);
        server.on("user/getInform.do", this::getInform);
        server.on("user/checkInform.do", this::checkInform);
        server.on("user/recordInformFlow.do", this::recordInformFlow);
        server.on("Notice/getNoticeList", this::getNoticeList);
        server.on("notice/getNoticeInfo", this::getNoticeInfo);
        server.on("picture/selectAllPictures.do", this::selectAllPictures);
        server.on("userMachine/getMachineList.do", this::getMachineList);
    }

    /**
     * mobile: a new six-digit code for that purpose, kept in smsCodes (the SMS itself is the phone's
     * part). Registering needs a number no account has; a password reset needs one that an account has.
     */
    private Reply sendCode(Call call, String purpose) {
        Store store = call.store();
        String mobile = call.param("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        boolean taken = account(store, mobile) != null;
        if (purpose.equals("register") && taken) {
            return Reply.fail("该手机号已注册");
        }
        if (purpose.equals("password") && !taken) {
            return Reply.fail("该手机号未注册");
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("purpose", purpose);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        code.addProperty("createTime", Store.now());
        store.table("smsCodes").add(code);
        return Reply.done("验证码已发送");
    }

    /** The newest code sent to mobile for the purpose matches code: it is used up; false otherwise. */
    private static boolean useCode(Store store, String mobile, String purpose, String code) {
        List<JsonObject> codes = store.table("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject row = codes.get(i);
            if (text(row, "mobile").equals(mobile) && text(row, "purpose").equals(purpose)) {
                if (!text(row, "code").equals(code.trim())) {
                    return false;
                }
                codes.remove(i);
                return true;
            }
        }
        return false;
    }

    /** mobile, code, password: a new machine owner's account (role 8) whose account is the mobile. */
    private Reply register(Call call) {
        Store store = call.store();
        String mobile = call.param("mobile").trim();
        if (account(store, mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (call.param("password").isEmpty()) {
            return Reply.fail("请输入密码");
        }
        if (!useCode(store, mobile, "register", call.param("code"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject account = new JsonObject();
        account.addProperty("userId", store.nextId("accounts", "userId"));
        account.addProperty("account", mobile);
        account.addProperty("mobile", mobile);
        account.addProperty("password", call.param("password"));
        account.addProperty("roleId", 8);
        account.addProperty("type", 0);
        account.addProperty("reportType", 1);
        for (String field : new String[]{"name", "headUrl", "qrPath", "descritpion", "workNo", "company", "province",
                "provinces", "city", "county", "address"}) {
            account.addProperty(field, "");
        }
        account.addProperty("nickName", mobile.substring(0, 3) + "****" + mobile.substring(7));
        account.addProperty("sex", "1");
        account.addProperty("level", 1);
        account.addProperty("score", 0);
        account.addProperty("experience", 0);
        account.addProperty("nextLevelExp", 100);
        account.addProperty("isCarOwner", 0);
        account.addProperty("isCertifiedOwner", 0);
        store.table("accounts").add(account);
        return Reply.done("注册成功");
    }

    /** account (the mobile), newPsd, code: the new password. */
    private Reply changePassword(Call call) {
        Store store = call.store();
        String mobile = call.param("account").trim();
        JsonObject account = account(store, mobile);
        if (account == null) {
            return Reply.fail("该手机号未注册");
        }
        if (call.param("newPsd").isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        if (!useCode(store, text(account, "mobile"), "password", call.param("code"))) {
            return Reply.fail("验证码错误");
        }
        account.addProperty("password", call.param("newPsd"));
        return Reply.done("修改成功");
    }

    /** mobile: the roles the account holds, [{roleId, roleName}]. */
    private Reply queryUserRoles(Call call) {
        Store store = call.store();
        JsonObject account = account(store, call.param("mobile").trim());
        if (account == null) {
            return Reply.fail("该手机号未注册");
        }
        JsonArray list = new JsonArray();
        for (JsonObject held : roles(store, account)) {
            JsonObject role = AccountHandler.role(store, text(held, "roleId"), text(held, "type"));
            JsonObject item = new JsonObject();
            item.addProperty("roleId", number(held, "roleId"));
            item.addProperty("roleName", role == null ? "" : text(role, "roleName"));
            list.add(item);
        }
        return Reply.resultList(list);
    }

    /** token, roleId, deviceName: the account's current role becomes one of those it holds. */
    private Reply changRole(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        for (JsonObject held : roles(call.store(), user)) {
            if (text(held, "roleId").equals(call.param("roleId"))) {
                user.addProperty("roleId", number(held, "roleId"));
                user.addProperty("type", number(held, "type"));
                user.addProperty("deviceName", call.param("deviceName"));
                JsonObject result = new JsonObject();
                result.addProperty("roleId", number(user, "roleId"));
                result.addProperty("userId", text(user, "userId"));
                result.addProperty("reportType", number(user, "reportType"));
                result.addProperty("isCf", number(user, "type"));
                return Reply.result(result);
            }
        }
        return Reply.fail("您没有该角色");
    }

    /** The roles an account holds: its rows in userRoles, or else its current role alone. */
    private static List<JsonObject> roles(Store store, JsonObject account) {
        List<JsonObject> held = store.findAll("userRoles", "userId", text(account, "userId"));
        if (held.isEmpty()) {
            JsonObject current = new JsonObject();
            current.addProperty("roleId", number(account, "roleId"));
            current.addProperty("type", number(account, "type"));
            held.add(current);
        }
        return held;
    }

    /** [parentId]: the places under it (provinces under 0), [{id, name}]. */
    private static Reply places(Store store, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject place : store.findAll("places", "parentId", parentId.isEmpty() ? "0" : parentId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", number(place, "id"));
            item.addProperty("name", text(place, "name"));
            list.add(item);
        }
        return list.size() == 0 ? Reply.fail("暂无数据") : Reply.resultList(list);
    }

    /** token: today's sign-in, worth 5 points while the run before it is at most five days and 15 after; once a day. */
    private Reply addSign(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject profile = AccountHandler.profile(store, user);
        if (number(profile, "signstatus") == 1) {
            return Reply.fail("今日已签到");
        }
        int points = number(profile, "signConstDays") <= 5 ? 5 : 15;
        JsonObject sign = new JsonObject();
        sign.addProperty("userId", text(user, "userId"));
        sign.addProperty("date", LocalDate.now().toString());
        sign.addProperty("score", points);
        sign.addProperty("createTime", Store.now());
        store.table("signs").add(sign);
        user.addProperty("score", number(user, "score") + points);
        return Reply.done("签到成功，积分+" + points);
    }

    /** userId, type, pageNum, pageSize: the notices of the type, newest first, inform "1" while the user has not read one. */
    private Reply getInform(Call call) {
        Store store = call.store();
        String userId = call.param("userId");
        List<JsonObject> rows = store.findAll("notices", "type", call.param("type"));
        rows.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        List<JsonObject> page = page(rows, call);
        if (page.isEmpty()) {
            return Reply.fail("暂无数据");
        }
        JsonArray data = new JsonArray();
        for (JsonObject notice : page) {
            JsonObject item = new JsonObject();
            item.addProperty("id", number(notice, "id"));
            item.addProperty("inform", AccountHandler.readers(notice).contains(userId) ? "0" : "1");
            item.addProperty("title", text(notice, "title"));
            item.addProperty("createTime", text(notice, "createTime"));
            item.addProperty("type", number(notice, "type"));
            data.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("total", rows.size());
        return Reply.result(result);
    }

    /** informId: the notice with the URLs and names of its attachments. */
    private Reply checkInform(Call call) throws IOException {
        Store store = call.store();
        JsonObject notice = store.find("notices", "id", call.param("informId"));
        if (notice == null) {
            return Reply.fail("通知不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("type", number(notice, "type"));
        for (String field : new String[]{"title", "content", "creatorName", "createTime", "updatorName", "updateTime"}) {
            result.addProperty(field, text(notice, field));
        }
        JsonArray paths = new JsonArray();
        JsonArray names = new JsonArray();
        if (notice.has("files")) {
            for (JsonElement file : notice.getAsJsonArray("files")) {
                paths.add(served(store, file.getAsJsonObject()));
                names.add(text(file.getAsJsonObject(), "name"));
            }
        }
        result.add("filesPathList", paths);
        result.add("filesNameList", names);
        return Reply.result(result);
    }

    /** informId, userId: the user has read the notice. */
    private Reply recordInformFlow(Call call) {
        Store store = call.store();
        JsonObject notice = store.find("notices", "id", call.param("informId"));
        if (notice == null || store.user(call.param("userId")) == null) {
            return Reply.fail("通知不存在");
        }
        markRead(notice, call.param("userId"));
        return Reply.done("成功");
    }

    /** token (header): the messages to the user or to everyone, newest first, IsRead once opened. */
    private Reply getNoticeList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        String userId = text(user, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : call.store().table("messages")) {
            if (text(message, "userId").isEmpty() || text(message, "userId").equals(userId)) {
                rows.add(message);
            }
        }
        if (rows.isEmpty()) {
            return Reply.fail("暂无消息");
        }
        rows.sort((a, b) -> text(b, "createDate").compareTo(text(a, "createDate")));
        JsonArray list = new JsonArray();
        for (JsonObject message : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(message, "id"));
            item.addProperty("title", text(message, "title"));
            item.addProperty("createper", text(message, "createper"));
            item.addProperty("createDate", text(message, "createDate"));
            item.addProperty("IsRead", AccountHandler.readers(message).contains(userId));
            list.add(item);
        }
        return Reply.resultList(list);
    }

    /** id, token (header): one message of the user, now read. */
    private Reply getNoticeInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject message = call.store().find("messages", "id", call.param("id"));
        String to = message == null ? "" : text(message, "userId");
        if (message == null || !(to.isEmpty() || to.equals(text(user, "userId")))) {
            return Reply.fail("消息不存在");
        }
        markRead(message, text(user, "userId"));
        JsonObject result = message.deepCopy();
        result.remove("readBy");
        result.addProperty("IsRead", true);
        return Reply.result(result);
    }

    /** The home banner's pictures in their order, [{picturePath}]. */
    private Reply selectAllPictures(Call call) throws IOException {
        Store store = call.store();
        List<JsonObject> rows = new ArrayList<>(store.table("pictures"));
        rows.sort((a, b) -> number(a, "sort") - number(b, "sort"));
        JsonArray list = new JsonArray();
        for (JsonObject picture : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("picturePath", served(store, picture));
            list.add(item);
        }
        return Reply.resultList(list);
    }

    /** token: the machines the user owns (type 1) or drives (type 2). */
    private Reply getMachineList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        String userId = text(user, "userId");
        JsonArray list = new JsonArray();
        for (JsonObject machine : call.store().table("machines")) {
            int type = text(machine, "ownerId").equals(userId) ? 1 : drives(machine, userId) ? 2 : 0;
            if (type == 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("machine_id", IovHandler.machineId(call.store(), machine));
            item.addProperty("bar_code", text(machine, "barCode"));
            item.addProperty("type", type);
            item.addProperty("series_name", text(machine, "seriesName"));
            item.addProperty("line_name", text(machine, "lineName"));
            item.addProperty("line_num", text(machine, "lineNum"));
            item.addProperty("model_name", text(machine, "modelName"));
            item.addProperty("factory_num", text(machine, "factoryNum"));
            list.add(item);
        }
        return Reply.result(list);
    }

    private static boolean drives(JsonObject machine, String userId) {
        JsonElement ids = machine.get("machinistIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (id.getAsString().equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The account whose mobile or account is the given number, or null. */
    private static JsonObject account(Store store, String mobile) {
        if (mobile.isEmpty()) {
            return null;
        }
        JsonObject account = store.find("accounts", "mobile", mobile);
        return account != null ? account : store.find("accounts", "account", mobile);
    }

    private static void markRead(JsonObject row, String userId) {
        if (!AccountHandler.readers(row).contains(userId)) {
            if (!row.has("readBy") || !row.get("readBy").isJsonArray()) {
                row.add("readBy", new JsonArray());
            }
            row.getAsJsonArray("readBy").add(userId);
        }
    }

    /** The rows of page pageNum (from 1) of pageSize rows (10 when not given). */
    private static List<JsonObject> page(List<JsonObject> rows, Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNum", 1)) - 1) * size;
        return from >= rows.size() ? Collections.<JsonObject>emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /**
     * The URL the server serves a seeded file at. The seed keeps a file as its name with its text, or
     * with a colour for a picture (a plain placeholder of that colour); it is put into the store's files
     * the first time it is asked for, and its fileId kept on the row.
     */
    private static String served(Store store, JsonObject file) throws IOException {
        Store.StoredFile stored = file.has("fileId") ? store.file(number(file, "fileId")) : null;
        if (stored == null) {
            String name = text(file, "name");
            if (file.has("color")) {
                BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.decode(text(file, "color")));
                g.fillRect(0, 0, image.getWidth(), image.getHeight());
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                stored = store.saveFile(name, "image/png", png.toByteArray(), "");
            } else {
                stored = store.saveFile(name, "text/plain; charset=utf-8", text(file, "text").getBytes(StandardCharsets.UTF_8), "");
            }
            file.addProperty("fileId", stored.id);
        }
        return store.fileUrl(stored);
    }
}
