/*
 * Extends LitePalSupport so LitePal can store it; its two String fields have setters but no
 * getters.
 */
package com.zalnetro.cf.model;

import org.litepal.crud.LitePalSupport;

public class DianzanModel extends LitePalSupport {
    private String postId;
    private String userId;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
