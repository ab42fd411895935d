/*
 * Holds one detail record under body and result: name, brand, business scope, remark, title,
 * content, start and end times, two address strings and two image path lists. Every value is a
 * string or a list of strings, so times are not parsed or compared here. Any field left unfilled
 * reads as null.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class IntelligenceDetailModel {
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
            private String name;
            private String brandName;
            private String businessScope;
            private String remark;
            private String title;
            private String content;
            /**
             * startTime and endTime are separate strings, and nothing here checks that the end
             * comes after the start.
             */
            private String startTime;
            private String endTime;
            private String address;
            private String chargeAddress;
            /**
             * filePath and cpFilePath are independent lists, each possibly null or empty, and
             * nothing here checks that they have the same length.
             */
            private List<String> filePath;
            private List<String> cpFilePath;

            public String getName() {
                return name;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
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

            public String getChargeAddress() {
                return chargeAddress;
            }

            public List<String> getFilePath() {
                return filePath;
            }

            public List<String> getCpFilePath() {
                return cpFilePath;
            }
        }
    }
}
