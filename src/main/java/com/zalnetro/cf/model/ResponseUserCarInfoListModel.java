/*
 * Declares the nested BodyBean, ResultBean and DataBean types for a list of user machine records.
 * The outer levels hold no fields, so only DataBean carries data. Each entry has an examine state,
 * a type code, creation and examine times, and line, series and identifier strings.
 */
package com.zalnetro.cf.model;

public class ResponseUserCarInfoListModel {

    /**
     * Holds no fields or methods; its only content is the nested ResultBean declaration.
     */
    public static class BodyBean {

        /**
         * Likewise holds nothing but the nested DataBean declaration, so no list of entries is
         * reachable through it.
         */
        public static class ResultBean {

            public static class DataBean {
                private String examine;
                /**
                 * type is an int and reads 0 when unset, while examine is a string and reads null.
                 */
                private int type;
                private String createTime;
                private String examineTime;
                private String lineNum;
                private String lineName;
                private String seriesName;
                private String barCode;
                private String factoryNum;

                public String getExamine() {
                    return examine;
                }

                public int getType() {
                    return type;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getExamineTime() {
                    return examineTime;
                }

                public String getLineNum() {
                    return lineNum;
                }

                public String getLineName() {
                    return lineName;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public String getBarCode() {
                    return barCode;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }
            }
        }
    }
}
