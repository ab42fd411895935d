/*
 * Holds a response whose body result carries a single count, read through getBody().getResult().
 */
package com.zalnetro.cf.model;

public class DaishenHeMoel {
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
            /**
             * count is kept as a String, so callers must parse it before doing arithmetic.
             */
            private String count;

            public String getCount() {
                return count;
            }
        }
    }
}
