/*
 * Holds one page of score records under body and result. The record list sits alongside
 * hasNextPage, nextPage, lastPage and total, which are used to fetch further pages. Each record
 * pairs an int totalScore with a changeScore kept as a string, plus a name, turnUserName, an int
 * type and two time strings.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class IntegralListModel {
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
            private List<DataBean> data;
            private boolean hasNextPage;
            private int nextPage;
            private int lastPage;
            private int total;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * false when unset, so a page that was never filled reads as the last one.
             */
            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public int getNextPage() {
                return nextPage;
            }

            public int getLastPage() {
                return lastPage;
            }

            public int getTotal() {
                return total;
            }

            public static class DataBean {
                private int id;
                /**
                 * totalScore is an int while changeScore is a String. Arithmetic between them
                 * needs changeScore parsed first, and parsing throws NumberFormatException on text
                 * that is not a number.
                 */
                private int totalScore;
                private String changeScore;
                /**
                 * Spelled socreName as it stands, with getter getSocreName.
                 */
                private String socreName;
                private String turnUserName;
                private int type;
                private String createTime;
                private String updateTime;

                public int getId() {
                    return id;
                }

                public int getTotalScore() {
                    return totalScore;
                }

                public String getChangeScore() {
                    return changeScore;
                }

                public String getSocreName() {
                    return socreName;
                }

                public String getTurnUserName() {
                    return turnUserName;
                }

                public int getType() {
                    return type;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
