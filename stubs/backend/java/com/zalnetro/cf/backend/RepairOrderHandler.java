/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): repair orders and repair reports, and their review.
 */
package com.zalnetro.cf.backend;

public class RepairOrderHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
