/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): personal pages: profiles, follows, points, QR transfers, activities joined, feedback.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Tables: follows {userId (the follower), fPersonId (the followed)}, friends {userId, friendUserId},
 * scoreDetails {id, userId, type (1 earned, 2 sign, 3 transfer out, 4 transfer in, 5 spent), socreName,
 * changeScore "+5", totalScore (the balance after it), turnUserName}, scoreRules, feedbackClasses,
 * feedbacks {..., status 0 waiting / 1 answered, remark = the answer, list = quality items}; the
 * balance itself is the account's score.
 */
public class PersonalHandler implements Handler {

    /** The class of feedback whose items name machines (AdvenceProblemActivity opens AdvenceSubmitActivity for it). */
    private static final int QUALITY_CLASS = 5;

    @Override
    public void register(BackendServer server) {
        server.on("account/getUserInfoByUserId.do", this::userPage);
        server.on("user/getUsersByUserId.do", this::userCard);
        server.on("followPerson/insertOrdelete.do", this::follow);
        server.on("followPerson/selectByUserId.do", this::follows);
        server.on("followPerson/selectFansByUserId.do", this::fans);
        server.on("score/selectScoreDetailByUserId.do", this::scoreDetails);
        server.on("score/selectAllScoreRule.do", this::scoreRules);
        server.on("score/turnScore.do", this::turnScore);
        server.on("feedBackClass/selectAllClass.do", this::feedbackClasses);
        server.on("feedback/getFeedbacks.do", this::feedbacks);
        server.on("feedback/getFeedbackById.do", this::feedback);
        server.on("feedback/fillFeedback.do", this::fillFeedback);
    }

    /** userId, token: a user's page header, with whether the caller follows them and is their friend. */
    private Reply userPage(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        if (me == null) {
            return Reply.tokenOut();
        }
        JsonObject account = store.user(call.param("userId"));
        if (account == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject profile = AccountHandler.profile(store, account);
        JsonObject result = new JsonObject();
        for (String field : new String[]{"userId", "nickName", "headUrl", "descritpion", "followNum", "fansNum", "postNum",
                "score", "level", "roleId", "type", "isCarOwner", "isCertifiedOwner"}) {
            result.add(field, profile.get(field));
        }
        result.addProperty("userId", text(account, "userId"));
        result.addProperty("isFollow", following(store, text(me, "userId"), text(account, "userId")) ? "1" : "0");
        result.addProperty("isFriend", friends(store, text(me, "userId"), text(account, "userId")) ? "1" : "0");
        return Reply.result(result);
    }

    /** userId: the card of the user points go to. */
    private Reply userCard(Call call) {
        JsonObject account = call.store().user(call.param("userId"));
        if (account == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("userId", text(account, "userId"));
        result.addProperty("roleId", number(account, "roleId"));
        result.addProperty("headImgUrl", head(call.store(), account));
        result.addProperty("nickName", text(account, "nickName"));
        result.addProperty("userName", text(account, "name"));
        return Reply.result(result);
    }

    /** fPersonId, token, fPersonName, type (1 follow, 0 unfollow). */
    private Reply follow(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        if (me == null) {
            return Reply.tokenOut();
        }
        String myId = text(me, "userId");
        JsonObject other = store.user(call.param("fPersonId"));
        if (other == null) {
            return Reply.fail("用户不存在");
        }
        String otherId = text(other, "userId");
        if (call.param("type").equals("1")) {
            if (myId.equals(otherId)) {
                return Reply.fail("不能关注自己");
            }
            if (following(store, myId, otherId)) {
                return Reply.fail("已关注该用户");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", Integer.parseInt(myId));
            row.addProperty("fPersonId", Integer.parseInt(otherId));
            row.addProperty("createTime", Store.now());
            store.table("follows").add(row);
            return Reply.done("关注成功");
        }
        if (call.param("type").equals("0")) {
            if (!store.table("follows").removeIf(row -> text(row, "userId").equals(myId) && text(row, "fPersonId").equals(otherId))) {
                return Reply.fail("未关注该用户");
            }
            return Reply.done("取消关注成功");
        }
        return Reply.fail("参数错误");
    }

    /** userId, pageNum, pageSize: the people the user follows, latest first. */
    private Reply follows(Call call) {
        Store store = call.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : latestFirst(store.findAll("follows", "userId", call.param("userId")))) {
            JsonObject other = store.user(text(follow, "fPersonId"));
            if (other != null) {
                JsonObject row = new JsonObject();
                row.addProperty("fPersonId", text(other, "userId"));
                row.addProperty("fPersonName", text(other, "nickName"));
                row.addProperty("headPath", head(store, other));
                rows.add(row);
            }
        }
        return page(call, rows, "暂无关注");
    }

    /** userId, pageNum, pageSize: the user's fans, latest first; isFollow "Y" where the caller follows them too. */
    private Reply fans(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        String viewer = me == null ? call.param("userId") : text(me, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : latestFirst(store.findAll("follows", "fPersonId", call.param("userId")))) {
            JsonObject fan = store.user(text(follow, "userId"));
            if (fan != null) {
                JsonObject row = new JsonObject();
                row.addProperty("fansUserId", text(fan, "userId"));
                row.addProperty("fansNickName", text(fan, "nickName"));
                row.addProperty("fansHeadPath", head(store, fan));
                row.addProperty("isFollow", following(store, viewer, text(fan, "userId")) ? "Y" : "N");
                rows.add(row);
            }
        }
        return page(call, rows, "暂无粉丝");
    }

    /** userId, pageNum, pageSize: the user's points history, latest first (totalScore = the balance after each). */
    private Reply scoreDetails(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject detail : latestFirst(call.store().findAll("scoreDetails", "userId", call.param("userId")))) {
            JsonObject row = detail.deepCopy();
            row.addProperty("updateTime", text(detail, "createTime"));
            rows.add(row);
        }
        return page(call, rows, "暂无积分明细");
    }

    /** The rules for earning points. */
    private Reply scoreRules(Call call) {
        JsonArray rules = new JsonArray();
        for (JsonObject rule : call.store().table("scoreRules")) {
            rules.add(rule.deepCopy());
        }
        return Reply.resultList(rules);
    }

    /** token, userId (who gets them), score: moves points from the caller to the user. */
    private Reply turnScore(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        if (me == null) {
            return Reply.tokenOut();
        }
        JsonObject other = store.user(call.param("userId"));
        if (other == null) {
            return Reply.fail("接收人不存在");
        }
        if (text(other, "userId").equals(text(me, "userId"))) {
            return Reply.fail("不能给自己转账");
        }
        String amount = call.param("score").trim();
        if (!amount.matches("[1-9]\\d{0,8}")) {
            return Reply.fail("请输入正确的积分数量");
        }
        int score = Integer.parseInt(amount);
        if (score > number(me, "score")) {
            return Reply.fail("积分不足，当前积分" + number(me, "score"));
        }
        addScore(store, me, -score, 3, "转出积分", text(other, "nickName"));
        addScore(store, other, score, 4, "转入积分", text(me, "nickName"));
        return Reply.done("转账成功");
    }

    /** Changes the account's balance and writes the line of its history. */
    private static void addScore(Store store, JsonObject account, int change, int type, String name, String otherName) {
        int total = number(account, "score") + change;
        account.addProperty("score", total);
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("scoreDetails", "id"));
        row.addProperty("userId", number(account, "userId"));
        row.addProperty("type", type);
        row.addProperty("socreName", name);
        row.addProperty("changeScore", (change > 0 ? "+" : "") + change);
        row.addProperty("totalScore", total);
        row.addProperty("turnUserName", otherName);
        row.addProperty("createTime", Store.now());
        store.table("scoreDetails").add(row);
    }

