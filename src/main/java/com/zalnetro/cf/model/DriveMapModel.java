/*
 * Holds a paged response whose body result gives an int total and pages, plus the data as a list
 * of String lists.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class DriveMapModel {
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
            private int total;
            private int pages;
            /**
             * A cell is read as getData().get(i).get(j) and arrives as a String, so numeric values
             * need parsing.
             */
            private List<List<String>> data;

            public int getTotal() {
                return total;
            }

            public int getPages() {
                return pages;
            }

            public List<List<String>> getData() {
                return data;
            }
        }
    }
}
