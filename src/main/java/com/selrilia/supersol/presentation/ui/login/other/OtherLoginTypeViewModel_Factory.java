/*
 * Creates OtherLoginTypeViewModel instances: get() resolves seven use cases and hands them to the
 * constructor via newInstance. They cover PIN, pattern and bio registration lookups, sign-login
 * content, auto-login status, login-type notification and pattern fail count. It then sets the
 * inherited logout and service-entry dependencies. Nine providers are stored by the constructor or
 * create() and read again on each get() call, so each call builds a separate view model. The split
 * between constructor arguments and base-class injection is the same as in the other two login
 * view model factories.
 */
package com.selrilia.supersol.presentation.ui.login.other;

import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase;
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.GetPatternFailCountUseCase;
import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field order follows the constructor parameters: the first seven feed newInstance, and the last
 * two feed BaseViewModel_MembersInjector.
 */
public final class OtherLoginTypeViewModel_Factory implements Factory<OtherLoginTypeViewModel> {
  private final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  private final Provider<GetSAuthPatternRegisterUseCase> getSAuthPatternRegisterUseCaseProvider;

  private final Provider<GetSAuthBioRegisterUseCase> getSAuthBioRegisterUseCaseProvider;

  private final Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider;

  private final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  private final Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider;

  private final Provider<GetPatternFailCountUseCase> getPatternFailCountUseCaseProvider;

  /**
   * Used only after construction, to set the base-class fields.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Takes nine providers in a fixed order, and create() passes them through in that same order.
   * Adding a dependency therefore means updating the constructor, create(), get() and newInstance
   * together.
   */
  public OtherLoginTypeViewModel_Factory(
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPatternRegisterUseCase> getSAuthPatternRegisterUseCaseProvider,
      Provider<GetSAuthBioRegisterUseCase> getSAuthBioRegisterUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider,
      Provider<GetPatternFailCountUseCase> getPatternFailCountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.getSAuthPatternRegisterUseCaseProvider = getSAuthPatternRegisterUseCaseProvider;
    this.getSAuthBioRegisterUseCaseProvider = getSAuthBioRegisterUseCaseProvider;
    this.makeReductionSignLoginContentUseCaseProvider = makeReductionSignLoginContentUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.addLoginTypeNotificationUseCaseProvider = addLoginTypeNotificationUseCaseProvider;
    this.getPatternFailCountUseCaseProvider = getPatternFailCountUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public OtherLoginTypeViewModel get() {
    // The seven arguments are positional. For example, the third one,
    // getSAuthBioRegisterUseCaseProvider.get(), becomes the constructor's third parameter, so the
    // order here must match newInstance and the OtherLoginTypeViewModel constructor. Each provider
    // is asked exactly once per call.
    OtherLoginTypeViewModel instance = newInstance(getSAuthPinRegisterUseCaseProvider.get(), getSAuthPatternRegisterUseCaseProvider.get(), getSAuthBioRegisterUseCaseProvider.get(), makeReductionSignLoginContentUseCaseProvider.get(), getAutoLoginStatusUseCaseProvider.get(), addLoginTypeNotificationUseCaseProvider.get(), getPatternFailCountUseCaseProvider.get());
    // Runs only after the constructor has returned, so the view model's constructor cannot use the
    // logout use case or the service-entry provider.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Passes the provider unresolved, so no TryEnterToServiceUseCase is obtained here.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static OtherLoginTypeViewModel_Factory create(
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPatternRegisterUseCase> getSAuthPatternRegisterUseCaseProvider,
      Provider<GetSAuthBioRegisterUseCase> getSAuthBioRegisterUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<AddLoginTypeNotificationUseCase> addLoginTypeNotificationUseCaseProvider,
      Provider<GetPatternFailCountUseCase> getPatternFailCountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new OtherLoginTypeViewModel_Factory(getSAuthPinRegisterUseCaseProvider, getSAuthPatternRegisterUseCaseProvider, getSAuthBioRegisterUseCaseProvider, makeReductionSignLoginContentUseCaseProvider, getAutoLoginStatusUseCaseProvider, addLoginTypeNotificationUseCaseProvider, getPatternFailCountUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Constructs the view model from use cases that are already resolved and does nothing more. A
   * direct caller must apply OtherLoginTypeViewModel_MembersInjector, or the same two steps, to
   * set the base-class fields.
   */
  public static OtherLoginTypeViewModel newInstance(
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      GetSAuthPatternRegisterUseCase getSAuthPatternRegisterUseCase,
      GetSAuthBioRegisterUseCase getSAuthBioRegisterUseCase,
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      AddLoginTypeNotificationUseCase addLoginTypeNotificationUseCase,
      GetPatternFailCountUseCase getPatternFailCountUseCase) {
    return new OtherLoginTypeViewModel(getSAuthPinRegisterUseCase, getSAuthPatternRegisterUseCase, getSAuthBioRegisterUseCase, makeReductionSignLoginContentUseCase, getAutoLoginStatusUseCase, addLoginTypeNotificationUseCase, getPatternFailCountUseCase);
  }
}
