/*
 * Carries a body with a list of entries, each holding a number string, a name and a machineType,
 * read only through getters.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class SingleMachinemodel {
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
            private String number;
            private String name;
            /**
             * This is a boxed Integer, so getMachineType can return null, and unboxing it without
             * a check throws NullPointerException.
             */
            private Integer machineType;

            public String getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }

            public Integer getMachineType() {
                return machineType;
            }
        }
    }
}
