/*
 * Describes one place under body → result: its name, brand name, business scope, remark and
 * address, all as strings. A single object rather than a list comes back, so getResult yields null
 * when the detail is absent, and each field reads null when not filled.
 */
package com.zalnetro.cf.model;

public class ChargedDetailModel {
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
            private String address;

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

            public String getAddress() {
                return address;
            }
        }
    }
}
