/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a dealer's staff and dispatch management.
 */
package com.zalnetro.cf.backend;

public class DealerStaffHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
