package com.syteto.commonlib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.syteto.commonlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "us";
  public static final int VERSION_STATUS = 0;
  public static final String BaseURL = "https://web.company.example/";
  public static final String BaseURL_H5 = "https://front.company.example/";
}
