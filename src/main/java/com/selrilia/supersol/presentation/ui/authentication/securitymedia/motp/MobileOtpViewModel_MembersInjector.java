/*
 * Sets the two base-class members of a MobileOtpViewModel that has already been constructed
 * elsewhere. injectMembers hands BaseViewModel_MembersInjector a resolved LogoutUseCase and the
 * TryEnterToServiceUseCase provider as it is. These are the same two steps that
 * MobileOtpViewModel_Factory.get() runs after construction.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileOtpViewModel_MembersInjector implements MembersInjector<MobileOtpViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public MobileOtpViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it only stores the providers and
   * resolves nothing until injectMembers runs.
   */
  public static MembersInjector<MobileOtpViewModel> create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new MobileOtpViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(MobileOtpViewModel instance) {
    // get() runs on every injectMembers call, so injecting the same instance twice asks the logout
    // provider twice and replaces the first value.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
