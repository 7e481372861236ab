/*
 * Fills the two dependency fields of a BaseViewModel after it has been built, in the form of a
 * Dagger members injector. injectMembers asks the logout provider for an instance through
 * MethodDispatcher, casts it and stores it with injectLogoutUseCase. It then stores the second
 * provider itself, not an instance from it, with injectTryEnterToServiceUseCaseProvider. Any
 * throwable from the dispatch, the cast or the stores leaves unchecked through rethrow.
 */
package unnamed;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelMembersInjector implements MembersInjector<BaseViewModel> {
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public BaseViewModelMembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Builds a new injector on each call and keeps no cache, so two calls with the same providers
   * give two distinct injectors.
   */
  public static MembersInjector<BaseViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new BaseViewModelMembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    try {
      // The use case is obtained from its provider through the indirect call dispatcher.
      Object logoutUseCase = MethodDispatcher.dispatch(logoutUseCaseProvider, MethodDispatcher.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decodeLiteral(1552699993, -55974477, 490687716, 389785736,
              new byte[]{-87}, false)) <= 1 ? 0 : 1]);
      injectLogoutUseCase(instance, (LogoutUseCase) logoutUseCase);
      // Only the provider is stored here, so no TryEnterToServiceUseCase instance is obtained at
      // injection time.
      injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    } catch (Throwable thrown) {
      // rethrow always throws, so this throw is never reached; it only lets the compiler treat the
      // catch block as ending.
      throw rethrow(thrown);
    }
  }

  public static void injectLogoutUseCase(BaseViewModel instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectTryEnterToServiceUseCaseProvider(BaseViewModel instance,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    instance.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so a checked exception passes out without a throws
    // clause on the callers.
    throw (T) thrown;
  }
}
