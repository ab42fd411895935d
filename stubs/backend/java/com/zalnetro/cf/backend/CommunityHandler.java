/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): the community feed: posts, comments, likes, topics, news, activities and questionnaires.
 */
package com.zalnetro.cf.backend;

public class CommunityHandler implements Handler {

    @Override
    public void register(BackendServer server) {
    }
}
