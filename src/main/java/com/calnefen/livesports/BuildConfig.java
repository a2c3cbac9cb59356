package com.calnefen.livesports;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.calnefen.livesports";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "6.2";
  public static final int VERSION_CODE = 12;
}
