/*
 * Builds AutoLoginGuideViewModel instances: get() resolves the device-security check use case and
 * passes it to the constructor through newInstance. It then sets the two base-class dependencies
 * through BaseViewModel_MembersInjector. The three providers are stored once and read again on
 * every get() call, so each call yields a separate view model.
 */
package com.selrilia.supersol.presentation.ui.login.auto;

import com.selrilia.domain.usecase.CheckIfDeviceIsSecureForAutoLoginUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoLoginGuideViewModel_Factory implements Factory<AutoLoginGuideViewModel> {
  private final Provider<CheckIfDeviceIsSecureForAutoLoginUseCase> checkAutoLoginAvailabilityUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public AutoLoginGuideViewModel_Factory(
      Provider<CheckIfDeviceIsSecureForAutoLoginUseCase> checkAutoLoginAvailabilityUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.checkAutoLoginAvailabilityUseCaseProvider = checkAutoLoginAvailabilityUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public AutoLoginGuideViewModel get() {
    // Construction comes first, and the logout and service-entry dependencies are set only after
    // the constructor returns, so the constructor must not rely on them.
    AutoLoginGuideViewModel instance = newInstance(checkAutoLoginAvailabilityUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is handed over rather than a resolved value, so the view model obtains a
    // TryEnterToServiceUseCase later, when it asks for one.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static AutoLoginGuideViewModel_Factory create(
      Provider<CheckIfDeviceIsSecureForAutoLoginUseCase> checkAutoLoginAvailabilityUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new AutoLoginGuideViewModel_Factory(checkAutoLoginAvailabilityUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Calls the constructor alone and skips both base-class injections, so a caller using it
   * directly must set those itself.
   */
  public static AutoLoginGuideViewModel newInstance(
      CheckIfDeviceIsSecureForAutoLoginUseCase checkIfDeviceIsSecureForAutoLoginUseCase) {
    return new AutoLoginGuideViewModel(checkIfDeviceIsSecureForAutoLoginUseCase);
  }
}
