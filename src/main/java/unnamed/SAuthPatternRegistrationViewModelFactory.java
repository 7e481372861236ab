/*
 * Dagger factory that builds a new SAuthPatternRegistrationViewModel on each get call. It resolves
 * three use cases (get PIN registration, register pattern V2 and set pattern registration) through
 * ApiCallDispatcher.dispatch with PROVIDER_GET and passes them to the constructor. It then uses
 * BaseViewModel_MembersInjector to inject the logout use case as a resolved instance and
 * TryEnterToServiceUseCase as an unresolved Provider. Construction must come before member
 * injection, and any throwable from a lookup, cast or injection is rethrown unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternRegistrationViewModelFactory implements Factory<SAuthPatternRegistrationViewModel> {
  /**
   * The five providers are kept exactly as passed to the constructor and are read only inside get.
   */
  public final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  public final Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider;

  public final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPatternRegistrationViewModelFactory(
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.registerSAuthPatternV2UseCaseProvider = registerSAuthPatternV2UseCaseProvider;
    this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternRegistrationViewModel get() {
    try {
      // Java evaluates arguments left to right, so the three providers are resolved in
      // constructor-parameter order. Each argument array has length 0 or 1, depending on whether a
      // decoded, parsed integer exceeds 1. A dispatcher result of the wrong type fails its cast
      // with ClassCastException before the view model is constructed.
      SAuthPatternRegistrationViewModel instance = newInstance(
          (GetSAuthPinRegisterUseCase) ApiCallDispatcher.dispatch(getSAuthPinRegisterUseCaseProvider, ApiCallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-86}, 2129318869, -1151594151, -771232342,
              false)) > 1 ? 1 : 0]),
          (RegisterSAuthPatternV2UseCase) ApiCallDispatcher.dispatch(registerSAuthPatternV2UseCaseProvider, ApiCallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-86}, 2129318869, -1151594151, -771232342,
              false)) > 1 ? 1 : 0]),
          (SetSAuthPatternRegisterUseCase) ApiCallDispatcher.dispatch(setSAuthPatternRegisterUseCaseProvider, ApiCallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-86}, 2129318869, -1151594151, -771232342,
              false)) > 1 ? 1 : 0]));
      // Runs only after construction succeeds, so if a constructor dependency fails, the logout
      // provider is never queried.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) ApiCallDispatcher.dispatch(
          logoutUseCaseProvider, ApiCallDispatcher.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-86}, 2129318869, -1151594151, -771232342,
          false)) <= 1 ? 0 : 1]));
      // The Provider is handed over as it is, so the view model obtains TryEnterToServiceUseCase
      // itself, when it needs it.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Creates a new factory on each call and caches nothing. The argument order must match the
   * constructor's.
   */
  public static SAuthPatternRegistrationViewModelFactory create(
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternRegistrationViewModelFactory(getSAuthPinRegisterUseCaseProvider, registerSAuthPatternV2UseCaseProvider, setSAuthPatternRegisterUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Sets only the three constructor dependencies. The logout and enter-to-service members still
   * need the injection that get performs.
   */
  public static SAuthPatternRegistrationViewModel newInstance(
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      RegisterSAuthPatternV2UseCase registerSAuthPatternV2UseCase,
      SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase) {
    return new SAuthPatternRegistrationViewModel(getSAuthPinRegisterUseCase, registerSAuthPatternV2UseCase, setSAuthPatternRegisterUseCase);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the original throwable leaves as it is, whatever its type.
    throw (T) thrown;
  }
}
