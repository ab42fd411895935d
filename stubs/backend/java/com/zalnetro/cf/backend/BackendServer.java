/*
 * Replacement for the app's server, which cannot be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 that answers the app's requests from an in-memory Store filled
 * from seed.json. The app reaches it when the system property cf.server holds its base URL (see
 * utils/OkHttpUtils). Compiled as test sources; tests and the start command run it in-process.
 */
package com.zalnetro.cf.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Requests come as {@code <base>/<route>}: the base (the first path segment, e.g. app_system,
 * service_system, or the two segments api/v1) is dropped, {@code //} is folded, and the rest (e.g.
 * account/login.do) picks the endpoint. Files the server keeps are served under /files/.
 */
public class BackendServer {

    /** The areas of endpoints; a new area is one more entry here. */
    private static Handler[] handlers() {
        return new Handler[]{
                new AccountHandler(),
                new FileHandler(),
                new ShellHandler(),
                new PersonalHandler(),
                new CommunityHandler(),
                new MallHandler(),
                new OwnerRepairHandler(),
                new OwnerMachineHandler(),
                new IovHandler(),
                new DispatchHandler(),
                new RepairOrderHandler(),
                new DealerMachineHandler(),
                new DealerStaffHandler(),
                new SalesOrderHandler(),
                new SalesNetworkHandler(),
                new MaintenanceHandler(),
        };
    }

    private final HttpServer server;
    private Store store;
    private final String baseUrl;
    private final Map<String, Handler.Endpoint> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store = Store.fromSeed(baseUrl);
        for (Handler handler : handlers()) {
            handler.register(this);
        }
        server.createContext("/", this::api);
        server.createContext("/files/", this::file);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Runs the server until the process ends; the argument is the port (default 18085). */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18085);
        System.out.println("backend replacement at " + backend.baseUrl());
    }

    /** e.g. http://127.0.0.1:18085, the value for cf.server. */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    /** Refills the store from the seed, dropping every change (tests start from the same data). */
    public synchronized void reset() throws IOException {
        store = Store.fromSeed(baseUrl);
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds an endpoint, e.g. on("account/login.do", this::login). */
    public void on(String route, Handler.Endpoint endpoint) {
        if (routes.put(route, endpoint) != null) {
            throw new IllegalStateException("two handlers for " + route);
        }
    }

    /** The route of a request path: base dropped, // folded, no leading or trailing slash. */
    static String route(String path) {
        String rest = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return "";
        }
        String base = rest.substring(0, slash);
        rest = rest.substring(slash + 1);
        if (base.equals("api") && rest.startsWith("v1/")) {
            rest = rest.substring(3);
        }
        return rest;
    }

    private void api(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String route = route(exchange.getRequestURI().getPath());
            Handler.Endpoint endpoint = routes.get(route);
            if (endpoint == null) {
                reply = Reply.fail("没有这个接口: " + route);
            } else {
                Call call = Call.read(exchange, store);
                synchronized (store) {
                    reply = endpoint.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("服务器错误: " + e);
        }
        send(exchange, 200, "application/json;charset=UTF-8", reply.toJson().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        // /files/<id>/<name>
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Store.StoredFile stored = null;
        if (parts.length > 2 && parts[2].matches("\\d+")) {
            synchronized (store) {
                stored = store.file(Integer.parseInt(parts[2]));
            }
        }
        if (stored == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, stored.contentType, stored.bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
