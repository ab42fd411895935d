/*
 * Read-only page of activities under body, result. The page metadata sits beside the data list.
 * Each DataBean gives an int id, an image string, a start and end time, an address and a title.
 * Values are filled reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ActivityListModel {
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
            /**
             * A boolean that reads false when never set, so a missing value looks the same as "no
             * next page".
             */
            private boolean hasNextPage;
            /**
             * These three counters are ints and read 0 when unset, which is indistinguishable from
             * a real zero.
             */
            private int nextPage;
            private int lastPage;
            private int total;
            private List<DataBean> data;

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

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int activityId;
                /**
                 * Exposed as getTImage, with a capital T.
                 */
                private String tImage;
                private String startTime;
                private String endTime;
                private String address;
                private String title;

                public int getActivityId() {
                    return activityId;
                }

                public String getTImage() {
                    return tImage;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getAddress() {
                    return address;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
