/*
 * Builds the bio-auth view model. Each get() call resolves four use cases from their providers and
 * passes them to the constructor, then sets the two base view model members on the new object. The
 * static create method wires a factory from six providers. The static newInstance method builds
 * the bare view model from values that are already resolved and skips the base-member step. That
 * is why get() is the only path here that yields a fully injected instance. All six providers sit
 * in final fields, assigned once in the constructor.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert;

import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShinhanCertBioAuthViewModel_Factory implements Factory<ShinhanCertBioAuthViewModel> {
  /**
   * The first four providers feed the constructor, and each is asked for exactly one value per
   * get() call.
   */
  private final Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider;

  private final Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider;

  private final Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider;

  private final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  /**
   * These last two providers serve only the base members, which the constructor does not accept.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public ShinhanCertBioAuthViewModel_Factory(
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider,
      Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.translateToSimpleTokenUseCaseProvider = translateToSimpleTokenUseCaseProvider;
    this.getAuthBioRegisteredUseCaseProvider = getAuthBioRegisteredUseCaseProvider;
    this.setAutoLoginStatusUseCaseProvider = setAutoLoginStatusUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public ShinhanCertBioAuthViewModel get() {
    // Java evaluates the arguments left to right. If a provider throws, get() fails before any
    // view model exists.
    ShinhanCertBioAuthViewModel instance = newInstance(translateToSimpleTokenUseCaseProvider.get(), getAuthBioRegisteredUseCaseProvider.get(), setAutoLoginStatusUseCaseProvider.get(), getAutoLoginStatusUseCaseProvider.get());
    // Base members can only be set on an existing object. Until this line and the next have run,
    // the instance has no logout use case and no enter-to-service provider.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider is handed over unresolved, leaving resolution of that use case to the view
    // model.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    // Every call returns a distinct new view model. Any sharing of use cases comes from the
    // providers' bindings, not from this factory.
    return instance;
  }

  /**
   * No arguments are checked. A null provider only fails later, when get() dereferences it.
   */
  public static ShinhanCertBioAuthViewModel_Factory create(
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider,
      Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new ShinhanCertBioAuthViewModel_Factory(translateToSimpleTokenUseCaseProvider, getAuthBioRegisteredUseCaseProvider, setAutoLoginStatusUseCaseProvider, getAutoLoginStatusUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * The view model built here has no base members set. A caller that uses it directly must inject
   * them separately, for example through the matching members injector.
   */
  public static ShinhanCertBioAuthViewModel newInstance(
      TranslateToSimpleTokenUseCase translateToSimpleTokenUseCase,
      GetAuthBioRegisteredUseCase getAuthBioRegisteredUseCase,
      SetAutoLoginStatusUseCase setAutoLoginStatusUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase) {
    return new ShinhanCertBioAuthViewModel(translateToSimpleTokenUseCase, getAuthBioRegisteredUseCase, setAutoLoginStatusUseCase, getAutoLoginStatusUseCase);
  }
}
