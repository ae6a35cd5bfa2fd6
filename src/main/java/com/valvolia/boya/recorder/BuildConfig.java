package com.valvolia.boya.recorder;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valvolia.boya.recorder";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.0";
  public static final int VERSION_CODE = 1205;
  public static final String COMPANY = "examplemaker";
  public static final int APP_ENV = 0;
  public static final String APP_STORE = "native";
  public static final String APP_NAME = "BoyaRecorder";
}
