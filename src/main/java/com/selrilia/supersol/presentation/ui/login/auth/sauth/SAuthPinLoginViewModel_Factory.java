/*
 * Creates SAuthPinLoginViewModel for Dagger. get resolves seven use cases, among them the setters
 * for pattern registration, bio registration and the pin fail count, and hands them to the
 * constructor through newInstance. It then applies the two base-class members, with logout
 * resolved to a value and enter-to-service kept as its Provider. create stores nine providers and
 * nothing is resolved before get, which returns a new view model every time.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPinLoginViewModel_Factory implements Factory<SAuthPinLoginViewModel> {
  /**
   * The first seven providers match the constructor parameters one to one and in the same order.
   */
  private final Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider;

  private final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  private final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

  private final Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider;

  private final Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider;

  private final Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider;

  private final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  /**
   * These two are not constructor arguments; they serve the base view model's injected members.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory resolves no
   * dependency.
   */
  public SAuthPinLoginViewModel_Factory(Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.loginWithSAuthUseCaseProvider = loginWithSAuthUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
    this.setSAuthBioRegisterUseCaseProvider = setSAuthBioRegisterUseCaseProvider;
    this.increaseLoginFailCountUseCaseProvider = increaseLoginFailCountUseCaseProvider;
    this.setSAuthPinFailCountUseCaseProvider = setSAuthPinFailCountUseCaseProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPinLoginViewModel get() {
    // Every get asks each provider again. Arguments are evaluated left to right, so loginWithSAuth
    // is resolved first and isSystemErrorPopup last. Whether a use case is shared across view
    // models depends on the provider's scope.
    SAuthPinLoginViewModel instance = newInstance(loginWithSAuthUseCaseProvider.get(), getAutoLoginStatusUseCaseProvider.get(), setSAuthPatternRegisterUseCaseProvider.get(), setSAuthBioRegisterUseCaseProvider.get(), increaseLoginFailCountUseCaseProvider.get(), setSAuthPinFailCountUseCaseProvider.get(), isSystemErrorPopupUseCaseProvider.get());
    // Runs after construction because it writes into the returned instance; the logout use case is
    // fetched at this point.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Passes the Provider, so this factory leaves the enter-to-service use case unresolved.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Forwards the nine providers to the constructor unchanged and in the same order.
   */
  public static SAuthPinLoginViewModel_Factory create(
      Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPinLoginViewModel_Factory(loginWithSAuthUseCaseProvider, getAutoLoginStatusUseCaseProvider, setSAuthPatternRegisterUseCaseProvider, setSAuthBioRegisterUseCaseProvider, increaseLoginFailCountUseCaseProvider, setSAuthPinFailCountUseCaseProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Constructs the view model without member injection, so an instance made only by this method
   * lacks the base-class logout and enter-to-service members.
   */
  public static SAuthPinLoginViewModel newInstance(LoginWithSAuthUseCase loginWithSAuthUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase,
      SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase,
      IncreaseLoginFailCountUseCase increaseLoginFailCountUseCase,
      SetSAuthPinFailCountUseCase setSAuthPinFailCountUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    // Each parameter type is distinct, so a misordered argument is rejected at compile time.
    return new SAuthPinLoginViewModel(loginWithSAuthUseCase, getAutoLoginStatusUseCase, setSAuthPatternRegisterUseCase, setSAuthBioRegisterUseCase, increaseLoginFailCountUseCase, setSAuthPinFailCountUseCase, isSystemErrorPopupUseCase);
  }
}
