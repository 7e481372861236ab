/*
 * Builds LoginMethodSelectViewModel instances in two stages. The login-mode and
 * registered-biometrics use cases go to the constructor. The logout and enter-to-service
 * dependencies are then set through BaseViewModel's members injector. The four providers are kept
 * for the factory's lifetime and each get() asks them again, so whether two view models share a
 * use case depends on how those providers are scoped.
 */
package com.selrilia.supersol.presentation.ui.login;

import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.GetLoginModeUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginMethodSelectViewModel_Factory implements Factory<LoginMethodSelectViewModel> {
  private final Provider<GetLoginModeUseCase> getLoginModeUseCaseProvider;

  private final Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public LoginMethodSelectViewModel_Factory(
      Provider<GetLoginModeUseCase> getLoginModeUseCaseProvider,
      Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getLoginModeUseCaseProvider = getLoginModeUseCaseProvider;
    this.getAuthBioRegisteredUseCaseProvider = getAuthBioRegisteredUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public LoginMethodSelectViewModel get() {
    // Construction must come first because the member injection below writes into an existing
    // instance. The two provider.get() calls are evaluated left to right before the constructor
    // runs.
    LoginMethodSelectViewModel instance = newInstance(getLoginModeUseCaseProvider.get(), getAuthBioRegisteredUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is handed over, not a resolved value, so a TryEnterToServiceUseCase is
    // only obtained when the view model asks for one.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static LoginMethodSelectViewModel_Factory create(
      javax.inject.Provider<GetLoginModeUseCase> getLoginModeUseCaseProvider,
      javax.inject.Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider,
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new LoginMethodSelectViewModel_Factory(getLoginModeUseCaseProvider, getAuthBioRegisteredUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Calls only the constructor, so an instance made here gets no logout or enter-to-service
   * dependency from this method.
   */
  public static LoginMethodSelectViewModel newInstance(GetLoginModeUseCase getLoginModeUseCase,
      GetAuthBioRegisteredUseCase getAuthBioRegisteredUseCase) {
    return new LoginMethodSelectViewModel(getLoginModeUseCase, getAuthBioRegisteredUseCase);
  }
}
