package com.zalnetro.cf;

import com.zalnetro.cf.backend.BackendServer;

import java.io.IOException;

/**
 * One backend replacement per test JVM on a free port, with cf.server pointing at it (OkHttpUtils
 * builds its client once, so the address must not change); each test starts from the seed data.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer fresh() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("cf.server", server.baseUrl());
        }
        server.reset();
        return server;
    }
}
