/*
 * Models a question with an id, a type, a choice type, its text, a list of answers and an int
 * state. Each of these fields has a setter, so a caller can build the question or change it step
 * by step.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class Quesition {
    private String quesitionId;
    private String type;
    private int chooseType;
    private String content;
    private List<Answer> answers;
    /**
     * que_state stays 0 until setQue_state is called; this file assigns no meaning to its values.
     */
    private int que_state;

    public String getQuesitionId() {
        return quesitionId;
    }

    public void setQuesitionId(String quesitionId) {
        this.quesitionId = quesitionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public int getQue_state() {
        return que_state;
    }

    public void setQue_state(int que_state) {
        this.que_state = que_state;
    }
}
