/*
 * Builds SAuthPinRegisterViewModel for Dagger from nine stored providers. get resolves the first
 * seven through ProviderDispatcher in field order and feeds them to createViewModel. It then
 * completes BaseViewModel member injection with a resolved logout use case and the unresolved
 * TryEnterToServiceUseCase provider. The constructor and create only store references, so nothing
 * is resolved until get runs, and each get call returns a new view model. Any throwable raised
 * along the way leaves get unchanged through sneakyThrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.CheckShinhanCertStatusUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPinByConvertUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPinUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, and so a javax.inject Provider, an instance is used through get. The static
 * methods let callers skip the instance.
 */
public final class SAuthPinRegisterViewModelFactory implements Factory<SAuthPinRegisterViewModel> {
    /**
     * This provider and the next six feed createViewModel in this exact order. The last two fields
     * are used only for member injection after construction.
     */
    public final Provider<SetSAuthPinRegisterUseCase> setPinRegisterUseCaseProvider;

    public final Provider<GetSAuthPinRegisterUseCase> getPinRegisterUseCaseProvider;

    public final Provider<RegisterSAuthPinByConvertUseCase> registerPinByConvertUseCaseProvider;

    public final Provider<RegisterSAuthPinUseCase> registerPinUseCaseProvider;

    public final Provider<ValidationSAuthPinUseCase> validatePinUseCaseProvider;

    public final Provider<SetSAuthPinFailCountUseCase> setPinFailCountUseCaseProvider;

    public final Provider<CheckShinhanCertStatusUseCase> checkCertStatusUseCaseProvider;

    /**
     * Resolved once per get call and injected as an instance.
     */
    public final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Never resolved in this class; it is passed on as a provider.
     */
    public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

    /**
     * Each parameter is stored in the field at the same position. Every provider type is distinct,
     * so passing arguments in the wrong order fails to compile instead of swapping dependencies.
     */
    public SAuthPinRegisterViewModelFactory(Provider<SetSAuthPinRegisterUseCase> provider,
                  Provider<GetSAuthPinRegisterUseCase> provider2,
                  Provider<RegisterSAuthPinByConvertUseCase> provider3,
                  Provider<RegisterSAuthPinUseCase> provider4,
                  Provider<ValidationSAuthPinUseCase> provider5,
                  Provider<SetSAuthPinFailCountUseCase> provider6,
                  Provider<CheckShinhanCertStatusUseCase> provider7,
                  Provider<LogoutUseCase> provider8,
                  Provider<TryEnterToServiceUseCase> provider9) {
        this.setPinRegisterUseCaseProvider = provider;
        this.getPinRegisterUseCaseProvider = provider2;
        this.registerPinByConvertUseCaseProvider = provider3;
        this.registerPinUseCaseProvider = provider4;
        this.validatePinUseCaseProvider = provider5;
        this.setPinFailCountUseCaseProvider = provider6;
        this.checkCertStatusUseCaseProvider = provider7;
        this.logoutUseCaseProvider = provider8;
        this.tryEnterToServiceUseCaseProvider = provider9;
    }

