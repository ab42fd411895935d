/*
 * Holds a list of roles directly under body as resultList, without a result level. Each entry
 * pairs an int roleId, which reads 0 when unset, with a roleName string, and the list is returned
 * as stored.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class RoleListModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private int roleId;
            private String roleName;

            public int getRoleId() {
                return roleId;
            }

            public String getRoleName() {
                return roleName;
            }
        }
    }
}
