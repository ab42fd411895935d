/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): its data, in
 * memory, filled at start from seed.json on the class path (stubs/backend/seed.json).
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Named tables of JSON records (accounts, roles, menus, machines, stations, lines/series/models, goods,
 * notices, versions ..., plus those the endpoints add), the login tokens and the uploaded files. The
 * server runs one request at a time against it.
 */
public class Store {

    /** An uploaded file, served at url("/files/<id>/<name>"). */
    public static class StoredFile {
        public final int id;
        public final String name;
        public final String contentType;
        public final byte[] bytes;
        public final String userId;

        StoredFile(int id, String name, String contentType, byte[] bytes, String userId) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.userId = userId;
        }
    }

    private final String baseUrl;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<StoredFile> files = new ArrayList<>();

    private Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** seed.json, then the areas' seed-*.json files beside it (in name order): their rows are added. */
    static Store fromSeed(String baseUrl) throws IOException {
        Store store = new Store(baseUrl);
        URL seed = Store.class.getResource("/seed.json");
        if (seed == null) {
            throw new IOException("seed.json is not on the class path");
        }
        List<URL> seeds = new ArrayList<>();
        seeds.add(seed);
        try {
            File[] more = new File(seed.toURI()).getParentFile().listFiles((dir, name) -> name.matches("seed-.*\\.json"));
            if (more != null) {
                Arrays.sort(more);
                for (File f : more) {
                    seeds.add(f.toURI().toURL());
                }
            }
        } catch (URISyntaxException | IllegalArgumentException e) {
            // seed.json inside a jar: no area files
        }
        for (URL url : seeds) {
            try (InputStream in = url.openStream()) {
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> table : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        store.table(table.getKey()).add(row.getAsJsonObject());
                    }
                }
            }
        }
        return store;
    }

    /** The live rows of a table; an unknown table starts empty. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field has that value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (text(row, field).equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One more than the largest number in that field of the table (1 for an empty table). */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(text(row, field)));
            } catch (NumberFormatException ignored) {
                // a row without a number there
            }
        }
        return max + 1;
    }

    /** A field as text: "" when absent or null. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static int number(JsonObject row, String field) {
        try {
            return Integer.parseInt(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public JsonObject user(Object userId) {
        return find("accounts", "userId", userId);
    }

    /** Issues a new token for the account. */
    public String login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, text(account, "userId"));
        return token;
    }

    /** The account of a token, or null when the token is unknown or dropped. */
    public JsonObject userByToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : user(userId);
    }

    /** Drops the token; false when it was unknown. */
    public boolean logout(String token) {
        return tokens.remove(token) != null;
    }

    public StoredFile saveFile(String name, String contentType, byte[] bytes, String userId) {
        StoredFile file = new StoredFile(files.size() + 1, name, contentType, bytes, userId);
        files.add(file);
        return file;
    }

    public StoredFile file(int id) {
        return id >= 1 && id <= files.size() ? files.get(id - 1) : null;
    }

    /** The URL the server serves a file at. */
    public String fileUrl(StoredFile file) {
        try {
            return baseUrl + "/files/" + file.id + "/" + URLEncoder.encode(file.name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URLs of the files of a list of ids such as "3,4" (unknown ids are left out). */
    public JsonArray fileUrls(String ids) {
        JsonArray urls = new JsonArray();
        for (String id : ids.split(",")) {
            StoredFile file = id.trim().matches("\\d+") ? file(Integer.parseInt(id.trim())) : null;
            if (file != null) {
                urls.add(fileUrl(file));
            }
        }
        return urls;
    }

    /** A path the store keeps relative ("/files/...") as a full URL; "" and full URLs stay as they are. */
    public String url(String path) {
        return path.startsWith("/") ? baseUrl + path : path;
    }
}
