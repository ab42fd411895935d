/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): accounts and
 * sessions (login, user info and its edits, logout, location report), the role menus and the app version.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

public class AccountHandler implements Handler {

    @Override
    public void register(BackendServer server) {
        server.on("account/login.do", this::login);
        server.on("account/getUserInfo.do", this::getUserInfo);
        server.on("account/quit.do", this::quit);
        server.on("account/updateUserInfo.do", this::updateUserInfo);
        server.on("locationRecord/sendServiceLocation.do", this::sendServiceLocation);
        server.on("menu/querySingleRoleAppMenu.do", this::querySingleRoleAppMenu);
        server.on("version/versionController.do", this::versionController);
    }

    /** account (or mobile), password, location, model, deviceName: a new token, the user and the role's menus. */
    private Reply login(Call call) {
        Store store = call.store();
        String name = call.param("account").trim();
        JsonObject account = null;
        for (JsonObject row : store.table("accounts")) {
            if (!name.isEmpty() && (name.equals(text(row, "account")) || name.equals(text(row, "mobile")))) {
                account = row;
                break;
            }
        }
        if (account == null || !text(account, "password").equals(call.param("password"))) {
            return Reply.fail("账号或密码错误");
        }
        if (text(account, "status").equals("0")) {
            // disabled by its dealer (account/stopOrStartAccount.do)
            return Reply.fail("该账号已停用");
        }
        account.addProperty("location", call.param("location"));
        account.addProperty("deviceName", call.param("deviceName"));
        JsonObject result = new JsonObject();
        result.addProperty("account", text(account, "account"));
        result.addProperty("token", store.login(account));
        result.addProperty("reportType", number(account, "reportType"));
        result.addProperty("imToken", UUID.randomUUID().toString().replace("-", ""));
        result.add("userInfo", profile(store, account));
        result.add("appMenu", appMenu(store, role(store, text(account, "roleId"), text(account, "type"))));
        return Reply.result(result);
    }

    /** token: the signed-in user. */
    private Reply getUserInfo(Call call) {
        JsonObject user = call.user();
        return user == null ? Reply.tokenOut() : Reply.result(profile(call.store(), user));
    }

