/*
 * Declares the app's JPUSH_MESSAGE permission name as a constant.
 */
package com.zalnetro.cf;

public final class Manifest {

    public final static class permission {

        public static final String JPUSH_MESSAGE = "com.zalnetro.cf.permission.JPUSH_MESSAGE";
    }
}
