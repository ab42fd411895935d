/*
 * Wraps a single message string set once through the constructor.
 */
package com.zalnetro.cf.model;

public class UpdateInstallationModel {
    private String message;

    public UpdateInstallationModel(String message) {
        this.message = message;
    }
}
