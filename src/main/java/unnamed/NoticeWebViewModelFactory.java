/*
 * Dagger factory for NoticeWebViewModel, whose constructor takes no arguments. get creates a new
 * instance, then uses BaseViewModel_MembersInjector to inject two members: the logout use case,
 * resolved through ApiCallDispatcher.dispatch with PROVIDER_GET and cast, and the
 * TryEnterToServiceUseCase Provider, which is not resolved. Throwables from resolution or
 * injection are rethrown unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeWebViewModelFactory implements Factory<NoticeWebViewModel> {
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public NoticeWebViewModelFactory(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public NoticeWebViewModel get() {
    try {
      NoticeWebViewModel instance = newInstance();
      // The dispatcher's argument array is empty or has one slot, depending on whether a decoded,
      // parsed integer exceeds 1. The result must be a LogoutUseCase, or the cast throws.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) ApiCallDispatcher.dispatch(
          logoutUseCaseProvider, ApiCallDispatcher.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decode(1329525066, -260824956, new byte[]{-12}, -1739384534,
          296371716, false)) <= 1 ? 0 : 1]));
      // Both injections must finish before the instance is returned, because newInstance does not
      // set these members.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns a new factory per call that keeps the two providers as given.
   */
  public static NoticeWebViewModelFactory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new NoticeWebViewModelFactory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Used by get, and callable directly when member injection is done elsewhere.
   */
  public static NoticeWebViewModel newInstance() {
    return new NoticeWebViewModel();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
