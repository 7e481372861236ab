package com.lordara.xsafe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String LIBRARY_PACKAGE_NAME = "com.lordara.xsafe";
  public final static String BUILD_TYPE = "release";
  public final static String VERSION_NAME = "1.8.40";
  public final static boolean FREE_LICENSE = true;
}
