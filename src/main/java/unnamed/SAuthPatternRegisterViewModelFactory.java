/*
 * Builds SAuthPatternRegisterViewModel for Dagger. Each get call reads four use cases through
 * ProviderDispatcher with factoryId and builds the view model from them. It then reads the logout
 * use case and injects it, plus the try-enter provider itself, through
 * BaseViewModel_MembersInjector. Each get call builds a new instance, and any throwable goes
 * through rethrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.CheckSAuthStatusUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase;
import com.selrilia.domain.usecase.SetHidePatternUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternRegisterViewModelFactory implements Factory<SAuthPatternRegisterViewModel> {
    /**
     * Held, not resolved. Each get call reads these providers again through the dispatcher.
     */
    public final Provider<CheckSAuthStatusUseCase> checkStatusUseCaseProvider;

    public final Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider;

    public final Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider;

    public final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

    public final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Passed to the view model as a provider, not read here, so the use case is obtained only when
     * the view model asks for it.
     */
    public final Provider<TryEnterToServiceUseCase> tryEnterUseCaseProvider;

    public SAuthPatternRegisterViewModelFactory(
          Provider<CheckSAuthStatusUseCase> checkStatusUseCaseProvider,
          Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
          Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider,
          Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
          Provider<LogoutUseCase> logoutUseCaseProvider,
          Provider<TryEnterToServiceUseCase> tryEnterUseCaseProvider) {
        this.checkStatusUseCaseProvider = checkStatusUseCaseProvider;
        this.setHidePatternUseCaseProvider = setHidePatternUseCaseProvider;
        this.registerSAuthPatternV2UseCaseProvider = registerSAuthPatternV2UseCaseProvider;
        this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.tryEnterUseCaseProvider = tryEnterUseCaseProvider;
    }

    /**
     * Constructor injection comes first and member injection second, because the injector needs an
     * existing instance to write into.
     */
    @Override
    public SAuthPatternRegisterViewModel get() {
        try {
            // Reused for each dispatched result and cast straight away to the expected use-case
            // type.
            Object __factoryObj;
            // Each provider is read through the dispatcher.
            __factoryObj = ProviderDispatcher.dispatch(checkStatusUseCaseProvider, ProviderDispatcher.factoryId, new Object[Integer.parseInt(StringDecoder.decodeLength(-2138673311, 676653088, 1168893256, -6603824, new byte[] {127}, false)) > 1 ? 1 : 0]);
            // A dispatched object of any other type makes this cast throw ClassCastException,
            // which rethrow passes on.
            CheckSAuthStatusUseCase checkStatusUseCase = (CheckSAuthStatusUseCase) __factoryObj;
            __factoryObj = ProviderDispatcher.dispatch(setHidePatternUseCaseProvider, ProviderDispatcher.factoryId, new Object[Integer.parseInt(StringDecoder.decodeLength(-2138673311, 676653088, 1168893256, -6603824, new byte[] {127}, false)) > 1 ? 1 : 0]);
            SetHidePatternUseCase setHidePatternUseCase = (SetHidePatternUseCase) __factoryObj;
            __factoryObj = ProviderDispatcher.dispatch(registerSAuthPatternV2UseCaseProvider, ProviderDispatcher.factoryId, new Object[Integer.parseInt(StringDecoder.decodeLength(-2138673311, 676653088, 1168893256, -6603824, new byte[] {127}, false)) > 1 ? 1 : 0]);
            RegisterSAuthPatternV2UseCase registerSAuthPatternV2UseCase = (RegisterSAuthPatternV2UseCase) __factoryObj;
            __factoryObj = ProviderDispatcher.dispatch(setSAuthPatternRegisterUseCaseProvider, ProviderDispatcher.factoryId, new Object[Integer.parseInt(StringDecoder.decodeLength(-2138673311, 676653088, 1168893256, -6603824, new byte[] {127}, false)) > 1 ? 1 : 0]);
            SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase = (SetSAuthPatternRegisterUseCase) __factoryObj;
            // Only the four constructor use cases are needed here. The logout use case is read
            // after construction.
            SAuthPatternRegisterViewModel instance = newInstance(checkStatusUseCase, setHidePatternUseCase, registerSAuthPatternV2UseCase, setSAuthPatternRegisterUseCase);
            // The array length is 1 when the parsed value is above 1, else 0. For example, 2 gives
            // length 1 and 1 gives length 0, the same result as the "> 1 ? 1 : 0" form above.
            __factoryObj = ProviderDispatcher.dispatch(logoutUseCaseProvider, ProviderDispatcher.factoryId, new Object[Integer.parseInt(StringDecoder.decodeLength(-2138673311, 676653088, 1168893256, -6603824, new byte[] {127}, false)) <= 1 ? 0 : 1]);
            LogoutUseCase logoutUseCase = (LogoutUseCase) __factoryObj;
            // Sets the logout dependency inherited from the base view model, after construction.
            BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCase);
            // Hands over the provider unresolved, matching how the field is kept.
            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterUseCaseProvider);
            return instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a new factory on each call; no instance is shared, unlike single-instance factories.
     */
    public static SAuthPatternRegisterViewModelFactory create(
          Provider<CheckSAuthStatusUseCase> checkStatusUseCaseProvider,
          Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
          Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider,
          Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
          Provider<LogoutUseCase> logoutUseCaseProvider,
          Provider<TryEnterToServiceUseCase> tryEnterUseCaseProvider) {
        return new SAuthPatternRegisterViewModelFactory(checkStatusUseCaseProvider, setHidePatternUseCaseProvider, registerSAuthPatternV2UseCaseProvider, setSAuthPatternRegisterUseCaseProvider, logoutUseCaseProvider, tryEnterUseCaseProvider);
    }

    /**
     * Runs only the constructor. A view model made here directly gets no logout use case or
     * try-enter provider, because those are injected only in get.
     */
    public static SAuthPatternRegisterViewModel newInstance(
          CheckSAuthStatusUseCase checkStatusUseCase, SetHidePatternUseCase setHidePatternUseCase,
          RegisterSAuthPatternV2UseCase registerSAuthPatternV2UseCase,
          SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase) {
        return new SAuthPatternRegisterViewModel(checkStatusUseCase, setHidePatternUseCase, registerSAuthPatternV2UseCase, setSAuthPatternRegisterUseCase);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; the return type only supports the throw rethrow(t) form at call sites.
        throw (T) thrown;
    }
}
