/*
 * Collects one set of question answers together with contact and proposal values, all fixed at
 * construction. The constructor is the only way values get in, and the class has no getters or
 * setters, so its private fields can be read only through reflection.
 */
package com.zalnetro.cf.model;

import java.util.List;

/**
 * 问答实体
 */
public class WendaSubmitModel {
    private  String pId;
    private String level;
    private String pName;
    private Long testId;
    private  String address;
    private  String proposal;
    private List<Answer> answers;
    private  String mobile;

    /**
     * Stores each argument as given, with no null checks or copying. pId, level and pName are
     * adjacent Strings, so swapping any of them still compiles.
     */
    public WendaSubmitModel(String pId, String level, String pName, Long testId, String address, String proposal, List<Answer> answers,String mobile) {
        this.pId = pId;
        this.level = level;
        this.pName = pName;
        this.testId = testId;
        this.address = address;
        this.proposal = proposal;
        this.answers = answers;
        this.mobile = mobile;
    }

    public  static class Answer{
        private Integer qId;         //试题编号
        private String answer;       //回答内容
        private Integer type;
        private Integer chooseType;

        public Answer(Integer qId, String answer, Integer type, Integer chooseType) {
            this.qId = qId;
            this.answer = answer;
            this.type = type;
            this.chooseType = chooseType;
        }
    }
}
