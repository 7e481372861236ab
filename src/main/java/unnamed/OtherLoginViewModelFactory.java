/*
 * Builds an OtherLoginTypeViewModel from nine injected providers. get() resolves seven use cases
 * through ProviderInvoker and passes them to the ViewModel constructor via newInstance. It then
 * resolves LogoutUseCase and injects it into the new instance. The TryEnterToServiceUseCase
 * provider is injected as a provider, unresolved. create and newInstance are static entry points,
 * so callers can build the factory or the ViewModel without going through get(). Any Throwable
 * raised along the way reaches the caller unchanged through rethrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase;
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.GetPatternFailCountUseCase;
import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherLoginViewModelFactory implements Factory<OtherLoginTypeViewModel> {
  /**
   * Providers are stored unresolved; every get() call resolves them again, so whether instances
   * are shared depends on the providers' own scoping.
   */
  public final Provider<GetSAuthPinRegisterUseCase> pinRegisterUseCaseProvider;

  public final Provider<GetSAuthPatternRegisterUseCase> patternRegisterUseCaseProvider;

  public final Provider<GetSAuthBioRegisterUseCase> bioRegisterUseCaseProvider;

  public final Provider<MakeReductionSignLoginContentUseCase> reductionSignLoginContentUseCaseProvider;

  public final Provider<GetAutoLoginStatusUseCase> autoLoginStatusUseCaseProvider;

  public final Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider;

  public final Provider<GetPatternFailCountUseCase> patternFailCountUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * This provider is never resolved here; it is handed to the ViewModel as-is, so the ViewModel
   * can obtain the use case later.
   */
  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * No null checks are made; a null provider only fails when get() tries to use it.
   */
  public OtherLoginViewModelFactory(
      Provider<GetSAuthPinRegisterUseCase> pinRegisterUseCaseProvider,
      Provider<GetSAuthPatternRegisterUseCase> patternRegisterUseCaseProvider,
      Provider<GetSAuthBioRegisterUseCase> bioRegisterUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> reductionSignLoginContentUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> autoLoginStatusUseCaseProvider,
      Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider,
      Provider<GetPatternFailCountUseCase> patternFailCountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.pinRegisterUseCaseProvider = pinRegisterUseCaseProvider;
    this.patternRegisterUseCaseProvider = patternRegisterUseCaseProvider;
    this.bioRegisterUseCaseProvider = bioRegisterUseCaseProvider;
    this.reductionSignLoginContentUseCaseProvider = reductionSignLoginContentUseCaseProvider;
    this.autoLoginStatusUseCaseProvider = autoLoginStatusUseCaseProvider;
    this.addLoginTypeNotificationUseCaseProvider = addLoginTypeNotificationUseCaseProvider;
    this.patternFailCountUseCaseProvider = patternFailCountUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public OtherLoginTypeViewModel get() {
    try {
      // Each dependency is resolved through ProviderInvoker instead of a direct get()
      GetSAuthPinRegisterUseCase pinRegisterUseCase = (GetSAuthPinRegisterUseCase) ProviderInvoker.invoke(
          pinRegisterUseCaseProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-1580705956, -606855740, -68143767, new byte[]{35},
              -1085550266, false)) > 1 ? 1 : 0]);
      GetSAuthPatternRegisterUseCase patternRegisterUseCase = (GetSAuthPatternRegisterUseCase) ProviderInvoker.invoke(
          patternRegisterUseCaseProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-1580705956, -606855740, -68143767, new byte[]{35},
              -1085550266, false)) > 1 ? 1 : 0]);
      GetSAuthBioRegisterUseCase bioRegisterUseCase = (GetSAuthBioRegisterUseCase) ProviderInvoker.invoke(
          bioRegisterUseCaseProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-1580705956, -606855740, -68143767, new byte[]{35},
              -1085550266, false)) > 1 ? 1 : 0]);
      MakeReductionSignLoginContentUseCase reductionSignLoginContentUseCase =
          (MakeReductionSignLoginContentUseCase) ProviderInvoker.invoke(
          reductionSignLoginContentUseCaseProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-1580705956, -606855740, -68143767, new byte[]{35},
              -1085550266, false)) > 1 ? 1 : 0]);
      GetAutoLoginStatusUseCase autoLoginStatusUseCase = (GetAutoLoginStatusUseCase) ProviderInvoker.invoke(
          autoLoginStatusUseCaseProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-1580705956, -606855740, -68143767, new byte[]{35},
              -1085550266, false)) > 1 ? 1 : 0]);
      AddLoginTypeNotificationUseCase addLoginTypeNotificationUseCase =
          (AddLoginTypeNotificationUseCase) ProviderInvoker.invoke(
          addLoginTypeNotificationUseCaseProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-1580705956, -606855740, -68143767, new byte[]{35},
              -1085550266, false)) > 1 ? 1 : 0]);
      // Kept as Object and cast only where it is passed to newInstance; a wrong type still fails
      // before the ViewModel exists.
      Object patternFailCountUseCase = ProviderInvoker.invoke(
          patternFailCountUseCaseProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-1580705956, -606855740, -68143767, new byte[]{35},
              -1085550266, false)) > 1 ? 1 : 0]);
      // The instance must exist before member injection, so construction comes first and the
      // logout use case is resolved only after it.
      OtherLoginTypeViewModel instance = newInstance(pinRegisterUseCase, patternRegisterUseCase, bioRegisterUseCase, reductionSignLoginContentUseCase, autoLoginStatusUseCase, addLoginTypeNotificationUseCase, (GetPatternFailCountUseCase) patternFailCountUseCase);
      // The condition is written inverted here (<= 1 ? 0 : 1), but it gives the same array length
      // as the earlier calls: 1 above 1, 0 otherwise.
      Object logoutUseCase = ProviderInvoker.invoke(
          logoutUseCaseProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-1580705956, -606855740, -68143767, new byte[]{35},
              -1085550266, false)) <= 1 ? 0 : 1]);
      // The logout use case is set through the base class's member injector, because the ViewModel
      // constructor does not take it.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) logoutUseCase);
      // The raw provider is passed, not a resolved use case, so resolution is deferred to the
      // ViewModel.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable thrown) {
      // Rethrows the original Throwable, checked or not, without wrapping it in another exception.
      throw rethrow(thrown);
    }
  }

  /**
   * Equivalent to the constructor; it lets the object graph build the factory from a static call.
   */
  public static OtherLoginViewModelFactory create(
      Provider<GetSAuthPinRegisterUseCase> pinRegisterUseCaseProvider,
      Provider<GetSAuthPatternRegisterUseCase> patternRegisterUseCaseProvider,
      Provider<GetSAuthBioRegisterUseCase> bioRegisterUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> reductionSignLoginContentUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> autoLoginStatusUseCaseProvider,
      Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider,
      Provider<GetPatternFailCountUseCase> patternFailCountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new OtherLoginViewModelFactory(pinRegisterUseCaseProvider, patternRegisterUseCaseProvider, bioRegisterUseCaseProvider, reductionSignLoginContentUseCaseProvider, autoLoginStatusUseCaseProvider, addLoginTypeNotificationUseCaseProvider, patternFailCountUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes only the seven constructor dependencies. A ViewModel built here directly gets no logout
   * or try-enter injection unless the caller performs it.
   */
  public static OtherLoginTypeViewModel newInstance(
      GetSAuthPinRegisterUseCase pinRegisterUseCase,
      GetSAuthPatternRegisterUseCase patternRegisterUseCase,
      GetSAuthBioRegisterUseCase bioRegisterUseCase,
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      AddLoginTypeNotificationUseCase addLoginTypeNotificationUseCase,
      GetPatternFailCountUseCase getPatternFailCountUseCase) {
    return new OtherLoginTypeViewModel(pinRegisterUseCase, patternRegisterUseCase, bioRegisterUseCase, makeReductionSignLoginContentUseCase, getAutoLoginStatusUseCase, addLoginTypeNotificationUseCase, getPatternFailCountUseCase);
  }

  /**
   * Because of erasure, the cast to T does nothing at runtime, so the original exception keeps its
   * type and stack trace. The RuntimeException return type exists only so callers can write "throw
   * rethrow(...)" and the compiler sees the branch end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
