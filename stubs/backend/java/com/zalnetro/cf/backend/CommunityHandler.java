/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): the community feed: posts, comments, likes, topics, news, activities and questionnaires.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.zalnetro.cf.backend.Store.number;
import static com.zalnetro.cf.backend.Store.text;

/**
 * Tables: posts (id, userId, content, filePath[], cpFilePath[], videoPath, coverPath, topicIds[],
 * isEssence, createTime, likedBy[], collectedBy[] ...), replies (replyId, postId, userId, content,
 * likedBy[] ...), replyNexts (replyNextId, replyId, userId, rUserId, rUserName, content), topics,
 * consults, activities, activitySigns (aId, userId, joinTime), tests (id, questions[]), answers; the
 * follows table (userId follows fPersonId) is read for the follow flags. Lists are newest first and
 * paged by pageNum/pageSize; an empty page is a failure ("暂无数据" / "没有更多数据"), which the
 * screens show as their no-data view or toast.
 */
public class CommunityHandler implements Handler {

    @Override
    public void register(BackendServer server) {
        server.on("post/selectPost.do", this::selectPost);
        server.on("post/selectFollowPost.do", this::selectFollowPost);
        server.on("post/selectById.do", this::selectById);
        server.on("post/insertPost.do", this::insertPost);
        server.on("post/postReply.do", this::postReply);
        server.on("post/followPost.do", this::followPost);
        server.on("post/postEvaluate.do", this::postEvaluate);
        server.on("post/replyEvaluate.do", this::replyEvaluate);
        server.on("post/selectReplyById.do", this::selectReplyById);
        server.on("post/replyNext.do", this::replyNext);
        server.on("topic/selectAll.do", this::selectTopics);
        server.on("topic/selectByName.do", this::selectTopicByName);
        server.on("consults/selectAll.do", this::selectConsults);
        server.on("activity/selectAll.do", this::selectActivities);
        server.on("activity/selectById.do", this::selectActivity);
        server.on("activity/signActivity.do", this::signActivity);
        server.on("activity/joinACtivity.do", this::joinActivity);
        server.on("test/queryTestById.do", this::queryTest);
        server.on("answer/saveAnswer.do", this::saveAnswer);
    }

    /** [userId], [token], [isEssence=1], viewRank, pageNum, pageSize: posts (of a user, or the essence ones). */
    private Reply selectPost(Call call) {
        Store store = call.store();
        if (!call.token().isEmpty() && call.user() == null) {
            return Reply.tokenOut();
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : newest(store.table("posts"), "createTime")) {
            if ((!call.has("userId") || text(post, "userId").equals(call.param("userId")))
                    && (!call.param("isEssence").equals("1") || number(post, "isEssence") == 1)) {
                posts.add(post);
            }
        }
        return page(call, posts, post -> postItem(store, post, call.user()));
    }

    /** userId, pageNum, pageSize: the posts of the people the user follows. */
    private Reply selectFollowPost(Call call) {
        Store store = call.store();
        JsonObject viewer = store.user(call.param("userId"));
        if (viewer == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : newest(store.table("posts"), "createTime")) {
            if (follows(store, viewer, text(post, "userId"))) {
                posts.add(post);
            }
        }
        return page(call, posts, post -> {
            JsonObject item = postItem(store, post, viewer);
            item.add("postUserId", item.remove("userId"));
            item.add("postNickName", item.remove("nickName"));
            item.add("postCreateTime", item.remove("createTime"));
            return item;
        });
    }

    /** postId, token, pageNum, pageSize: the post with the viewer's flags and a page of its comments. */
    private Reply selectById(Call call) {
        Store store = call.store();
        JsonObject viewer = call.user();
        if (!call.token().isEmpty() && viewer == null) {
            return Reply.tokenOut();
        }
        JsonObject post = store.find("posts", "id", call.param("postId"));
        if (post == null) {
            return Reply.fail("帖子不存在");
        }
        JsonObject result = postItem(store, post, viewer);
        result.add("postId", result.remove("id"));
        result.addProperty("followed", result.remove("isFollow").getAsString());
        result.addProperty("postFollow", viewer != null && has(post, "collectedBy", text(viewer, "userId")) ? "Y" : "N");
        JsonObject replies = paging(call, newest(store.findAll("replies", "postId", text(post, "id")), "createTime"), reply -> {
            JsonObject item = author(store, text(reply, "userId"));
            item.addProperty("replyId", number(reply, "replyId"));
            item.addProperty("replyUserId", text(reply, "userId"));
            item.add("replyUserName", item.remove("nickName"));
            item.add("replyheadPath", item.remove("headPath"));
            item.addProperty("content", text(reply, "content"));
            item.addProperty("replyEvaluate", viewer != null && has(reply, "likedBy", text(viewer, "userId")) ? "1" : "0");
            item.addProperty("goodNum", count(reply, "likedBy"));
            item.addProperty("replyNum", store.findAll("replyNexts", "replyId", text(reply, "replyId")).size());
            item.addProperty("createTime", text(reply, "createTime"));
            item.addProperty("updateTime", text(reply, "updateTime"));
            return item;
        });
        result.add("replyContent", replies);
        return Reply.result(result);
    }

