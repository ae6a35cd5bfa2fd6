package com.valvolia.libraryjiayzsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.valvolia.libraryjiayzsdk";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;

  public static final String APP_STORE = "native";
  public static final int APP_ENV = 0;
}
