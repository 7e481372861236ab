/*
 * Builds FaceCallAuthViewModel for Dagger from three providers. get() resolves the
 * ExtendSessionUseCase through ProxyDispatcherApi29 and passes it to the constructor. It then
 * resolves the LogoutUseCase the same way and injects it, along with the unresolved
 * TryEnterToServiceUseCase provider, through BaseViewModel_MembersInjector. The instance must
 * exist before these member injections, which target it. Any failure propagates unchanged through
 * sneakyThrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.ExtendSessionUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory clss for {@link FaceCallAuthViewModel}
 */
public final class FaceCallAuthViewModelFactory implements Factory<FaceCallAuthViewModel> {
    /**
     * Resolved once on each get() call; its value is the only constructor argument.
     */
    public final Provider<ExtendSessionUseCase> extendSessionUseCaseProvider;

    public final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * This factory never resolves it; the provider object itself is what gets injected into the
     * view model.
     */
    public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

    public FaceCallAuthViewModelFactory(
            Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {

        this.extendSessionUseCaseProvider = extendSessionUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
    }

    @Override
    public FaceCallAuthViewModel get() {
        try {
            // Provider values are fetched through the runtime dispatcher
            Object extendSessionUseCase = ProxyDispatcherApi29.dispatch(extendSessionUseCaseProvider,
                    ProxyDispatcherApi29.GET_METHOD_ID,
                    new Object[Integer.parseInt(StringDecoder.decode(-1784399899, -1823881858, -1416787344, new byte[]{38},
                    728909248, false)) > 1 ? 1 : 0]);
            // The dispatcher result is cast without a check, so a provider yielding another type
            // fails here with ClassCastException before anything is injected.
            FaceCallAuthViewModel instance = newInstance((ExtendSessionUseCase) extendSessionUseCase);

            Object logoutUseCase = ProxyDispatcherApi29.dispatch(logoutUseCaseProvider,
                    ProxyDispatcherApi29.GET_METHOD_ID,
                    new Object[Integer.parseInt(StringDecoder.decode(-1784399899, -1823881858, -1416787344, new byte[]{38},
                    728909248, false)) <= 1 ? 0 : 1]);
            // Runs after construction because the injector writes into the finished instance;
            // skipping it would leave the logout dependency unset.
            BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) logoutUseCase);
            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);

            return instance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static FaceCallAuthViewModelFactory create(
            Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {

        // Creates a new factory on each call, unlike the singleton holders used by the string
        // factories.
        return new FaceCallAuthViewModelFactory(extendSessionUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
    }

    /**
     * Builds only the constructor part; callers using this directly must do the logout and
     * service-provider injections themselves.
     */
    public static FaceCallAuthViewModel newInstance(ExtendSessionUseCase extendSessionUseCase) {
        return new FaceCallAuthViewModel(extendSessionUseCase);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the exact throwable, checked or not, reaches the caller.
        throw (T) thrown;
    }
}
