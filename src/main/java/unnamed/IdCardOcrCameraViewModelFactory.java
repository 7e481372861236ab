/*
 * Builds IdCardOcrCameraViewModel for Dagger. The ExtendSessionUseCase is resolved through
 * ProxyDispatcherApi29 and passed to the constructor. The LogoutUseCase, resolved the same way, is
 * then injected, together with the TryEnterToServiceUseCase provider itself, through
 * BaseViewModel_MembersInjector. Member injection depends on the instance created first, so the
 * order inside get() must stay as written. Failures surface unwrapped through sneakyThrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.ExtendSessionUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory clase of the class {@link IdCardOcrCameraViewModel}
 * <p>
 */
public final class IdCardOcrCameraViewModelFactory implements Factory<IdCardOcrCameraViewModel> {
    /**
     * Read once per get() call, to produce the view model's only constructor argument.
     */
    public final Provider<ExtendSessionUseCase> extendSessionUseCaseProvider;

    public final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Never resolved by this factory; the provider object is injected as is.
     */
    public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

    public IdCardOcrCameraViewModelFactory(
            Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {

        this.extendSessionUseCaseProvider = extendSessionUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
    }

    @Override
    public IdCardOcrCameraViewModel get() {
        try {
            // Provider values are fetched through the runtime dispatcher
            Object extendSessionUseCase = ProxyDispatcherApi29.dispatch(extendSessionUseCaseProvider,
                    ProxyDispatcherApi29.GET_METHOD_ID,
                    new Object[Integer.parseInt(StringDecoder.decode(171726750, 410349219, -27552331, new byte[]{21},
                    false)) > 1 ? 1 : 0]);
            // Only the session use case goes through the constructor; the other two dependencies
            // arrive later by member injection.
            IdCardOcrCameraViewModel instance = newInstance((ExtendSessionUseCase) extendSessionUseCase);

            Object logoutUseCase = ProxyDispatcherApi29.dispatch(logoutUseCaseProvider,
                    ProxyDispatcherApi29.GET_METHOD_ID,
                    new Object[Integer.parseInt(StringDecoder.decode(171726750, 410349219, -27552331, new byte[]{21},
                    false)) <= 1 ? 0 : 1]);
            // The logout value is cast without a check, so a provider returning another type
            // throws ClassCastException here, after the view model has already been built.
            BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) logoutUseCase);
            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);

            return instance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static IdCardOcrCameraViewModelFactory create(
            Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {

        // A fresh factory is returned each time; the providers are shared, not copied.
        return new IdCardOcrCameraViewModelFactory(extendSessionUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
    }

    /**
     * Performs no member injection; direct callers must supply the logout use case and the service
     * provider themselves.
     */
    public static IdCardOcrCameraViewModel newInstance(ExtendSessionUseCase extendSessionUseCase) {
        return new IdCardOcrCameraViewModel(extendSessionUseCase);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast does nothing, so the original throwable propagates.
        throw (T) thrown;
    }
}
