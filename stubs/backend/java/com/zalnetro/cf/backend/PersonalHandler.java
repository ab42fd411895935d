/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): personal pages: profiles, follows, points, QR transfers, activities joined, feedback.
 */
package com.zalnetro.cf.backend;

public class PersonalHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
