package com.selrilia.supersol.presentation;

/** The build settings that the Android build generates for this module: a release build. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
