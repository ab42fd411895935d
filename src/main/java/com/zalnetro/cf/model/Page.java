/*
 * Wraps a list of Quesition objects; the setter keeps the passed list itself, not a copy.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class Page {
    private List<Quesition> quesitions;

    public List<Quesition> getQuesitions() {
        return quesitions;
    }

    public void setQuesitions(List<Quesition> quesitions) {
        this.quesitions = quesitions;
    }
}
