/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a machine owner's machines: details, lock, electric fences, trips, alarms, binding.
 */
package com.zalnetro.cf.backend;

public class OwnerMachineHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
