/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): the home shell: registration, password reset, roles, places, notices, messages, sign-in.
 */
package com.zalnetro.cf.backend;

public class ShellHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
