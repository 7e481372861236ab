/*
 * Builds the pattern-auth view model. Each get() call resolves six use cases, including separate
 * readers and writers of pattern state and auto-login status, and passes them to the constructor.
 * It then sets the two base view model members on the result. The static create method assembles a
 * factory from eight providers. The static newInstance method only constructs, so base members are
 * set on the get() path alone. No state is kept besides the final provider fields, so concurrent
 * get() calls share only what the providers themselves share.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert;

import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.GetShinhanCertPatternEnabledUseCase;
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase;
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShinhanCertPatternAuthViewModel_Factory implements Factory<ShinhanCertPatternAuthViewModel> {
  /**
   * These six providers supply the constructor. The fail-count getter and setter are distinct
   * providers, so the view model receives two separately resolved objects.
   */
  private final Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider;

  private final Provider<GetShinhanCertPatternEnabledUseCase> getShinhanCertPatternEnabledUseCaseProvider;

  private final Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider;

  private final Provider<SetShinhanCertPatternFailCountUseCase> setShinhanCertPatternFailCountUseCaseProvider;

  private final Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider;

  private final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  /**
   * These two providers are used only after construction, for members declared on the base view
   * model.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * The eight providers are stored as given, without null checks. create forwards its arguments
   * positionally, but every parameter type differs, so a reordering fails to compile.
   */
  public ShinhanCertPatternAuthViewModel_Factory(
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<GetShinhanCertPatternEnabledUseCase> getShinhanCertPatternEnabledUseCaseProvider,
      Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider,
      Provider<SetShinhanCertPatternFailCountUseCase> setShinhanCertPatternFailCountUseCaseProvider,
      Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.translateToSimpleTokenUseCaseProvider = translateToSimpleTokenUseCaseProvider;
    this.getShinhanCertPatternEnabledUseCaseProvider = getShinhanCertPatternEnabledUseCaseProvider;
    this.getShinhanCertPatternFailCountUseCaseProvider = getShinhanCertPatternFailCountUseCaseProvider;
    this.setShinhanCertPatternFailCountUseCaseProvider = setShinhanCertPatternFailCountUseCaseProvider;
    this.setAutoLoginStatusUseCaseProvider = setAutoLoginStatusUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public ShinhanCertPatternAuthViewModel get() {
    // The six use cases are resolved left to right with one get() each, then passed to
    // newInstance, so construction is written in a single place.
    ShinhanCertPatternAuthViewModel instance = newInstance(translateToSimpleTokenUseCaseProvider.get(), getShinhanCertPatternEnabledUseCaseProvider.get(), getShinhanCertPatternFailCountUseCaseProvider.get(), setShinhanCertPatternFailCountUseCaseProvider.get(), setAutoLoginStatusUseCaseProvider.get(), getAutoLoginStatusUseCaseProvider.get());
    // This must follow construction, because it writes into the finished instance. Before it runs,
    // the base members are unset.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider is handed over instead of its value, so this use case is not resolved during
    // get().
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    // Each call yields a new view model. Nothing is cached here.
    return instance;
  }

  /**
   * The providers are not validated. A missing binding surfaces only when get() calls the
   * corresponding provider.
   */
  public static ShinhanCertPatternAuthViewModel_Factory create(
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<GetShinhanCertPatternEnabledUseCase> getShinhanCertPatternEnabledUseCaseProvider,
      Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider,
      Provider<SetShinhanCertPatternFailCountUseCase> setShinhanCertPatternFailCountUseCaseProvider,
      Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new ShinhanCertPatternAuthViewModel_Factory(translateToSimpleTokenUseCaseProvider, getShinhanCertPatternEnabledUseCaseProvider, getShinhanCertPatternFailCountUseCaseProvider, setShinhanCertPatternFailCountUseCaseProvider, setAutoLoginStatusUseCaseProvider, getAutoLoginStatusUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * The result lacks the logout use case and the enter-to-service provider. Callers bypassing
   * get() must supply them, for example through the members injector.
   */
  public static ShinhanCertPatternAuthViewModel newInstance(
      TranslateToSimpleTokenUseCase translateToSimpleTokenUseCase,
      GetShinhanCertPatternEnabledUseCase getShinhanCertPatternEnabledUseCase,
      GetShinhanCertPatternFailCountUseCase getShinhanCertPatternFailCountUseCase,
      SetShinhanCertPatternFailCountUseCase setShinhanCertPatternFailCountUseCase,
      SetAutoLoginStatusUseCase setAutoLoginStatusUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase) {
    // Arguments go to the constructor in the same order they arrive. Their distinct types keep a
    // swap from compiling.
    return new ShinhanCertPatternAuthViewModel(translateToSimpleTokenUseCase, getShinhanCertPatternEnabledUseCase, getShinhanCertPatternFailCountUseCase, setShinhanCertPatternFailCountUseCase, setAutoLoginStatusUseCase, getAutoLoginStatusUseCase);
  }
}
