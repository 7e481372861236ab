/*
 * Builds SAuthPinLoginViewModel instances for Dagger from nine Provider fields. get resolves seven
 * providers through CallDispatcher and passes the results to the constructor via newInstance. It
 * then resolves the logout provider and injects that value. It hands the TryEnterToServiceUseCase
 * provider itself, unresolved, to BaseViewModel_MembersInjector. Construction must come before
 * member injection, since injection needs an existing instance. create is a static wrapper around
 * the constructor.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are kept rather than their values, so each dependency is asked for again on every
 * get call, and each call constructs a new view model.
 */
public final class SAuthPinLoginViewModelFactory implements Factory<SAuthPinLoginViewModel> {
  public final Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider;

  public final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  public final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

  public final Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider;

  public final Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider;

  public final Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider;

  public final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Parameter order matches the field order and the order create forwards in. Every provider has a
   * distinct type argument, so swapping two would fail to compile rather than mix dependencies.
   */
  public SAuthPinLoginViewModelFactory(
      Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.loginWithSAuthUseCaseProvider = loginWithSAuthUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
    this.setSAuthBioRegisterUseCaseProvider = setSAuthBioRegisterUseCaseProvider;
    this.increaseLoginFailCountUseCaseProvider = increaseLoginFailCountUseCaseProvider;
    this.setSAuthPinFailCountUseCaseProvider = setSAuthPinFailCountUseCaseProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPinLoginViewModel get() {
    // Seven providers, in constructor order, are each passed to CallDispatcher with PROVIDER_GET.
    // Each result is cast to its use case type, so a wrong type throws ClassCastException. Each
    // argument array has one element when the integer parsed from StringDecoder's result exceeds
    // 1, and none otherwise. Java evaluates the arguments left to right, so the providers are
    // asked in that order. Any throwable from these calls, the casts or the constructor reaches
    // the catch.
    try {
      // Each dependency is resolved from its provider through the call dispatcher.
      SAuthPinLoginViewModel instance = newInstance(
          (LoginWithSAuthUseCase) CallDispatcher.invoke(loginWithSAuthUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(-1899314022, new byte[]{-104}, -2049486621, 1592365955,
              false)) > 1 ? 1 : 0]),
          (GetAutoLoginStatusUseCase) CallDispatcher.invoke(getAutoLoginStatusUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(-1899314022, new byte[]{-104}, -2049486621, 1592365955,
              false)) > 1 ? 1 : 0]),
          (SetSAuthPatternRegisterUseCase) CallDispatcher.invoke(setSAuthPatternRegisterUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(-1899314022, new byte[]{-104}, -2049486621, 1592365955,
              false)) > 1 ? 1 : 0]),
          (SetSAuthBioRegisterUseCase) CallDispatcher.invoke(setSAuthBioRegisterUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(-1899314022, new byte[]{-104}, -2049486621, 1592365955,
              false)) > 1 ? 1 : 0]),
          (IncreaseLoginFailCountUseCase) CallDispatcher.invoke(increaseLoginFailCountUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(-1899314022, new byte[]{-104}, -2049486621, 1592365955,
              false)) > 1 ? 1 : 0]),
          (SetSAuthPinFailCountUseCase) CallDispatcher.invoke(setSAuthPinFailCountUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(-1899314022, new byte[]{-104}, -2049486621, 1592365955,
              false)) > 1 ? 1 : 0]),
          (IsSystemErrorPopupUseCase) CallDispatcher.invoke(isSystemErrorPopupUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(-1899314022, new byte[]{-104}, -2049486621, 1592365955,
              false)) > 1 ? 1 : 0]));
      // The logout provider is resolved the same way, with its condition written as <= 1 ? 0 : 1.
      // This gives the same array length as > 1 ? 1 : 0 above: a parsed 2 yields one element, and
      // a parsed 1 yields none.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance,
          (LogoutUseCase) CallDispatcher.invoke(logoutUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(-1899314022, new byte[]{-104}, -2049486621, 1592365955,
              false)) <= 1 ? 0 : 1]));
      // The provider itself is injected, not a resolved value, so the view model can obtain
      // TryEnterToServiceUseCase later, on demand.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable throwable) {
      // Rethrown unchanged, so a checked exception from a provider escapes get even though get
      // declares none.
      throw rethrow(throwable);
    }
  }

  /**
   * Static entry point that only calls the constructor, with its arguments in the same order.
   */
  public static SAuthPinLoginViewModelFactory create(
      Provider<LoginWithSAuthUseCase> loginWithSAuthUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPinLoginViewModelFactory(loginWithSAuthUseCaseProvider, getAutoLoginStatusUseCaseProvider, setSAuthPatternRegisterUseCaseProvider, setSAuthBioRegisterUseCaseProvider, increaseLoginFailCountUseCaseProvider, setSAuthPinFailCountUseCaseProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes only the seven constructor dependencies. An instance made by newInstance alone has not
   * received the two member injections that get performs afterwards.
   */
  public static SAuthPinLoginViewModel newInstance(LoginWithSAuthUseCase loginWithSAuthUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase,
      SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase,
      IncreaseLoginFailCountUseCase increaseLoginFailCountUseCase,
      SetSAuthPinFailCountUseCase setSAuthPinFailCountUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    return new SAuthPinLoginViewModel(loginWithSAuthUseCase, getAutoLoginStatusUseCase, setSAuthPatternRegisterUseCase, setSAuthBioRegisterUseCase, increaseLoginFailCountUseCase, setSAuthPinFailCountUseCase, isSystemErrorPopupUseCase);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T infers to RuntimeException and the unchecked cast is erased, so the original throwable
    // leaves as is, with its own type and stack trace.
    throw (T) thrown;
  }
}
