/*
 * Models a question list under body, result and questions. Each QuestionsBean carries a qid, a
 * type, a choice type, the subject text and four fixed answer strings, A to D.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class QuestionModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private List<QuestionsBean> questions;

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            public static class QuestionsBean {
                /**
                 * qid is an int, while Quesition keeps its id as a String, so moving data between
                 * the two needs a conversion.
                 */
                private int qid;
                private int type;
                private int chooseType;
                private String subject;
                /**
                 * The answers are four separate fields rather than a list. A question with fewer
                 * options has null in the unused fields, one with more cannot be held, and a
                 * caller listing them must skip the nulls.
                 */
                private String answerA;
                private String answerB;
                private String answerC;
                private String answerD;

                public int getQid() {
                    return qid;
                }

                public int getType() {
                    return type;
                }

                public int getChooseType() {
                    return chooseType;
                }

                public String getSubject() {
                    return subject;
                }

                public String getAnswerA() {
                    return answerA;
                }

                public String getAnswerB() {
                    return answerB;
                }

                public String getAnswerC() {
                    return answerC;
                }

                public String getAnswerD() {
                    return answerD;
                }
            }
        }
    }
}
