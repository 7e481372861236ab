/*
 * Assembles a LoginViewModel from fourteen injected providers. get() resolves twelve of them in
 * field order and passes them by position to newInstance, which only calls the constructor. The
 * remaining two go through BaseViewModel_MembersInjector, handled exactly as
 * LoginViewModel_MembersInjector handles them. create() is a static shortcut to the constructor
 * with the same argument order. A new view model is built on every call while the providers
 * persist, so any sharing of use cases between instances is decided by the providers' scopes, not
 * here.
 */
package com.selrilia.supersol.presentation.ui.login;

import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase;
import com.selrilia.domain.usecase.CheckShinhanCertStatusUseCase;
import com.selrilia.domain.usecase.FetchDeviceUserByNotSHCertUseCase;
import com.selrilia.domain.usecase.FetchSPlusIntroUseCase;
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase;
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase;
import com.selrilia.domain.usecase.GetLoginModeUseCase;
import com.selrilia.domain.usecase.GetMasterLoginMethodOrNullUseCase;
import com.selrilia.domain.usecase.GetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new LoginViewModel on each get() call. Twelve use cases go to the constructor.
 * LogoutUseCase and TryEnterToServiceUseCase are set afterwards through BaseViewModel's injector.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Provider fields are set once in the constructor and never reassigned. Their order mirrors the
   * constructor and the arguments built in get().
   */
  private final Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider;

  private final Provider<GetMasterLoginMethodOrNullUseCase> getMasterLoginMethodOrNullUseCaseProvider;

  private final Provider<CheckShinhanCertStatusUseCase> checkShinhanCertStatusUseCaseProvider;

  private final Provider<GetLoginModeUseCase> getLoginModeUseCaseProvider;

  private final Provider<GetDeviceUserTypeUseCase> getDeviceUserTypeUseCaseProvider;

  private final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  /**
   * This field is named without the UseCase suffix, as are its matching constructor, create and
   * newInstance parameters, so a rename has to touch all four. It feeds the seventh constructor
   * argument.
   */
  private final Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountProvider;

  private final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  private final Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider;

  private final Provider<FetchSPlusIntroUseCase> fetchSPlusIntroUseCaseProvider;

  private final Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider;

  private final Provider<FetchDeviceUserByNotSHCertUseCase> fetchDeviceUserByNotSHCertUseCaseProvider;

  /**
   * Not passed to the LoginViewModel constructor. get() resolves it once per new instance and
   * hands the value to BaseViewModel_MembersInjector.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Unlike the other providers, this one is handed to the view model as it is, so a
   * TryEnterToServiceUseCase is only obtained when the view model calls it.
   */
  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public LoginViewModel_Factory(
      Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider,
      Provider<GetMasterLoginMethodOrNullUseCase> getMasterLoginMethodOrNullUseCaseProvider,
      Provider<CheckShinhanCertStatusUseCase> checkShinhanCertStatusUseCaseProvider,
      Provider<GetLoginModeUseCase> getLoginModeUseCaseProvider,
      Provider<GetDeviceUserTypeUseCase> getDeviceUserTypeUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider,
      Provider<FetchSPlusIntroUseCase> fetchSPlusIntroUseCaseProvider,
      Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider,
      Provider<FetchDeviceUserByNotSHCertUseCase> fetchDeviceUserByNotSHCertUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    // The constructor only stores references. No provider is called until get(), so building the
    // factory creates no use case.
    this.getLatestLoginMethodOrNullUseCaseProvider = getLatestLoginMethodOrNullUseCaseProvider;
    this.getMasterLoginMethodOrNullUseCaseProvider = getMasterLoginMethodOrNullUseCaseProvider;
    this.checkShinhanCertStatusUseCaseProvider = checkShinhanCertStatusUseCaseProvider;
    this.getLoginModeUseCaseProvider = getLoginModeUseCaseProvider;
    this.getDeviceUserTypeUseCaseProvider = getDeviceUserTypeUseCaseProvider;
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.getSAuthPinFailCountProvider = getSAuthPinFailCountProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.isDeviceUserRegisteredUseCaseProvider = isDeviceUserRegisteredUseCaseProvider;
    this.fetchSPlusIntroUseCaseProvider = fetchSPlusIntroUseCaseProvider;
    this.addLoginTypeNotificationUseCaseProvider = addLoginTypeNotificationUseCaseProvider;
    this.fetchDeviceUserByNotSHCertUseCaseProvider = fetchDeviceUserByNotSHCertUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates these twelve provider.get() calls left to right before the constructor runs.
    // If one of them throws, no LoginViewModel is created and the later providers are never
    // called.
    LoginViewModel instance = newInstance(getLatestLoginMethodOrNullUseCaseProvider.get(), getMasterLoginMethodOrNullUseCaseProvider.get(), checkShinhanCertStatusUseCaseProvider.get(), getLoginModeUseCaseProvider.get(), getDeviceUserTypeUseCaseProvider.get(), getSAuthPinRegisterUseCaseProvider.get(), getSAuthPinFailCountProvider.get(), isSystemErrorPopupUseCaseProvider.get(), isDeviceUserRegisteredUseCaseProvider.get(), fetchSPlusIntroUseCaseProvider.get(), addLoginTypeNotificationUseCaseProvider.get(), fetchDeviceUserByNotSHCertUseCaseProvider.get());
    // Member injection has to follow construction because it writes into the new instance. The
    // logout provider is called here, after the twelve above.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Each parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile rather than wiring the wrong use case.
   */
  public static LoginViewModel_Factory create(
      javax.inject.Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider,
      javax.inject.Provider<GetMasterLoginMethodOrNullUseCase> getMasterLoginMethodOrNullUseCaseProvider,
      javax.inject.Provider<CheckShinhanCertStatusUseCase> checkShinhanCertStatusUseCaseProvider,
      javax.inject.Provider<GetLoginModeUseCase> getLoginModeUseCaseProvider,
      javax.inject.Provider<GetDeviceUserTypeUseCase> getDeviceUserTypeUseCaseProvider,
      javax.inject.Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      javax.inject.Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountProvider,
      javax.inject.Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      javax.inject.Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider,
      javax.inject.Provider<FetchSPlusIntroUseCase> fetchSPlusIntroUseCaseProvider,
      javax.inject.Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider,
      javax.inject.Provider<FetchDeviceUserByNotSHCertUseCase> fetchDeviceUserByNotSHCertUseCaseProvider,
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new LoginViewModel_Factory(getLatestLoginMethodOrNullUseCaseProvider, getMasterLoginMethodOrNullUseCaseProvider, checkShinhanCertStatusUseCaseProvider, getLoginModeUseCaseProvider, getDeviceUserTypeUseCaseProvider, getSAuthPinRegisterUseCaseProvider, getSAuthPinFailCountProvider, isSystemErrorPopupUseCaseProvider, isDeviceUserRegisteredUseCaseProvider, fetchSPlusIntroUseCaseProvider, addLoginTypeNotificationUseCaseProvider, fetchDeviceUserByNotSHCertUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Performs no member injection, so a LoginViewModel obtained only from this method gets no
   * logout or enter-to-service dependency from here.
   */
  public static LoginViewModel newInstance(
      GetLatestLoginMethodOrNullUseCase getLatestLoginMethodOrNullUseCase,
      GetMasterLoginMethodOrNullUseCase getMasterLoginMethodOrNullUseCase,
      CheckShinhanCertStatusUseCase checkShinhanCertStatusUseCase,
      GetLoginModeUseCase getLoginModeUseCase, GetDeviceUserTypeUseCase getDeviceUserTypeUseCase,
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      GetSAuthPinFailCountUseCase getSAuthPinFailCount,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase,
      IsDeviceUserRegisteredUseCase isDeviceUserRegisteredUseCase, FetchSPlusIntroUseCase fetchSPlusIntroUseCase,
      AddLoginTypeNotificationUseCase addLoginTypeNotificationUseCase,
      FetchDeviceUserByNotSHCertUseCase fetchDeviceUserByNotSHCertUseCase) {
    // All twelve parameter types differ, so if LoginViewModel's constructor parameters are
    // reordered, this line fails to compile instead of passing a use case into the wrong slot.
    return new LoginViewModel(getLatestLoginMethodOrNullUseCase, getMasterLoginMethodOrNullUseCase, checkShinhanCertStatusUseCase, getLoginModeUseCase, getDeviceUserTypeUseCase, getSAuthPinRegisterUseCase, getSAuthPinFailCount, isSystemErrorPopupUseCase, isDeviceUserRegisteredUseCase, fetchSPlusIntroUseCase, addLoginTypeNotificationUseCase, fetchDeviceUserByNotSHCertUseCase);
  }
}
