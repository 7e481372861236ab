/*
 * Builds the PIN-auth view model from thirteen providers. Eleven of them feed its constructor, and
 * two fill members of its base view model afterwards. create() stores the providers, and every
 * get() resolves them and constructs a fresh view model. It then injects the base members in the
 * same way SAuthPinAuthViewModel_MembersInjector does. newInstance() is the constructor-only step
 * that get() uses, and it can also be called on its own.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import com.selrilia.domain.usecase.AuthSAuthPinUseCase;
import com.selrilia.domain.usecase.AuthSAuthPinV2UseCase;
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase;
import com.selrilia.domain.usecase.GetSAuthFailCountByTypeUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RevokeSAuthUseCase;
import com.selrilia.domain.usecase.SetLatestLoginMethodUseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.SignSAuthTypeUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers only, never built view models, so this factory keeps no per-instance state
 * between calls.
 */
public final class SAuthPinAuthViewModel_Factory implements Factory<SAuthPinAuthViewModel> {
  private final Provider<AuthSAuthPinUseCase> authSAuthPinUseCaseProvider;

  private final Provider<AuthSAuthPinV2UseCase> authSAuthPinV2UseCaseProvider;

  private final Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider;

  private final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

  private final Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider;

  /**
   * The field name differs from its type: this provider yields a RevokeSAuthUseCase, which becomes
   * the sixth constructor argument.
   */
  private final Provider<RevokeSAuthUseCase> unRegisterSAuthProvider;

  private final Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider;

  private final Provider<SetLatestLoginMethodUseCase> setLatestLoginMethodUseCaseProvider;

  private final Provider<GetSAuthFailCountByTypeUseCase> getSAuthFailCountByTypeUseCaseProvider;

  private final Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider;

  private final Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider;

  /**
   * This provider and the next are not constructor arguments; they are used only after the view
   * model has been built.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public SAuthPinAuthViewModel_Factory(Provider<AuthSAuthPinUseCase> authSAuthPinUseCaseProvider,
      Provider<AuthSAuthPinV2UseCase> authSAuthPinV2UseCaseProvider,
      Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<RevokeSAuthUseCase> unRegisterSAuthProvider,
      Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider,
      Provider<SetLatestLoginMethodUseCase> setLatestLoginMethodUseCaseProvider,
      Provider<GetSAuthFailCountByTypeUseCase> getSAuthFailCountByTypeUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.authSAuthPinUseCaseProvider = authSAuthPinUseCaseProvider;
    this.authSAuthPinV2UseCaseProvider = authSAuthPinV2UseCaseProvider;
    this.setSAuthPinRegisterUseCaseProvider = setSAuthPinRegisterUseCaseProvider;
    this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
    this.setSAuthBioRegisterUseCaseProvider = setSAuthBioRegisterUseCaseProvider;
    this.unRegisterSAuthProvider = unRegisterSAuthProvider;
    this.getLatestLoginMethodOrNullUseCaseProvider = getLatestLoginMethodOrNullUseCaseProvider;
    this.setLatestLoginMethodUseCaseProvider = setLatestLoginMethodUseCaseProvider;
    this.getSAuthFailCountByTypeUseCaseProvider = getSAuthFailCountByTypeUseCaseProvider;
    this.setSAuthPinFailCountUseCaseProvider = setSAuthPinFailCountUseCaseProvider;
    this.signSAuthTypeUseCaseProvider = signSAuthTypeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPinAuthViewModel get() {
    // Each call resolves all eleven constructor providers and builds a new view model, so two
    // calls return two distinct instances. Argument order follows newInstance's parameter list,
    // whose positions all have distinct types.
    SAuthPinAuthViewModel instance = newInstance(authSAuthPinUseCaseProvider.get(), authSAuthPinV2UseCaseProvider.get(), setSAuthPinRegisterUseCaseProvider.get(), setSAuthPatternRegisterUseCaseProvider.get(), setSAuthBioRegisterUseCaseProvider.get(), unRegisterSAuthProvider.get(), getLatestLoginMethodOrNullUseCaseProvider.get(), setLatestLoginMethodUseCaseProvider.get(), getSAuthFailCountByTypeUseCaseProvider.get(), setSAuthPinFailCountUseCaseProvider.get(), signSAuthTypeUseCaseProvider.get());
    // Runs after construction because the base members can only be set on an existing object. As a
    // result, the view model's constructor cannot rely on the logout use case being present.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Hands the base view model the Provider rather than a resolved use case, so it is fetched
    // later and only if the view model asks for it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Unlike the key factories, which share one holder instance, each call here allocates a new
   * factory around the given providers.
   */
  public static SAuthPinAuthViewModel_Factory create(
      Provider<AuthSAuthPinUseCase> authSAuthPinUseCaseProvider,
      Provider<AuthSAuthPinV2UseCase> authSAuthPinV2UseCaseProvider,
      Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<RevokeSAuthUseCase> unRegisterSAuthProvider,
      Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider,
      Provider<SetLatestLoginMethodUseCase> setLatestLoginMethodUseCaseProvider,
      Provider<GetSAuthFailCountByTypeUseCase> getSAuthFailCountByTypeUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPinAuthViewModel_Factory(authSAuthPinUseCaseProvider, authSAuthPinV2UseCaseProvider, setSAuthPinRegisterUseCaseProvider, setSAuthPatternRegisterUseCaseProvider, setSAuthBioRegisterUseCaseProvider, unRegisterSAuthProvider, getLatestLoginMethodOrNullUseCaseProvider, setLatestLoginMethodUseCaseProvider, getSAuthFailCountByTypeUseCaseProvider, setSAuthPinFailCountUseCaseProvider, signSAuthTypeUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Calls the constructor only and does none of the base member injection that get() adds. A
   * caller using this directly must inject those two members itself, for example with
   * SAuthPinAuthViewModel_MembersInjector.
   */
  public static SAuthPinAuthViewModel newInstance(AuthSAuthPinUseCase asapuc,
      AuthSAuthPinV2UseCase asapvuc, SetSAuthPinRegisterUseCase ssapruc,
      SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase,
      SetSAuthBioRegisterUseCase ssabruc, RevokeSAuthUseCase rsauc,
      GetLatestLoginMethodOrNullUseCase gllmonuc, SetLatestLoginMethodUseCase sllmuc,
      GetSAuthFailCountByTypeUseCase gsafcbtuc, SetSAuthPinFailCountUseCase ssapfcuc,
      SignSAuthTypeUseCase ssatuc) {
    // Forwards the eleven arguments in their received order. Changing the constructor's parameter
    // list means changing this call, get() and create() together.
    return new SAuthPinAuthViewModel(asapuc, asapvuc, ssapruc, setSAuthPatternRegisterUseCase, ssabruc, rsauc, gllmonuc, sllmuc, gsafcbtuc, ssapfcuc, ssatuc);
  }
}
