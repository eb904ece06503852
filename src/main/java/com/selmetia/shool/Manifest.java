/*
 * Holds the app's custom JPUSH_MESSAGE permission name as a compile-time constant.
 */
package com.selmetia.shool;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.selmetia.shool.permission.JPUSH_MESSAGE";
    }
}
