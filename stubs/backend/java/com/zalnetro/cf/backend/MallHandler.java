/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): the points mall: goods, cart, orders, payments, addresses, delivery tracking.
 */
package com.zalnetro.cf.backend;

public class MallHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
