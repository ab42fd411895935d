/*
 * Lists entries under body → resultList, each with an id, configValue, name, nickName and
 * modelValue. Unlike most entry types here, ResultListBean has a constructor taking all five
 * values, so entries can also be built in code.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConModel {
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
            /**
             * id is set only by the constructor and has no getter, so it cannot be read back from
             * an entry.
             */
            private int id;
            private String configValue;
            private String name;
            private String nickName;
            private String modelValue;

            public ResultListBean(int id, String configValue, String name, String nickName, String modelValue) {
                this.id = id;
                this.configValue = configValue;
                this.name = name;
                this.nickName = nickName;
                this.modelValue = modelValue;
            }

            public String getConfigValue() {
                return configValue;
            }

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public String getModelValue() {
                return modelValue;
            }
        }
    }
}
