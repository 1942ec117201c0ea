package org.vv.screentest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "org.vv.screentest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 205;
  public static final String VERSION_NAME = "2.05";
  public static final Boolean showAD = false;
  public static final String RELEASE_TIME = "2021-12-08 14:50:19";
  public static final int DELAY_HOURS = 72;
}
