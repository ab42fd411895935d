/*
 * Mirrors a list of number and name pairs under body.resultList, where each entry also carries
 * three ints describing its place in a level structure.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MachineTypeNewModel {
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
             * isLast, nextLevel and haveNext are primitive ints, so entries without them read 0
             * and a missing value looks the same as a real 0.
             */
            private int isLast;
            private int nextLevel;
            private int haveNext;

            public String getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }

            public int getIsLast() {
                return isLast;
            }

            public int getNextLevel() {
                return nextLevel;
            }

            public int getHaveNext() {
                return haveNext;
            }
        }
    }
}
