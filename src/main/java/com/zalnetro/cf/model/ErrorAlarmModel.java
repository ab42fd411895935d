/*
 * Holds a response whose body carries a list of alarm entries, each with alarmName, faultCode and
 * alarmContent strings, reached as getBody().getResultList().get(i).
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ErrorAlarmModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String alarmName;
            /**
             * faultCode is a String, so it is matched with equals, and a numeric-looking code such
             * as 007 keeps its leading zeros.
             */
            private String faultCode;
            private String alarmContent;

            public String getAlarmName() {
                return alarmName;
            }

            public String getFaultCode() {
                return faultCode;
            }

            public String getAlarmContent() {
                return alarmContent;
            }
        }
    }
}
