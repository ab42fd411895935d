/*
 * Models a list of repair records reached via getBody().getResult().getData(). Each record carries
 * a repair id, type and status codes, line, series and model names, identifiers and an update
 * time. No level has setters or initial values, so each getter may return null, or 0 for status.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ReviewRepairRecordModel {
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
                private String repairId;
                /**
                 * type is a boxed Integer while status is a primitive int. getType() can return
                 * null, and unboxing that null into an int throws NullPointerException, whereas
                 * status simply reads 0.
                 */
                private Integer type;
                private int status;
                /**
                 * This record names the line field lineNo, unlike lineNum in the other repair
                 * models, so shared code cannot read both through one getter name.
                 */
                private String lineNo;
                private String lineName;
                private String seriesName;
                private String modelName;
                private String barCode;
                private String factoryNum;
                /**
                 * updateTime is a raw string, so sorting records by it compares text, not dates.
                 */
                private String updateTime;

                public String getRepairId() {
                    return repairId;
                }

                public Integer getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }

                public String getLineNo() {
                    return lineNo;
                }

                public String getLineName() {
                    return lineName;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public String getModelName() {
                    return modelName;
                }

                public String getBarCode() {
                    return barCode;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
