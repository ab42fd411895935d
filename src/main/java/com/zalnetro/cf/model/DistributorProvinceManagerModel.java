/*
 * Holds a response whose body carries result as a plain String, read with getBody().getResult().
 */
package com.zalnetro.cf.model;

public class DistributorProvinceManagerModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
