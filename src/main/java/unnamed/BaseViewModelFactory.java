/*
 * Dagger factory for BaseViewModel that first builds the model with its no-argument constructor
 * and then member-injects it. The LogoutUseCase is resolved from its provider at once through
 * ApiCallDispatcher. The TryEnterToServiceUseCase provider itself is injected, so no instance of
 * that use case is created here.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModelFactory implements Factory<BaseViewModel> {
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public BaseViewModelFactory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public BaseViewModel get() {
    try {
      // The instance has to exist before either injection, because both injections write into it.
      BaseViewModel s = newBaseViewModel();
      // The provider is read through ApiCallDispatcher.PROVIDER_GET with an argument array of
      // length 0 or 1, chosen from a decoded number compared with 1.
      LogoutUseCase logoutUseCase = (LogoutUseCase) ApiCallDispatcher.dispatch(logoutUseCaseProvider, ApiCallDispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-25}, 1262031372, -497013160, -655575802, 845523659, false)) <= 1 ? 0 : 1]);
      BaseViewModel_MembersInjector.injectLogoutUseCase(s, logoutUseCase);
      // The provider object is passed, not a resolved value, so the use case is not built during
      // get.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(s, tryEnterToServiceUseCaseProvider);
      return s;
    } catch (Throwable thrown) {
      // A failure in construction, dispatch or injection propagates unchanged to the caller of
      // get.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws T {throw (T) thrown;}

  public static BaseViewModelFactory create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    // Each call builds a new factory around the given providers; nothing is cached.
    return new BaseViewModelFactory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static BaseViewModel newBaseViewModel() {
    return new BaseViewModel();
  }
}
