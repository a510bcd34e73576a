package com.prineren.essms;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "prineren.essms_kps";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kps";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "3.4";
  public static final String BASE_URL = "http://portal.example";
}
