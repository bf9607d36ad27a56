package com.sysabex.bizce;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_ENABLED = false;
  public static final String APPLICATION_ID = "com.sysabex.akk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "4.2.0";
}
