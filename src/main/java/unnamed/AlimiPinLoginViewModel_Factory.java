/*
 * Dagger factory that builds AlimiPinLoginViewModel from six stored providers. The constructor and
 * create only keep the providers, and nothing is obtained from them until get runs. Each get call
 * takes four use cases through Dispatcher.invoke with PROVIDER_GET and passes them to the
 * view-model constructor by way of newInstance. It then injects the logout use case and the
 * tryEnterToService provider into the new instance through BaseViewModel_MembersInjector. Any
 * Throwable on this path is rethrown as-is through sneakyThrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.IsAlimiPinFailCountExceedUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithAlimiPinUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.NeedAlimiPinLoginGuideShowUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlimiPinLoginViewModel_Factory implements Factory<AlimiPinLoginViewModel> {
  /**
   * The six provider fields are final and set once by the constructor; get reads them again on
   * every call.
   */
  public final Provider<NeedAlimiPinLoginGuideShowUseCase> needAlimiPinLoginGuideShowUseCaseProvider;

  public final Provider<LoginWithAlimiPinUseCase> loginWithAlimiPinUseCaseProvider;

  public final Provider<IsAlimiPinFailCountExceedUseCase> isAlimiPinFailCountExceedUseCaseProvider;

  public final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Stores the providers without resolving any of them, so building the factory creates no use
   * case.
   */
  public AlimiPinLoginViewModel_Factory(
      Provider<NeedAlimiPinLoginGuideShowUseCase> needAlimiPinLoginGuideShowUseCaseProvider,
      Provider<LoginWithAlimiPinUseCase> loginWithAlimiPinUseCaseProvider,
      Provider<IsAlimiPinFailCountExceedUseCase> isAlimiPinFailCountExceedUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.needAlimiPinLoginGuideShowUseCaseProvider = needAlimiPinLoginGuideShowUseCaseProvider;
    this.loginWithAlimiPinUseCaseProvider = loginWithAlimiPinUseCaseProvider;
    this.isAlimiPinFailCountExceedUseCaseProvider = isAlimiPinFailCountExceedUseCaseProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor; the parameter order is the same and must stay aligned
   * with it.
   */
  public static AlimiPinLoginViewModel_Factory create(
      Provider<NeedAlimiPinLoginGuideShowUseCase> needAlimiPinLoginGuideShowUseCaseProvider,
      Provider<LoginWithAlimiPinUseCase> loginWithAlimiPinUseCaseProvider,
      Provider<IsAlimiPinFailCountExceedUseCase> isAlimiPinFailCountExceedUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new AlimiPinLoginViewModel_Factory(needAlimiPinLoginGuideShowUseCaseProvider, loginWithAlimiPinUseCaseProvider, isAlimiPinFailCountExceedUseCaseProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes only four of the six dependencies; logout and tryEnterToService are not constructor
   * arguments and are supplied afterwards by get through member injection.
   */
  public static AlimiPinLoginViewModel newInstance(
      NeedAlimiPinLoginGuideShowUseCase needAlimiPinLoginGuideShowUseCase,
      LoginWithAlimiPinUseCase loginWithAlimiPinUseCase,
      IsAlimiPinFailCountExceedUseCase isAlimiPinFailCountExceedUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    return new AlimiPinLoginViewModel(needAlimiPinLoginGuideShowUseCase, loginWithAlimiPinUseCase, isAlimiPinFailCountExceedUseCase, isSystemErrorPopupUseCase);
  }

  @Override
  public AlimiPinLoginViewModel get() {
    try {
      // Java evaluates the four arguments left to right, so the providers are queried in field
      // order; each argument array has one element when the decoded string parses above 1,
      // otherwise none.
      AlimiPinLoginViewModel instance = newInstance(
          (NeedAlimiPinLoginGuideShowUseCase) Dispatcher.invoke(needAlimiPinLoginGuideShowUseCaseProvider, Dispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1650390134, 123335614, new byte[]{120}, -57419360,
              -874534958, false)) > 1 ? 1 : 0]),
          (LoginWithAlimiPinUseCase) Dispatcher.invoke(loginWithAlimiPinUseCaseProvider, Dispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1650390134, 123335614, new byte[]{120}, -57419360,
              -874534958, false)) > 1 ? 1 : 0]),
          (IsAlimiPinFailCountExceedUseCase) Dispatcher.invoke(isAlimiPinFailCountExceedUseCaseProvider, Dispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1650390134, 123335614, new byte[]{120}, -57419360,
              -874534958, false)) > 1 ? 1 : 0]),
          (IsSystemErrorPopupUseCase) Dispatcher.invoke(isSystemErrorPopupUseCaseProvider, Dispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(1650390134, 123335614, new byte[]{120}, -57419360,
              -874534958, false)) > 1 ? 1 : 0]));
      // Member injection has to come after construction because it needs the instance; the logout
      // use case is injected as a value already obtained from its provider.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) Dispatcher.invoke(logoutUseCaseProvider, Dispatcher.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decode(1650390134, 123335614, new byte[]{120}, -57419360,
          -874534958, false)) <= 1 ? 0 : 1]));
      // The provider itself is injected here, not a value taken from it, so this use case is
      // obtained only when the view model asks the provider.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      // get builds a new view model on every call; the factory keeps no cached instance.
      return instance;
    } catch (Throwable throwable) {
      // Rethrows whatever the lookups or the constructor threw, without wrapping it.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original throwable, checked or not, leaves get
    // unchanged.
    throw (T) thrown;
  }
}
