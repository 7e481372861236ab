/*
 * Creates SAuthAutoLoginViewModel: get() resolves the auto-login status and auto-login use cases
 * for the constructor, then sets the inherited logout use case and service-entry provider through
 * BaseViewModel_MembersInjector. Each get() call returns a new view model, since newInstance
 * always calls new.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.LoginWithAutoUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthAutoLoginViewModel_Factory implements Factory<SAuthAutoLoginViewModel> {
  /**
   * The first two providers feed the constructor; the last two feed base-class members.
   */
  private final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  private final Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthAutoLoginViewModel_Factory(
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.loginWithAutoUseCaseProvider = loginWithAutoUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthAutoLoginViewModel get() {
    // Constructor arguments are resolved here in parameter order, and the inherited members are
    // still unset while the constructor runs, so it cannot rely on them.
    SAuthAutoLoginViewModel instance = newInstance(getAutoLoginStatusUseCaseProvider.get(), loginWithAutoUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // This passes the provider itself and leaves resolution to the view model, whereas the logout
    // use case above is resolved once per get().
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static SAuthAutoLoginViewModel_Factory create(
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthAutoLoginViewModel_Factory(getAutoLoginStatusUseCaseProvider, loginWithAutoUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * This method skips the two inherited members, so an instance made only through it needs
   * separate injection before it uses them.
   */
  public static SAuthAutoLoginViewModel newInstance(
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      LoginWithAutoUseCase loginWithAutoUseCase) {
    return new SAuthAutoLoginViewModel(getAutoLoginStatusUseCase, loginWithAutoUseCase);
  }
}
