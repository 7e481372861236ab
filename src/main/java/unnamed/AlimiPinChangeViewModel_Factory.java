/*
 * Builds AlimiPinChangeViewModel instances for Dagger. get() fetches four use cases through
 * ProviderDispatcher.dispatch and passes them to the constructor via newInstance. It then
 * member-injects a logout use case, fetched the same way, and the TryEnterToServiceUseCase
 * provider itself through BaseViewModel_MembersInjector. The six providers are fixed at
 * construction and read again on every get(), so each call builds a new view model. Any throwable
 * from dispatching, parsing or construction leaves get() unchanged through rethrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.ChangeAlimiPinUseCase;
import com.selrilia.domain.usecase.CheckAlimiPinStrengthUseCase;
import com.selrilia.domain.usecase.CheckCurrentAlimiPinMatchUseCase;
import com.selrilia.domain.usecase.GetAlimiPinChangeRemainDaysUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlimiPinChangeViewModel_Factory implements Factory<AlimiPinChangeViewModel> {
  /**
   * Providers are public and final; they are set once by the constructor or create() and are only
   * read afterwards.
   */
  public final Provider<GetAlimiPinChangeRemainDaysUseCase> getAlimiPinChangeRemainDaysUseCaseProvider;

  public final Provider<CheckCurrentAlimiPinMatchUseCase> checkCurrentAlimiPinMatchUseCaseProvider;

  public final Provider<CheckAlimiPinStrengthUseCase> checkAlimiPinStrengthUseCaseProvider;

  public final Provider<ChangeAlimiPinUseCase> changeAlimiPinUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Parameter order must match create(), which passes all six straight through in the same order.
   */
  public AlimiPinChangeViewModel_Factory(
          Provider<GetAlimiPinChangeRemainDaysUseCase> getAlimiPinChangeRemainDaysUseCaseProvider,
          Provider<CheckCurrentAlimiPinMatchUseCase> checkCurrentAlimiPinMatchUseCaseProvider,
          Provider<CheckAlimiPinStrengthUseCase> checkAlimiPinStrengthUseCaseProvider,
          Provider<ChangeAlimiPinUseCase> changeAlimiPinUseCaseProvider,
          Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getAlimiPinChangeRemainDaysUseCaseProvider = getAlimiPinChangeRemainDaysUseCaseProvider;
    this.checkCurrentAlimiPinMatchUseCaseProvider = checkCurrentAlimiPinMatchUseCaseProvider;
    this.checkAlimiPinStrengthUseCaseProvider = checkAlimiPinStrengthUseCaseProvider;
    this.changeAlimiPinUseCaseProvider = changeAlimiPinUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public AlimiPinChangeViewModel get() {
    try {
      // Each use case comes from passing its provider and providerCallId to
      // ProviderDispatcher.dispatch, not from calling get() on the provider. The argument array
      // has length 1 only when the StringDecoder result parses to an integer above 1, and length 0
      // otherwise. A non-numeric result throws NumberFormatException, and a result of the wrong
      // type throws ClassCastException; both are rethrown.
      GetAlimiPinChangeRemainDaysUseCase g1 = (GetAlimiPinChangeRemainDaysUseCase) ProviderDispatcher.dispatch(getAlimiPinChangeRemainDaysUseCaseProvider,ProviderDispatcher.providerCallId,new Object[Integer.parseInt(StringDecoder.decodeIntA(-443233016, -2027703511, 479672352, new byte[]{106}, false)) > 1?1:0]);
      CheckCurrentAlimiPinMatchUseCase ch2 = (CheckCurrentAlimiPinMatchUseCase) ProviderDispatcher.dispatch(checkCurrentAlimiPinMatchUseCaseProvider,ProviderDispatcher.providerCallId,new Object[Integer.parseInt(StringDecoder.decodeIntA(-443233016, -2027703511, 479672352, new byte[]{106}, false)) > 1?1:0]);
      CheckAlimiPinStrengthUseCase ch3 = (CheckAlimiPinStrengthUseCase)ProviderDispatcher.dispatch(checkAlimiPinStrengthUseCaseProvider,ProviderDispatcher.providerCallId,new Object[Integer.parseInt(StringDecoder.decodeIntA(-443233016, -2027703511, 479672352, new byte[]{106}, false)) > 1?1:0]);
      ChangeAlimiPinUseCase ch4 = (ChangeAlimiPinUseCase) ProviderDispatcher.dispatch(changeAlimiPinUseCaseProvider,ProviderDispatcher.providerCallId,new Object[Integer.parseInt(StringDecoder.decodeIntA(-443233016, -2027703511, 479672352, new byte[]{106}, false)) > 1?1:0]);
      // Construction needs only these four dependencies. The base-class members are set
      // afterwards, so the view model already exists before its logout use case is injected.
      AlimiPinChangeViewModel viewModel = newInstance(g1,ch2,ch3,ch4);
      // The ternary is written the other way round (<= 1 ? 0 : 1), but for the same parsed integer
      // it yields the same length as the four calls above.
      LogoutUseCase e = (LogoutUseCase)ProviderDispatcher.dispatch(logoutUseCaseProvider,ProviderDispatcher.providerCallId,new Object[Integer.parseInt(StringDecoder.decodeIntA(-443233016, -2027703511, 479672352, new byte[]{106}, false)) <= 1 ? 0 : 1]);

      BaseViewModel_MembersInjector.injectLogoutUseCase(viewModel, e);
      // The provider is injected rather than an instance, so no TryEnterToServiceUseCase is
      // created while building the view model.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(viewModel, tryEnterToServiceUseCaseProvider);
      return viewModel;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static AlimiPinChangeViewModel_Factory create(
          Provider<GetAlimiPinChangeRemainDaysUseCase> getAlimiPinChangeRemainDaysUseCaseProvider,
          Provider<CheckCurrentAlimiPinMatchUseCase> checkCurrentAlimiPinMatchUseCaseProvider,
          Provider<CheckAlimiPinStrengthUseCase> checkAlimiPinStrengthUseCaseProvider,
          Provider<ChangeAlimiPinUseCase> changeAlimiPinUseCaseProvider,
          Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new AlimiPinChangeViewModel_Factory(getAlimiPinChangeRemainDaysUseCaseProvider,
        checkCurrentAlimiPinMatchUseCaseProvider, checkAlimiPinStrengthUseCaseProvider,
        changeAlimiPinUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Calls the constructor only, with no members injection. A caller using it directly gets a view
   * model whose logout use case and service-entry provider are not set by this method.
   */
  public static AlimiPinChangeViewModel newInstance(GetAlimiPinChangeRemainDaysUseCase arg0, CheckCurrentAlimiPinMatchUseCase arg1, CheckAlimiPinStrengthUseCase arg2, ChangeAlimiPinUseCase arg3) {
    return new AlimiPinChangeViewModel(arg0, arg1, arg2, arg3);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure the cast to T does nothing at run time, so the original throwable
    // propagates as is. The RuntimeException return type lets callers write throw rethrow(t) in
    // non-void methods.
    throw (T) thrown;
  }
}
