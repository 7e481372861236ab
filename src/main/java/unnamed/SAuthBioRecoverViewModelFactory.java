/*
 * Creates SAuthBioRecoverViewModel for Dagger with a no-argument constructor. The LogoutUseCase,
 * resolved by dispatching its provider through ProxyDispatcherApi29, is then injected, as is the
 * unresolved TryEnterToServiceUseCase provider, via BaseViewModel_MembersInjector. The instance
 * must exist before either injection.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioRecoverViewModelFactory implements Factory<SAuthBioRecoverViewModel> {
    public final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Handed to the view model as a provider; this factory never resolves it.
     */
    public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

    public SAuthBioRecoverViewModelFactory(Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
    }

    @Override
    public SAuthBioRecoverViewModel get() {
        try {
            // Built first because it needs no constructor dependencies, and both injections below
            // write into it.
            SAuthBioRecoverViewModel instance = newInstance();
            // Provider value is fetched through the runtime dispatcher
            Object logoutUseCase = ProxyDispatcherApi29.dispatch(this.logoutUseCaseProvider,
                    ProxyDispatcherApi29.GET_METHOD_ID,
                    new Object[Integer.parseInt(StringDecoder.decode(-1010688311, new byte[]{47}, 1046174947, -182232055,
                    false)) <= 1 ? 0 : 1]);
            // The cast is unchecked: a provider yielding another type throws ClassCastException,
            // leaving the new instance without its members.
            BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) logoutUseCase);

            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, this.tryEnterToServiceUseCaseProvider);

            return instance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static SAuthBioRecoverViewModelFactory create(Provider<LogoutUseCase> logoutUseCaseProvider, Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
        // Each call makes a new factory over the same two providers.
        return new SAuthBioRecoverViewModelFactory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
    }

    /**
     * Creates the bare view model; callers using it directly must perform both member injections
     * themselves.
     */
    public static SAuthBioRecoverViewModel newInstance() {
        return new SAuthBioRecoverViewModel();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this a plain rethrow of the original throwable.
        throw (T) thrown;
    }
}
