/*
 * A Dagger factory for SAuthPatternRecoverViewModel. get builds a new view model with the
 * no-argument constructor. It then injects two members through BaseViewModel_MembersInjector: a
 * LogoutUseCase obtained from its provider via CallDispatcher.dispatch, and the
 * TryEnterToServiceUseCase provider itself. create only wraps the two providers, so no view model
 * exists until get is called.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternRecoverViewModelFactory implements Factory<SAuthPatternRecoverViewModel> {
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPatternRecoverViewModelFactory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternRecoverViewModel get() {
    try {
      // The view model is built before injection, so its injected members are unset until the next
      // steps run.
      SAuthPatternRecoverViewModel instance = newInstance();
      // the logout use case is taken from its provider through the dispatcher
      Object logoutUseCase = CallDispatcher.dispatch(logoutUseCaseProvider, CallDispatcher.providerGetId,
          new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{110}, 1514273646, 1596870091,
              false)) <= 1 ? 0 : 1]);
      // The dispatched result is cast to LogoutUseCase; a different type would throw
      // ClassCastException, and the array handed to the dispatch is empty when the parsed number
      // is at most 1.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) logoutUseCase);
      // The provider itself is passed, not a use case instance, so no TryEnterToServiceUseCase is
      // created here.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable throwable) {
      // Failures from parsing, dispatching or injecting escape unwrapped.
      throw sneakyThrow(throwable);
    }
  }

  public static SAuthPatternRecoverViewModelFactory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternRecoverViewModelFactory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * This constructs the instance with no arguments and without injecting anything; callers that
   * use it directly must inject the members themselves.
   */
  public static SAuthPatternRecoverViewModel newInstance() {
    return new SAuthPatternRecoverViewModel();
  }

  /**
   * The unchecked cast lets checked exceptions pass without a throws clause; this always throws.
   */
  private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
    throw (T)ex;
  }
}
