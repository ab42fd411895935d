/*
 * Read-only detail of one feedback record. The feedback-level content, remark, files, video and
 * cover paths, and user location sit beside a list of per-item QualityFeedbacksBean entries. Each
 * entry carries its own line, product, model and factory number, content, files and video. So
 * files exist at two levels: filePath on the result and qFilePath on each entry. Callers that
 * collect every attachment must read both. All values are strings or string lists, filled
 * reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AdvenceDetailModel {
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
            private List<QualityFeedbacksBean> qualityFeedbacks;
            private String remark;
            /**
             * Feedback-level file list. It is separate from each entry's qFilePath and may be
             * null.
             */
            private List<String> filePath;
            private String fVideoPath;
            private String fCoverPath;
            private String userName;
            private String userMobile;
            private String province;
            private String city;
            private String content;

            public List<QualityFeedbacksBean> getQualityFeedbacks() {
                return qualityFeedbacks;
            }

            public String getRemark() {
                return remark;
            }

            public List<String> getFilePath() {
                return filePath;
            }

            /**
             * Getter names keep the field's lowercase f: getfVideoPath and getfCoverPath.
             */
            public String getfVideoPath() {
                return fVideoPath;
            }

            public String getfCoverPath() {
                return fCoverPath;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getContent() {
                return content;
            }

            /**
             * One item inside the feedback. It has a single videoPath and a list of file paths,
             * exposed as getQFilePath with a capital Q.
             */
            public static class QualityFeedbacksBean {
                private String lineName;
                private String productName;
                private String modelName;
                private String factoryNum;
                private String qualityContent;
                private List<String> qFilePath;
                private String videoPath;

                public String getLineName() {
                    return lineName;
                }

                public String getProductName() {
                    return productName;
                }

                public String getModelName() {
                    return modelName;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getQualityContent() {
                    return qualityContent;
                }

                public List<String> getQFilePath() {
                    return qFilePath;
                }

                public String getVideoPath() {
                    return videoPath;
                }
            }
        }
    }
}
