/*
 * Mirrors a list of maintenance history rows under body, then result, then data. Each row carries
 * a time string, a types string, and int work hour, state, time id and first-time values.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MaintenanceHistoryModel {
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

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                /**
                 * Kept as a string, with no date parsing here.
                 */
                private String time;
                private String types;
                /**
                 * workHour, state, timeId and isFirst are primitive ints, so rows without them
                 * read 0.
                 */
                private int workHour;
                private int state;
                private String timeName;
                private int timeId;
                private int isFirst;

                public String getTime() {
                    return time;
                }

                public String getTypes() {
                    return types;
                }

                public int getWorkHour() {
                    return workHour;
                }

                public int getState() {
                    return state;
                }

                public String getTimeName() {
                    return timeName;
                }

                public int getTimeId() {
                    return timeId;
                }

                public int getIsFirst() {
                    return isFirst;
                }
            }
        }
    }
}
