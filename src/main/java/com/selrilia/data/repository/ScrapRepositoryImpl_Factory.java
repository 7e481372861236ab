/*
 * Builds ScrapRepositoryImpl from an Activity given on each call; it holds no Provider and
 * implements no Factory, so get takes the Activity as its argument.
 */
package com.selrilia.data.repository;

import android.app.Activity;

public final class ScrapRepositoryImpl_Factory {
  public ScrapRepositoryImpl_Factory() {
  }

  public ScrapRepositoryImpl get(Activity activity) {
    return newInstance(activity);
  }

  public static ScrapRepositoryImpl_Factory create() {
    return new ScrapRepositoryImpl_Factory();
  }

  public static ScrapRepositoryImpl newInstance(Activity activity) {
    return new ScrapRepositoryImpl(activity);
  }
}
