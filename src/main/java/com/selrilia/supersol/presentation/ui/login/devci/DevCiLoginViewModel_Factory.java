/*
 * Creates DevCiLoginViewModel instances: get() resolves the GetTestCIs, SaveTestCi,
 * GetRememberTestCi and LoginWithTestCi use cases and builds the view model through newInstance.
 * It then sets the inherited logout and service-entry dependencies through
 * BaseViewModel_MembersInjector. All six providers are stored once by the constructor or create()
 * and read again on each get() call.
 */
package com.selrilia.supersol.presentation.ui.login.devci;

import com.selrilia.domain.usecase.GetRememberTestCiUseCase;
import com.selrilia.domain.usecase.GetTestCIsUseCase;
import com.selrilia.domain.usecase.LoginWithTestCiUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SaveTestCiUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevCiLoginViewModel_Factory implements Factory<DevCiLoginViewModel> {
  /**
   * The first four providers feed the constructor, and the last two feed base-class injection
   * only.
   */
  private final Provider<GetTestCIsUseCase> getTestCIsUseCaseProvider;

  private final Provider<SaveTestCiUseCase> saveTestCiUseCaseProvider;

  private final Provider<GetRememberTestCiUseCase> getRememberTestCiUseCaseProvider;

  private final Provider<LoginWithTestCiUseCase> loginWithTestCiUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public DevCiLoginViewModel_Factory(Provider<GetTestCIsUseCase> getTestCIsUseCaseProvider,
      Provider<SaveTestCiUseCase> saveTestCiUseCaseProvider,
      Provider<GetRememberTestCiUseCase> getRememberTestCiUseCaseProvider,
      Provider<LoginWithTestCiUseCase> loginWithTestCiUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getTestCIsUseCaseProvider = getTestCIsUseCaseProvider;
    this.saveTestCiUseCaseProvider = saveTestCiUseCaseProvider;
    this.getRememberTestCiUseCaseProvider = getRememberTestCiUseCaseProvider;
    this.loginWithTestCiUseCaseProvider = loginWithTestCiUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public DevCiLoginViewModel get() {
    // The arguments are positional, so their order here must match newInstance and the
    // DevCiLoginViewModel constructor. Each provider is asked once per get() call, so whether two
    // view models share a use case depends on how that provider was bound.
    DevCiLoginViewModel instance = newInstance(getTestCIsUseCaseProvider.get(), saveTestCiUseCaseProvider.get(), getRememberTestCiUseCaseProvider.get(), loginWithTestCiUseCaseProvider.get());
    // Runs only after the constructor has returned, so the constructor cannot use the logout use
    // case.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The service-entry dependency stays a Provider, which leaves its resolution to the view
    // model.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static DevCiLoginViewModel_Factory create(
      Provider<GetTestCIsUseCase> getTestCIsUseCaseProvider,
      Provider<SaveTestCiUseCase> saveTestCiUseCaseProvider,
      Provider<GetRememberTestCiUseCase> getRememberTestCiUseCaseProvider,
      Provider<LoginWithTestCiUseCase> loginWithTestCiUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new DevCiLoginViewModel_Factory(getTestCIsUseCaseProvider, saveTestCiUseCaseProvider, getRememberTestCiUseCaseProvider, loginWithTestCiUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds the view model without the base-class injections, so the logout use case and the
   * service-entry provider are not set by this method.
   */
  public static DevCiLoginViewModel newInstance(GetTestCIsUseCase getTestCIsUseCase,
      SaveTestCiUseCase saveTestCiUseCase, GetRememberTestCiUseCase getRememberTestCiUseCase,
      LoginWithTestCiUseCase loginWithTestCiUseCase) {
    return new DevCiLoginViewModel(getTestCIsUseCase, saveTestCiUseCase, getRememberTestCiUseCase, loginWithTestCiUseCase);
  }
}
