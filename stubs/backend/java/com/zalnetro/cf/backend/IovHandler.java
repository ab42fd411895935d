/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): IoV: vehicle details, trips, maps, alarms, drivers and business requests.
 */
package com.zalnetro.cf.backend;

public class IovHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
