/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): maintenance records and plans, friends.
 */
package com.zalnetro.cf.backend;

public class MaintenanceHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
