/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): a dealer's machines: look-up, stock in, sale, return, transfer, shipping.
 */
package com.zalnetro.cf.backend;

public class DealerMachineHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
