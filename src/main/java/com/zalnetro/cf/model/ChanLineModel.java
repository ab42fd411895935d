/*
 * Gives the lines under body → result → lineList, each a lineNum with a lineName. The extra result
 * level means callers need two null checks, on body and on result, before reaching the list.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ChanLineModel {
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
            private List<LineListBean> lineList;

            public List<LineListBean> getLineList() {
                return lineList;
            }

            public static class LineListBean {
                /**
                 * lineNum is a string, so a line number such as "01" keeps its leading zero.
                 */
                private String lineNum;
                private String lineName;

                public String getLineNum() {
                    return lineNum;
                }

                public String getLineName() {
                    return lineName;
                }
            }
        }
    }
}
