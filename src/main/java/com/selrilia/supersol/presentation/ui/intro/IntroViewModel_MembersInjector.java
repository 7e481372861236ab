/*
 * Sets the two members that IntroViewModel inherits from its base class on an instance that
 * already exists, delegating each to BaseViewModel_MembersInjector. IntroViewModel_Factory.get()
 * performs the same two steps inline, so this class is only needed where an instance is built
 * without that factory.
 */
package com.selrilia.supersol.presentation.ui.intro;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroViewModel_MembersInjector implements MembersInjector<IntroViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public IntroViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<IntroViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new IntroViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(IntroViewModel instance) {
    // Logout is resolved once per injectMembers call, so injecting the same instance twice
    // replaces the member with whatever the provider returns then.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is stored rather than a resolved value, leaving the choice of when to
    // fetch TryEnterToServiceUseCase to the base view model.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
