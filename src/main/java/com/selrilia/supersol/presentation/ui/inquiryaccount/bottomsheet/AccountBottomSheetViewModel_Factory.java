/*
 * Builds AccountBottomSheetViewModel instances for Dagger. get() fetches a
 * GetOtherAccountAllUseCase from its provider and passes it to the constructor. It then sets a
 * LogoutUseCase and the TryEnterToServiceUseCase provider through BaseViewModel_MembersInjector.
 * The first two provider lookups go through CallDispatcher2.invoke, with an argument array sized
 * at run time. Any throwable from these steps leaves get() unchanged through rethrow.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetOtherAccountAllUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.CallDispatcher2;
import unnamed.StringDecoder;

public final class AccountBottomSheetViewModel_Factory implements Factory<AccountBottomSheetViewModel> {
  /**
   * The three providers are fixed at construction, and each get() call asks the first two for
   * fresh values.
   */
  public final Provider<GetOtherAccountAllUseCase> getOtherAccountAllUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public AccountBottomSheetViewModel_Factory(
      Provider<GetOtherAccountAllUseCase> getOtherAccountAllUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getOtherAccountAllUseCaseProvider = getOtherAccountAllUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public AccountBottomSheetViewModel get() {
    // Constructor injection happens first because the member injection calls below need an
    // existing instance to write into.
    try {
      Object getOtherAccountAllUseCase = CallDispatcher2.invoke(getOtherAccountAllUseCaseProvider, CallDispatcher2.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decode(650640839, 32922912, -251520726, -895960968,
          new byte[]{-11}, false)) > 1 ? 1 : 0]);
      AccountBottomSheetViewModel instance = newInstance((GetOtherAccountAllUseCase) getOtherAccountAllUseCase);
      Object logoutUseCase = CallDispatcher2.invoke(logoutUseCaseProvider, CallDispatcher2.PROVIDER_GET,
          new Object[Integer.parseInt(StringDecoder.decode(650640839, 32922912, -251520726, -895960968,
          new byte[]{-11}, false)) <= 1 ? 0 : 1]);
      // The LogoutUseCase is resolved anew on every get(), so each view model receives whatever
      // the provider returns at that moment.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) logoutUseCase);
      // The Provider itself is handed over unopened, so no TryEnterToServiceUseCase is fetched
      // while the view model is being built.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable throwable) {
      // Checked exceptions thrown through invoke escape even though get() declares none.
      throw rethrow(throwable);
    }
  }

  /**
   * Wraps the three providers in a new factory, and each call returns a distinct factory object.
   */
  public static AccountBottomSheetViewModel_Factory create(
      Provider<GetOtherAccountAllUseCase> getOtherAccountAllUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new AccountBottomSheetViewModel_Factory(getOtherAccountAllUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Performs only constructor injection; an instance made here without get() has no LogoutUseCase
   * or TryEnterToServiceUseCase provider set.
   */
  public static AccountBottomSheetViewModel newInstance(
      GetOtherAccountAllUseCase getOtherAccountAllUseCase) {
    return new AccountBottomSheetViewModel(getOtherAccountAllUseCase);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates as is; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
