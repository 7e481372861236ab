/*
 * Fills SuperSolApp's fields from nine providers under Dagger's MembersInjector contract.
 * injectMembers writes eight providers into the app as is, so those dependencies are resolved
 * later by whatever reads the fields. Only PhishingEyesManager is resolved at once, through
 * Dispatcher with PROVIDER_GET, before it is stored. Each static inject method writes exactly one
 * field and can be called on its own. create wraps the constructor and returns it as the
 * MembersInjector interface. Any throwable is rethrown unchanged.
 */
package unnamed;

import com.selrilia.domain.usecase.ApplyPushTokenSPlusUseCase;
import com.selrilia.domain.usecase.GetDeviceIdUseCase;
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase;
import com.selrilia.domain.usecase.LifecycleSessionTimerUseCase;
import com.selrilia.domain.usecase.NotificationGetSoundUriStringUseCase;
import com.selrilia.domain.usecase.SendFDSRuleUseCase;
import com.selrilia.domain.usecase.StartDetectKillAppService;
import com.selrilia.supersol.SuperSolApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperSolAppMembersInjector implements MembersInjector<SuperSolApp> {
  public final Provider<LifecycleSessionTimerUseCase> lifecycleSessionTimerUseCase;

  public final Provider<NotificationGetSoundUriStringUseCase> notificationSoundUriUseCase;

  public final Provider<ApplyPushTokenSPlusUseCase> applyPushTokenUseCase;

  public final Provider<SendFDSRuleUseCase> sendFdsRuleUseCase;

  public final Provider<IsIntroProcessDoneUseCase> introProcessDoneUseCase;

  public final Provider<IsDeviceUserRegisteredUseCase> deviceUserRegisteredUseCase;

  public final Provider<StartDetectKillAppService> startDetectKillAppService;

  public final Provider<GetDeviceIdUseCase> getDeviceIdUseCase;

  /**
   * This is the only provider that injectMembers resolves during injection; the other eight are
   * handed over unresolved.
   */
  public final Provider<PhishingEyesManager> phishingEyesManager;

  public SuperSolAppMembersInjector(
      Provider<LifecycleSessionTimerUseCase> lifecycleSessionTimerUseCase,
      Provider<NotificationGetSoundUriStringUseCase> notificationSoundUriUseCase,
      Provider<ApplyPushTokenSPlusUseCase> applyPushTokenUseCase,
      Provider<SendFDSRuleUseCase> sendFdsRuleUseCase,
      Provider<IsIntroProcessDoneUseCase> introProcessDoneUseCase,
      Provider<IsDeviceUserRegisteredUseCase> deviceUserRegisteredUseCase,
      Provider<StartDetectKillAppService> startDetectKillAppService,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCase,
      Provider<PhishingEyesManager> phishingEyesManager) {
    this.lifecycleSessionTimerUseCase = lifecycleSessionTimerUseCase;
    this.notificationSoundUriUseCase = notificationSoundUriUseCase;
    this.applyPushTokenUseCase = applyPushTokenUseCase;
    this.sendFdsRuleUseCase = sendFdsRuleUseCase;
    this.introProcessDoneUseCase = introProcessDoneUseCase;
    this.deviceUserRegisteredUseCase = deviceUserRegisteredUseCase;
    this.startDetectKillAppService = startDetectKillAppService;
    this.getDeviceIdUseCase = getDeviceIdUseCase;
    this.phishingEyesManager = phishingEyesManager;
  }

  @Override
  public void injectMembers(SuperSolApp instance) {
    try {
      // The eight provider fields are assigned first. If resolving PhishingEyesManager afterwards
      // throws, those fields are already set, and the instance is left partly injected.
      injectLifecycleSessionTimerUseCase(instance, lifecycleSessionTimerUseCase);
      injectNotificationSoundUriUseCase(instance, notificationSoundUriUseCase);
      injectApplyPushTokenUseCase(instance, applyPushTokenUseCase);
      injectSendFdsRuleUseCase(instance, sendFdsRuleUseCase);
      injectIntroProcessDoneUseCase(instance, introProcessDoneUseCase);
      injectDeviceUserRegisteredUseCase(instance, deviceUserRegisteredUseCase);
      injectStartDetectKillAppService(instance, startDetectKillAppService);
      injectGetDeviceIdUseCase(instance, getDeviceIdUseCase);
      // The dispatch array has length 1 when the decoded text parses to an integer greater than 1,
      // and length 0 otherwise. A non-numeric value throws NumberFormatException, which the catch
      // passes on.
      injectBootstrap(instance, (PhishingEyesManager) Dispatcher.dispatch(phishingEyesManager, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(1869233616, new byte[]{-76}, 1540012356, -2025748339, -150462455, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  /**
   * The constructor is declared with the interface type, so callers only see injectMembers and not
   * the public provider fields.
   */
  public static MembersInjector<SuperSolApp> create(
      Provider<LifecycleSessionTimerUseCase> lifecycleSessionTimerUseCase,
      Provider<NotificationGetSoundUriStringUseCase> notificationSoundUriUseCase,
      Provider<ApplyPushTokenSPlusUseCase> applyPushTokenUseCase,
      Provider<SendFDSRuleUseCase> sendFdsRuleUseCase,
      Provider<IsIntroProcessDoneUseCase> introProcessDoneUseCase,
      Provider<IsDeviceUserRegisteredUseCase> deviceUserRegisteredUseCase,
      Provider<StartDetectKillAppService> startDetectKillAppService,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCase,
      Provider<PhishingEyesManager> phishingEyesManager) {
    return new SuperSolAppMembersInjector(lifecycleSessionTimerUseCase, notificationSoundUriUseCase, applyPushTokenUseCase, sendFdsRuleUseCase, introProcessDoneUseCase, deviceUserRegisteredUseCase, startDetectKillAppService, getDeviceIdUseCase, phishingEyesManager);
  }

  public static void injectLifecycleSessionTimerUseCase(SuperSolApp instance,
      Provider<LifecycleSessionTimerUseCase> lifecycleSessionTimerUseCase) {
    // Target field names do not match the parameter names, for example sessionTimerUseCaseProvider
    // here. Renaming a field must be mirrored in these setters.
    instance.sessionTimerUseCaseProvider = lifecycleSessionTimerUseCase;
  }

  public static void injectNotificationSoundUriUseCase(SuperSolApp instance,
      Provider<NotificationGetSoundUriStringUseCase> notificationSoundUriUseCase) {
    instance.getSoundUriStringUseCaseProvider = notificationSoundUriUseCase;
  }

  public static void injectApplyPushTokenUseCase(SuperSolApp instance,
      Provider<ApplyPushTokenSPlusUseCase> applyPushTokenUseCase) {
    instance.applyPushTokenSPlusUseCaseProvider = applyPushTokenUseCase;
  }

  public static void injectSendFdsRuleUseCase(SuperSolApp instance,
      Provider<SendFDSRuleUseCase> sendFdsRuleUseCase) {
    instance.sendFDSRuleProvider = sendFdsRuleUseCase;
  }

  public static void injectIntroProcessDoneUseCase(SuperSolApp instance,
      Provider<IsIntroProcessDoneUseCase> introProcessDoneUseCase) {
    // The field isIntroProcessDoneUseCase holds a Provider even though its name lacks the Provider
    // suffix used by most sibling fields.
    instance.isIntroProcessDoneUseCase = introProcessDoneUseCase;
  }

  public static void injectDeviceUserRegisteredUseCase(SuperSolApp instance,
      Provider<IsDeviceUserRegisteredUseCase> deviceUserRegisteredUseCase) {
    instance.isDeviceUserRegisteredUseCaseProvider = deviceUserRegisteredUseCase;
  }

  public static void injectStartDetectKillAppService(SuperSolApp instance,
      Provider<StartDetectKillAppService> startDetectKillAppService) {
    // The same name is used for both the parameter and the SuperSolApp field. The stored value is
    // a Provider, not a started service.
    instance.startDetectKillAppService = startDetectKillAppService;
  }

  public static void injectGetDeviceIdUseCase(SuperSolApp instance,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCase) {
    instance.deviceIdUseCaseProvider = getDeviceIdUseCase;
  }

  /**
   * Unlike the other setters, this one takes an already-resolved PhishingEyesManager, passed as
   * bootstrap, and assigns it to the phishingEyesManager field.
   */
  public static void injectBootstrap(SuperSolApp instance, PhishingEyesManager bootstrap) {
    instance.phishingEyesManager = bootstrap;
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
      throws T {
    // The erased cast to T rethrows the original throwable without wrapping it. The
    // RuntimeException return type only allows throw at call sites, and the method never returns.
    throw (T) throwable;
  }
}
