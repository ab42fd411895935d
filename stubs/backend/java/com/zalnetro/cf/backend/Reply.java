/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a reply in the
 * envelope the app reads (utils/JsonUtils.baseFromJson).
 */
package com.zalnetro.cf.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * {"head":{"isSuccess":true,"code":"200","message":"..."},"body":{...}}; code "505" means the token is
 * unknown (the app then logs out), other failures have isSuccess false, code "500" and a message.
 */
public class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject envelope = new JsonObject();

    private Reply(boolean success, String code, String message, JsonElement body) {
        JsonObject head = new JsonObject();
        head.addProperty("isSuccess", success);
        head.addProperty("code", code);
        head.addProperty("message", message);
        envelope.add("head", head);
        envelope.add("body", body);
    }

    /** Success with the body as given (an object, a list, or null for none). */
    public static Reply ok(String message, JsonElement body) {
        return new Reply(true, "200", message, body);
    }

    /** Success with body {"result": result}. */
    public static Reply result(JsonElement result) {
        return ok("成功", body("result", result));
    }

    /** Success with body {"resultList": list}. */
    public static Reply resultList(JsonElement list) {
        return ok("成功", body("resultList", list));
    }

    /** Success with an empty body and the message (most submits). */
    public static Reply done(String message) {
        return ok(message, new JsonObject());
    }

    public static Reply fail(String message) {
        return new Reply(false, "500", message, new JsonObject());
    }

    /** The token of the request is unknown or dropped. */
    public static Reply tokenOut() {
        return new Reply(false, "505", "登录已失效，请重新登录", new JsonObject());
    }

    private static JsonObject body(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return body;
    }

    public String toJson() {
        return GSON.toJson(envelope);
    }
}
