/*
 * Here body is itself a list rather than a wrapper object. Each entry holds an ID, an IMEI, start
 * and end dates as text, and an int workingHours.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class TrajectListModel {
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String ID;
        private String IMEI;
        private String startDate;
        private String endDate;
        /**
         * Holds whole hours only; an unset value reads 0.
         */
        private int workingHours;

        public String getID() {
            return ID;
        }

        public String getIMEI() {
            return IMEI;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getWorkingHours() {
            return workingHours;
        }
    }
}
