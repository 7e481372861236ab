/*
 * Creates WebViewCacheManager objects for injection. get() asks the FragmentActivity provider for
 * an activity on each call and passes it to the constructor through newInstance, so every call
 * builds a new manager.
 */
package com.selrilia.supersol.presentation.ui.cache;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewCacheManager_Factory implements Factory<WebViewCacheManager> {
  private final Provider<FragmentActivity> activityProvider;

  public WebViewCacheManager_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WebViewCacheManager get() {
    return newInstance(activityProvider.get());
  }

  public static WebViewCacheManager_Factory create(Provider<FragmentActivity> activityProvider) {
    return new WebViewCacheManager_Factory(activityProvider);
  }

  public static WebViewCacheManager newInstance(FragmentActivity activity) {
    return new WebViewCacheManager(activity);
  }
}
