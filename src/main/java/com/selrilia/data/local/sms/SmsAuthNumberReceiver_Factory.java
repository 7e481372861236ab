/*
 * Supplies SmsAuthNumberReceiver objects to Dagger from a Context provider.
 */
package com.selrilia.data.local.sms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsAuthNumberReceiver_Factory implements Factory<SmsAuthNumberReceiver> {
  private final Provider<Context> contextProvider;

  public SmsAuthNumberReceiver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsAuthNumberReceiver get() {
    // The Context is fetched only here, at request time, so building the factory never touches the
    // provider; every call constructs a new receiver.
    return newInstance(contextProvider.get());
  }

  public static SmsAuthNumberReceiver_Factory create(Provider<Context> contextProvider) {
    return new SmsAuthNumberReceiver_Factory(contextProvider);
  }

  public static SmsAuthNumberReceiver newInstance(Context context) {
    return new SmsAuthNumberReceiver(context);
  }
}