    /** The classes of feedback. */
    private Reply feedbackClasses(Call call) {
        JsonArray classes = new JsonArray();
        for (JsonObject row : call.store().table("feedbackClasses")) {
            JsonObject item = row.deepCopy();
            item.addProperty("filePath", call.store().url(text(row, "filePath")));
            classes.add(item);
        }
        return Reply.resultList(classes);
    }

    /** userId, pageNum, pageSize, [status 0|1], [feedbackClassId], startTime, endTime ("yyyy-MM-dd", either may be ""): the user's feedback, latest first. */
    private Reply feedbacks(Call call) {
        Store store = call.store();
        String start = call.param("startTime");
        String end = call.param("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject feedback : latestFirst(store.findAll("feedbacks", "userId", call.param("userId")))) {
            String day = text(feedback, "createTime").length() >= 10 ? text(feedback, "createTime").substring(0, 10) : "";
            if ((call.has("status") && !call.param("status").equals(text(feedback, "status")))
                    || (call.has("feedbackClassId") && !call.param("feedbackClassId").equals(text(feedback, "feedbackClassId")))
                    || (!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "feedbackNum", "userName", "createTime", "status"}) {
                row.add(field, feedback.get(field));
            }
            JsonObject feedbackClass = store.find("feedbackClasses", "id", text(feedback, "feedbackClassId"));
            row.addProperty("feedbackClassName", feedbackClass == null ? "" : text(feedbackClass, "name"));
            rows.add(row);
        }
        return page(call, rows, "暂无反馈");
    }

