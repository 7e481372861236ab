/*
 * Creates SAuthBioLoginViewModel from ten providers. get() resolves eight of them in a fixed order
 * and passes the values to the constructor through newInstance. It then uses
 * BaseViewModel_MembersInjector to set the inherited logout use case from a resolved value and the
 * service-entry use case as an unresolved provider. create builds the factory from the same ten
 * providers, newInstance builds a view model from values alone, and every get() returns a new view
 * model because newInstance always calls new.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import com.selrilia.domain.usecase.CheckSAuthStatusUseCase;
import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioLoginViewModel_Factory implements Factory<SAuthBioLoginViewModel> {
  /**
   * The eight providers up to and including isSystemErrorPopupUseCaseProvider back constructor
   * parameters; the remaining two back base-class members.
   */
  private final Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider;

  private final Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider;

  private final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  private final Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider;

  private final Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider;

  private final Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider;

  private final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  private final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  /**
   * This provider is read only in get(), after the constructor has finished, to fill the inherited
   * logout member.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * The constructor stores providers without calling get(), so nothing is resolved until the first
   * get() on this factory.
   */
  public SAuthBioLoginViewModel_Factory(
      Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider,
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.loginWithSAuthUseCaseProvider = loginWithSAuthUseCaseProvider;
    this.checkSAuthStatusUseCaseProvider = checkSAuthStatusUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.getAuthBioRegisteredUseCaseProvider = getAuthBioRegisteredUseCaseProvider;
    this.makeReductionSignLoginContentUseCaseProvider = makeReductionSignLoginContentUseCaseProvider;
    this.increaseLoginFailCountUseCaseProvider = increaseLoginFailCountUseCaseProvider;
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthBioLoginViewModel get() {
    // All eight constructor values are resolved on every get(), so each new view model receives
    // values obtained at its own creation. The order here follows the constructor's parameter
    // order, which newInstance mirrors.
    SAuthBioLoginViewModel instance = newInstance(loginWithSAuthUseCaseProvider.get(), checkSAuthStatusUseCaseProvider.get(), getAutoLoginStatusUseCaseProvider.get(), getAuthBioRegisteredUseCaseProvider.get(), makeReductionSignLoginContentUseCaseProvider.get(), increaseLoginFailCountUseCaseProvider.get(), getSAuthPinRegisterUseCaseProvider.get(), isSystemErrorPopupUseCaseProvider.get());
    // The constructor runs before this step, so the inherited logout use case is still unset while
    // the constructor executes.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider is passed instead of a value, so the view model resolves the service-entry use
    // case itself, when and as often as it needs.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * This method takes the same ten providers, in the same order, as the constructor and adds
   * nothing beyond calling new.
   */
  public static SAuthBioLoginViewModel_Factory create(
      Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider,
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioLoginViewModel_Factory(loginWithSAuthUseCaseProvider, checkSAuthStatusUseCaseProvider, getAutoLoginStatusUseCaseProvider, getAuthBioRegisteredUseCaseProvider, makeReductionSignLoginContentUseCaseProvider, increaseLoginFailCountUseCaseProvider, getSAuthPinRegisterUseCaseProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds the view model from resolved values only and performs no member injection, so a view
   * model made here has its logout use case and service-entry provider unset until they are
   * injected separately.
   */
  public static SAuthBioLoginViewModel newInstance(
      LoginWithSAuthUseCase loginWithSAuthUseCase,
      CheckSAuthStatusUseCase checkSAuthStatusUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      GetAuthBioRegisteredUseCase getAuthBioRegisteredUseCase,
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase,
      IncreaseLoginFailCountUseCase increaseLoginFailCountUseCase,
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    // The positional arguments follow the constructor's parameter order one to one.
    return new SAuthBioLoginViewModel(loginWithSAuthUseCase, checkSAuthStatusUseCase, getAutoLoginStatusUseCase, getAuthBioRegisteredUseCase, makeReductionSignLoginContentUseCase, increaseLoginFailCountUseCase, getSAuthPinRegisterUseCase, isSystemErrorPopupUseCase);
  }
}
