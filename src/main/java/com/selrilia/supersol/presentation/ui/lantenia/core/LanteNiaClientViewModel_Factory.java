/*
 * Builds a LanteNiaClientViewModel in two stages. First, get resolves four providers and passes
 * them to the constructor through newInstance. Then it hands the finished object to
 * BaseViewModel_MembersInjector, which sets the logout use case and the TryEnterToServiceUseCase
 * provider. create only stores the six providers, so nothing is resolved until get runs.
 * newInstance returns the object without those two base members, so a caller that uses it directly
 * must inject them separately, for example with LanteNiaClientViewModel_MembersInjector.
 */
package com.selrilia.supersol.presentation.ui.lantenia.core;

import com.selrilia.domain.usecase.GetAppInfoUseCase;
import com.selrilia.domain.usecase.GetKr1LanteNiaUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;
import unnamed.LanteniaInputValidator;

import javax.inject.Provider;

/**
 * Supplies the keypad view model. The four constructor dependencies are resolved first, and the
 * two base members are set on the finished object afterwards.
 */
public final class LanteNiaClientViewModel_Factory implements Factory<LanteNiaClientViewModel> {
  private final Provider<GetKr1LanteNiaUseCase> getKr1LanteNiaUseCaseProvider;

  private final Provider<LanteniaInputValidator> lanteNiaErrorMapperProvider;

  private final Provider<LanteNiaResultTransformation> lanteNiaResultTransformationProvider;

  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;

  /**
   * These last two providers are never passed to the constructor; they serve only the member
   * injection in get.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public LanteNiaClientViewModel_Factory(
      Provider<GetKr1LanteNiaUseCase> getKr1LanteNiaUseCaseProvider,
      Provider<LanteniaInputValidator> lanteNiaErrorMapperProvider,
      Provider<LanteNiaResultTransformation> lanteNiaResultTransformationProvider,
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getKr1LanteNiaUseCaseProvider = getKr1LanteNiaUseCaseProvider;
    this.lanteNiaErrorMapperProvider = lanteNiaErrorMapperProvider;
    this.lanteNiaResultTransformationProvider = lanteNiaResultTransformationProvider;
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public LanteNiaClientViewModel get() {
    // Arguments follow the constructor's order: use case, error mapper, result transformation, app info.
    // Every call resolves them again, and the providers' own bindings decide whether the same
    // objects come back.
    LanteNiaClientViewModel instance = newInstance(getKr1LanteNiaUseCaseProvider.get(), lanteNiaErrorMapperProvider.get(), lanteNiaResultTransformationProvider.get(), getAppInfoUseCaseProvider.get());
    // This runs only after the constructor returns, so code in the view model's constructor runs
    // before the logout use case is set. If this provider throws, the already built instance is
    // dropped and get returns nothing.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is passed, not a resolved value, so the view model can resolve
    // TryEnterToServiceUseCase later or more than once. The logout use case on the line above is
    // resolved once, here.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static LanteNiaClientViewModel_Factory create(
      Provider<GetKr1LanteNiaUseCase> getKr1LanteNiaUseCaseProvider,
      Provider<LanteniaInputValidator> lanteNiaErrorMapperProvider,
      Provider<LanteNiaResultTransformation> lanteNiaResultTransformationProvider,
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new LanteNiaClientViewModel_Factory(getKr1LanteNiaUseCaseProvider, lanteNiaErrorMapperProvider, lanteNiaResultTransformationProvider, getAppInfoUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static LanteNiaClientViewModel newInstance(GetKr1LanteNiaUseCase getKr1LanteNiaUseCase,
      LanteniaInputValidator lanteNiaErrorMapper,
      LanteNiaResultTransformation lanteNiaResultTransformation, GetAppInfoUseCase getAppInfoUseCase) {
    // This always makes a new object, so each get call returns a fresh view model. The four
    // parameter types all differ, so passing them in the wrong order fails to compile.
    return new LanteNiaClientViewModel(getKr1LanteNiaUseCase, lanteNiaErrorMapper, lanteNiaResultTransformation, getAppInfoUseCase);
  }
}
