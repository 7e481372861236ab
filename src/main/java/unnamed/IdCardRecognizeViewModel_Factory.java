/*
 * Dagger factory for IdCardRecognizeViewModel, whose constructor takes no arguments, so both of
 * its dependencies arrive through member injection. get builds the instance and injects the logout
 * use case obtained through Dispatcher.invoke. It then injects the tryEnterToService provider
 * itself. Any Throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdCardRecognizeViewModel_Factory implements Factory<IdCardRecognizeViewModel> {
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Only stores the two providers; neither is resolved until get.
   */
  public IdCardRecognizeViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider, Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static IdCardRecognizeViewModel_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider, Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new IdCardRecognizeViewModel_Factory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * The new view model has neither dependency until get injects them, so callers of this method
   * alone get an instance without them.
   */
  public static IdCardRecognizeViewModel newInstance() {
    return new IdCardRecognizeViewModel();
  }

  @Override
  public IdCardRecognizeViewModel get() {
    try {
      IdCardRecognizeViewModel instance = newInstance();
      // The argument array has one element when the decoded string parses above 1, otherwise none.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) Dispatcher.invoke(logoutUseCaseProvider, Dispatcher.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{126}, 1492058531, -1802715735, 1520783819,
          -2137936736, false)) <= 1 ? 0 : 1]));
      // The provider is passed on unresolved, so the use case is obtained later, when the view
      // model asks for it.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
