package com.app.app14f269771c01;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.app.app14f269771c01";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "2.81";
  public static final int VERSION_CODE = 281;
}