    /**
     * userId, token and the fields the screen edits: nickName, address (both screens); description,
     * userName, sex, province, city, county (the profile screen). Only the signed-in user's own info.
     */
    private Reply updateUserInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        if (!text(user, "userId").equals(call.param("userId"))) {
            return Reply.fail("只能修改自己的资料");
        }
        String[][] fields = {{"nickName", "nickName"}, {"description", "descritpion"}, {"userName", "name"}, {"sex", "sex"},
                {"province", "province"}, {"city", "city"}, {"county", "county"}, {"address", "address"}};
        for (String[] field : fields) {
            if (call.has(field[0])) {
                user.addProperty(field[1], call.param(field[0]));
            }
        }
        return Reply.done("修改成功");
    }

    /** account, token, location, model, roleId: drops the token. */
    private Reply quit(Call call) {
        JsonObject user = call.user();
        if (user == null || !call.store().logout(call.token())) {
            return Reply.tokenOut();
        }
        if (call.has("location")) {
            user.addProperty("location", call.param("location"));
        }
        return Reply.done("退出成功");
    }

    /** userId, location ("lng,lat"): the user's last position, kept with the time. */
    private Reply sendServiceLocation(Call call) {
        Store store = call.store();
        JsonObject user = store.user(call.param("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        user.addProperty("location", call.param("location"));
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("locationRecords", "id"));
        record.addProperty("userId", text(user, "userId"));
        record.addProperty("location", call.param("location"));
        record.addProperty("createTime", Store.now());
        store.table("locationRecords").add(record);
        return Reply.done("上传成功");
    }

    /** roleId, parentId, [type]: the groups under parentId that hold menus of the role, each with those menus. */
    private Reply querySingleRoleAppMenu(Call call) {
        Store store = call.store();
        JsonObject role = role(store, call.param("roleId"), call.param("type"));
        Set<String> own = new LinkedHashSet<>();
        if (role != null) {
            for (JsonElement id : role.getAsJsonArray("menus")) {
                own.add(id.getAsString());
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonObject group : store.findAll("menus", "parentId", call.param("parentId"))) {
            JsonArray nextArr = new JsonArray();
            for (JsonObject menu : store.findAll("menus", "parentId", text(group, "menuId"))) {
                if (own.contains(text(menu, "menuId"))) {
                    JsonObject item = menuItem(menu);
                    item.addProperty("picturePath", store.url(text(menu, "picturePath")));
                    nextArr.add(item);
                }
            }
            if (nextArr.size() > 0) {
                JsonObject item = menuItem(group);
                item.add("nextArr", nextArr);
                groups.add(item);
            }
        }
        return Reply.result(groups);
    }

    /** version, type: the current version of that type; filePath is "" unless the caller's version is older. */
    private Reply versionController(Call call) {
        Store store = call.store();
        JsonObject current = store.find("versions", "type", call.has("type") ? call.param("type") : "1");
        if (current == null) {
            return Reply.fail("没有版本信息");
        }
        JsonObject result = new JsonObject();
        result.addProperty("version", text(current, "version"));
        result.addProperty("isUpdate", number(current, "isUpdate"));
        result.add("versionNote", current.get("versionNote"));
        boolean older = compareVersions(call.param("version"), text(current, "version")) < 0;
        result.addProperty("filePath", older ? store.url(text(current, "filePath")) : "");
        return Reply.result(result);
    }

    /** The role row of roleId; with a type, the row of that type where the role has several. */
    static JsonObject role(Store store, String roleId, String type) {
        JsonObject first = null;
        for (JsonObject role : store.findAll("roles", "roleId", roleId)) {
            if (!role.has("type") || text(role, "type").equals(type)) {
                return role;
            }
            first = first == null ? role : first;
        }
        return first;
    }

    /**
     * The account as the app reads it (login's userInfo, getUserInfo's result): its fields without the
     * password, with the role name, the file URLs, the counts of posts, follows and fans, today's sign and
     * the run of signed days, and whether a notice is unread ("1") or not ("0"). The avatar is the last
     * picture the user uploaded under their own userId (file/oneFileUpoload.do from the profile screens;
     * the app sends no userId with other pictures), else the seeded headUrl.
     */
    static JsonObject profile(Store store, JsonObject account) {
        String userId = text(account, "userId");
        JsonObject profile = account.deepCopy();
        profile.remove("password");
        JsonObject role = role(store, text(account, "roleId"), text(account, "type"));
        profile.addProperty("roleName", role == null ? "" : text(role, "roleName"));
        String headUrl = store.url(text(account, "headUrl"));
        for (int id = 1; store.file(id) != null; id++) {
            Store.StoredFile file = store.file(id);
            if (userId.equals(file.userId) && file.contentType.startsWith("image/")) {
                headUrl = store.fileUrl(file);
            }
        }
        profile.addProperty("headUrl", headUrl);
        profile.addProperty("qrPath", PersonalHandler.qrUrl(store, account));
        profile.addProperty("postNum", store.findAll("posts", "userId", userId).size());
        profile.addProperty("followNum", store.findAll("follows", "userId", userId).size());
        profile.addProperty("fansNum", store.findAll("follows", "fPersonId", userId).size());
        Set<String> signed = new LinkedHashSet<>();
        for (JsonObject sign : store.findAll("signs", "userId", userId)) {
            signed.add(text(sign, "date"));
        }
        LocalDate day = LocalDate.now();
        profile.addProperty("signstatus", signed.contains(day.toString()) ? 1 : -1);
        if (!signed.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int run = 0;
        while (signed.contains(day.toString())) {
            run++;
            day = day.minusDays(1);
        }
        profile.addProperty("signConstDays", run);
        String inform = "0";
        for (JsonObject notice : store.table("notices")) {
            if (!readers(notice).contains(userId)) {
                inform = "1";
            }
        }
        profile.addProperty("inform", inform);
        return profile;
    }

    /** The userIds in a notice's readBy list. */
    static Set<String> readers(JsonObject notice) {
        Set<String> readers = new LinkedHashSet<>();
        if (notice.has("readBy")) {
            for (JsonElement userId : notice.getAsJsonArray("readBy")) {
                readers.add(userId.getAsString());
            }
        }
        return readers;
    }

    /** Every menu of the role with the groups and tops above it, flat, as login's appMenu. */
    private static JsonArray appMenu(Store store, JsonObject role) {
        JsonArray appMenu = new JsonArray();
        if (role == null) {
            return appMenu;
        }
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement id : role.getAsJsonArray("menus")) {
            JsonObject menu = store.find("menus", "menuId", id.getAsString());
            while (menu != null && ids.add(text(menu, "menuId"))) {
                menu = store.find("menus", "menuId", text(menu, "parentId"));
            }
        }
        for (JsonObject menu : store.table("menus")) {
            if (ids.contains(text(menu, "menuId"))) {
                appMenu.add(menuItem(menu));
            }
        }
        return appMenu;
    }

    private static JsonObject menuItem(JsonObject menu) {
        JsonObject item = new JsonObject();
        item.addProperty("menuId", number(menu, "menuId"));
        item.addProperty("menuName", text(menu, "menuName"));
        item.addProperty("parentId", number(menu, "parentId"));
        item.addProperty("type", number(menu, "type"));
        return item;
    }

    /** Compares dotted versions ("1.0.2") part by part as numbers. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
