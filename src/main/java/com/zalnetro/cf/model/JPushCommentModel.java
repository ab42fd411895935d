/*
 * Carries two id strings, serviceId and reportId, read through getters and null until filled.
 */
package com.zalnetro.cf.model;

public class JPushCommentModel {
    private String serviceId;
    private String reportId;

    public String getServiceId() {
        return serviceId;
    }

    public String getReportId() {
        return reportId;
    }
}
