/*
 * Holds permission name strings as compile-time constants for code that requests or checks these
 * permissions.
 */
package com.tordador.socialsciencecloud;

public final class Manifest {
    
    public static final class permission {
        public static final String ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE";
        public static final String JPUSH_MESSAGE = "com.tordador.socialsciencecloud.permission.JPUSH_MESSAGE";
    }
}