    /**
     * token, content, canReply, topicIds ("1,2"), location, address, isShow, and fileIds (pictures) or
     * coverPath and videoId (a video): a new post of the signed-in user.
     */
    private Reply insertPost(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        if (call.param("content").trim().isEmpty()) {
            return Reply.fail("请输入内容");
        }
        JsonArray topicIds = new JsonArray();
        for (String id : call.param("topicIds").split(",")) {
            if (store.find("topics", "id", id.trim()) != null) {
                topicIds.add(Integer.parseInt(id.trim()));
            }
        }
        JsonArray pictures = store.fileUrls(call.param("fileIds"));
        String videoPath = "";
        if (call.param("videoId").matches("\\d+")) {
            Store.StoredFile video = store.file(Integer.parseInt(call.param("videoId")));
            if (video == null) {
                return Reply.fail("视频不存在");
            }
            videoPath = store.fileUrl(video);
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", store.nextId("posts", "id"));
        post.addProperty("userId", text(user, "userId"));
        post.addProperty("content", call.param("content"));
        post.add("filePath", pictures);
        post.add("cpFilePath", pictures.deepCopy());
        post.addProperty("videoPath", videoPath);
        post.addProperty("coverPath", videoPath.isEmpty() ? "" : call.param("coverPath"));
        post.add("topicIds", topicIds);
        post.addProperty("canReply", call.intParam("canReply", 1));
        post.addProperty("isShow", call.intParam("isShow", 0));
        post.addProperty("isEssence", 0);
        post.addProperty("location", call.param("location"));
        post.addProperty("address", call.param("address"));
        post.addProperty("createTime", Store.now());
        post.add("likedBy", new JsonArray());
        post.add("collectedBy", new JsonArray());
        store.table("posts").add(post);
        return Reply.done("发表成功");
    }

    /** postId, token, content, repliedUserId, repliedUserName: a comment on the post. */
    private Reply postReply(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject post = store.find("posts", "id", call.param("postId"));
        if (post == null) {
            return Reply.fail("帖子不存在");
        }
        if (call.param("content").trim().isEmpty()) {
            return Reply.fail("请输入评论");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("replyId", store.nextId("replies", "replyId"));
        reply.addProperty("postId", number(post, "id"));
        reply.addProperty("userId", text(user, "userId"));
        reply.addProperty("content", call.param("content"));
        reply.addProperty("repliedUserId", call.param("repliedUserId"));
        reply.addProperty("repliedUserName", call.param("repliedUserName"));
        reply.addProperty("createTime", Store.now());
        reply.addProperty("updateTime", Store.now());
        reply.add("likedBy", new JsonArray());
        store.table("replies").add(reply);
        return Reply.done("评论成功");
    }

    /** postId, token: collects the post, or drops it from the user's collection when it is there. */
    private Reply followPost(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject post = call.store().find("posts", "id", call.param("postId"));
        if (post == null) {
            return Reply.fail("帖子不存在");
        }
        boolean collected = toggle(post, "collectedBy", text(user, "userId"), !has(post, "collectedBy", text(user, "userId")));
        return Reply.done(collected ? "收藏成功" : "取消收藏成功");
    }

    /** postId, token, type (1 like, 0 take the like back). */
    private Reply postEvaluate(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject post = call.store().find("posts", "id", call.param("postId"));
        if (post == null) {
            return Reply.fail("帖子不存在");
        }
        toggle(post, "likedBy", text(user, "userId"), call.param("type").equals("1"));
        return Reply.done(call.param("type").equals("1") ? "点赞成功" : "取消点赞成功");
    }

    /** replyId, token, type (1 like, 0 take the like back). */
    private Reply replyEvaluate(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject reply = call.store().find("replies", "replyId", call.param("replyId"));
        if (reply == null) {
            return Reply.fail("评论不存在");
        }
        toggle(reply, "likedBy", text(user, "userId"), call.param("type").equals("1"));
        return Reply.done(call.param("type").equals("1") ? "点赞成功" : "取消点赞成功");
    }

    /** replyId, token, pageNum, pageSize: the comment with a page of the replies under it. */
    private Reply selectReplyById(Call call) {
        Store store = call.store();
        JsonObject viewer = call.user();
        if (!call.token().isEmpty() && viewer == null) {
            return Reply.tokenOut();
        }
        JsonObject reply = store.find("replies", "replyId", call.param("replyId"));
        if (reply == null) {
            return Reply.fail("评论不存在");
        }
        JsonObject result = author(store, text(reply, "userId"));
        result.addProperty("replyId", number(reply, "replyId"));
        result.addProperty("replyUserId", text(reply, "userId"));
        result.add("replyUserName", result.remove("nickName"));
        result.add("replyHeadPath", result.remove("headPath"));
        result.addProperty("content", text(reply, "content"));
        result.addProperty("evaluate", viewer != null && has(reply, "likedBy", text(viewer, "userId")) ? "1" : "0");
        result.addProperty("goodNum", count(reply, "likedBy"));
        List<JsonObject> next = newest(store.findAll("replyNexts", "replyId", text(reply, "replyId")), "createTime");
        result.addProperty("replyNum", next.size());
        result.addProperty("createTime", text(reply, "createTime"));
        result.add("replyNext", paging(call, next, row -> {
            JsonObject item = author(store, text(row, "userId"));
            item.addProperty("replyNextId", number(row, "replyNextId"));
            item.addProperty("userId", text(row, "userId"));
            item.add("userName", item.remove("nickName"));
            item.add("userHeadPath", item.remove("headPath"));
            item.addProperty("rUserId", text(row, "rUserId"));
            item.addProperty("rUserName", text(row, "rUserName"));
            item.addProperty("content", text(row, "content"));
            item.addProperty("createTime", text(row, "createTime"));
            return item;
        }));
        return Reply.result(result);
    }

    /** replyId, token, content, rUserId, rUserName: a reply in a comment's thread. */
    private Reply replyNext(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject reply = store.find("replies", "replyId", call.param("replyId"));
        if (reply == null) {
            return Reply.fail("评论不存在");
        }
        if (call.param("content").trim().isEmpty()) {
            return Reply.fail("请输入回复");
        }
        JsonObject row = new JsonObject();
        row.addProperty("replyNextId", store.nextId("replyNexts", "replyNextId"));
        row.addProperty("replyId", number(reply, "replyId"));
        row.addProperty("userId", text(user, "userId"));
        row.addProperty("rUserId", call.param("rUserId"));
        row.addProperty("rUserName", call.param("rUserName"));
        row.addProperty("content", call.param("content"));
        row.addProperty("createTime", Store.now());
        store.table("replyNexts").add(row);
        reply.addProperty("updateTime", Store.now());
        return Reply.done("回复成功");
    }

    /** [status], pageNum, pageSize: the topics, pinned (isTop 1) first. */
    private Reply selectTopics(Call call) {
        Store store = call.store();
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject topic : store.table("topics")) {
            if (!call.has("status") || text(topic, "status").equals(call.param("status"))) {
                topics.add(topic);
            }
        }
        topics.sort(Comparator.comparingInt((JsonObject t) -> -number(t, "isTop")).thenComparingInt(t -> number(t, "id")));
        return page(call, topics, topic -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", number(topic, "id"));
            item.addProperty("name", text(topic, "name"));
            item.addProperty("isTop", number(topic, "isTop"));
            item.addProperty("filePath", store.url(text(topic, "filePath")));
            return item;
        });
    }

