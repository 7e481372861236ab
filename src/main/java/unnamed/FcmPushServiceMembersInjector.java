/*
 * Supplies an FCMPushService with eight dependencies, each drawn from its own javax.inject
 * Provider. create or the constructor stores the providers. injectMembers then, in a fixed order,
 * obtains each value through CallDispatcher.invoke with PROVIDER_GET, casts it, and hands it to a
 * static inject method that writes one field on the service. The static inject methods can also be
 * called on their own to set a single field. Any throwable from a lookup or a cast stops the
 * sequence and is passed on unchanged through rethrow.
 */
package unnamed;

import com.selrilia.domain.usecase.GetEnableNotificationSoundUseCase;
import com.selrilia.domain.usecase.IsPushNotificationTargetDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.NotificationGetSoundUriStringUseCase;
import com.selrilia.domain.usecase.RequestPushReceivedUseCase;
import com.selrilia.domain.usecase.RequestSafeOnPushUseCase;
import com.selrilia.domain.usecase.SetChangeDevicePushTokenUseCase;
import com.selrilia.domain.usecase.SetPushCountUseCase;
import com.selrilia.supersol.presentation.push.FCMPushService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmPushServiceMembersInjector implements MembersInjector<FCMPushService> {
  /**
   * Every provider field is final and is only read by injectMembers, so one injector always draws
   * from the same eight providers.
   */
  public final Provider<NotificationGetSoundUriStringUseCase> notificationSoundUriProvider;

  public final Provider<RequestPushReceivedUseCase> requestPushReceivedUseCaseProvider;

  public final Provider<IsPushNotificationTargetDeviceUserRegisteredUseCase> targetDeviceUseCaseProvider;

  public final Provider<SetChangeDevicePushTokenUseCase> pushTokenUseCaseProvider;

  public final Provider<SetPushCountUseCase> pushCountUseCaseProvider;

  public final Provider<GetEnableNotificationSoundUseCase> enableNotificationSoundUseCaseProvider;

  public final Provider<RequestSafeOnPushUseCase> safeOnPushUseCaseProvider;

  /**
   * This provider yields a PhishingEyesManager from this package rather than a domain use case,
   * and injectMembers consumes it last.
   */
  public final Provider<PhishingEyesManager> phishingEyesManagerProvider;

  /**
   * Stores the eight providers as given, in the same order that create takes them.
   */
  public FcmPushServiceMembersInjector(
      Provider<NotificationGetSoundUriStringUseCase> notificationSoundUriProvider,
      Provider<RequestPushReceivedUseCase> requestPushReceivedUseCaseProvider,
      Provider<IsPushNotificationTargetDeviceUserRegisteredUseCase> targetDeviceUseCaseProvider,
      Provider<SetChangeDevicePushTokenUseCase> pushTokenUseCaseProvider,
      Provider<SetPushCountUseCase> pushCountUseCaseProvider,
      Provider<GetEnableNotificationSoundUseCase> enableNotificationSoundUseCaseProvider,
      Provider<RequestSafeOnPushUseCase> safeOnPushUseCaseProvider,
      Provider<PhishingEyesManager> phishingEyesManagerProvider) {
    this.notificationSoundUriProvider = notificationSoundUriProvider;
    this.requestPushReceivedUseCaseProvider = requestPushReceivedUseCaseProvider;
    this.targetDeviceUseCaseProvider = targetDeviceUseCaseProvider;
    this.pushTokenUseCaseProvider = pushTokenUseCaseProvider;
    this.pushCountUseCaseProvider = pushCountUseCaseProvider;
    this.enableNotificationSoundUseCaseProvider = enableNotificationSoundUseCaseProvider;
    this.safeOnPushUseCaseProvider = safeOnPushUseCaseProvider;
    this.phishingEyesManagerProvider = phishingEyesManagerProvider;
  }

  /**
   * A static factory with the constructor's parameter order; its result is typed as the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<FCMPushService> create(
      Provider<NotificationGetSoundUriStringUseCase> notificationSoundUriProvider,
      Provider<RequestPushReceivedUseCase> requestPushReceivedUseCaseProvider,
      Provider<IsPushNotificationTargetDeviceUserRegisteredUseCase> targetDeviceUseCaseProvider,
      Provider<SetChangeDevicePushTokenUseCase> pushTokenUseCaseProvider,
      Provider<SetPushCountUseCase> pushCountUseCaseProvider,
      Provider<GetEnableNotificationSoundUseCase> enableNotificationSoundUseCaseProvider,
      Provider<RequestSafeOnPushUseCase> safeOnPushUseCaseProvider,
      Provider<PhishingEyesManager> phishingEyesManagerProvider) {
    return new FcmPushServiceMembersInjector(notificationSoundUriProvider, requestPushReceivedUseCaseProvider, targetDeviceUseCaseProvider, pushTokenUseCaseProvider, pushCountUseCaseProvider, enableNotificationSoundUseCaseProvider, safeOnPushUseCaseProvider, phishingEyesManagerProvider);
  }

  /**
   * Fields are filled in the order of the calls below. If a lookup throws partway through, the
   * fields already set keep their new values and the remaining ones are left as they were.
   */
  @Override
  public void injectMembers(FCMPushService instance) {
    try {
      // Each value is taken from its provider through CallDispatcher.
      injectNotificationSoundUri(instance,
          (NotificationGetSoundUriStringUseCase) CallDispatcher.invoke(notificationSoundUriProvider,
              CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeyString(-272215394, 256907244, 19176118,
                  new byte[]{-9}, 1809310386, false)) > 1 ? 1 : 0]));
      // As in the first call, the argument array has length 1 when the parsed value exceeds 1 and
      // length 0 otherwise; a parsed 3 gives new Object[1], and a parsed 1 gives new Object[0].
      injectRequestPushReceived(instance,
          (RequestPushReceivedUseCase) CallDispatcher.invoke(requestPushReceivedUseCaseProvider,
              CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeyString(-272215394, 256907244, 19176118,
                  new byte[]{-9}, 1809310386, false)) > 1 ? 1 : 0]));
      injectPushTargetDeviceUserRegistered(instance,
          (IsPushNotificationTargetDeviceUserRegisteredUseCase) CallDispatcher.invoke(targetDeviceUseCaseProvider,
              CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeyString(-272215394, 256907244, 19176118,
                  new byte[]{-9}, 1809310386, false)) > 1 ? 1 : 0]));
      injectChangeDevicePushToken(instance,
          (SetChangeDevicePushTokenUseCase) CallDispatcher.invoke(pushTokenUseCaseProvider,
              CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeyString(-272215394, 256907244, 19176118,
                  new byte[]{-9}, 1809310386, false)) > 1 ? 1 : 0]));
      injectPushCount(instance,
          (SetPushCountUseCase) CallDispatcher.invoke(pushCountUseCaseProvider,
              CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeyString(-272215394, 256907244, 19176118,
                  new byte[]{-9}, 1809310386, false)) > 1 ? 1 : 0]));
      injectEnableNotificationSound(instance,
          (GetEnableNotificationSoundUseCase) CallDispatcher.invoke(enableNotificationSoundUseCaseProvider,
              CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeyString(-272215394, 256907244, 19176118,
                  new byte[]{-9}, 1809310386, false)) > 1 ? 1 : 0]));
      injectSafeOnPush(instance,
          (RequestSafeOnPushUseCase) CallDispatcher.invoke(safeOnPushUseCaseProvider,
              CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeyString(-272215394, 256907244, 19176118,
                  new byte[]{-9}, 1809310386, false)) > 1 ? 1 : 0]));
      // The test here is written the other way round, as <= 1 ? 0 : 1, but it produces the same
      // sizes as the calls above: a parsed 1 still gives length 0 and a parsed 2 gives length 1.
      injectPushNotificationHelper(instance,
          (PhishingEyesManager) CallDispatcher.invoke(phishingEyesManagerProvider,
              CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeyString(-272215394, 256907244, 19176118,
                  new byte[]{-9}, 1809310386, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Assigns the field directly with no null check. FCMPushService is in another package, so for
   * this assignment to compile the field must be public.
   */
  public static void injectNotificationSoundUri(FCMPushService instance,
      NotificationGetSoundUriStringUseCase soundUriStringUseCase) {
    instance.soundUriStringUseCase = soundUriStringUseCase;
  }

  public static void injectRequestPushReceived(FCMPushService instance,
      RequestPushReceivedUseCase requestPushReceivedUseCase) {
    instance.requestPushReceivedUseCase = requestPushReceivedUseCase;
  }

  public static void injectPushTargetDeviceUserRegistered(FCMPushService instance,
      IsPushNotificationTargetDeviceUserRegisteredUseCase pushTargetDeviceUserRegisteredUseCase) {
    instance.pushTargetDeviceUserRegisteredUseCase = pushTargetDeviceUserRegisteredUseCase;
  }

  public static void injectChangeDevicePushToken(FCMPushService instance,
      SetChangeDevicePushTokenUseCase setChangeDevicePushTokenUseCase) {
    instance.setChangeDevicePushTokenUseCase = setChangeDevicePushTokenUseCase;
  }

  public static void injectPushCount(FCMPushService instance,
      SetPushCountUseCase setPushCountUseCase) {
    instance.setPushCountUseCase = setPushCountUseCase;
  }

  public static void injectEnableNotificationSound(FCMPushService instance,
      GetEnableNotificationSoundUseCase getEnableNotificationSoundUseCase) {
    instance.getEnableNotificationSoundUseCase = getEnableNotificationSoundUseCase;
  }

  public static void injectSafeOnPush(FCMPushService instance,
      RequestSafeOnPushUseCase requestSafeOnPushUseCase) {
    instance.requestSafeOnPushUseCase = requestSafeOnPushUseCase;
  }

  /**
   * Sets the phishingEyesManager field; injectMembers calls this after the seven use-case fields
   * have been set.
   */
  public static void injectPushNotificationHelper(FCMPushService instance,
      PhishingEyesManager phishingEyesManager) {
    instance.phishingEyesManager = phishingEyesManager;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast lets any throwable, checked or not, leave injectMembers without being
    // wrapped; the RuntimeException result is never produced.
    throw (T) thrown;
  }
}
