/*
 * Builds AlimiPinChangeViewModel in two stages. The four PIN-related use cases go through the
 * constructor via newInstance, and then two members of a base class are set through
 * BaseViewModel_MembersInjector. get runs both stages on each call, so every call yields a new
 * view model. The six providers are stored in the order create receives them.
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin;

import com.selrilia.domain.usecase.ChangeAlimiPinUseCase;
import com.selrilia.domain.usecase.CheckAlimiPinStrengthUseCase;
import com.selrilia.domain.usecase.CheckCurrentAlimiPinMatchUseCase;
import com.selrilia.domain.usecase.GetAlimiPinChangeRemainDaysUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlimiPinChangeViewModel_Factory implements Factory<AlimiPinChangeViewModel> {
  // The first four providers feed the constructor; the last two feed the base-class members.
  private final Provider<GetAlimiPinChangeRemainDaysUseCase> getAlimiPinChangeRemainDaysUseCaseProvider;

  private final Provider<CheckCurrentAlimiPinMatchUseCase> checkCurrentAlimiPinMatchUseCaseProvider;

  private final Provider<CheckAlimiPinStrengthUseCase> checkAlimiPinStrengthUseCaseProvider;

  private final Provider<ChangeAlimiPinUseCase> changeAlimiPinUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public AlimiPinChangeViewModel_Factory(
      Provider<GetAlimiPinChangeRemainDaysUseCase> getAlimiPinChangeRemainDaysUseCaseProvider,
      Provider<CheckCurrentAlimiPinMatchUseCase> checkCurrentAlimiPinMatchUseCaseProvider,
      Provider<CheckAlimiPinStrengthUseCase> checkAlimiPinStrengthUseCaseProvider,
      Provider<ChangeAlimiPinUseCase> changeAlimiPinUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getAlimiPinChangeRemainDaysUseCaseProvider = getAlimiPinChangeRemainDaysUseCaseProvider;
    this.checkCurrentAlimiPinMatchUseCaseProvider = checkCurrentAlimiPinMatchUseCaseProvider;
    this.checkAlimiPinStrengthUseCaseProvider = checkAlimiPinStrengthUseCaseProvider;
    this.changeAlimiPinUseCaseProvider = changeAlimiPinUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public AlimiPinChangeViewModel get() {
    // newInstance takes only the four constructor use cases; the base-class members are set right
    // after, before the instance is returned, so a caller never sees a view model with only half
    // its dependencies.
    AlimiPinChangeViewModel instance = newInstance(getAlimiPinChangeRemainDaysUseCaseProvider.get(), checkCurrentAlimiPinMatchUseCaseProvider.get(), checkAlimiPinStrengthUseCaseProvider.get(), changeAlimiPinUseCaseProvider.get());
    // The logout use case is resolved now, giving one value per view model.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Unlike the logout use case, the provider itself is passed rather than a value, so the view
    // model can ask it for a TryEnterToServiceUseCase later, each time it needs one, or never.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static AlimiPinChangeViewModel_Factory create(
      Provider<GetAlimiPinChangeRemainDaysUseCase> getAlimiPinChangeRemainDaysUseCaseProvider,
      Provider<CheckCurrentAlimiPinMatchUseCase> checkCurrentAlimiPinMatchUseCaseProvider,
      Provider<CheckAlimiPinStrengthUseCase> checkAlimiPinStrengthUseCaseProvider,
      Provider<ChangeAlimiPinUseCase> changeAlimiPinUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new AlimiPinChangeViewModel_Factory(getAlimiPinChangeRemainDaysUseCaseProvider, checkCurrentAlimiPinMatchUseCaseProvider, checkAlimiPinStrengthUseCaseProvider, changeAlimiPinUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  // Creates the view model with constructor arguments only and leaves the base-class members
  // untouched. Code that calls it outside get must inject them itself, for example with
  // AlimiPinChangeViewModel_MembersInjector.
  public static AlimiPinChangeViewModel newInstance(
      GetAlimiPinChangeRemainDaysUseCase getGetAlimiPinChangeRemainDaysUseCase,
      CheckCurrentAlimiPinMatchUseCase checkCurrentAlimiPinMatchUseCase,
      CheckAlimiPinStrengthUseCase checkAlimiPinStrengthUseCase,
      ChangeAlimiPinUseCase changeAlimiPinUseCase) {
    return new AlimiPinChangeViewModel(getGetAlimiPinChangeRemainDaysUseCase, checkCurrentAlimiPinMatchUseCase, checkAlimiPinStrengthUseCase, changeAlimiPinUseCase);
  }
}
