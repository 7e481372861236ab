/*
 * Builds an AdditionalAuthViewModel from a LoginRepository, then sets the two base view model
 * members on it. The order matches LanteNiaClientViewModel_Factory: constructor first, member
 * injection after.
 */
package com.selrilia.supersol.presentation.ui.simplesign;

import com.selrilia.domain.repository.LoginRepository;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalAuthViewModel_Factory implements Factory<AdditionalAuthViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public AdditionalAuthViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public AdditionalAuthViewModel get() {
    // Each call makes a new view model and resolves the repository provider once.
    AdditionalAuthViewModel instance = newInstance(loginRepositoryProvider.get());
    // This is set after construction, so the view model's constructor runs without the logout use
    // case. If this provider throws, the built instance is discarded.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider is handed over unresolved, leaving the view model to fetch
    // TryEnterToServiceUseCase when it needs it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static AdditionalAuthViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new AdditionalAuthViewModel_Factory(loginRepositoryProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * This skips member injection, so objects built here need
   * AdditionalAuthViewModel_MembersInjector for the two base members.
   */
  public static AdditionalAuthViewModel newInstance(LoginRepository loginRepository) {
    return new AdditionalAuthViewModel(loginRepository);
  }
}
