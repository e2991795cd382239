/*
 * Compile-time constants describing this build: its application id, build type, flavor, version
 * code and name and a source revision string, plus switches that leave debug off while turning
 * logging and analytics on.
 */
package com.pelbelor.xxxx.aphone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelbelor.sz.jilinxx.aphone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jilinxx";
  public static final int VERSION_CODE = 6020;
  public static final String VERSION_NAME = "6.0.2.0";
  public static final String GIT_SHA = "c7b9ebbc2e";
  public static final boolean ENABLE_LOGGING = true;
  public static final boolean ENABLE_ANALYTICS = true;
  public static final String RESOURCE_CONFIGS = "all";
}
