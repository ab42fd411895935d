/*
 * Carries body → result, a list of timeline entries that each hold only a creation time, kept as a
 * string and returned unparsed.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ApprovalTimelineListModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String create_time;

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