    /**
     * name, token, [isEssence=1], pageNum, pageSize: the topic, its number of posts and a page of its
     * posts (the essence ones with isEssence=1); postInfo is null when the page holds none.
     */
    private Reply selectTopicByName(Call call) {
        Store store = call.store();
        JsonObject viewer = call.user();
        if (!call.token().isEmpty() && viewer == null) {
            return Reply.tokenOut();
        }
        JsonObject topic = store.find("topics", "name", call.param("name").trim());
        if (topic == null) {
            return Reply.fail("话题不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject post : newest(store.table("posts"), "createTime")) {
            if (has(post, "topicIds", text(topic, "id"))) {
                all.add(post);
                if (!call.param("isEssence").equals("1") || number(post, "isEssence") == 1) {
                    shown.add(post);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", number(topic, "id"));
        result.addProperty("name", text(topic, "name"));
        result.addProperty("des", text(topic, "des"));
        result.addProperty("filePath", store.url(text(topic, "filePath")));
        result.addProperty("postCount", all.size());
        JsonObject postInfo = paging(call, shown, post -> {
            JsonObject item = postItem(store, post, viewer);
            item.add("postId", item.remove("id"));
            item.add("pCreateTime", item.remove("createTime"));
            item.add("replyNum", item.remove("replyCount"));
            return item;
        });
        result.add("postInfo", postInfo.getAsJsonArray("data").size() == 0 ? JsonNull.INSTANCE : postInfo);
        return Reply.result(result);
    }

    /** pageNum, pageSize, [status]: the news items, newest first. */
    private Reply selectConsults(Call call) {
        Store store = call.store();
        List<JsonObject> consults = new ArrayList<>();
        for (JsonObject consult : newest(store.table("consults"), "createTime")) {
            if (!call.has("status") || text(consult, "status").equals(call.param("status"))) {
                consults.add(consult);
            }
        }
        return page(call, consults, consult -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", number(consult, "id"));
            item.addProperty("title", text(consult, "title"));
            item.addProperty("tImage", store.url(text(consult, "tImage")));
            item.addProperty("createTime", text(consult, "createTime"));
            item.addProperty("url", store.url(text(consult, "url")));
            return item;
        });
    }

    /** [userId], pageNum, pageSize: the activities (with userId, those the user signed up for), latest start first. */
    private Reply selectActivities(Call call) {
        Store store = call.store();
        List<JsonObject> activities = new ArrayList<>();
        for (JsonObject activity : newest(store.table("activities"), "startTime")) {
            if (!call.has("userId") || sign(store, text(activity, "activityId"), call.param("userId")) != null) {
                activities.add(activity);
            }
        }
        return page(call, activities, activity -> {
            JsonObject item = new JsonObject();
            item.addProperty("activityId", number(activity, "activityId"));
            item.addProperty("title", text(activity, "title"));
            item.addProperty("tImage", store.url(text(activity, "tImage")));
            item.addProperty("startTime", text(activity, "startTime"));
            item.addProperty("endTime", text(activity, "endTime"));
            item.addProperty("address", text(activity, "address"));
            return item;
        });
    }

    /** activityId, [token]: the activity, whether the viewer signed up (Y/N) and its questionnaire. */
    private Reply selectActivity(Call call) {
        Store store = call.store();
        JsonObject viewer = call.user();
        if (!call.token().isEmpty() && viewer == null) {
            return Reply.tokenOut();
        }
        JsonObject activity = store.find("activities", "activityId", call.param("activityId"));
        if (activity == null) {
            return Reply.fail("活动不存在");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"title", "createTime", "content", "signStartTime", "signEndTime", "startTime", "endTime", "address"}) {
            result.addProperty(field, text(activity, field));
        }
        result.addProperty("activityId", number(activity, "activityId"));
        result.addProperty("signActivity", viewer != null && sign(store, text(activity, "activityId"), text(viewer, "userId")) != null ? "Y" : "N");
        boolean question = store.find("tests", "id", text(activity, "testId")) != null;
        result.addProperty("isQuestion", question ? "Y" : "N");
        result.add("testId", question ? activity.get("testId") : JsonNull.INSTANCE);
        JsonArray images = new JsonArray();
        if (activity.has("cImage")) {
            for (JsonElement image : activity.getAsJsonArray("cImage")) {
                images.add(store.url(image.getAsString()));
            }
        }
        result.add("cImage", images);
        return Reply.result(result);
    }

    /** aId, token, signActivity (Y sign up within the sign-up time, N cancel). */
    private Reply signActivity(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject activity = store.find("activities", "activityId", call.param("aId"));
        if (activity == null) {
            return Reply.fail("活动不存在");
        }
        JsonObject sign = sign(store, text(activity, "activityId"), text(user, "userId"));
        if (call.param("signActivity").equals("Y")) {
            String now = Store.now();
            if (now.compareTo(text(activity, "signStartTime")) < 0 || now.compareTo(text(activity, "signEndTime")) > 0) {
                return Reply.fail("不在报名时间内");
            }
            if (sign != null) {
                return Reply.fail("您已报名该活动");
            }
            store.table("activitySigns").add(newSign(activity, user));
            return Reply.done("报名成功");
        }
        if (sign == null) {
            return Reply.fail("您还没有报名该活动");
        }
        store.table("activitySigns").remove(sign);
        return Reply.done("取消报名成功");
    }

    /** aId, token: checks the user in at the activity (from its QR code). */
    private Reply joinActivity(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        JsonObject activity = store.find("activities", "activityId", call.param("aId"));
        if (activity == null) {
            return Reply.fail("活动不存在");
        }
        JsonObject sign = sign(store, text(activity, "activityId"), text(user, "userId"));
        if (sign == null) {
            sign = newSign(activity, user);
            store.table("activitySigns").add(sign);
        } else if (!text(sign, "joinTime").isEmpty()) {
            return Reply.fail("您已签到");
        }
        sign.addProperty("joinTime", Store.now());
        return Reply.done("签到成功");
    }

    /** tId: the questionnaire with its questions. */
    private Reply queryTest(Call call) {
        JsonObject test = call.store().find("tests", "id", call.param("tId"));
        if (test == null) {
            return Reply.fail("问卷不存在");
        }
        return Reply.result(test.deepCopy());
    }

    /**
     * JSON {pId, level, pName, testId, address, proposal, answers[{qId, answer, type, chooseType}],
     * mobile}: the user's answers, one per question of the test (letters A-D for a choice, one for a
     * single choice), once per user and test.
     */
    private Reply saveAnswer(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        if (user == null) {
            return Reply.tokenOut();
        }
        if (call.json() == null || !call.json().isJsonObject()) {
            return Reply.fail("请提交答案");
        }
        JsonObject sheet = call.json().getAsJsonObject();
        JsonObject test = store.find("tests", "id", text(sheet, "testId"));
        if (test == null) {
            return Reply.fail("问卷不存在");
        }
        for (JsonObject answer : store.findAll("answers", "testId", text(test, "id"))) {
            if (text(answer, "pId").equals(text(user, "userId"))) {
                return Reply.fail("您已提交过该问卷");
            }
        }
        JsonArray given = sheet.has("answers") && sheet.get("answers").isJsonArray() ? sheet.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement q : test.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            String answer = null;
            for (JsonElement a : given) {
                if (text(a.getAsJsonObject(), "qId").equals(text(question, "qid"))) {
                    answer = text(a.getAsJsonObject(), "answer").trim();
                }
            }
            boolean choice = number(question, "type") == 1;
            String pattern = number(question, "chooseType") == 1 ? "[A-D](,[A-D])*" : "[A-D]";
            if (answer == null || answer.isEmpty() || (choice && !answer.matches(pattern))) {
                return Reply.fail("第" + text(question, "qid") + "题答案无效");
            }
        }
        JsonObject row = sheet.deepCopy();
        row.addProperty("id", store.nextId("answers", "id"));
        row.addProperty("pId", text(user, "userId"));
        row.addProperty("testId", number(test, "id"));
        row.addProperty("createTime", Store.now());
        store.table("answers").add(row);
        return Reply.done("提交成功");
    }

    /** A feed item: the post's fields, its author's, its counts and the viewer's like and follow flags. */
    private static JsonObject postItem(Store store, JsonObject post, JsonObject viewer) {
        JsonObject item = author(store, text(post, "userId"));
        String viewerId = viewer == null ? "" : text(viewer, "userId");
        item.addProperty("id", number(post, "id"));
        item.addProperty("userId", text(post, "userId"));
        item.addProperty("content", text(post, "content"));
        item.add("filePath", urls(store, post, "filePath"));
        item.add("cpFilePath", urls(store, post, "cpFilePath"));
        item.addProperty("videoPath", store.url(text(post, "videoPath")));
        item.addProperty("coverPath", store.url(text(post, "coverPath")));
        item.addProperty("createTime", text(post, "createTime"));
        item.addProperty("goodNum", count(post, "likedBy"));
        item.addProperty("replyCount", store.findAll("replies", "postId", text(post, "id")).size());
        item.addProperty("evaluate", has(post, "likedBy", viewerId) ? "1" : "0");
        item.addProperty("isFollow", viewer != null && follows(store, viewer, text(post, "userId")) ? "Y" : "N");
        return item;
    }

    /** The author's name, head picture and the badges the feed shows (level, role, owner flags). */
    private static JsonObject author(Store store, String userId) {
        JsonObject account = store.user(userId);
        JsonObject item = new JsonObject();
        item.addProperty("nickName", account == null ? "" : text(account, "nickName"));
        item.addProperty("headPath", account == null ? "" : store.url(text(account, "headUrl")));
        for (String field : new String[]{"level", "roleId", "type", "isCarOwner", "isCertifiedOwner"}) {
            item.addProperty(field, account == null ? 0 : number(account, field));
        }
        return item;
    }

    private static JsonArray urls(Store store, JsonObject row, String field) {
        JsonArray urls = new JsonArray();
        if (row.has(field) && row.get(field).isJsonArray()) {
            for (JsonElement path : row.getAsJsonArray(field)) {
                urls.add(store.url(path.getAsString()));
            }
        }
        return urls;
    }

    /** Whether the user follows that person (the follows table). */
    private static boolean follows(Store store, JsonObject user, String personId) {
        for (JsonObject follow : store.findAll("follows", "userId", text(user, "userId"))) {
            if (text(follow, "fPersonId").equals(personId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject sign(Store store, String activityId, String userId) {
        for (JsonObject sign : store.findAll("activitySigns", "aId", activityId)) {
            if (text(sign, "userId").equals(userId)) {
                return sign;
            }
        }
        return null;
    }

    private static JsonObject newSign(JsonObject activity, JsonObject user) {
        JsonObject sign = new JsonObject();
        sign.addProperty("aId", number(activity, "activityId"));
        sign.addProperty("userId", text(user, "userId"));
        sign.addProperty("createTime", Store.now());
        return sign;
    }

    /** Whether the row's array field holds the value (compared as text). */
    private static boolean has(JsonObject row, String field, String value) {
        return ids(row, field).contains(value);
    }

    private static int count(JsonObject row, String field) {
        return ids(row, field).size();
    }

    private static Set<String> ids(JsonObject row, String field) {
        Set<String> ids = new LinkedHashSet<>();
        if (row.has(field) && row.get(field).isJsonArray()) {
            for (JsonElement id : row.getAsJsonArray(field)) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** Puts the value into the row's array field (on) or takes it out; returns on. */
    private static boolean toggle(JsonObject row, String field, String value, boolean on) {
        Set<String> ids = ids(row, field);
        if (on) {
            ids.add(value);
        } else {
            ids.remove(value);
        }
        JsonArray array = new JsonArray();
        for (String id : ids) {
            array.add(id.matches("\\d+") ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id));
        }
        row.add(field, array);
        return on;
    }

    /** The rows sorted by a time field, newest first (the sort is stable). */
    private static List<JsonObject> newest(List<JsonObject> rows, String timeField) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> text(row, timeField)).reversed());
        return sorted;
    }

    interface Item {
        JsonObject of(JsonObject row);
    }

    /** The page pageNum (from 1) of pageSize rows: {data[], total, pageNum, pageSize, pages, hasNextPage, nextPage, lastPage}. */
    private static JsonObject paging(Call call, List<JsonObject> rows, Item item) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int num = Math.max(1, call.intParam("pageNum", 1));
        int pages = (rows.size() + size - 1) / size;
        JsonArray data = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            data.add(item.of(rows.get(i)));
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("total", rows.size());
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        page.addProperty("pages", pages);
        page.addProperty("hasNextPage", num < pages);
        page.addProperty("nextPage", num < pages ? num + 1 : 0);
        page.addProperty("lastPage", pages);
        return page;
    }

    /** A list reply: the page as result, or a failure when the page holds no rows. */
    private static Reply page(Call call, List<JsonObject> rows, Item item) {
        JsonObject page = paging(call, rows, item);
        if (page.getAsJsonArray("data").size() == 0) {
            return Reply.fail(call.intParam("pageNum", 1) > 1 ? "没有更多数据" : "暂无数据");
        }
        return Reply.result(page);
    }
}
