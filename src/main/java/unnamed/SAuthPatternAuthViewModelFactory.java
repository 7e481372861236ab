/*
 * Builds a SAuthPatternAuthViewModel from ten use-case providers. get fetches eight values through
 * CallBridge and passes them to newInstance, which calls the constructor. It then sets the logout
 * use case on the new object through BaseViewModel_MembersInjector, and hands over the
 * TryEnterToServiceUseCase provider itself without fetching from it. The constructor and create
 * only store providers, so each get call asks the providers again and returns a new view model.
 * Any throwable on the way is rethrown unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.AuthForSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.AuthSAuthPatternUseCase;
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase;
import com.selrilia.domain.usecase.GetHidePatternUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthV2UseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetHidePatternUseCase;
import com.selrilia.domain.usecase.SignSAuthTypeUseCase;
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternAuthViewModelFactory implements Factory<SAuthPatternAuthViewModel> {
  /**
   * The first eight provider fields feed newInstance, in this declaration order.
   */
  public final Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider;

  public final Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider;

  public final Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider;

  public final Provider<AuthSAuthPatternUseCase> authSAuthPatternUseCaseProvider;

  public final Provider<AuthForSAuthPinRegisterUseCase> authForSAuthPinRegisterUseCaseProvider;

  public final Provider<LoginWithSAuthV2UseCase> loginWithSAuthV2UseCaseProvider;

  public final Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider;

  public final Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider;

  /**
   * This is used after construction, through member injection, and is not a constructor argument.
   */
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * This is kept and passed on as a provider. get never fetches a value from it.
   */
  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * The providers are only stored and never called here, so building the factory creates no use
   * case. The arguments are not null-checked.
   */
  public SAuthPatternAuthViewModelFactory(
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<AuthSAuthPatternUseCase> authSAuthPatternUseCaseProvider,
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
    this.authForSAuthPinRegisterUseCaseProvider = authForSAuthPinRegisterUseCaseProvider;
    this.loginWithSAuthV2UseCaseProvider = loginWithSAuthV2UseCaseProvider;
    this.translateToSimpleTokenUseCaseProvider = translateToSimpleTokenUseCaseProvider;
    this.signSAuthTypeUseCaseProvider = signSAuthTypeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternAuthViewModel get() {
    try {
      // Each argument is CallBridge.invoke on one provider with PROVIDER_GET, cast to its
      // parameter type. The argument array has one slot only when the decoded number is above 1,
      // and none otherwise. Java evaluates arguments left to right, so the providers are asked in
      // parameter order, and a failure in one stops the later ones.
      SAuthPatternAuthViewModel instance = newInstance(
          (CheckSAuthStatusUseCase) CallBridge.invoke(checkSAuthStatusUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) > 1 ? 1 : 0]),
          (GetHidePatternUseCase) CallBridge.invoke(getHidePatternUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) > 1 ? 1 : 0]),
          (SetHidePatternUseCase) CallBridge.invoke(setHidePatternUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) > 1 ? 1 : 0]),
          (AuthSAuthPatternUseCase) CallBridge.invoke(authSAuthPatternUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) > 1 ? 1 : 0]),
          (AuthForSAuthPinRegisterUseCase) CallBridge.invoke(authForSAuthPinRegisterUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) > 1 ? 1 : 0]),
          (LoginWithSAuthV2UseCase) CallBridge.invoke(loginWithSAuthV2UseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) > 1 ? 1 : 0]),
          (TranslateToSimpleTokenUseCase) CallBridge.invoke(translateToSimpleTokenUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) > 1 ? 1 : 0]),
          (SignSAuthTypeUseCase) CallBridge.invoke(signSAuthTypeUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) > 1 ? 1 : 0]));
      // This runs only after the constructor returns, so the constructor cannot see the logout use
      // case. The length test here is written as <= 1 ? 0 : 1, which gives the same length as the
      // > 1 ? 1 : 0 used above.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance,
          (LogoutUseCase) CallBridge.invoke(logoutUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1847451839, new byte[]{118}, 1758294748, false)) <= 1 ? 0 : 1]));
      // The provider itself is injected here, not its value.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      // Both members have been set at this point, unless a step above threw.
      return instance;
    } catch (Throwable throwable) {
      // This catches checked exceptions, errors and NumberFormatException from parseInt alike, and
      // rethrows the same object.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * This has the same effect as the constructor and gives callers a static entry point.
   */
  public static SAuthPatternAuthViewModelFactory create(
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<AuthSAuthPatternUseCase> authSAuthPatternUseCaseProvider,
      Provider<AuthForSAuthPinRegisterUseCase> authForSAuthPinRegisterUseCaseProvider,
      Provider<LoginWithSAuthV2UseCase> loginWithSAuthV2UseCaseProvider,
      Provider<TranslateToSimpleTokenUseCase> translateToSimpleTokenUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternAuthViewModelFactory(checkSAuthStatusUseCaseProvider, getHidePatternUseCaseProvider, setHidePatternUseCaseProvider, authSAuthPatternUseCaseProvider, authForSAuthPinRegisterUseCaseProvider, loginWithSAuthV2UseCaseProvider, translateToSimpleTokenUseCaseProvider, signSAuthTypeUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * It takes values that have already been fetched, not providers. The logout use case and the
   * service provider stay unset here; get injects them afterwards.
   */
  public static SAuthPatternAuthViewModel newInstance(CheckSAuthStatusUseCase checkSAuthStatusUseCase,
      GetHidePatternUseCase getHidePatternUseCase, SetHidePatternUseCase setHidePatternUseCase,
      AuthSAuthPatternUseCase authSAuthPatternUseCase,
      AuthForSAuthPinRegisterUseCase authForSAuthPinRegisterUseCase,
      LoginWithSAuthV2UseCase loginWithSAuthV2UseCase,
      TranslateToSimpleTokenUseCase translateToSimpleTokenUseCase,
      SignSAuthTypeUseCase signSAuthTypeUseCase) {
    return new SAuthPatternAuthViewModel(checkSAuthStatusUseCase, getHidePatternUseCase, setHidePatternUseCase, authSAuthPatternUseCase, authForSAuthPinRegisterUseCase, loginWithSAuthV2UseCase, translateToSimpleTokenUseCase, signSAuthTypeUseCase);
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased and checks nothing at run time. T is inferred as an unchecked type at the
    // call sites, so no throws clause is needed there.
    throw (T) thrown;
  }
}