    /**
     * Equivalent to calling the constructor; it checks nothing and resolves no provider.
     */
    public static SAuthPinRegisterViewModelFactory create(Provider<SetSAuthPinRegisterUseCase> provider,
                                Provider<GetSAuthPinRegisterUseCase> provider2,
                                Provider<RegisterSAuthPinByConvertUseCase> provider3,
                                Provider<RegisterSAuthPinUseCase> provider4,
                                Provider<ValidationSAuthPinUseCase> provider5,
                                Provider<SetSAuthPinFailCountUseCase> provider6,
                                Provider<CheckShinhanCertStatusUseCase> provider7,
                                Provider<LogoutUseCase> provider8,
                                Provider<TryEnterToServiceUseCase> provider9) {
        return new SAuthPinRegisterViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6,
                provider7, provider8, provider9);
    }

    /**
     * Builds the view model from already-resolved use cases without touching any provider. The
     * result lacks the logout and service-entry members until BaseViewModel_MembersInjector sets
     * them, as get does.
     */
    public static SAuthPinRegisterViewModel createViewModel(
            SetSAuthPinRegisterUseCase setSAuthPinRegisterUseCase,
            GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
            RegisterSAuthPinByConvertUseCase registerSAuthPinByConvertUseCase,
            RegisterSAuthPinUseCase registerSAuthPinUseCase,
            ValidationSAuthPinUseCase validationSAuthPinUseCase,
            SetSAuthPinFailCountUseCase setSAuthPinFailCountUseCase,
            CheckShinhanCertStatusUseCase checkShinhanCertStatusUseCase) {
        return new SAuthPinRegisterViewModel(setSAuthPinRegisterUseCase,
                getSAuthPinRegisterUseCase, registerSAuthPinByConvertUseCase,
                registerSAuthPinUseCase, validationSAuthPinUseCase, setSAuthPinFailCountUseCase,
                checkShinhanCertStatusUseCase);
    }

    @Override // javax.inject.Provider
    public SAuthPinRegisterViewModel get() {
        try {
            // Each dependency comes from passing its provider and the PROVIDER_GET code to
            // ProviderDispatcher. The argument array holds one null slot only when the decoded
            // number is above 1, and is empty otherwise. Every call in this method uses the same
            // decode inputs.
            int i = ProviderDispatcher.PROVIDER_GET;
            Object obj =
                    ProviderDispatcher.dispatch(this.setPinRegisterUseCaseProvider, i,
                            new Object[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-112},
                                    -1027896636, -1036582196, 1910700193, 1798245758, false)) > 1 ? 1 : 0]);
            Object obj2 =
                    ProviderDispatcher.dispatch(this.getPinRegisterUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-112},
                                    -1027896636, -1036582196, 1910700193, 1798245758, false)) > 1 ? 1 : 0]);
            // Five of the seven constructor arguments are dispatched inline. Java evaluates
            // arguments left to right, so providers are still resolved in field order: after obj
            // and obj2, registerPinByConvert first and checkCertStatus last.
            SAuthPinRegisterViewModel createViewModel =
                    createViewModel((SetSAuthPinRegisterUseCase) obj,
                            (GetSAuthPinRegisterUseCase) obj2,
                            (RegisterSAuthPinByConvertUseCase) ProviderDispatcher.dispatch(
                                    this.registerPinByConvertUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                                    new Object[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-112},
                                            -1027896636, -1036582196, 1910700193, 1798245758, false)) > 1 ? 1 : 0]),
                            (RegisterSAuthPinUseCase) ProviderDispatcher.dispatch(this.registerPinUseCaseProvider,
                                    ProviderDispatcher.PROVIDER_GET,
                                    new Object[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-112},
                                            -1027896636, -1036582196, 1910700193, 1798245758, false)) > 1 ? 1 : 0]),
                            (ValidationSAuthPinUseCase) ProviderDispatcher.dispatch(
                                    this.validatePinUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                                    new Object[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-112},
                                            -1027896636, -1036582196, 1910700193, 1798245758, false)) > 1 ? 1 : 0]),
                            (SetSAuthPinFailCountUseCase) ProviderDispatcher.dispatch(
                                    this.setPinFailCountUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                                    new Object[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-112},
                                            -1027896636, -1036582196, 1910700193, 1798245758, false)) > 1 ? 1 : 0]),
                            (CheckShinhanCertStatusUseCase) ProviderDispatcher.dispatch(
                                    this.checkCertStatusUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                                    new Object[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-112},
                                            -1027896636, -1036582196, 1910700193, 1798245758, false)) > 1 ? 1 : 0]));
            // Dispatched only after the view model exists, since the result is injected as a
            // member. The test is written the other way round (at most 1 gives 0), but it yields
            // the same array length as the earlier calls.
            Object dispatch =
                    ProviderDispatcher.dispatch(this.logoutUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeWithFourKeys(new byte[]{-112},
                                    -1027896636, -1036582196, 1910700193, 1798245758, false)) <= 1 ? 0 : 1]);
            // Member injection has to follow construction because it writes into the built object.
            // These two calls are the only place this factory supplies the base members.
            BaseViewModel_MembersInjector.injectLogoutUseCase(createViewModel, (LogoutUseCase) dispatch);
            // The provider is handed over unresolved, so this factory creates no
            // TryEnterToServiceUseCase instance.
            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(createViewModel,
                    this.tryEnterToServiceUseCaseProvider);
            return createViewModel;
        } catch (Throwable error) {
            // A ClassCastException from a mismatched dispatch result, or a checked exception from
            // the dispatcher, is rethrown without wrapping.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The signature returns RuntimeException only so that throw sneakyThrow(error) compiles as
        // a statement. The method itself always throws.
        throw (T) thrown;
    }
}
