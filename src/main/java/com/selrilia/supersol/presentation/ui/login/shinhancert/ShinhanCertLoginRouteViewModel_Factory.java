/*
 * Builds ShinhanCertLoginRouteViewModel instances for Dagger. It pulls two use cases from
 * providers into the constructor, then sets the two members the view model inherits through
 * BaseViewModel_MembersInjector. The four providers are fixed when the factory is built and shared
 * by every get() call, so each call asks each provider again; whether that returns the same object
 * or a new one depends on how the provider was bound. The static create and newInstance methods
 * build the factory or the bare view model without needing an existing factory.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert;

import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShinhanCertLoginRouteViewModel_Factory implements Factory<ShinhanCertLoginRouteViewModel> {
  private final Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider;

  private final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public ShinhanCertLoginRouteViewModel_Factory(
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.makeReductionSignLoginContentUseCaseProvider = makeReductionSignLoginContentUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public ShinhanCertLoginRouteViewModel get() {
    // Only these two use cases go to the constructor. The other two reach the object as members
    // after it exists, so the view model's constructor runs before its logout and enter-to-service
    // members are assigned.
    ShinhanCertLoginRouteViewModel instance = newInstance(makeReductionSignLoginContentUseCaseProvider.get(), getAutoLoginStatusUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Passes the provider itself rather than provider.get(), so no TryEnterToServiceUseCase is
    // obtained while the view model is being built.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static ShinhanCertLoginRouteViewModel_Factory create(
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new ShinhanCertLoginRouteViewModel_Factory(makeReductionSignLoginContentUseCaseProvider, getAutoLoginStatusUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Calls the constructor only, so it returns an object without the inherited members; get() adds
   * those afterward.
   */
  public static ShinhanCertLoginRouteViewModel newInstance(
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase) {
    return new ShinhanCertLoginRouteViewModel(makeReductionSignLoginContentUseCase, getAutoLoginStatusUseCase);
  }
}
