/*
 * Sets the two members that NoticeWebViewModel inherits on an instance that already exists. Both
 * assignments are delegated to BaseViewModel_MembersInjector. The steps match what
 * NoticeWebViewModel_Factory.get does after construction, but they apply to an object created
 * elsewhere.
 */
package com.selrilia.supersol.presentation.ui.notice;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeWebViewModel_MembersInjector implements MembersInjector<NoticeWebViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public NoticeWebViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<NoticeWebViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new NoticeWebViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(NoticeWebViewModel instance) {
    // The logout provider is queried on every injectMembers call, so injecting twice may set a
    // different object each time.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The TryEnterToServiceUseCase provider is handed over whole and is not queried here. The use
    // case is resolved later, when the view model asks for it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