    /** id: one feedback with its pictures, video and machine items. */
    private Reply feedback(Call call) {
        Store store = call.store();
        JsonObject feedback = store.find("feedbacks", "id", call.param("id"));
        if (feedback == null) {
            return Reply.fail("反馈不存在");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"userName", "userMobile", "province", "city", "content", "remark"}) {
            result.addProperty(field, text(feedback, field));
        }
        result.add("filePath", store.fileUrls(text(feedback, "fileId")));
        result.addProperty("fVideoPath", fileUrl(store, text(feedback, "fVideoId")));
        result.addProperty("fCoverPath", text(feedback, "fCoverPath"));
        JsonArray items = new JsonArray();
        for (JsonElement element : feedback.getAsJsonArray("list")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("lineName", text(item, "machineLine"));
            row.addProperty("productName", text(item, "machineSeries"));
            row.addProperty("modelName", text(item, "machineModel"));
            row.addProperty("factoryNum", text(item, "factoryNum"));
            row.addProperty("qualityContent", text(item, "content"));
            row.add("qFilePath", store.fileUrls(text(item, "fileIds")));
            row.addProperty("videoPath", fileUrl(store, text(item, "videoId")));
            items.add(row);
        }
        result.add("qualityFeedbacks", items);
        return Reply.result(result);
    }

    /**
     * JSON {content, feedbackClassId, province, city, fileId "3,4", list [machine items], userId, userName,
     * userMobile, fVideoId, fCoverPath}: a new feedback of the caller, waiting for an answer.
     */
    private Reply fillFeedback(Call call) {
        Store store = call.store();
        JsonObject me = call.user();
        if (me == null) {
            return Reply.tokenOut();
        }
        JsonObject body = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        int classId = number(body, "feedbackClassId");
        if (store.find("feedbackClasses", "id", classId) == null) {
            return Reply.fail("请选择反馈类型");
        }
        if (text(body, "content").trim().isEmpty()) {
            return Reply.fail("请填写问题描述");
        }
        JsonArray list = body.has("list") && body.get("list").isJsonArray() ? body.getAsJsonArray("list") : new JsonArray();
        if (classId == QUALITY_CLASS && list.size() == 0) {
            return Reply.fail("请添加反馈内容");
        }
        int id = store.nextId("feedbacks", "id");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", id);
        feedback.addProperty("feedbackNum", "FK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        feedback.addProperty("feedbackClassId", classId);
        feedback.addProperty("userId", number(me, "userId"));
        for (String field : new String[]{"userName", "userMobile", "province", "city", "content", "fileId", "fVideoId", "fCoverPath"}) {
            feedback.addProperty(field, text(body, field));
        }
        feedback.addProperty("status", 0);
        feedback.addProperty("remark", "");
        feedback.addProperty("createTime", Store.now());
        feedback.add("list", list.deepCopy());
        store.table("feedbacks").add(feedback);
        return Reply.done("提交成功");
    }

    private static boolean following(Store store, String userId, String otherId) {
        for (JsonObject row : store.findAll("follows", "userId", userId)) {
            if (text(row, "fPersonId").equals(otherId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean friends(Store store, String userId, String otherId) {
        for (JsonObject row : store.table("friends")) {
            if ((text(row, "userId").equals(userId) && text(row, "friendUserId").equals(otherId))
                    || (text(row, "userId").equals(otherId) && text(row, "friendUserId").equals(userId))) {
                return true;
            }
        }
        return false;
    }

    /** The user's head picture as their profile shows it. */
    private static String head(Store store, JsonObject account) {
        return text(AccountHandler.profile(store, account), "headUrl");
    }

    /** The URL of a stored file id, or "". */
    private static String fileUrl(Store store, String id) {
        JsonArray urls = store.fileUrls(id);
        return urls.size() == 0 ? "" : urls.get(0).getAsString();
    }

    /** The rows by createTime, latest first (later rows first where equal). */
    private static List<JsonObject> latestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        sorted.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return sorted;
    }

    /**
     * Page pageNum (from 1) of pageSize rows as {data, pageNum, pageSize, total, hasNextPage, nextPage,
     * lastPage}; a page with no rows is an error with the message (the screens show their empty view on
     * the first page and "no more data" after it).
     */
    private static Reply page(Call call, List<JsonObject> rows, String empty) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int num = Math.max(1, call.intParam("pageNum", 1));
        int from = (num - 1) * size;
        if (from >= rows.size()) {
            return Reply.fail(num == 1 ? empty : "没有更多数据");
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + size))) {
            data.add(row);
        }
        int lastPage = (rows.size() + size - 1) / size;
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("pageNum", num);
        result.addProperty("pageSize", size);
        result.addProperty("total", rows.size());
        result.addProperty("hasNextPage", num < lastPage);
        result.addProperty("nextPage", num < lastPage ? num + 1 : 0);
        result.addProperty("lastPage", lastPage);
        return Reply.result(result);
    }

    /**
     * The text of the app's QR codes (utils/AESOperator reads it): the JSON {"type":type,"id":"id"}
     * (type 0 a user, 1 an activity), AES/CBC/PKCS5Padding, standard Base64.
     */
    public static String qrText(int type, String id) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", type);
        payload.addProperty("id", id);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("cfQrCodeKey2019!".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("cfQrCodeIv201907".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(payload.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG of the QR code of the text: black modules on white, with a quiet zone. */
    public static byte[] qrPng(String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 2);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360, hints);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URL of the user's QR image (their code as a user), made and kept the first time it is asked for. */
    static String qrUrl(Store store, JsonObject account) {
        if (text(account, "qrPath").isEmpty()) {
            String userId = text(account, "userId");
            // kept under no user: a user's own pictures are their avatars
            Store.StoredFile png = store.saveFile("qr-" + userId + ".png", "image/png", qrPng(qrText(0, userId)), "");
            account.addProperty("qrPath", store.fileUrl(png));
        }
        return store.url(text(account, "qrPath"));
    }
}
