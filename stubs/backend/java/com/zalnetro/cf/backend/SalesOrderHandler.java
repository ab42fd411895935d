/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): sales plans and sales orders.
 */
package com.zalnetro.cf.backend;

public class SalesOrderHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
