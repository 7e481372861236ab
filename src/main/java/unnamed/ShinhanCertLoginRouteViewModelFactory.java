/*
 * Builds ShinhanCertLoginRouteViewModel instances for Dagger. get fetches two use cases from their
 * providers through CallDispatcher with PROVIDER_GET and passes them to the constructor via
 * newInstance. It then injects a LogoutUseCase fetched the same way. Last, it hands the
 * TryEnterToServiceUseCase provider itself, not a value, to BaseViewModel_MembersInjector. Member
 * injection has to follow construction because the injectors need the instance, and every get call
 * builds a new view model.
 */
package unnamed;

import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShinhanCertLoginRouteViewModelFactory implements Factory<ShinhanCertLoginRouteViewModel> {
  /**
   * These providers are kept and queried on each get call.
   */
  public final Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider;

  public final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public ShinhanCertLoginRouteViewModelFactory(
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.makeReductionSignLoginContentUseCaseProvider = makeReductionSignLoginContentUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public ShinhanCertLoginRouteViewModel get() {
    // Any failure from a provider, the dispatcher, a parse or a cast is caught and rethrown
    // unchanged.
    try {
      // Each provider's value is fetched through the call dispatcher.
      ShinhanCertLoginRouteViewModel instance = newInstance(
          (MakeReductionSignLoginContentUseCase) CallDispatcher.dispatch(makeReductionSignLoginContentUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeCompact(1763826395, new byte[]{-79}, -243961023, false)) > 1 ? 1 : 0]),
          (GetAutoLoginStatusUseCase) CallDispatcher.dispatch(getAutoLoginStatusUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeCompact(1763826395, new byte[]{-79}, -243961023, false)) > 1 ? 1 : 0]));
      // Runs only after the constructor has returned, because member injection needs the instance.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance,
          (LogoutUseCase) CallDispatcher.dispatch(logoutUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decodeCompact(1763826395, new byte[]{-79}, -243961023, false)) > 1 ? 1 : 0]));
      // The provider itself is passed, so get obtains no TryEnterToServiceUseCase value.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  public static ShinhanCertLoginRouteViewModelFactory create(
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    // Only wraps the providers; no use case is fetched until get is called.
    return new ShinhanCertLoginRouteViewModelFactory(makeReductionSignLoginContentUseCaseProvider, getAutoLoginStatusUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes only the two constructor dependencies; a view model built here directly skips the member
   * injection that get performs.
   */
  public static ShinhanCertLoginRouteViewModel newInstance(
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase) {
    return new ShinhanCertLoginRouteViewModel(makeReductionSignLoginContentUseCase, getAutoLoginStatusUseCase);
  }

  /**
   * The erased cast to T lets the original Throwable escape without wrapping.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
