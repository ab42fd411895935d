/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a machine owner's repair reports, service stations, ratings, and the machine catalog.
 */
package com.zalnetro.cf.backend;

public class OwnerRepairHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
