/*
 * Builds SHPMainViewModel instances for Dagger by passing four use cases straight into its
 * constructor. Each of the four Provider fields is stored unchanged. Every get() call asks all
 * four providers for a value and hands the results to newInstance, so each call yields a new view
 * model. create is a static shortcut for the constructor, and newInstance is the only place that
 * calls the view model's constructor. No member injection follows construction, so every
 * dependency arrives as a constructor argument.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel;

import com.selrilia.domain.usecase.CanAutoLoginUseCase;
import com.selrilia.domain.usecase.FetchSPlusIntroUseCase;
import com.selrilia.domain.usecase.GetShSignPreLoadingUrlUseCase;
import com.selrilia.domain.usecase.LoginWithAutoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SHPMainViewModel_Factory implements Factory<SHPMainViewModel> {
  private final Provider<FetchSPlusIntroUseCase> fetchSPlusIntroUseCaseProvider;

  private final Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider;

  private final Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider;

  private final Provider<GetShSignPreLoadingUrlUseCase> getShsignPreLoadingUrlUseCaseProvider;

  public SHPMainViewModel_Factory(
      Provider<FetchSPlusIntroUseCase> fetchSPlusIntroUseCaseProvider,
      Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<GetShSignPreLoadingUrlUseCase> getShsignPreLoadingUrlUseCaseProvider) {
    this.fetchSPlusIntroUseCaseProvider = fetchSPlusIntroUseCaseProvider;
    this.canAutoLoginUseCaseProvider = canAutoLoginUseCaseProvider;
    this.loginWithAutoUseCaseProvider = loginWithAutoUseCaseProvider;
    this.getShsignPreLoadingUrlUseCaseProvider = getShsignPreLoadingUrlUseCaseProvider;
  }

  @Override
  public SHPMainViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. All
    // four types differ, so swapping two arguments would fail to compile rather than silently mix
    // up dependencies.
    return newInstance(fetchSPlusIntroUseCaseProvider.get(), canAutoLoginUseCaseProvider.get(), loginWithAutoUseCaseProvider.get(), getShsignPreLoadingUrlUseCaseProvider.get());
  }

  public static SHPMainViewModel_Factory create(
      Provider<FetchSPlusIntroUseCase> fetchSPlusIntroUseCaseProvider,
      Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<GetShSignPreLoadingUrlUseCase> getShsignPreLoadingUrlUseCaseProvider) {
    return new SHPMainViewModel_Factory(fetchSPlusIntroUseCaseProvider, canAutoLoginUseCaseProvider, loginWithAutoUseCaseProvider, getShsignPreLoadingUrlUseCaseProvider);
  }

  /**
   * Takes plain use cases rather than Provider wrappers, so a caller that already holds the four
   * objects can build the view model directly.
   */
  public static SHPMainViewModel newInstance(FetchSPlusIntroUseCase fetchSPlusIntroUseCase,
      CanAutoLoginUseCase canAutoLoginUseCase, LoginWithAutoUseCase loginWithAutoUseCase,
      GetShSignPreLoadingUrlUseCase getShsignPreLoadingUrlUseCase) {
    return new SHPMainViewModel(fetchSPlusIntroUseCase, canAutoLoginUseCase, loginWithAutoUseCase, getShsignPreLoadingUrlUseCase);
  }
}
