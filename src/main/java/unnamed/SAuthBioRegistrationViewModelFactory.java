/*
 * Builds SAuthBioRegistrationViewModel for Dagger from five stored providers. get resolves three
 * use cases through ProviderDispatcher, passes them to createViewModel, then resolves the logout
 * use case and injects it into the BaseViewModel members. It also injects the
 * TryEnterToServiceUseCase provider itself, without resolving it. The constructor and create only
 * store providers, so nothing is resolved until get runs. Each get call constructs a new view
 * model.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthBioV2UseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioRegistrationViewModelFactory implements Factory<SAuthBioRegistrationViewModel> {
    /**
     * The first three providers feed the constructor, in this order. The last two are used only
     * for member injection after construction.
     */
    public final Provider<GetSAuthPinRegisterUseCase> getPinRegisterUseCaseProvider;

    public final Provider<RegisterSAuthBioV2UseCase> registerBioV2UseCaseProvider;

    public final Provider<SetSAuthBioRegisterUseCase> setBioRegisterUseCaseProvider;

    public final Provider<LogoutUseCase> logoutUseCaseProvider;

    public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

    public SAuthBioRegistrationViewModelFactory(Provider<GetSAuthPinRegisterUseCase> provider,
                  Provider<RegisterSAuthBioV2UseCase> provider2,
                  Provider<SetSAuthBioRegisterUseCase> provider3,
                  Provider<LogoutUseCase> provider4,
                  Provider<TryEnterToServiceUseCase> provider5) {
        this.getPinRegisterUseCaseProvider = provider;
        this.registerBioV2UseCaseProvider = provider2;
        this.setBioRegisterUseCaseProvider = provider3;
        this.logoutUseCaseProvider = provider4;
        this.tryEnterToServiceUseCaseProvider = provider5;
    }

    public static SAuthBioRegistrationViewModelFactory create(Provider<GetSAuthPinRegisterUseCase> provider,
                                Provider<RegisterSAuthBioV2UseCase> provider2,
                                Provider<SetSAuthBioRegisterUseCase> provider3,
                                Provider<LogoutUseCase> provider4,
                                Provider<TryEnterToServiceUseCase> provider5) {
        return new SAuthBioRegistrationViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * This method is static and ignores the stored providers, so a caller holding resolved use
     * cases can build the view model without a factory instance. It does not set the logout or
     * service-entry members; get sets those afterwards.
     */
    public static SAuthBioRegistrationViewModel createViewModel(
            GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
            RegisterSAuthBioV2UseCase registerSAuthBioV2UseCase,
            SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase) {
        return new SAuthBioRegistrationViewModel(getSAuthPinRegisterUseCase,
                registerSAuthBioV2UseCase, setSAuthBioRegisterUseCase);
    }

    @Override // javax.inject.Provider
    public SAuthBioRegistrationViewModel get() {
        try {
            // Each dependency is fetched by handing its provider and the PROVIDER_GET code to
            // ProviderDispatcher. The args array is empty unless the decoded number exceeds 1, in
            // which case it has one null slot.
            int i = ProviderDispatcher.PROVIDER_GET;
            Object obj =
                    ProviderDispatcher.dispatch(this.getPinRegisterUseCaseProvider, i,
                            new Object[Integer.parseInt(StringDecoder.decodeKeysFirst(1492615905, -453705032,
                                    2081954145, new byte[]{-55}, false)) > 1 ? 1 : 0]);
            Object obj2 =
                    ProviderDispatcher.dispatch(this.registerBioV2UseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeKeysFirst(1492615905, -453705032,
                                    2081954145, new byte[]{-55}, false)) > 1 ? 1 : 0]);
            Object obj3 =
                    ProviderDispatcher.dispatch(this.setBioRegisterUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeKeysFirst(1492615905, -453705032,
                                    2081954145, new byte[]{-55}, false)) > 1 ? 1 : 0]);
            // The three results are cast in the constructor's parameter order. If a dispatch
            // returns another type, a ClassCastException is thrown here and rethrown unchanged by
            // the catch below.
            SAuthBioRegistrationViewModel createViewModel =
                    createViewModel((GetSAuthPinRegisterUseCase) obj,
                            (RegisterSAuthBioV2UseCase) obj2,
                            (SetSAuthBioRegisterUseCase) obj3);
            // This is resolved only after construction, because the logout use case goes into a
            // member of the finished object, not its constructor. The test is written the other
            // way round (at most 1 gives 0), but it yields the same array length as the calls
            // above.
            Object dispatch =
                    ProviderDispatcher.dispatch(this.logoutUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeKeysFirst(1492615905, -453705032,
                                    2081954145, new byte[]{-55}, false)) <= 1 ? 0 : 1]);
            BaseViewModel_MembersInjector.injectLogoutUseCase(createViewModel, (LogoutUseCase) dispatch);
            // The provider is injected as is, so get creates no TryEnterToServiceUseCase instance.
            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(createViewModel,
                    this.tryEnterToServiceUseCaseProvider);
            return createViewModel;
        } catch (Throwable error) {
            // Catches anything thrown by dispatch, the casts or member injection, and propagates
            // it untouched.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
