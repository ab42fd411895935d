/*
 * Saved search entry keyed by uid, search type and search text. Extending LitePalSupport lets
 * LitePal store and load it as a table row. Equality covers all three fields, so two entries for
 * the same user, type and text count as one.
 */
package com.zalnetro.cf.model;

import android.text.TextUtils;

import org.litepal.crud.LitePalSupport;

public class AccessoryHistorySearchModel extends LitePalSupport {
    private String uid;
    private String searchType;
    private String searchContent;

    /**
     * No-argument form for code that creates instances and then fills fields, as when rows are
     * loaded.
     */
    public AccessoryHistorySearchModel() {
    }

    public AccessoryHistorySearchModel(String uid, String searchType, String searchContent) {
        this.uid = uid;
        this.searchType = searchType;
        this.searchContent = searchContent;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSearchContent() {
        return searchContent;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so entries with unset fields still match each
     * other. The instanceof test also returns false for null.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccessoryHistorySearchModel)) {
            return false;
        }
        AccessoryHistorySearchModel m = (AccessoryHistorySearchModel) o;
        return TextUtils.equals(uid, m.uid) && TextUtils.equals(searchType, m.searchType)
                && TextUtils.equals(searchContent, m.searchContent);
    }

    /**
     * Joins the same three fields that equals compares, so equal objects always give equal hashes.
     * For example, ("u1", "name", "pump") hashes the text "u1|name|pump". A null field becomes the
     * text "null" here.
     */
    @Override
    public int hashCode() {
        return (uid + "|" + searchType + "|" + searchContent).hashCode();
    }
}
