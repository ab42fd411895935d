/*
 * Holds a response nested as body, result and a list of data entries, each with barCode, lineNum,
 * lineName, seriesName, modelName, factoryNum, type and examine strings and an int isImei. An
 * entry is reached with getBody().getResult().getData().get(i), and every level is null until
 * filled reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class DistributorMachineListModel {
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
                private String barCode;
                private String lineNum;
                private String lineName;
                private String seriesName;
                private String modelName;
                private String factoryNum;
                /**
                 * type and examine are Strings here, unlike the int codes of other models, so
                 * compare them with equals rather than ==.
                 */
                private String type;
                private String examine;
                /**
                 * isImei is an int rather than a boolean, so test it against a concrete value; an
                 * unset value reads 0.
                 */
                private int isImei;

                public String getBarCode() {
                    return barCode;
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

                public String getModelName() {
                    return modelName;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getType() {
                    return type;
                }

                public String getExamine() {
                    return examine;
                }

                public int getIsImei() {
                    return isImei;
                }
            }
        }
    }
}
