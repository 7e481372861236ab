/*
 * Builds NoticeWebViewModel for Dagger in two steps. The view model is first created with no
 * constructor arguments. Its two inherited members are then set through
 * BaseViewModel_MembersInjector, using the two stored providers. Each get() call returns a new
 * instance.
 */
package com.selrilia.supersol.presentation.ui.notice;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeWebViewModel_Factory implements Factory<NoticeWebViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public NoticeWebViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public NoticeWebViewModel get() {
    NoticeWebViewModel instance = newInstance();
    // Members are set only after the constructor returns, so the view model's constructor cannot
    // rely on either of them.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The Provider itself is stored rather than a value, so the use case is obtained only when the
    // view model asks for it. The logout use case on the line above is resolved right away.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static NoticeWebViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new NoticeWebViewModel_Factory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static NoticeWebViewModel newInstance() {
    return new NoticeWebViewModel();
  }
}
