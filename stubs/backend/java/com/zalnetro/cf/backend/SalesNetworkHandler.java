/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a salesperson's dealers, network points, intelligence, accessories, warehouses, logistics.
 */
package com.zalnetro.cf.backend;

public class SalesNetworkHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
