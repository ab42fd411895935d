/*
 * Holds a response nested as body, result and a list of data entries, where each entry has its own
 * list of timeArr records, so one record is reached as
 * getBody().getResult().getData().get(i).getTimeArr().get(j). Nothing here sets a field, so each
 * level is null until filled reflectively and must be null-checked before the next call.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class CostModel {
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
                 * The money and cost amounts are double, so sums of them carry binary rounding;
                 * for example 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double money;
                private int status;
                private double distanceCost;
                private double otherFeeCost;
                private double workTimeCost;
                private List<TimeArrBean> timeArr;

                public double getMoney() {
                    return money;
                }

                public int getStatus() {
                    return status;
                }

                public double getDistanceCost() {
                    return distanceCost;
                }

                public double getOtherFeeCost() {
                    return otherFeeCost;
                }

                public double getWorkTimeCost() {
                    return workTimeCost;
                }

                /**
                 * Returns the list field itself, and a null result means no list was set, which is
                 * not the same as an empty one.
                 */
                public List<TimeArrBean> getTimeArr() {
                    return timeArr;
                }

                public static class TimeArrBean {
                    private int status;
                    private String updateTime;
                    private String createTime;

                    public int getStatus() {
                        return status;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }
                }
            }
        }
    }
}
