/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): one area of
 * endpoints (account, files, repair, dispatch ...), one class each.
 */
package com.zalnetro.cf.backend;

public interface Handler {

    /** Adds the area's endpoints, e.g. server.on("account/login.do", this::login). */
    void register(BackendServer server);

    /** One endpoint: computes the reply from the request and the store (call.store()). */
    interface Endpoint {
        Reply handle(Call call) throws Exception;
    }
}
