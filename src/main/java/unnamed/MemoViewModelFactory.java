/*
 * Dagger factory that builds a new MemoViewModel on each get call. It resolves the
 * memo-registration use case for the constructor, then uses BaseViewModel_MembersInjector to
 * inject the logout use case as a resolved instance and the enter-to-service dependency as its
 * Provider. Construction has to come first because member injection needs the object. Providers
 * are resolved through ApiCallDispatcher.dispatch with PROVIDER_GET, and any throwable is rethrown
 * unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetMemoRegistrationUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.inbox.memo.MemoViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoViewModelFactory implements Factory<MemoViewModel> {
  /**
   * The three providers are stored as given and queried only inside get, so each call asks them
   * again for dependencies.
   */
  public final Provider<GetMemoRegistrationUseCase> memoRegistrationUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public MemoViewModelFactory(
      Provider<GetMemoRegistrationUseCase> memoRegistrationUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.memoRegistrationUseCaseProvider = memoRegistrationUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public MemoViewModel get() {
    try {
      // The dispatcher result is cast to the use-case type. A mismatch throws ClassCastException,
      // which sneakyThrow passes on unchanged.
      MemoViewModel instance = newInstance((GetMemoRegistrationUseCase) ApiCallDispatcher.dispatch(
          memoRegistrationUseCaseProvider, ApiCallDispatcher.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decode(436451282, 515515520, new byte[]{-38}, false)) > 1 ? 1 : 0]));
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) ApiCallDispatcher.dispatch(
          logoutUseCaseProvider, ApiCallDispatcher.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decode(436451282, 515515520, new byte[]{-38}, false)) <= 1 ? 0 : 1]));
      // The Provider itself is passed here, not a resolved instance, so the view model decides
      // when to obtain the use case.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Each call builds a new factory, and nothing is cached.
   */
  public static MemoViewModelFactory create(
      Provider<GetMemoRegistrationUseCase> memoRegistrationUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new MemoViewModelFactory(memoRegistrationUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Sets only the constructor dependency. A caller using this directly must do the member
   * injection that get performs.
   */
  public static MemoViewModel newInstance(GetMemoRegistrationUseCase memoRegistrationUseCase) {
    return new MemoViewModel(memoRegistrationUseCase);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
