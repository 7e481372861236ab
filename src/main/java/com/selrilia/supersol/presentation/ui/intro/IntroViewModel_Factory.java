/*
 * Builds IntroViewModel objects for Dagger in two steps: first the constructor, then member
 * injection. The constructor stores twenty providers. get() resolves eighteen of them into
 * constructor arguments for newInstance, then hands the remaining two to
 * BaseViewModel_MembersInjector to fill members declared on the base view model. Because member
 * injection runs after construction, IntroViewModel's constructor cannot rely on those two
 * inherited members being set. Nothing is cached here, so each get() call builds a fresh view
 * model.
 */
package com.selrilia.supersol.presentation.ui.intro;

import com.selrilia.domain.repository.LoginRepository;
import com.selrilia.domain.repository.SPlusRepository;
import com.selrilia.domain.usecase.CanAutoLoginUseCase;
import com.selrilia.domain.usecase.ClearSessionValueUseCase;
import com.selrilia.domain.usecase.FetchIntroUseCase;
import com.selrilia.domain.usecase.GetAppVersionUseCase;
import com.selrilia.domain.usecase.GetDeviceIdUseCase;
import com.selrilia.domain.usecase.InitSPlusUseCase;
import com.selrilia.domain.usecase.IsCheckedNotificationPermissionUseCase;
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithAutoUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MarkPermissionGuideAgreeVersionUseCase;
import com.selrilia.domain.usecase.MoveLegacyPreferenceToSpUseCase;
import com.selrilia.domain.usecase.NeedPermissionGuideShowUseCase;
import com.selrilia.domain.usecase.SetIntroProcessDoneUseCase;
import com.selrilia.domain.usecase.SetNotificationPermissionCheckUseCase;
import com.selrilia.domain.usecase.SetSharedPlatformVersionUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  /**
   * Providers are kept instead of resolved values so dependencies are looked up at each get()
   * call; whether two view models share one use case object depends on the provider's own scoping,
   * not on this class.
   */
  private final Provider<NeedPermissionGuideShowUseCase> needPermissionGuideShowUseCaseProvider;

  private final Provider<MarkPermissionGuideAgreeVersionUseCase> markPermissionGuideAgreeVersionUseCaseProvider;

  private final Provider<ClearSessionValueUseCase> clearSessionValueUseCaseProvider;

  private final Provider<InitSPlusUseCase> initSPlusUseCaseProvider;

  private final Provider<FetchIntroUseCase> fetchIntroUseCaseProvider;

  private final Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider;

  private final Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider;

  private final Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider;

  private final Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider;

  private final Provider<MoveLegacyPreferenceToSpUseCase> moveLegacyPreferenceToSpUseCaseProvider;

  private final Provider<IsCheckedNotificationPermissionUseCase> isCheckedNotificationPermissionUseCaseProvider;

  private final Provider<SetNotificationPermissionCheckUseCase> setNotificationPermissionCheckUseCaseProvider;

  private final Provider<SetSharedPlatformVersionUseCase> setSharedPlatformVersionUseCaseProvider;

  private final Provider<SetIntroProcessDoneUseCase> setIntroProcessDoneUseCaseProvider;

  private final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  /**
   * The two repositories are passed to the view model directly, alongside the use cases, and
   * resolved in the same way.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SPlusRepository> sPlusRepositoryProvider;

  private final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  /**
   * This provider and the next one are not constructor arguments; get() uses them only for member
   * injection after the view model exists.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Every parameter has a distinct Provider type, so a misordered argument fails to compile rather
   * than silently wiring the wrong dependency.
   */
  public IntroViewModel_Factory(
      Provider<NeedPermissionGuideShowUseCase> needPermissionGuideShowUseCaseProvider,
      Provider<MarkPermissionGuideAgreeVersionUseCase> markPermissionGuideAgreeVersionUseCaseProvider,
      Provider<ClearSessionValueUseCase> clearSessionValueUseCaseProvider,
      Provider<InitSPlusUseCase> initSPlusUseCaseProvider,
      Provider<FetchIntroUseCase> fetchIntroUseCaseProvider,
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider,
      Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<MoveLegacyPreferenceToSpUseCase> moveLegacyPreferenceToSpUseCaseProvider,
      Provider<IsCheckedNotificationPermissionUseCase> isCheckedNotificationPermissionUseCaseProvider,
      Provider<SetNotificationPermissionCheckUseCase> setNotificationPermissionCheckUseCaseProvider,
      Provider<SetSharedPlatformVersionUseCase> setSharedPlatformVersionUseCaseProvider,
      Provider<SetIntroProcessDoneUseCase> setIntroProcessDoneUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SPlusRepository> sPlusRepositoryProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    // No null checks are made, so a null provider only surfaces as a NullPointerException when
    // get() calls it.
    this.needPermissionGuideShowUseCaseProvider = needPermissionGuideShowUseCaseProvider;
    this.markPermissionGuideAgreeVersionUseCaseProvider = markPermissionGuideAgreeVersionUseCaseProvider;
    this.clearSessionValueUseCaseProvider = clearSessionValueUseCaseProvider;
    this.initSPlusUseCaseProvider = initSPlusUseCaseProvider;
    this.fetchIntroUseCaseProvider = fetchIntroUseCaseProvider;
    this.getAppVersionUseCaseProvider = getAppVersionUseCaseProvider;
    this.isDeviceUserRegisteredUseCaseProvider = isDeviceUserRegisteredUseCaseProvider;
    this.canAutoLoginUseCaseProvider = canAutoLoginUseCaseProvider;
    this.loginWithAutoUseCaseProvider = loginWithAutoUseCaseProvider;
    this.moveLegacyPreferenceToSpUseCaseProvider = moveLegacyPreferenceToSpUseCaseProvider;
    this.isCheckedNotificationPermissionUseCaseProvider = isCheckedNotificationPermissionUseCaseProvider;
    this.setNotificationPermissionCheckUseCaseProvider = setNotificationPermissionCheckUseCaseProvider;
    this.setSharedPlatformVersionUseCaseProvider = setSharedPlatformVersionUseCaseProvider;
    this.setIntroProcessDoneUseCaseProvider = setIntroProcessDoneUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.sPlusRepositoryProvider = sPlusRepositoryProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    // Java evaluates arguments left to right, so the eighteen providers are resolved once each, in
    // this order, before the IntroViewModel constructor runs. The argument order must match
    // newInstance and the view model's constructor.
    IntroViewModel instance = newInstance(needPermissionGuideShowUseCaseProvider.get(), markPermissionGuideAgreeVersionUseCaseProvider.get(), clearSessionValueUseCaseProvider.get(), initSPlusUseCaseProvider.get(), fetchIntroUseCaseProvider.get(), getAppVersionUseCaseProvider.get(), isDeviceUserRegisteredUseCaseProvider.get(), canAutoLoginUseCaseProvider.get(), loginWithAutoUseCaseProvider.get(), moveLegacyPreferenceToSpUseCaseProvider.get(), isCheckedNotificationPermissionUseCaseProvider.get(), setNotificationPermissionCheckUseCaseProvider.get(), setSharedPlatformVersionUseCaseProvider.get(), setIntroProcessDoneUseCaseProvider.get(), getDeviceIdUseCaseProvider.get(), loginRepositoryProvider.get(), sPlusRepositoryProvider.get(), isSystemErrorPopupUseCaseProvider.get());
    // The logout use case is resolved to a value here. By contrast, the next line passes the
    // TryEnterToServiceUseCase provider itself, so the base view model can obtain that dependency
    // later, possibly more than once.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    // The returned instance has both its constructor dependencies and its inherited members set.
    return instance;
  }

  /**
   * A static entry point that builds the factory; it takes the same twenty providers in the same
   * order as the constructor.
   */
  public static IntroViewModel_Factory create(
      Provider<NeedPermissionGuideShowUseCase> needPermissionGuideShowUseCaseProvider,
      Provider<MarkPermissionGuideAgreeVersionUseCase> markPermissionGuideAgreeVersionUseCaseProvider,
      Provider<ClearSessionValueUseCase> clearSessionValueUseCaseProvider,
      Provider<InitSPlusUseCase> initSPlusUseCaseProvider,
      Provider<FetchIntroUseCase> fetchIntroUseCaseProvider,
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider,
      Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<MoveLegacyPreferenceToSpUseCase> moveLegacyPreferenceToSpUseCaseProvider,
      Provider<IsCheckedNotificationPermissionUseCase> isCheckedNotificationPermissionUseCaseProvider,
      Provider<SetNotificationPermissionCheckUseCase> setNotificationPermissionCheckUseCaseProvider,
      Provider<SetSharedPlatformVersionUseCase> setSharedPlatformVersionUseCaseProvider,
      Provider<SetIntroProcessDoneUseCase> setIntroProcessDoneUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SPlusRepository> sPlusRepositoryProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new IntroViewModel_Factory(needPermissionGuideShowUseCaseProvider, markPermissionGuideAgreeVersionUseCaseProvider, clearSessionValueUseCaseProvider, initSPlusUseCaseProvider, fetchIntroUseCaseProvider, getAppVersionUseCaseProvider, isDeviceUserRegisteredUseCaseProvider, canAutoLoginUseCaseProvider, loginWithAutoUseCaseProvider, moveLegacyPreferenceToSpUseCaseProvider, isCheckedNotificationPermissionUseCaseProvider, setNotificationPermissionCheckUseCaseProvider, setSharedPlatformVersionUseCaseProvider, setIntroProcessDoneUseCaseProvider, getDeviceIdUseCaseProvider, loginRepositoryProvider, sPlusRepositoryProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds the view model from plain objects with no providers, for example in tests. It skips
   * member injection, so the logout and tryEnterToService members stay unset unless
   * IntroViewModel_MembersInjector is applied afterwards.
   */
  public static IntroViewModel newInstance(NeedPermissionGuideShowUseCase needPermissionGuideShowUseCase,
      MarkPermissionGuideAgreeVersionUseCase markPermissionGuideAgreeVersionUseCase,
      ClearSessionValueUseCase clearSessionValueUseCase, InitSPlusUseCase initSPlusUseCase,
      FetchIntroUseCase fetchIntroUseCase, GetAppVersionUseCase getAppVersionUseCase,
      IsDeviceUserRegisteredUseCase isDeviceUserRegisteredUseCase,
      CanAutoLoginUseCase canAutoLoginUseCase, LoginWithAutoUseCase loginWithAutoUseCase,
      MoveLegacyPreferenceToSpUseCase moveLegacyPreferenceToSpUseCase,
      IsCheckedNotificationPermissionUseCase isCheckedNotificationPermissionUseCase,
      SetNotificationPermissionCheckUseCase setNotificationPermissionCheckUseCase,
      SetSharedPlatformVersionUseCase setSharedPlatformVersionUseCase,
      SetIntroProcessDoneUseCase setIntroProcessDoneUseCase, GetDeviceIdUseCase getDeviceIdUseCase,
      LoginRepository loginRepository, SPlusRepository sPlusRepository,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    return new IntroViewModel(needPermissionGuideShowUseCase, markPermissionGuideAgreeVersionUseCase, clearSessionValueUseCase, initSPlusUseCase, fetchIntroUseCase, getAppVersionUseCase, isDeviceUserRegisteredUseCase, canAutoLoginUseCase, loginWithAutoUseCase, moveLegacyPreferenceToSpUseCase, isCheckedNotificationPermissionUseCase, setNotificationPermissionCheckUseCase, setSharedPlatformVersionUseCase, setIntroProcessDoneUseCase, getDeviceIdUseCase, loginRepository, sPlusRepository, isSystemErrorPopupUseCase);
  }
}
