/*
 * Fills six use-case fields on an FCMPushService that already exists; the injector never creates
 * the service. It keeps one Provider per field, received by create or the constructor in a fixed
 * order. injectMembers asks each provider once and hands the result to a matching static setter.
 * Those static inject methods can also be called alone with a ready value, which sets a single
 * field without any Provider. The fields are written directly, so they must be visible from this
 * package.
 */
package com.selrilia.supersol.presentation.push;

import com.selrilia.domain.usecase.GetEnableNotificationSoundUseCase;
import com.selrilia.domain.usecase.IsPushNotificationTargetDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.NotificationGetSoundUriStringUseCase;
import com.selrilia.domain.usecase.RequestPushReceivedUseCase;
import com.selrilia.domain.usecase.SetChangeDevicePushTokenUseCase;
import com.selrilia.domain.usecase.SetPushCountUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FCMPushService_MembersInjector implements MembersInjector<FCMPushService> {
  // Each provider field is named after the service field it feeds.
  private final Provider<NotificationGetSoundUriStringUseCase> getSoundUriStringUseCaseProvider;

  private final Provider<RequestPushReceivedUseCase> requestPushReceivedUseCaseProvider;

  private final Provider<IsPushNotificationTargetDeviceUserRegisteredUseCase> isPushNotificationTargetDeviceUserRegisteredUseCaseProvider;

  private final Provider<SetChangeDevicePushTokenUseCase> setChangeDevicePushTokenUseCaseProvider;

  private final Provider<SetPushCountUseCase> setPushCountUseCaseProvider;

  private final Provider<GetEnableNotificationSoundUseCase> getEnableNotificationSoundUseCaseProvider;

  // create and this constructor take the six providers in the same positional order; each Provider
  // has a distinct type argument, so swapping two arguments fails to compile.
  public FCMPushService_MembersInjector(
      Provider<NotificationGetSoundUriStringUseCase> getSoundUriStringUseCaseProvider,
      Provider<RequestPushReceivedUseCase> requestPushReceivedUseCaseProvider,
      Provider<IsPushNotificationTargetDeviceUserRegisteredUseCase> isPushNotificationTargetDeviceUserRegisteredUseCaseProvider,
      Provider<SetChangeDevicePushTokenUseCase> setChangeDevicePushTokenUseCaseProvider,
      Provider<SetPushCountUseCase> setPushCountUseCaseProvider,
      Provider<GetEnableNotificationSoundUseCase> getEnableNotificationSoundUseCaseProvider) {
    this.getSoundUriStringUseCaseProvider = getSoundUriStringUseCaseProvider;
    this.requestPushReceivedUseCaseProvider = requestPushReceivedUseCaseProvider;
    this.isPushNotificationTargetDeviceUserRegisteredUseCaseProvider = isPushNotificationTargetDeviceUserRegisteredUseCaseProvider;
    this.setChangeDevicePushTokenUseCaseProvider = setChangeDevicePushTokenUseCaseProvider;
    this.setPushCountUseCaseProvider = setPushCountUseCaseProvider;
    this.getEnableNotificationSoundUseCaseProvider = getEnableNotificationSoundUseCaseProvider;
  }

  public static MembersInjector<FCMPushService> create(
      Provider<NotificationGetSoundUriStringUseCase> getSoundUriStringUseCaseProvider,
      Provider<RequestPushReceivedUseCase> requestPushReceivedUseCaseProvider,
      Provider<IsPushNotificationTargetDeviceUserRegisteredUseCase> isPushNotificationTargetDeviceUserRegisteredUseCaseProvider,
      Provider<SetChangeDevicePushTokenUseCase> setChangeDevicePushTokenUseCaseProvider,
      Provider<SetPushCountUseCase> setPushCountUseCaseProvider,
      Provider<GetEnableNotificationSoundUseCase> getEnableNotificationSoundUseCaseProvider) {
    return new FCMPushService_MembersInjector(getSoundUriStringUseCaseProvider, requestPushReceivedUseCaseProvider, isPushNotificationTargetDeviceUserRegisteredUseCaseProvider, setChangeDevicePushTokenUseCaseProvider, setPushCountUseCaseProvider, getEnableNotificationSoundUseCaseProvider);
  }

  @Override
  public void injectMembers(FCMPushService instance) {
    // Each provider is asked once per injection, so a provider that returns new objects gives each
    // service its own use cases. Fields are set in this order, so if a provider throws, the fields
    // after it stay unset.
    injectGetSoundUriStringUseCase(instance, getSoundUriStringUseCaseProvider.get());
    injectRequestPushReceivedUseCase(instance, requestPushReceivedUseCaseProvider.get());
    injectIsPushNotificationTargetDeviceUserRegisteredUseCase(instance, isPushNotificationTargetDeviceUserRegisteredUseCaseProvider.get());
    injectSetChangeDevicePushTokenUseCase(instance, setChangeDevicePushTokenUseCaseProvider.get());
    injectSetPushCountUseCase(instance, setPushCountUseCaseProvider.get());
    injectGetEnableNotificationSoundUseCase(instance, getEnableNotificationSoundUseCaseProvider.get());
  }

  // A plain field write with no null check: passing null leaves the service holding null.
  public static void injectGetSoundUriStringUseCase(FCMPushService instance,
      NotificationGetSoundUriStringUseCase getSoundUriStringUseCase) {
    instance.getSoundUriStringUseCase = getSoundUriStringUseCase;
  }

  public static void injectRequestPushReceivedUseCase(FCMPushService instance,
      RequestPushReceivedUseCase requestPushReceivedUseCase) {
    instance.requestPushReceivedUseCase = requestPushReceivedUseCase;
  }

  public static void injectIsPushNotificationTargetDeviceUserRegisteredUseCase(
      FCMPushService instance,
      IsPushNotificationTargetDeviceUserRegisteredUseCase isPushNotificationTargetDeviceUserRegisteredUseCase) {
    // Same pattern as the other setters: it overwrites any value already in the field, so calling
    // it twice keeps the last value.
    instance.isPushNotificationTargetDeviceUserRegisteredUseCase = isPushNotificationTargetDeviceUserRegisteredUseCase;
  }

  public static void injectSetChangeDevicePushTokenUseCase(FCMPushService instance,
      SetChangeDevicePushTokenUseCase setChangeDevicePushTokenUseCase) {
    instance.setChangeDevicePushTokenUseCase = setChangeDevicePushTokenUseCase;
  }

  public static void injectSetPushCountUseCase(FCMPushService instance,
      SetPushCountUseCase setPushCountUseCase) {
    instance.setPushCountUseCase = setPushCountUseCase;
  }

  public static void injectGetEnableNotificationSoundUseCase(FCMPushService instance,
      GetEnableNotificationSoundUseCase getEnableNotificationSoundUseCase) {
    instance.getEnableNotificationSoundUseCase = getEnableNotificationSoundUseCase;
  }
}
