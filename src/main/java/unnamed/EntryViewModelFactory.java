/*
 * Builds a new EntryViewModel on every get call from seven stored providers. Five of them supply
 * constructor arguments through newInstance. Then the logout use case and the provider for the
 * enter-to-service use case are written into the finished instance through
 * BaseViewModel_MembersInjector. Each dependency is taken from its Provider with
 * CallDispatcher.dispatch and providerIndex, and cast to its type. Any throwable leaves get
 * unchanged through rethrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.repository.LoginRepository;
import com.selrilia.domain.repository.SessionTimerRepository;
import com.selrilia.domain.usecase.EntryToNavigationUseCase;
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase;
import com.selrilia.domain.usecase.IsPreviewUserUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryViewModelFactory implements Factory<EntryViewModel> {
  /**
   * Providers are kept unresolved, so no dependency is fetched until get runs.
   */
  public final Provider<EntryToNavigationUseCase> entryToNavigationUseCase;

  public final Provider<IsIntroProcessDoneUseCase> isIntroProcessDoneUseCase;

  public final Provider<IsPreviewUserUseCase> isPreviewUserUseCase;

  public final Provider<SessionTimerRepository> sessionTimerRepository;

  public final Provider<LoginRepository> loginRepository;

  public final Provider<LogoutUseCase> logoutUseCase;

  /**
   * Unlike the other providers, this one is never resolved in get; it is handed to the view model
   * as a Provider.
   */
  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase;

  public EntryViewModelFactory(Provider<EntryToNavigationUseCase> entryToNavigationUseCase,
      Provider<IsIntroProcessDoneUseCase> isIntroProcessDoneUseCase,
      Provider<IsPreviewUserUseCase> isPreviewUserUseCase,
      Provider<SessionTimerRepository> sessionTimerRepository,
      Provider<LoginRepository> loginRepository, Provider<LogoutUseCase> logoutUseCase,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase) {
    this.entryToNavigationUseCase = entryToNavigationUseCase;
    this.isIntroProcessDoneUseCase = isIntroProcessDoneUseCase;
    this.isPreviewUserUseCase = isPreviewUserUseCase;
    this.sessionTimerRepository = sessionTimerRepository;
    this.loginRepository = loginRepository;
    this.logoutUseCase = logoutUseCase;
    this.tryEnterToServiceUseCase = tryEnterToServiceUseCase;
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static EntryViewModelFactory create(
      Provider<EntryToNavigationUseCase> entryToNavigationUseCase,
      Provider<IsIntroProcessDoneUseCase> isIntroProcessDoneUseCase,
      Provider<IsPreviewUserUseCase> isPreviewUserUseCase,
      Provider<SessionTimerRepository> sessionTimerRepository,
      Provider<LoginRepository> loginRepository, Provider<LogoutUseCase> logoutUseCase,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCase) {
    return new EntryViewModelFactory(entryToNavigationUseCase, isIntroProcessDoneUseCase, isPreviewUserUseCase, sessionTimerRepository, loginRepository, logoutUseCase, tryEnterToServiceUseCase);
  }

  /**
   * Performs constructor injection only. A view model made here alone lacks the logout use case
   * and the enter-to-service provider until the members injector sets them.
   */
  public static EntryViewModel newInstance(EntryToNavigationUseCase entryToNavigationUseCase,
      IsIntroProcessDoneUseCase isIntroProcessDoneUseCase,
      IsPreviewUserUseCase isPreviewUserUseCase, SessionTimerRepository sessionTimerRepository,
      LoginRepository loginRepository) {
    return new EntryViewModel(entryToNavigationUseCase, isIntroProcessDoneUseCase, isPreviewUserUseCase, sessionTimerRepository, loginRepository);
  }

  @Override
  public EntryViewModel get() {
    try {
      // Each dispatch receives the provider and an argument array of length 0 or 1, depending on
      // the parsed value. If the cast does not match the returned object, a ClassCastException
      // reaches the catch.
      EntryToNavigationUseCase entryToNavigation = (EntryToNavigationUseCase) CallDispatcher.dispatch(entryToNavigationUseCase, CallDispatcher.providerIndex, new Object[Integer.parseInt(StringDecoder.unmaskString(1631595608, new byte[]{-47}, -85506012, -2034595738, false)) > 1 ? 1 : 0]);
      IsIntroProcessDoneUseCase introProcessDone = (IsIntroProcessDoneUseCase) CallDispatcher.dispatch(isIntroProcessDoneUseCase, CallDispatcher.providerIndex, new Object[Integer.parseInt(StringDecoder.unmaskString(1631595608, new byte[]{-47}, -85506012, -2034595738, false)) > 1 ? 1 : 0]);
      IsPreviewUserUseCase previewUser = (IsPreviewUserUseCase) CallDispatcher.dispatch(isPreviewUserUseCase, CallDispatcher.providerIndex, new Object[Integer.parseInt(StringDecoder.unmaskString(1631595608, new byte[]{-47}, -85506012, -2034595738, false)) > 1 ? 1 : 0]);
      SessionTimerRepository sessionTimer = (SessionTimerRepository) CallDispatcher.dispatch(sessionTimerRepository, CallDispatcher.providerIndex, new Object[Integer.parseInt(StringDecoder.unmaskString(1631595608, new byte[]{-47}, -85506012, -2034595738, false)) > 1 ? 1 : 0]);
      LoginRepository login = (LoginRepository) CallDispatcher.dispatch(loginRepository, CallDispatcher.providerIndex, new Object[Integer.parseInt(StringDecoder.unmaskString(1631595608, new byte[]{-47}, -85506012, -2034595738, false)) > 1 ? 1 : 0]);
      // The instance must exist before member injection, because the injector writes into it.
      EntryViewModel instance = newInstance(entryToNavigation, introProcessDone, previewUser, sessionTimer, login);
      // Logout is fetched only after construction, because it is injected as a member and not
      // passed to the constructor.
      LogoutUseCase logout = (LogoutUseCase) CallDispatcher.dispatch(logoutUseCase, CallDispatcher.providerIndex, new Object[Integer.parseInt(StringDecoder.unmaskString(1631595608, new byte[]{-47}, -85506012, -2034595738, false)) <= 1 ? 0 : 1]);
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logout);
      // The Provider itself is passed, not a resolved instance, so the view model can obtain the
      // use case later and as often as it needs.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, this.tryEnterToServiceUseCase);
      return instance;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
