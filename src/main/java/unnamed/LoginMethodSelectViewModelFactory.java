/*
 * Builds LoginMethodSelectViewModel instances under Dagger's Factory contract. get() resolves the
 * login-mode and bio-registered use cases through Dispatcher with PROVIDER_GET and passes them to
 * the constructor via newInstance. It then injects a resolved LogoutUseCase and the unresolved
 * TryEnterToServiceUseCase provider into base-class members. Any throwable from resolution or
 * construction reaches the caller unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.GetLoginModeUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginMethodSelectViewModelFactory implements Factory<LoginMethodSelectViewModel> {
  public final Provider<GetLoginModeUseCase> loginModeUseCase;

  public final Provider<GetAuthBioRegisteredUseCase> authBioRegisteredUseCase;

  public final Provider<LogoutUseCase> logoutUseCase;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase;

  public LoginMethodSelectViewModelFactory(
      Provider<GetLoginModeUseCase> loginModeUseCase,
      Provider<GetAuthBioRegisteredUseCase> authBioRegisteredUseCase,
      Provider<LogoutUseCase> logoutUseCase,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase) {
    this.loginModeUseCase = loginModeUseCase;
    this.authBioRegisteredUseCase = authBioRegisteredUseCase;
    this.logoutUseCase = logoutUseCase;
    this.tryEnterToServiceUseCase = tryEnterToServiceUseCase;
  }

  @Override
  public LoginMethodSelectViewModel get() {
    try {
      // Login mode is resolved before bio-registered, matching constructor order. Each dispatch
      // array has length 1 if the decoded text parses to an integer above 1, and length 0
      // otherwise.
      LoginMethodSelectViewModel instance = newInstance(
          (GetLoginModeUseCase) Dispatcher.dispatch(loginModeUseCase, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(208887314, new byte[]{-67}, 1664998521, -1745119491, 1257363811, false)) > 1 ? 1 : 0]),
          (GetAuthBioRegisteredUseCase) Dispatcher.dispatch(authBioRegisteredUseCase, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(208887314, new byte[]{-67}, 1664998521, -1745119491, 1257363811, false)) > 1 ? 1 : 0]));
      // Injection follows construction, so the constructor cannot rely on the logout or try-enter
      // members.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) Dispatcher.dispatch(logoutUseCase, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(208887314, new byte[]{-67}, 1664998521, -1745119491, 1257363811, false)) > 1 ? 1 : 0]));
      // The provider is stored as is, so no TryEnterToServiceUseCase is resolved during get().
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCase);
      return instance;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  public static LoginMethodSelectViewModelFactory create(
      Provider<GetLoginModeUseCase> loginModeUseCase,
      Provider<GetAuthBioRegisteredUseCase> authBioRegisteredUseCase,
      Provider<LogoutUseCase> logoutUseCase,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase) {
    // This only wraps the constructor; none of the four providers are resolved here.
    return new LoginMethodSelectViewModelFactory(loginModeUseCase, authBioRegisteredUseCase, logoutUseCase, tryEnterToServiceUseCase);
  }

  /**
   * No member injection happens here. A view model made only through newInstance lacks the logout
   * and try-enter members.
   */
  public static LoginMethodSelectViewModel newInstance(GetLoginModeUseCase loginModeUseCase,
      GetAuthBioRegisteredUseCase authBioRegisteredUseCase) {
    return new LoginMethodSelectViewModel(loginModeUseCase, authBioRegisteredUseCase);
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
      throws T {
    // The method never returns; the RuntimeException return type only allows throw at call sites,
    // and the erased cast keeps the original throwable.
    throw (T) throwable;
  }
}
