/*
 * Builds SAuthBioRegisterViewModel instances. get resolves the two registration use cases through
 * ProviderInvoker and constructs the model with them via newInstance. It then resolves the logout
 * use case and injects it, along with the unresolved tryEnterToService provider, into the base
 * view model members. Each call builds a new model, and any throwable from a lookup or an
 * injection is rethrown unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.ReRegisterSAuthBioUseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioRegisterViewModelFactory
    implements Factory<SAuthBioRegisterViewModel> {
  public final Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider;

  public final Provider<ReRegisterSAuthBioUseCase> reRegisterSAuthBioUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Stores the four providers without invoking any of them.
   */
  public SAuthBioRegisterViewModelFactory(
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<ReRegisterSAuthBioUseCase> reRegisterSAuthBioUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.setSAuthBioRegisterUseCaseProvider = setSAuthBioRegisterUseCaseProvider;
    this.reRegisterSAuthBioUseCaseProvider = reRegisterSAuthBioUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static SAuthBioRegisterViewModelFactory create(
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<ReRegisterSAuthBioUseCase> reRegisterSAuthBioUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioRegisterViewModelFactory(setSAuthBioRegisterUseCaseProvider, reRegisterSAuthBioUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes only the two constructor dependencies. The logout and tryEnterToService members stay
   * unset unless they are injected afterwards, as get does.
   */
  public static SAuthBioRegisterViewModel newInstance(
      SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase,
      ReRegisterSAuthBioUseCase reRegisterSAuthBioUseCase) {
    return new SAuthBioRegisterViewModel(setSAuthBioRegisterUseCase, reRegisterSAuthBioUseCase);
  }

  @Override
  public SAuthBioRegisterViewModel get() {
    try {
      // The array length is 1 when the parsed value exceeds 1, and 0 otherwise. The inverted test
      // in the logout lookup below yields the same length for every value. A non-integer result
      // makes parseInt throw NumberFormatException, which the catch rethrows.
      SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase = (SetSAuthBioRegisterUseCase) ProviderInvoker.invoke(
          setSAuthBioRegisterUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-1412541515, new byte[]{88}, 1385217765, false)) > 1 ? 1 : 0]);
      ReRegisterSAuthBioUseCase reRegisterSAuthBioUseCase = (ReRegisterSAuthBioUseCase) ProviderInvoker.invoke(
          reRegisterSAuthBioUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-1412541515, new byte[]{88}, 1385217765, false)) > 1 ? 1 : 0]);
      SAuthBioRegisterViewModel instance = newInstance(setSAuthBioRegisterUseCase, reRegisterSAuthBioUseCase);
      // Looked up only after construction, so a failure here discards the new model.
      LogoutUseCase logoutUseCase = (LogoutUseCase) ProviderInvoker.invoke(
          logoutUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-1412541515, new byte[]{88}, 1385217765, false)) <= 1 ? 0 : 1]);
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCase);
      // Passes the provider object itself; get is not called on it within this factory.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
