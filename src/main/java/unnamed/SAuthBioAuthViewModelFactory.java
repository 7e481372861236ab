/*
 * Dagger factory for SAuthBioAuthViewModel. get resolves the auth and sign use cases from their
 * providers through ApiCallDispatcher and passes them to the constructor via newViewModel. It then
 * injects the inherited BaseViewModel members, a resolved LogoutUseCase and the
 * TryEnterToServiceUseCase provider itself. Any throwable during these steps is rethrown
 * unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.AuthSAuthBioUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SignSAuthTypeUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioAuthViewModelFactory implements Factory<SAuthBioAuthViewModel> {
  public final Provider<AuthSAuthBioUseCase> authUseCaseProvider;

  public final Provider<SignSAuthTypeUseCase> signUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthBioAuthViewModelFactory(Provider<AuthSAuthBioUseCase> authUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.signUseCaseProvider = signUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthBioAuthViewModel get() {
    try {
      // The array length is 1 if a decoded number is greater than 1 and 0 otherwise; this gives
      // the same result as the `<= 1 ? 0 : 1` form used for the logout provider.
      AuthSAuthBioUseCase authUseCase = (AuthSAuthBioUseCase) ApiCallDispatcher.dispatch(authUseCaseProvider, ApiCallDispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(-1645730861, 1749881916, 667447219, 1829240511, new byte[]{-81}, false)) > 1 ? 1 : 0]);
      SignSAuthTypeUseCase signUseCase = (SignSAuthTypeUseCase) ApiCallDispatcher.dispatch(signUseCaseProvider, ApiCallDispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(-1645730861, 1749881916, 667447219, 1829240511, new byte[]{-81}, false)) > 1 ? 1 : 0]);
      // The constructor takes only the two SAuth use cases, so the base-class members have to be
      // injected after the object exists.
      SAuthBioAuthViewModel s = newViewModel(authUseCase, signUseCase);
      LogoutUseCase logoutUseCase = (LogoutUseCase) ApiCallDispatcher.dispatch(logoutUseCaseProvider, ApiCallDispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(-1645730861, 1749881916, 667447219, 1829240511, new byte[]{-81}, false)) <= 1 ? 0 : 1]);
      BaseViewModel_MembersInjector.injectLogoutUseCase(s, logoutUseCase);
      // The provider itself is stored, not a resolved use case, so that use case is not built
      // during get.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(s, tryEnterToServiceUseCaseProvider);
      return s;
    } catch (Throwable thrown) {
      // A failure from any provider, the constructor or an injector reaches the caller unchanged.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws T {throw (T) thrown;}

  public static SAuthBioAuthViewModelFactory create(
      Provider<AuthSAuthBioUseCase> authUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    // A new factory is built on every call, around the four given providers.
    return new SAuthBioAuthViewModelFactory(authUseCaseProvider, signUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static SAuthBioAuthViewModel newViewModel(AuthSAuthBioUseCase authUseCase,
      SignSAuthTypeUseCase signUseCase) {
    // Only the constructor runs here; an instance made this way has none of the members that get
    // injects.
    return new SAuthBioAuthViewModel(authUseCase, signUseCase);
  }
}
