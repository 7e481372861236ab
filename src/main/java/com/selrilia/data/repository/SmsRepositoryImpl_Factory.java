/*
 * Supplies SmsRepositoryImpl through Dagger's Factory interface. On each get() the stored Provider
 * hands over an SmsAuthNumberReceiver, which newInstance passes to a new repository.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.sms.SmsAuthNumberReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsRepositoryImpl_Factory implements Factory<SmsRepositoryImpl> {
  private final Provider<SmsAuthNumberReceiver> smsAuthNumberReceiverProvider;

  public SmsRepositoryImpl_Factory(
      Provider<SmsAuthNumberReceiver> smsAuthNumberReceiverProvider) {
    this.smsAuthNumberReceiverProvider = smsAuthNumberReceiverProvider;
  }

  @Override
  public SmsRepositoryImpl get() {
    // No repository is cached, so repeated calls give distinct instances.
    return newInstance(smsAuthNumberReceiverProvider.get());
  }

  public static SmsRepositoryImpl_Factory create(
      Provider<SmsAuthNumberReceiver> smsAuthNumberReceiverProvider) {
    return new SmsRepositoryImpl_Factory(smsAuthNumberReceiverProvider);
  }

  public static SmsRepositoryImpl newInstance(SmsAuthNumberReceiver smsAuthNumberReceiver) {
    return new SmsRepositoryImpl(smsAuthNumberReceiver);
  }
}
