/*
 * Builds DevCiLoginViewModel instances under Dagger's Factory contract from six providers. get()
 * resolves four use cases through Dispatcher with PROVIDER_GET and constructs the view model from
 * them via newInstance. It then sets two base-class members: a resolved LogoutUseCase, and the
 * TryEnterToServiceUseCase provider itself, left unresolved. Each get call dispatches to the
 * providers again, so whether instances are shared depends on how those providers are scoped.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetRememberTestCiUseCase;
import com.selrilia.domain.usecase.GetTestCIsUseCase;
import com.selrilia.domain.usecase.LoginWithTestCiUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SaveTestCiUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevCiLoginViewModelFactory implements Factory<DevCiLoginViewModel> {
  /**
   * The first four providers feed the constructor. The last two are used only for member injection
   * after construction.
   */
  public final Provider<GetTestCIsUseCase> testCIsUseCase;

  public final Provider<SaveTestCiUseCase> saveTestCiUseCase;

  public final Provider<GetRememberTestCiUseCase> getRememberTestCiUseCase;

  public final Provider<LoginWithTestCiUseCase> loginWithTestCiUseCase;

  public final Provider<LogoutUseCase> logoutUseCase;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase;

  public DevCiLoginViewModelFactory(
      Provider<GetTestCIsUseCase> testCIsUseCase,
      Provider<SaveTestCiUseCase> saveTestCiUseCase,
      Provider<GetRememberTestCiUseCase> getRememberTestCiUseCase,
      Provider<LoginWithTestCiUseCase> loginWithTestCiUseCase,
      Provider<LogoutUseCase> logoutUseCase,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase) {
    this.testCIsUseCase = testCIsUseCase;
    this.saveTestCiUseCase = saveTestCiUseCase;
    this.getRememberTestCiUseCase = getRememberTestCiUseCase;
    this.loginWithTestCiUseCase = loginWithTestCiUseCase;
    this.logoutUseCase = logoutUseCase;
    this.tryEnterToServiceUseCase = tryEnterToServiceUseCase;
  }

  @Override
  public DevCiLoginViewModel get() {
    try {
      // Providers are resolved in argument order: test CIs, save, remember, then login. Each
      // dispatch receives an array of length 1 if the decoded text parses to an integer above 1,
      // and length 0 otherwise.
      DevCiLoginViewModel instance = newInstance(
          (GetTestCIsUseCase) Dispatcher.dispatch(testCIsUseCase, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(895051640, new byte[]{94}, 416052608, 387992204, -1946927810, false)) > 1 ? 1 : 0]),
          (SaveTestCiUseCase) Dispatcher.dispatch(saveTestCiUseCase, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(895051640, new byte[]{94}, 416052608, 387992204, -1946927810, false)) > 1 ? 1 : 0]),
          (GetRememberTestCiUseCase) Dispatcher.dispatch(getRememberTestCiUseCase, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(895051640, new byte[]{94}, 416052608, 387992204, -1946927810, false)) > 1 ? 1 : 0]),
          (LoginWithTestCiUseCase) Dispatcher.dispatch(loginWithTestCiUseCase, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(895051640, new byte[]{94}, 416052608, 387992204, -1946927810, false)) > 1 ? 1 : 0]));
      // Member injection runs only after the constructor has returned, so the view model's
      // constructor cannot see the LogoutUseCase or the try-enter provider.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) Dispatcher.dispatch(logoutUseCase, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decodeString(895051640, new byte[]{94}, 416052608, 387992204, -1946927810, false)) > 1 ? 1 : 0]));
      // The provider itself is stored, not a resolved value, so no TryEnterToServiceUseCase is
      // obtained during get().
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCase);
      return instance;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  /**
   * A static wrapper around the constructor; it stores the providers and resolves none of them.
   */
  public static DevCiLoginViewModelFactory create(
      Provider<GetTestCIsUseCase> testCIsUseCase,
      Provider<SaveTestCiUseCase> saveTestCiUseCase,
      Provider<GetRememberTestCiUseCase> getRememberTestCiUseCase,
      Provider<LoginWithTestCiUseCase> loginWithTestCiUseCase,
      Provider<LogoutUseCase> logoutUseCase,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase) {
    return new DevCiLoginViewModelFactory(testCIsUseCase, saveTestCiUseCase, getRememberTestCiUseCase, loginWithTestCiUseCase, logoutUseCase, tryEnterToServiceUseCase);
  }

  /**
   * newInstance takes already-resolved use cases and performs no member injection. A view model
   * built only this way lacks the logout and try-enter members unless they are injected
   * separately.
   */
  public static DevCiLoginViewModel newInstance(GetTestCIsUseCase testCIsUseCase,
      SaveTestCiUseCase saveTestCiUseCase, GetRememberTestCiUseCase getRememberTestCiUseCase,
      LoginWithTestCiUseCase loginWithTestCiUseCase) {
    return new DevCiLoginViewModel(testCIsUseCase, saveTestCiUseCase, getRememberTestCiUseCase, loginWithTestCiUseCase);
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
      throws T {
    // Callers write throw rethrowUnchecked(e) so the method compiles as terminating; the erased
    // cast to T means nothing is wrapped and the method never returns.
    throw (T) throwable;
  }
}
