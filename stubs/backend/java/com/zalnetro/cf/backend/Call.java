/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): one request as
 * the endpoints read it.
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parameters of a request, whichever way the app sent them: the query string, a form body
 * (FormBody), the fields of a multipart body (uploads, whose files are in files()), or a JSON body
 * (json()). The header "token" carries the stored login token.
 */
public class Call {

    /** One uploaded file of a multipart body. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Store store;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();
    private final String headerToken;
    private JsonElement json;

    private Call(Store store, String headerToken) {
        this.store = store;
        this.headerToken = headerToken == null ? "" : headerToken;
    }

    static Call read(HttpExchange exchange, Store store) throws IOException {
        Call call = new Call(store, exchange.getRequestHeaders().getFirst("token"));
        // In a query a '+' is itself; in a form body OkHttp writes it as %2B.
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            call.readPairs(query.replace("+", "%2B"));
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return call;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            call.readPairs(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) {
                call.readMultipart(body, boundary.group(1));
            }
        } else if (type.contains("json")) {
            call.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }
        return call;
    }

    public Store store() {
        return store;
    }

    /** The parameter, or "" when the request has none of that name. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The token the request names: its token parameter, else its token header. */
    public String token() {
        String token = param("token");
        return token.isEmpty() ? headerToken : token;
    }

    /** The account of token(), or null when the token is unknown. */
    public JsonObject user() {
        return store.userByToken(token());
    }

    /** The JSON body, or null when the request has none. */
    public JsonElement json() {
        return json;
    }

    public List<Part> files() {
        return files;
    }

    private void readPairs(String pairs) {
        for (String pair : pairs.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!params.containsKey(name)) {
                params.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headers = start + 2;
            int content = indexOf(body, headEnd, headers);
            if (content < 0 || content > next) {
                break;
            }
            String head = new String(body, headers, content - headers, StandardCharsets.UTF_8);
            byte[] bytes = Arrays.copyOfRange(body, content + 4, Math.max(content + 4, next - 2));
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            Matcher contentType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (fileName != null) {
                files.add(new Part(name, fileName, contentType.find() ? contentType.group(1).trim() : "application/octet-stream", bytes));
            } else if (name != null && !params.containsKey(name)) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerValue(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
