package com.siemens.mobility.common;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "xixo";
    public static final boolean LOCAL_LOGGING_ENABLED = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.siemens.mobility.common";
    public static final boolean PERSIST_LOGS_ENABLED = false;
    public static final String ACTUAL_VERSION_NAME = "1.9.5";
}
