/*
 * Holds one answer's state code and text through plain getters and setters.
 */
package com.zalnetro.cf.model;

public class Answer {

    /**
     * Stays 0 if it is never set.
     */
    private int ans_state;
    private String answer_content;

    public int getAns_state() {
        return ans_state;
    }

    public void setAns_state(int ans_state) {
        this.ans_state = ans_state;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }
}
