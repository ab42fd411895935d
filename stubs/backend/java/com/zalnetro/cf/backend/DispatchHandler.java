/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a service technician's dispatch orders, drive tracks and settlements.
 */
package com.zalnetro.cf.backend;

public class DispatchHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
