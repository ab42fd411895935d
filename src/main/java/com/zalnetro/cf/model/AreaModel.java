/*
 * Mutable area record filled one field at a time through setters; id, pid, title and level are all
 * kept as strings, and the class offers no getters to read them back.
 */
package com.zalnetro.cf.model;

public class AreaModel {
    private String id;
    private String pid;
    private String title;
    private String level;

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
