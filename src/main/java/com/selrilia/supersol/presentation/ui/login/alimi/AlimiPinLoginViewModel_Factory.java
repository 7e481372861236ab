/*
 * Builds AlimiPinLoginViewModel in two stages: the constructor receives four login-related use
 * cases, then the two members inherited from the base view model are set through
 * BaseViewModel_MembersInjector. get() drives both stages and returns a new object on every call,
 * because newInstance always calls new. create and newInstance are static entry points that let a
 * caller build the factory, or the view model, without going through get().
 */
package com.selrilia.supersol.presentation.ui.login.alimi;

import com.selrilia.domain.usecase.IsAlimiPinFailCountExceedUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithAlimiPinUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.NeedAlimiPinLoginGuideShowUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlimiPinLoginViewModel_Factory implements Factory<AlimiPinLoginViewModel> {
  /**
   * Six providers are kept; the first four feed the constructor and the last two feed the
   * base-class members.
   */
  private final Provider<NeedAlimiPinLoginGuideShowUseCase> needAlimiPinLoginGuideShowUseCaseProvider;

  private final Provider<LoginWithAlimiPinUseCase> loginWithAlimiPinUseCaseProvider;

  private final Provider<IsAlimiPinFailCountExceedUseCase> isAlimiPinFailCountExceedUseCaseProvider;

  private final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public AlimiPinLoginViewModel_Factory(
      Provider<NeedAlimiPinLoginGuideShowUseCase> needAlimiPinLoginGuideShowUseCaseProvider,
      Provider<LoginWithAlimiPinUseCase> loginWithAlimiPinUseCaseProvider,
      Provider<IsAlimiPinFailCountExceedUseCase> isAlimiPinFailCountExceedUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.needAlimiPinLoginGuideShowUseCaseProvider = needAlimiPinLoginGuideShowUseCaseProvider;
    this.loginWithAlimiPinUseCaseProvider = loginWithAlimiPinUseCaseProvider;
    this.isAlimiPinFailCountExceedUseCaseProvider = isAlimiPinFailCountExceedUseCaseProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public AlimiPinLoginViewModel get() {
    // Each of the four providers is resolved once here, so the view model keeps the values it
    // received at construction time.
    AlimiPinLoginViewModel instance = newInstance(needAlimiPinLoginGuideShowUseCaseProvider.get(), loginWithAlimiPinUseCaseProvider.get(), isAlimiPinFailCountExceedUseCaseProvider.get(), isSystemErrorPopupUseCaseProvider.get());
    // The logout use case is resolved now and stored as a value; because field injection follows
    // the constructor, the constructor cannot see this member.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Unlike the line above, the provider itself is passed, so the service-entry use case is
    // obtained only when the view model calls get() on it, possibly many times.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static AlimiPinLoginViewModel_Factory create(
      Provider<NeedAlimiPinLoginGuideShowUseCase> needAlimiPinLoginGuideShowUseCaseProvider,
      Provider<LoginWithAlimiPinUseCase> loginWithAlimiPinUseCaseProvider,
      Provider<IsAlimiPinFailCountExceedUseCase> isAlimiPinFailCountExceedUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new AlimiPinLoginViewModel_Factory(needAlimiPinLoginGuideShowUseCaseProvider, loginWithAlimiPinUseCaseProvider, isAlimiPinFailCountExceedUseCaseProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * This method takes already-resolved values and skips base-class injection, so an instance made
   * directly here has those two members unset until something injects them.
   */
  public static AlimiPinLoginViewModel newInstance(
      NeedAlimiPinLoginGuideShowUseCase needAlimiPinLoginGuideShowUseCase,
      LoginWithAlimiPinUseCase loginWithAlimiPinUseCase,
      IsAlimiPinFailCountExceedUseCase isAlimiPinFailCountExceedUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    return new AlimiPinLoginViewModel(needAlimiPinLoginGuideShowUseCase, loginWithAlimiPinUseCase, isAlimiPinFailCountExceedUseCase, isSystemErrorPopupUseCase);
  }
}
