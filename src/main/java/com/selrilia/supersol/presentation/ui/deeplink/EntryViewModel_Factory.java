/*
 * Builds EntryViewModel instances for injection in two stages. get() resolves five constructor
 * dependencies: the navigation, intro-done and preview-user use cases plus the session timer and
 * login repositories. It builds the view model from them through newInstance. It then sets the
 * inherited logout use case and the TryEnterToServiceUseCase provider through
 * BaseViewModel_MembersInjector. Of the seven stored providers, five serve construction and two
 * serve member injection.
 */
package com.selrilia.supersol.presentation.ui.deeplink;

import com.selrilia.domain.repository.LoginRepository;
import com.selrilia.domain.repository.SessionTimerRepository;
import com.selrilia.domain.usecase.EntryToNavigationUseCase;
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase;
import com.selrilia.domain.usecase.IsPreviewUserUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryViewModel_Factory implements Factory<EntryViewModel> {
  /**
   * Every provider is kept unresolved, so each get() fetches all five constructor values anew for
   * the view model it builds.
   */
  private final Provider<EntryToNavigationUseCase> entryToNavigationUseCaseProvider;

  private final Provider<IsIntroProcessDoneUseCase> isIntroProcessDoneUseCaseProvider;

  private final Provider<IsPreviewUserUseCase> isPreviewUseCaseProvider;

  private final Provider<SessionTimerRepository> sessionTimerRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Parameters are taken positionally, so this order must match the one used by create() and by
   * the call in get().
   */
  public EntryViewModel_Factory(Provider<EntryToNavigationUseCase> entryToNavigationUseCaseProvider,
      Provider<IsIntroProcessDoneUseCase> isIntroProcessDoneUseCaseProvider,
      Provider<IsPreviewUserUseCase> isPreviewUseCaseProvider,
      Provider<SessionTimerRepository> sessionTimerRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.entryToNavigationUseCaseProvider = entryToNavigationUseCaseProvider;
    this.isIntroProcessDoneUseCaseProvider = isIntroProcessDoneUseCaseProvider;
    this.isPreviewUseCaseProvider = isPreviewUseCaseProvider;
    this.sessionTimerRepositoryProvider = sessionTimerRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public EntryViewModel get() {
    // The five providers are asked in argument order, left to right, before the constructor runs;
    // if one throws, the later ones are not asked and nothing is injected.
    EntryViewModel instance = newInstance(entryToNavigationUseCaseProvider.get(), isIntroProcessDoneUseCaseProvider.get(), isPreviewUseCaseProvider.get(), sessionTimerRepositoryProvider.get(), loginRepositoryProvider.get());
    // Member injection runs only after construction, on the same object that is returned below.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is handed over, so no TryEnterToServiceUseCase is obtained while get()
    // runs.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Only wraps the seven providers in a new factory; no dependency is resolved until get().
   */
  public static EntryViewModel_Factory create(
      Provider<EntryToNavigationUseCase> entryToNavigationUseCaseProvider,
      Provider<IsIntroProcessDoneUseCase> isIntroProcessDoneUseCaseProvider,
      Provider<IsPreviewUserUseCase> isPreviewUseCaseProvider,
      Provider<SessionTimerRepository> sessionTimerRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new EntryViewModel_Factory(entryToNavigationUseCaseProvider, isIntroProcessDoneUseCaseProvider, isPreviewUseCaseProvider, sessionTimerRepositoryProvider, loginRepositoryProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes only the five constructor arguments, so a view model built here directly lacks its
   * inherited logout and service-entry members until something such as
   * EntryViewModel_MembersInjector sets them.
   */
  public static EntryViewModel newInstance(EntryToNavigationUseCase entryToNavigationUseCase,
      IsIntroProcessDoneUseCase isIntroProcessDoneUseCase, IsPreviewUserUseCase isPreviewUseCase,
      SessionTimerRepository sessionTimerRepository, LoginRepository loginRepository) {
    return new EntryViewModel(entryToNavigationUseCase, isIntroProcessDoneUseCase, isPreviewUseCase, sessionTimerRepository, loginRepository);
  }
}
