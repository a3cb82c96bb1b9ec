package com.evsavex.nornelio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evsavex.nornelio";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 118114003;
  // Field from default config.
  public static final String VERSION_NAME = "0.820";
}
