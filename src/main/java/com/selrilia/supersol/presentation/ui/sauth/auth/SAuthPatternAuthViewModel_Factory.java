/*
 * Builds SAuthPatternAuthViewModel for Dagger from eleven Provider fields. Nine of them, from
 * CheckSAuthStatusUseCase through SignSAuthTypeUseCase in declaration order, supply the
 * constructor arguments through newInstance. The other two, logout and TryEnterToServiceUseCase,
 * are set afterwards through BaseViewModel_MembersInjector. create mirrors the constructor, and
 * each get() call returns a new view model with nine freshly queried constructor dependencies.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import com.selrilia.domain.usecase.AuthForSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.AuthSAuthPatternUseCase;
import com.selrilia.domain.usecase.AuthSAuthPatternV2UseCase;
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase;
import com.selrilia.domain.usecase.GetHidePatternUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthV2UseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetHidePatternUseCase;
import com.selrilia.domain.usecase.SignSAuthTypeUseCase;
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternAuthViewModel_Factory implements Factory<SAuthPatternAuthViewModel> {
  /**
   * Fields follow the order in which get() uses them: the first nine match newInstance's
   * parameters one for one, and the last two go to member injection.
   */
  private final Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider;

  private final Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider;

  private final Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider;

  private final Provider<AuthSAuthPatternUseCase> authSAuthPatternUseCaseProvider;

  private final Provider<AuthSAuthPatternV2UseCase> authSAuthPatternV2UseCaseProvider;

  private final Provider<AuthForSAuthPinRegisterUseCase> authForSAuthPinRegisterUseCaseProvider;

  private final Provider<LoginWithSAuthV2UseCase> loginWithSAuthV2UseCaseProvider;

  private final Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider;

  private final Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Parameter order is shared with create and the field assignments below. All eleven types
   * differ, so a mismatched assignment fails to compile rather than silently swapping
   * dependencies.
   */
  public SAuthPatternAuthViewModel_Factory(
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<AuthSAuthPatternUseCase> authSAuthPatternUseCaseProvider,
      Provider<AuthSAuthPatternV2UseCase> authSAuthPatternV2UseCaseProvider,
      Provider<AuthForSAuthPinRegisterUseCase> authForSAuthPinRegisterUseCaseProvider,
      Provider<LoginWithSAuthV2UseCase> loginWithSAuthV2UseCaseProvider,
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.checkSAuthStatusUseCaseProvider = checkSAuthStatusUseCaseProvider;
    this.getHidePatternUseCaseProvider = getHidePatternUseCaseProvider;
    this.setHidePatternUseCaseProvider = setHidePatternUseCaseProvider;
    this.authSAuthPatternUseCaseProvider = authSAuthPatternUseCaseProvider;
    this.authSAuthPatternV2UseCaseProvider = authSAuthPatternV2UseCaseProvider;
    this.authForSAuthPinRegisterUseCaseProvider = authForSAuthPinRegisterUseCaseProvider;
    this.loginWithSAuthV2UseCaseProvider = loginWithSAuthV2UseCaseProvider;
    this.translateToSimpleTokenUseCaseProvider = translateToSimpleTokenUseCaseProvider;
    this.signSAuthTypeUseCaseProvider = signSAuthTypeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternAuthViewModel get() {
    // Java evaluates the nine provider calls once each, left to right, before the view model
    // exists. If any of them throws, no instance is created and the member injection below is
    // skipped.
    SAuthPatternAuthViewModel instance = newInstance(checkSAuthStatusUseCaseProvider.get(), getHidePatternUseCaseProvider.get(), setHidePatternUseCaseProvider.get(), authSAuthPatternUseCaseProvider.get(), authSAuthPatternV2UseCaseProvider.get(), authForSAuthPinRegisterUseCaseProvider.get(), loginWithSAuthV2UseCaseProvider.get(), translateToSimpleTokenUseCaseProvider.get(), signSAuthTypeUseCaseProvider.get());
    // Runs only after construction, so the constructor cannot use the logout use case or the
    // TryEnterToServiceUseCase provider. The 9 constructor values plus these 2 account for all 11
    // providers.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider is passed instead of a value, so this use case is resolved only when the view
    // model asks for it. The nine constructor values and the logout use case are resolved right
    // away.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order and
   * doing no other work.
   */
  public static SAuthPatternAuthViewModel_Factory create(
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<AuthSAuthPatternUseCase> authSAuthPatternUseCaseProvider,
      Provider<AuthSAuthPatternV2UseCase> authSAuthPatternV2UseCaseProvider,
      Provider<AuthForSAuthPinRegisterUseCase> authForSAuthPinRegisterUseCaseProvider,
      Provider<LoginWithSAuthV2UseCase> loginWithSAuthV2UseCaseProvider,
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternAuthViewModel_Factory(checkSAuthStatusUseCaseProvider, getHidePatternUseCaseProvider, setHidePatternUseCaseProvider, authSAuthPatternUseCaseProvider, authSAuthPatternV2UseCaseProvider, authForSAuthPinRegisterUseCaseProvider, loginWithSAuthV2UseCaseProvider, translateToSimpleTokenUseCaseProvider, signSAuthTypeUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes only the nine constructor dependencies. An instance built through this method alone
   * keeps its logout use case and TryEnterToServiceUseCase provider unset until member injection
   * fills them.
   */
  public static SAuthPatternAuthViewModel newInstance(
      CheckSAuthStatusUseCase checkSAuthStatusUseCase, GetHidePatternUseCase getHidePatternUseCase,
      SetHidePatternUseCase setHidePatternUseCase,
      AuthSAuthPatternUseCase authSAuthPatternUseCase,
      AuthSAuthPatternV2UseCase authSAuthPatternV2UseCase,
      AuthForSAuthPinRegisterUseCase authForSAuthPinRegisterUseCase,
      LoginWithSAuthV2UseCase loginWithSAuthV2UseCase,
      TranslateToSimpleTokenUseCase translateToSimpleTokenUseCase,
      SignSAuthTypeUseCase signSAuthTypeUseCase) {
    return new SAuthPatternAuthViewModel(checkSAuthStatusUseCase, getHidePatternUseCase, setHidePatternUseCase, authSAuthPatternUseCase, authSAuthPatternV2UseCase, authForSAuthPinRegisterUseCase, loginWithSAuthV2UseCase, translateToSimpleTokenUseCase, signSAuthTypeUseCase);
  }
}
