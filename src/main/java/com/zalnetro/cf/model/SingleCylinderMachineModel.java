/*
 * Carries a body with a list of entries, each having a string id, a name and two ints, type and
 * haveNext, read through getters only.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class SingleCylinderMachineModel {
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
            private String id;
            private String name;
            private int type;
            /**
             * This is an int, so an entry whose value was never set reads as 0.
             */
            private int haveNext;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getHaveNext() {
                return haveNext;
            }
        }
    }
}
