package com.siemens.mobility.sensor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.siemens.mobility.sensor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xixo";
  public static final String VERSION_NAME = "1.9.5";
  public static final String ACTUAL_VERSION_NAME = "1.9.5";
  public static final boolean LOCAL_PERSISTENCE_ENABLED = false;
}
