/*
 * Builds ShinhanCertPinAuthViewModel instances for Dagger from eleven providers. Nine resolve to
 * use cases that are passed to the view model's constructor. The other two supply the logout and
 * enter-to-service members it inherits, which BaseViewModel_MembersInjector sets once the object
 * exists. The providers are stored once and reused by every get(), so each call asks all of them
 * again. create wires a factory from providers, and newInstance builds the bare view model from
 * already resolved use cases.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthBioUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPatternAndAutoUseCase;
import com.selrilia.domain.usecase.RegisterShinhanCertSimpleTokenUseCase;
import com.selrilia.domain.usecase.RequestAuthPinUseCase;
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase;
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.UnregisterSimpleTokenUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShinhanCertPinAuthViewModel_Factory implements Factory<ShinhanCertPinAuthViewModel> {
  /**
   * The first nine provider fields feed the constructor in the order declared here; the last two
   * are used only for member injection after construction.
   */
  private final Provider<RequestAuthPinUseCase> requestAuthPinUseCaseProvider;

  private final Provider<RegisterShinhanCertSimpleTokenUseCase> registerShinhanCertSimpleTokenUseCaseProvider;

  private final Provider<UnregisterSimpleTokenUseCase> unregisterSimpleTokenUseCaseProvider;

  private final Provider<RegisterSAuthPatternAndAutoUseCase> registerSAuthPatternAndAutoUseCaseProvider;

  private final Provider<RegisterSAuthBioUseCase> registerSAuthBioUseCaseProvider;

  private final Provider<SetShinhanCertPatternFailCountUseCase> setShinhanCertPatternFailCountUseCaseProvider;

  private final Provider<SetShinhanCertPatternEnabledUseCase> setShinhanCertPatternEnabledUseCaseProvider;

  private final Provider<SetAuthBioRegisteredUseCase> setAuthBioRegisteredUseCaseProvider;

  private final Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Only stores the providers and resolves nothing, so a dependency that cannot be provided
   * surfaces when get() is called, not when this factory is built.
   */
  public ShinhanCertPinAuthViewModel_Factory(
      Provider<RequestAuthPinUseCase> requestAuthPinUseCaseProvider,
      Provider<RegisterShinhanCertSimpleTokenUseCase> registerShinhanCertSimpleTokenUseCaseProvider,
      Provider<UnregisterSimpleTokenUseCase> unregisterSimpleTokenUseCaseProvider,
      Provider<RegisterSAuthPatternAndAutoUseCase> registerSAuthPatternAndAutoUseCaseProvider,
      Provider<RegisterSAuthBioUseCase> registerSAuthBioUseCaseProvider,
      Provider<SetShinhanCertPatternFailCountUseCase> setShinhanCertPatternFailCountUseCaseProvider,
      Provider<SetShinhanCertPatternEnabledUseCase> setShinhanCertPatternEnabledUseCaseProvider,
      Provider<SetAuthBioRegisteredUseCase> setAuthBioRegisteredUseCaseProvider,
      Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.requestAuthPinUseCaseProvider = requestAuthPinUseCaseProvider;
    this.registerShinhanCertSimpleTokenUseCaseProvider = registerShinhanCertSimpleTokenUseCaseProvider;
    this.unregisterSimpleTokenUseCaseProvider = unregisterSimpleTokenUseCaseProvider;
    this.registerSAuthPatternAndAutoUseCaseProvider = registerSAuthPatternAndAutoUseCaseProvider;
    this.registerSAuthBioUseCaseProvider = registerSAuthBioUseCaseProvider;
    this.setShinhanCertPatternFailCountUseCaseProvider = setShinhanCertPatternFailCountUseCaseProvider;
    this.setShinhanCertPatternEnabledUseCaseProvider = setShinhanCertPatternEnabledUseCaseProvider;
    this.setAuthBioRegisteredUseCaseProvider = setAuthBioRegisteredUseCaseProvider;
    this.setAutoLoginStatusUseCaseProvider = setAutoLoginStatusUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public ShinhanCertPinAuthViewModel get() {
    // Java evaluates these arguments left to right, so the request-PIN provider is asked first and
    // the auto-login provider last. If one throws, the later providers are not called and no view
    // model is created. All nine parameter types differ, so passing the arguments in the wrong
    // order would fail to compile rather than silently mix up dependencies.
    ShinhanCertPinAuthViewModel instance = newInstance(requestAuthPinUseCaseProvider.get(), registerShinhanCertSimpleTokenUseCaseProvider.get(), unregisterSimpleTokenUseCaseProvider.get(), registerSAuthPatternAndAutoUseCaseProvider.get(), registerSAuthBioUseCaseProvider.get(), setShinhanCertPatternFailCountUseCaseProvider.get(), setShinhanCertPatternEnabledUseCaseProvider.get(), setAuthBioRegisteredUseCaseProvider.get(), setAutoLoginStatusUseCaseProvider.get());
    // Member injection must follow construction because it writes into an object that has to exist
    // first. The logout use case is resolved only here, after all nine constructor arguments.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Hands over the provider itself, so obtaining a TryEnterToServiceUseCase is left to whenever
    // the view model asks for it, not done during get().
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Static entry that wires a factory from the same eleven providers, in the same order as the
   * constructor. It adds no caching, so each call yields a separate factory.
   */
  public static ShinhanCertPinAuthViewModel_Factory create(
      Provider<RequestAuthPinUseCase> requestAuthPinUseCaseProvider,
      Provider<RegisterShinhanCertSimpleTokenUseCase> registerShinhanCertSimpleTokenUseCaseProvider,
      Provider<UnregisterSimpleTokenUseCase> unregisterSimpleTokenUseCaseProvider,
      Provider<RegisterSAuthPatternAndAutoUseCase> registerSAuthPatternAndAutoUseCaseProvider,
      Provider<RegisterSAuthBioUseCase> registerSAuthBioUseCaseProvider,
      Provider<SetShinhanCertPatternFailCountUseCase> setShinhanCertPatternFailCountUseCaseProvider,
      Provider<SetShinhanCertPatternEnabledUseCase> setShinhanCertPatternEnabledUseCaseProvider,
      Provider<SetAuthBioRegisteredUseCase> setAuthBioRegisteredUseCaseProvider,
      Provider<SetAutoLoginStatusUseCase> setAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new ShinhanCertPinAuthViewModel_Factory(requestAuthPinUseCaseProvider, registerShinhanCertSimpleTokenUseCaseProvider, unregisterSimpleTokenUseCaseProvider, registerSAuthPatternAndAutoUseCaseProvider, registerSAuthBioUseCaseProvider, setShinhanCertPatternFailCountUseCaseProvider, setShinhanCertPatternEnabledUseCaseProvider, setAuthBioRegisteredUseCaseProvider, setAutoLoginStatusUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved use cases but sets none of the inherited members.
   * An object obtained from this method alone therefore lacks the logout and enter-to-service
   * members that get() adds.
   */
  public static ShinhanCertPinAuthViewModel newInstance(
      RequestAuthPinUseCase requestAuthPinUseCase,
      RegisterShinhanCertSimpleTokenUseCase registerShinhanCertSimpleTokenUseCase,
      UnregisterSimpleTokenUseCase unregisterSimpleTokenUseCase,
      RegisterSAuthPatternAndAutoUseCase registerSAuthPatternAndAutoUseCase,
      RegisterSAuthBioUseCase registerSAuthBioUseCase,
      SetShinhanCertPatternFailCountUseCase setShinhanCertPatternFailCountUseCase,
      SetShinhanCertPatternEnabledUseCase setShinhanCertPatternEnabledUseCase,
      SetAuthBioRegisteredUseCase setAuthBioRegisteredUseCase,
      SetAutoLoginStatusUseCase setAutoLoginStatusUseCase) {
    return new ShinhanCertPinAuthViewModel(requestAuthPinUseCase, registerShinhanCertSimpleTokenUseCase, unregisterSimpleTokenUseCase, registerSAuthPatternAndAutoUseCase, registerSAuthBioUseCase, setShinhanCertPatternFailCountUseCase, setShinhanCertPatternEnabledUseCase, setAuthBioRegisteredUseCase, setAutoLoginStatusUseCase);
  }
}
