/*
 * Builds the PIN-registration ViewModel from eleven providers. get() resolves nine of them and
 * passes them to the constructor through newInstance(), then sets the two base-class members,
 * logout and try-enter, on the new instance. create() and the public constructor only store the
 * providers, so nothing is resolved until get() runs. The PIN members injector makes the same two
 * injection calls, so instances built through either path receive the same base members.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import com.selrilia.domain.repository.SAuthRepository;
import com.selrilia.domain.usecase.GetSAuthRefCodeUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinUniqueUseCase;
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPinRegistrationViewModel_Factory implements Factory<SAuthPinRegistrationViewModel> {
  /**
   * The nine constructor dependencies are held as providers, not values, so each get() asks every
   * provider again; whether that yields new or shared objects depends on how each binding is
   * scoped.
   */
  private final Provider<SetSAuthPinUniqueUseCase> setSAuthPinUniqueUseCaseProvider;

  private final Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider;

  private final Provider<ValidationSAuthPinUseCase> validationSAuthPinUseCaseProvider;

  private final Provider<SAuthRepository> repositoryProvider;

  private final Provider<GetSAuthRefCodeUseCase> getSAuthRefCodeUseCaseProvider;

  private final Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider;

  private final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

  private final Provider<SetAuthBioRegisteredUseCase> setAuthBioRegisteredUseCaseProvider;

  private final Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider;

  /**
   * These two providers never reach the constructor; they feed only the base-class injection in
   * get().
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Stores each provider without calling it, so building the factory resolves no dependency.
   */
  public SAuthPinRegistrationViewModel_Factory(
      Provider<SetSAuthPinUniqueUseCase> setSAuthPinUniqueUseCaseProvider,
      Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider,
      Provider<ValidationSAuthPinUseCase> validationSAuthPinUseCaseProvider,
      Provider<SAuthRepository> repositoryProvider,
      Provider<GetSAuthRefCodeUseCase> getSAuthRefCodeUseCaseProvider,
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<SetAuthBioRegisteredUseCase> setAuthBioRegisteredUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.setSAuthPinUniqueUseCaseProvider = setSAuthPinUniqueUseCaseProvider;
    this.setSAuthPinRegisterUseCaseProvider = setSAuthPinRegisterUseCaseProvider;
    this.validationSAuthPinUseCaseProvider = validationSAuthPinUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.getSAuthRefCodeUseCaseProvider = getSAuthRefCodeUseCaseProvider;
    this.translateToSimpleTokenUseCaseProvider = translateToSimpleTokenUseCaseProvider;
    this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
    this.setAuthBioRegisteredUseCaseProvider = setAuthBioRegisteredUseCaseProvider;
    this.setSAuthPinFailCountUseCaseProvider = setSAuthPinFailCountUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Every call builds a new instance, and the factory keeps no reference to it.
   */
  @Override
  public SAuthPinRegistrationViewModel get() {
    // Provider order must follow newInstance's parameter order; because all nine types differ, a
    // swapped argument fails to compile rather than mixing up dependencies.
    SAuthPinRegistrationViewModel instance = newInstance(setSAuthPinUniqueUseCaseProvider.get(), setSAuthPinRegisterUseCaseProvider.get(), validationSAuthPinUseCaseProvider.get(), repositoryProvider.get(), getSAuthRefCodeUseCaseProvider.get(), translateToSimpleTokenUseCaseProvider.get(), setSAuthPatternRegisterUseCaseProvider.get(), setAuthBioRegisteredUseCaseProvider.get(), setSAuthPinFailCountUseCaseProvider.get());
    // Base members can only be set once the object exists, so this step follows construction;
    // logout is resolved to a value here.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The try-enter provider is passed unresolved, so the ViewModel decides when to obtain the use
    // case.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same eleven providers in
   * the same order.
   */
  public static SAuthPinRegistrationViewModel_Factory create(
      Provider<SetSAuthPinUniqueUseCase> setSAuthPinUniqueUseCaseProvider,
      Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider,
      Provider<ValidationSAuthPinUseCase> validationSAuthPinUseCaseProvider,
      Provider<SAuthRepository> repositoryProvider,
      Provider<GetSAuthRefCodeUseCase> getSAuthRefCodeUseCaseProvider,
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<SetAuthBioRegisteredUseCase> setAuthBioRegisteredUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPinRegistrationViewModel_Factory(setSAuthPinUniqueUseCaseProvider, setSAuthPinRegisterUseCaseProvider, validationSAuthPinUseCaseProvider, repositoryProvider, getSAuthRefCodeUseCaseProvider, translateToSimpleTokenUseCaseProvider, setSAuthPatternRegisterUseCaseProvider, setAuthBioRegisteredUseCaseProvider, setSAuthPinFailCountUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds the object from ready values and sets no base members; callers that use it directly
   * must make the two base injections themselves, as get() does.
   */
  public static SAuthPinRegistrationViewModel newInstance(
      SetSAuthPinUniqueUseCase setSAuthPinUniqueUseCase,
      SetSAuthPinRegisterUseCase setSAuthPinRegisterUseCase,
      ValidationSAuthPinUseCase validationSAuthPinUseCase, SAuthRepository repository,
      GetSAuthRefCodeUseCase getSAuthRefCodeUseCase,
      TranslateToSimpleTokenUseCase translateToSimpleTokenUseCase,
      SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase,
      SetAuthBioRegisteredUseCase setAuthBioRegisteredUseCase,
      SetSAuthPinFailCountUseCase setSAuthPinFailCountUseCase) {
    return new SAuthPinRegistrationViewModel(setSAuthPinUniqueUseCase, setSAuthPinRegisterUseCase, validationSAuthPinUseCase, repository, getSAuthRefCodeUseCase, translateToSimpleTokenUseCase, setSAuthPatternRegisterUseCase, setAuthBioRegisteredUseCase, setSAuthPinFailCountUseCase);
  }
}
