/*
 * Builds a new auto-login view model from four injected providers on each get() call. Two provider
 * values go to the constructor through newInstance. After that, one provider value and one
 * provider object are written into base-class members. Values are fetched with
 * CallDispatcher.dispatch using the PROVIDER_GET selector and are cast to the use-case types. Any
 * throwable escapes unchanged through sneakyThrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.LoginWithAutoUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthAutoLoginViewModel_Factory implements Factory<SAuthAutoLoginViewModel> {
  /**
   * The four providers are stored as given and read again on every get(). Their order matches the
   * constructor and create, which must stay aligned.
   */
  public final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  public final Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthAutoLoginViewModel_Factory(
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.loginWithAutoUseCaseProvider = loginWithAutoUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthAutoLoginViewModel get() {
    // The two constructor arguments are evaluated left to right, so auto-login status is fetched
    // first. Each dispatch gets an argument array sized from the parsed StringDecoder result:
    // empty for a value of 1 or less, one null element above 1. If the first fetch throws, the
    // second provider is never queried.
    try {
      // Provider values are fetched through the call dispatcher.
      SAuthAutoLoginViewModel instance = newInstance(
          (GetAutoLoginStatusUseCase) CallDispatcher.dispatch(getAutoLoginStatusUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeThreeKeys(52652903, -183669691, -1029395828, new byte[]{16}, false))
                  > 1 ? 1 : 0]),
          (LoginWithAutoUseCase) CallDispatcher.dispatch(loginWithAutoUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeThreeKeys(52652903, -183669691, -1029395828, new byte[]{16}, false))
                  > 1 ? 1 : 0]));
      // Member injection has to come after construction because it writes into the instance that
      // newInstance returned. The logout value is fetched here, after both constructor values.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance,
          (LogoutUseCase) CallDispatcher.dispatch(logoutUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeThreeKeys(52652903, -183669691, -1029395828, new byte[]{16}, false))
                  <= 1 ? 0 : 1]));
      // This member gets the Provider object itself, not a value fetched from it, so no use case
      // is obtained from it during get().
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      // The instance is returned only after both member injections have finished.
      return instance;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public static SAuthAutoLoginViewModel_Factory create(
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    // Static equivalent of the constructor; it stores the same four providers in the same order.
    return new SAuthAutoLoginViewModel_Factory(getAutoLoginStatusUseCaseProvider, loginWithAutoUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static SAuthAutoLoginViewModel newInstance(
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      LoginWithAutoUseCase loginWithAutoUseCase) {
    // newInstance does no member injection itself; get() adds the two base-class members
    // afterwards.
    return new SAuthAutoLoginViewModel(getAutoLoginStatusUseCase, loginWithAutoUseCase);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable is rethrown unchanged, whatever its
    // type.
    throw (T) thrown;
  }
}
