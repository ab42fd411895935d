/*
 * Describes a list of entries under body → result, each giving a type, a flow_id, the committing
 * user's name, a factory_num, a creation time, an approval status name and a proxy value. The
 * snake_case spelling is kept in both the fields and their getters, and nothing outside can change
 * an entry.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AskForListModel {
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
            /**
             * type, flow_id and proxy are primitive ints, so a missing value reads as 0 and cannot
             * be told apart from a real 0.
             */
            private int type;
            private int flow_id;
            private String commit_user_name;
            private String factory_num;
            private String create_time;
            private String approval_status_name;
            private int proxy;

            public int getType() {
                return type;
            }

            public int getFlow_id() {
                return flow_id;
            }

            public String getCommit_user_name() {
                return commit_user_name;
            }

            public String getFactory_num() {
                return factory_num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getApproval_status_name() {
                return approval_status_name;
            }

            public int getProxy() {
                return proxy;
            }
        }
    }
}
