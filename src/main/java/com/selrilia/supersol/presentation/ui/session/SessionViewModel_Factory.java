/*
 * Builds SessionViewModel instances from twelve providers split into two groups. The first ten
 * feed the constructor: nine are resolved into session-timer, auto-login, login-repository and
 * logout objects, and the tenth, the service-entry provider, is passed through unresolved. The
 * last two feed the base-class injector, which runs after construction and sets the base view
 * model's own logout use case and service-entry provider. Because the logout and service-entry
 * types each appear twice, the view model and its base class can receive separate providers for
 * the same type.
 */
package com.selrilia.supersol.presentation.ui.session;

import com.selrilia.domain.repository.LoginRepository;
import com.selrilia.domain.usecase.CanAutoLoginUseCase;
import com.selrilia.domain.usecase.ExtendSessionUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.PauseSessionTimerUseCase;
import com.selrilia.domain.usecase.ReadySessionTimerUseCase;
import com.selrilia.domain.usecase.ResumeSessionTimerUseCase;
import com.selrilia.domain.usecase.SessionTimerStateUseCase;
import com.selrilia.domain.usecase.StartSessionTimerUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  private final Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider;

  private final Provider<StartSessionTimerUseCase> startSessionTimerUseCaseProvider;

  private final Provider<ExtendSessionUseCase> extendSessionUseCaseProvider;

  private final Provider<PauseSessionTimerUseCase> pauseSessionTimerUseCaseProvider;

  private final Provider<ResumeSessionTimerUseCase> resumeSessionTimerUseCaseProvider;

  private final Provider<ReadySessionTimerUseCase> readySessionTimerUseCaseProvider;

  private final Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Constructor-level logout provider, kept apart from baseLogoutUseCaseProvider even though both
   * have the same type.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Base-class pair, used only by the member-injection step in get(); neither reaches the
   * constructor.
   */
  private final Provider<LogoutUseCase> baseLogoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> baseTryEnterToServiceUseCaseProvider;

  /**
   * Parameters are positional and two types repeat, so swapping logoutUseCaseProvider with
   * baseLogoutUseCaseProvider, or the two service-entry providers, still compiles but sends the
   * wrong provider to the constructor or to the base class.
   */
  public SessionViewModel_Factory(Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider,
      Provider<StartSessionTimerUseCase> startSessionTimerUseCaseProvider,
      Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
      Provider<PauseSessionTimerUseCase> pauseSessionTimerUseCaseProvider,
      Provider<ResumeSessionTimerUseCase> resumeSessionTimerUseCaseProvider,
      Provider<ReadySessionTimerUseCase> readySessionTimerUseCaseProvider,
      Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider,
      Provider<LogoutUseCase> baseLogoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> baseTryEnterToServiceUseCaseProvider) {
    this.sessionTimerStateUseCaseProvider = sessionTimerStateUseCaseProvider;
    this.startSessionTimerUseCaseProvider = startSessionTimerUseCaseProvider;
    this.extendSessionUseCaseProvider = extendSessionUseCaseProvider;
    this.pauseSessionTimerUseCaseProvider = pauseSessionTimerUseCaseProvider;
    this.resumeSessionTimerUseCaseProvider = resumeSessionTimerUseCaseProvider;
    this.readySessionTimerUseCaseProvider = readySessionTimerUseCaseProvider;
    this.canAutoLoginUseCaseProvider = canAutoLoginUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
    this.baseLogoutUseCaseProvider = baseLogoutUseCaseProvider;
    this.baseTryEnterToServiceUseCaseProvider = baseTryEnterToServiceUseCaseProvider;
  }

  /**
   * Worked through: of the twelve providers, nine have get() called for the constructor and
   * baseLogoutUseCaseProvider has get() called for member injection, so each call makes ten get()
   * calls and hands the two service-entry providers on unresolved.
   */
  @Override
  public SessionViewModel get() {
    // All nine get() calls run before the constructor, so an exception from any of them stops
    // construction before member injection starts.
    SessionViewModel instance = newInstance(sessionTimerStateUseCaseProvider.get(), startSessionTimerUseCaseProvider.get(), extendSessionUseCaseProvider.get(), pauseSessionTimerUseCaseProvider.get(), resumeSessionTimerUseCaseProvider.get(), readySessionTimerUseCaseProvider.get(), canAutoLoginUseCaseProvider.get(), loginRepositoryProvider.get(), logoutUseCaseProvider.get(), tryEnterToServiceUseCaseProvider);
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, baseLogoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, baseTryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Argument order matches the constructor exactly, so the positional rule for the repeated types
   * holds here as well.
   */
  public static SessionViewModel_Factory create(
      Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider,
      Provider<StartSessionTimerUseCase> startSessionTimerUseCaseProvider,
      Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
      Provider<PauseSessionTimerUseCase> pauseSessionTimerUseCaseProvider,
      Provider<ResumeSessionTimerUseCase> resumeSessionTimerUseCaseProvider,
      Provider<ReadySessionTimerUseCase> readySessionTimerUseCaseProvider,
      Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider,
      Provider<LogoutUseCase> baseLogoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> baseTryEnterToServiceUseCaseProvider) {
    return new SessionViewModel_Factory(sessionTimerStateUseCaseProvider, startSessionTimerUseCaseProvider, extendSessionUseCaseProvider, pauseSessionTimerUseCaseProvider, resumeSessionTimerUseCaseProvider, readySessionTimerUseCaseProvider, canAutoLoginUseCaseProvider, loginRepositoryProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider, baseLogoutUseCaseProvider, baseTryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes the service-entry dependency as a Provider rather than an instance, so the caller must
   * pass the provider itself; this method does not run the base-class injection that get()
   * performs.
   */
  public static SessionViewModel newInstance(
      SessionTimerStateUseCase sessionTimerStateUseCase,
      StartSessionTimerUseCase startSessionTimerUseCase,
      ExtendSessionUseCase extendSessionUseCase,
      PauseSessionTimerUseCase pauseSessionTimerUseCase,
      ResumeSessionTimerUseCase resumeSessionTimerUseCase,
      ReadySessionTimerUseCase readySessionTimerUseCase,
      CanAutoLoginUseCase canAutoLoginUseCase, LoginRepository loginRepository,
      LogoutUseCase logoutUseCase,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SessionViewModel(sessionTimerStateUseCase, startSessionTimerUseCase, extendSessionUseCase, pauseSessionTimerUseCase, resumeSessionTimerUseCase, readySessionTimerUseCase, canAutoLoginUseCase, loginRepository, logoutUseCase, tryEnterToServiceUseCaseProvider);
  }
}
