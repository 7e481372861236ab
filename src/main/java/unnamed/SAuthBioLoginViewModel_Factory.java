/*
 * Builds a new bio-login view model from ten providers on every get() call. Eight of them are
 * resolved in parameter order and passed to the constructor through newInstance. After that, the
 * logout provider's value and the tryEnterToService provider object are injected through the
 * base-class members injector. Each value comes from CallDispatcher.dispatch with the PROVIDER_GET
 * selector and is cast to the expected use-case type, so a return of the wrong type shows up as
 * ClassCastException. Any throwable, checked or not, leaves get() unchanged through sneakyThrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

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
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioLoginViewModel_Factory implements Factory<SAuthBioLoginViewModel> {
  /**
   * Each provider is stored as it is and read on every get(). The field order follows the
   * constructor, create and newInstance parameter lists, so adding or removing a dependency means
   * changing all four places together.
   */
  public final Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider;

  public final Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider;

  public final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  public final Provider<GetAuthBioRegisteredUseCase> getAuthBioRegisteredUseCaseProvider;

  public final Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider;

  public final Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider;

  public final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  public final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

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

  /**
   * Each call builds a new view model and caches nothing, so whether use cases are shared between
   * instances depends entirely on the providers.
   */
  @Override
  public SAuthBioLoginViewModel get() {
    // Java evaluates the eight dispatch calls left to right, so the providers are queried in
    // constructor-parameter order before the view model exists. If one call throws, the later
    // providers are not queried and no instance is built. Every call gets an argument array sized
    // from the same parsed StringDecoder result: a parsed 0 or 1 gives new Object[0], and a parsed
    // 2 gives new Object[1] holding null. If the string does not parse as an int, Integer.parseInt
    // throws NumberFormatException, which the catch rethrows.
    try {
      // Provider values are fetched through the call dispatcher.
      SAuthBioLoginViewModel instance = newInstance(
          (LoginWithSAuthUseCase) CallDispatcher.dispatch(loginWithSAuthUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) > 1 ? 1 : 0]),
          (CheckSAuthStatusUseCase) CallDispatcher.dispatch(checkSAuthStatusUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) > 1 ? 1 : 0]),
          (GetAutoLoginStatusUseCase) CallDispatcher.dispatch(getAutoLoginStatusUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) > 1 ? 1 : 0]),
          (GetAuthBioRegisteredUseCase) CallDispatcher.dispatch(getAuthBioRegisteredUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) > 1 ? 1 : 0]),
          (MakeReductionSignLoginContentUseCase) CallDispatcher.dispatch(makeReductionSignLoginContentUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) > 1 ? 1 : 0]),
          (IncreaseLoginFailCountUseCase) CallDispatcher.dispatch(increaseLoginFailCountUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) > 1 ? 1 : 0]),
          (GetSAuthPinRegisterUseCase) CallDispatcher.dispatch(getSAuthPinRegisterUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) > 1 ? 1 : 0]),
          (IsSystemErrorPopupUseCase) CallDispatcher.dispatch(isSystemErrorPopupUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) > 1 ? 1 : 0]));
      // This runs after construction because it writes into the returned instance. Its test, <= 1
      // ? 0 : 1, gives the same array length as the > 1 ? 1 : 0 used above for every int.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance,
          (LogoutUseCase) CallDispatcher.dispatch(logoutUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeys(181603274, 661392947, -341401617, new byte[]{98},
                  -890626459, false)) <= 1 ? 0 : 1]));
      // This member gets the Provider itself rather than a fetched value, so get() does not
      // resolve this dependency.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      // The instance is returned only after both member injections have finished; if either one
      // throws, no instance leaves get().
      return instance;
    } catch (Throwable throwable) {
      // The catch covers every throwable from the fetches, the casts, construction and injection,
      // and rethrows it without wrapping.
      throw sneakyThrow(throwable);
    }
  }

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
    // Static equivalent of the constructor; the argument order must match the constructor's
    // parameter list exactly.
    return new SAuthBioLoginViewModel_Factory(loginWithSAuthUseCaseProvider, checkSAuthStatusUseCaseProvider, getAutoLoginStatusUseCaseProvider, getAuthBioRegisteredUseCaseProvider, makeReductionSignLoginContentUseCaseProvider, increaseLoginFailCountUseCaseProvider, getSAuthPinRegisterUseCaseProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static SAuthBioLoginViewModel newInstance(
      LoginWithSAuthUseCase loginWithSAuthUseCase, CheckSAuthStatusUseCase checkSAuthStatusUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      GetAuthBioRegisteredUseCase getAuthBioRegisteredUseCase,
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase,
      IncreaseLoginFailCountUseCase increaseLoginFailCountUseCase,
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    // newInstance takes only the eight constructor dependencies. Callers that use it directly
    // receive an instance without the logout and tryEnterToService members, which only get()
    // injects.
    return new SAuthBioLoginViewModel(loginWithSAuthUseCase, checkSAuthStatusUseCase, getAutoLoginStatusUseCase, getAuthBioRegisteredUseCase, makeReductionSignLoginContentUseCase, increaseLoginFailCountUseCase, getSAuthPinRegisterUseCase, isSystemErrorPopupUseCase);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because the cast is erased, the thrown object keeps its original type and stack trace.
    throw (T) thrown;
  }
}
