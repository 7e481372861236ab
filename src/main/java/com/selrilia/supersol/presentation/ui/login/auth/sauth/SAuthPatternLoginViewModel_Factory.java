/*
 * Creates SAuthPatternLoginViewModel for Dagger. get resolves ten use cases from their providers
 * and passes them in a fixed order to the constructor through newInstance. It then sets the two
 * base-class members the same way SAuthPatternLoginViewModel_MembersInjector does: logout as a
 * resolved value and enter-to-service as its Provider. create only wraps the twelve providers, so
 * no dependency is resolved until get is called, and each get builds a new view model.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import com.selrilia.domain.usecase.CheckSAuthStatusUseCase;
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.GetHidePatternUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase;
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.SetHidePatternUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternLoginViewModel_Factory implements Factory<SAuthPatternLoginViewModel> {
  /**
   * The first ten fields are providers for the constructor arguments, listed in constructor order;
   * the last two serve member injection instead.
   */
  private final Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider;

  private final Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider;

  private final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  private final Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider;

  private final Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider;

  private final Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider;

  private final Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider;

  private final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  private final Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider;

  private final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  /**
   * Used only after construction, for the members declared on the base view model.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves nothing;
   * the parameter list matches create exactly.
   */
  public SAuthPatternLoginViewModel_Factory(
      Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider,
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.loginWithSAuthUseCaseProvider = loginWithSAuthUseCaseProvider;
    this.checkSAuthStatusUseCaseProvider = checkSAuthStatusUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.getHidePatternUseCaseProvider = getHidePatternUseCaseProvider;
    this.setHidePatternUseCaseProvider = setHidePatternUseCaseProvider;
    this.makeReductionSignLoginContentUseCaseProvider = makeReductionSignLoginContentUseCaseProvider;
    this.increaseLoginFailCountUseCaseProvider = increaseLoginFailCountUseCaseProvider;
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.getShinhanCertPatternFailCountUseCaseProvider = getShinhanCertPatternFailCountUseCaseProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternLoginViewModel get() {
    // Each provider's get is called on every request, so whether a use case instance is shared
    // between view models depends on how that provider is scoped, not on this factory. Java
    // evaluates the arguments left to right, which is also the order in which the use cases are
    // resolved.
    SAuthPatternLoginViewModel instance = newInstance(loginWithSAuthUseCaseProvider.get(), checkSAuthStatusUseCaseProvider.get(), getAutoLoginStatusUseCaseProvider.get(), getHidePatternUseCaseProvider.get(), setHidePatternUseCaseProvider.get(), makeReductionSignLoginContentUseCaseProvider.get(), increaseLoginFailCountUseCaseProvider.get(), getSAuthPinRegisterUseCaseProvider.get(), getShinhanCertPatternFailCountUseCaseProvider.get(), isSystemErrorPopupUseCaseProvider.get());
    // Member injection has to follow construction because it writes into the instance newInstance
    // just returned; logout is resolved now and stored as a value.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The Provider itself is stored rather than a value, so the enter-to-service use case is not
    // created at this point.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Static entry point for building the factory; it forwards the twelve providers unchanged and in
   * the same order to the constructor.
   */
  public static SAuthPatternLoginViewModel_Factory create(
      Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider,
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    // Each parameter has a distinct Provider type, so a swapped argument here fails to compile
    // instead of silently wiring the wrong use case.
    return new SAuthPatternLoginViewModel_Factory(loginWithSAuthUseCaseProvider, checkSAuthStatusUseCaseProvider, getAutoLoginStatusUseCaseProvider, getHidePatternUseCaseProvider, setHidePatternUseCaseProvider, makeReductionSignLoginContentUseCaseProvider, increaseLoginFailCountUseCaseProvider, getSAuthPinRegisterUseCaseProvider, getShinhanCertPatternFailCountUseCaseProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds the view model directly from already resolved use cases without member injection, so an
   * instance made only by this method does not have the two base-class injections applied.
   */
  public static SAuthPatternLoginViewModel newInstance(LoginWithSAuthUseCase loginWithSAuthUseCase,
      CheckSAuthStatusUseCase checkSAuthStatusUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      GetHidePatternUseCase getHidePatternUseCase, SetHidePatternUseCase setHidePatternUseCase,
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase,
      IncreaseLoginFailCountUseCase increaseLoginFailCountUseCase,
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      GetShinhanCertPatternFailCountUseCase getShinhanCertPatternFailCountUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    return new SAuthPatternLoginViewModel(loginWithSAuthUseCase, checkSAuthStatusUseCase, getAutoLoginStatusUseCase, getHidePatternUseCase, setHidePatternUseCase, makeReductionSignLoginContentUseCase, increaseLoginFailCountUseCase, getSAuthPinRegisterUseCase, getShinhanCertPatternFailCountUseCase, isSystemErrorPopupUseCase);
  }
}
