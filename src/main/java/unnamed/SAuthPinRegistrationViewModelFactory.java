/*
 * Builds SAuthPinRegistrationViewModel for Dagger from ten stored providers. Eight feed the
 * constructor, including the SAuthRepository itself rather than a use case; two serve
 * BaseViewModel member injection. get resolves the constructor dependencies through
 * ProviderDispatcher in field order and constructs the view model. It then injects a resolved
 * logout use case and the unresolved TryEnterToServiceUseCase provider. Nothing is resolved until
 * get runs, and each get call returns a new view model.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.repository.SAuthRepository;
import com.selrilia.domain.usecase.GetSAuthRefCodeUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a javax.inject Provider of the view model. The static create and
 * createViewModel methods let callers work without an instance.
 */
public final class SAuthPinRegistrationViewModelFactory implements Factory<SAuthPinRegistrationViewModel> {
    public final Provider<SetSAuthPinRegisterUseCase> setPinRegisterUseCaseProvider;

    public final Provider<ValidationSAuthPinUseCase> validatePinUseCaseProvider;

    /**
     * This is the only dependency here that is a repository rather than a use case. It is resolved
     * and passed to the constructor like the others.
     */
    public final Provider<SAuthRepository> sAuthRepositoryProvider;

    public final Provider<GetSAuthRefCodeUseCase> refCodeUseCaseProvider;

    public final Provider<TranslateToSimpleTokenUseCase> simpleTokenUseCaseProvider;

    public final Provider<SetSAuthPatternRegisterUseCase> setPatternRegisterUseCaseProvider;

    public final Provider<SetAuthBioRegisteredUseCase> setBioRegisteredUseCaseProvider;

    /**
     * The last constructor dependency. get resolves it inline inside the createViewModel call,
     * after the seven obj locals.
     */
    public final Provider<SetSAuthPinFailCountUseCase> setPinFailCountUseCaseProvider;

    /**
     * Resolved once per get call and injected as an instance after construction.
     */
    public final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Passed on unresolved to the view model's base members.
     */
    public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

    /**
     * Each parameter is stored as given in the matching field. Every provider type differs, so
     * misordered arguments fail to compile instead of crossing dependencies.
     */
    public SAuthPinRegistrationViewModelFactory(Provider<SetSAuthPinRegisterUseCase> provider,
                                                Provider<ValidationSAuthPinUseCase> provider2,
                                                Provider<SAuthRepository> provider3,
                                                Provider<GetSAuthRefCodeUseCase> provider4,
                                                Provider<TranslateToSimpleTokenUseCase> provider5,
                                                Provider<SetSAuthPatternRegisterUseCase> provider6,
                                                Provider<SetAuthBioRegisteredUseCase> provider7,
                                                Provider<SetSAuthPinFailCountUseCase> provider8,
                                                Provider<LogoutUseCase> provider9,
                                                Provider<TryEnterToServiceUseCase> provider10) {
        this.setPinRegisterUseCaseProvider = provider;
        this.validatePinUseCaseProvider = provider2;
        this.sAuthRepositoryProvider = provider3;
        this.refCodeUseCaseProvider = provider4;
        this.simpleTokenUseCaseProvider = provider5;
        this.setPatternRegisterUseCaseProvider = provider6;
        this.setBioRegisteredUseCaseProvider = provider7;
        this.setPinFailCountUseCaseProvider = provider8;
        this.logoutUseCaseProvider = provider9;
        this.tryEnterToServiceUseCaseProvider = provider10;
    }

    /**
     * Equivalent to the constructor; it resolves nothing and checks nothing.
     */
    public static SAuthPinRegistrationViewModelFactory create(
            Provider<SetSAuthPinRegisterUseCase> provider,
            Provider<ValidationSAuthPinUseCase> provider2,
            Provider<SAuthRepository> provider3,
            Provider<GetSAuthRefCodeUseCase> provider4,
            Provider<TranslateToSimpleTokenUseCase> provider5,
            Provider<SetSAuthPatternRegisterUseCase> provider6,
            Provider<SetAuthBioRegisteredUseCase> provider7,
            Provider<SetSAuthPinFailCountUseCase> provider8,
            Provider<LogoutUseCase> provider9,
            Provider<TryEnterToServiceUseCase> provider10) {
        return new SAuthPinRegistrationViewModelFactory(provider, provider2, provider3, provider4,
                provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Takes eight already-resolved dependencies and passes them to the view model constructor in
     * the same order. The returned object still needs the logout and service-entry members that
     * get injects afterwards.
     */
    public static SAuthPinRegistrationViewModel createViewModel(
            SetSAuthPinRegisterUseCase setSAuthPinRegisterUseCase,
            ValidationSAuthPinUseCase validationSAuthPinUseCase,
            SAuthRepository sAuthRepository,
            GetSAuthRefCodeUseCase getSAuthRefCodeUseCase,
            TranslateToSimpleTokenUseCase translateToSimpleTokenUseCase,
            SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase,
            SetAuthBioRegisteredUseCase setAuthBioRegisteredUseCase,
            SetSAuthPinFailCountUseCase setSAuthPinFailCountUseCase) {
        return new SAuthPinRegistrationViewModel(setSAuthPinRegisterUseCase,
                validationSAuthPinUseCase, sAuthRepository, getSAuthRefCodeUseCase,
                translateToSimpleTokenUseCase, setSAuthPatternRegisterUseCase,
                setAuthBioRegisteredUseCase, setSAuthPinFailCountUseCase);
    }

    @Override // javax.inject.Provider
    public SAuthPinRegistrationViewModel get() {
        try {
            // Each dependency comes from passing its provider and the PROVIDER_GET code to
            // ProviderDispatcher. The args array has one null slot when the decoded number exceeds
            // 1 and is empty otherwise. Every call below uses the same decode inputs, so all of
            // them get the same array length.
            int i = ProviderDispatcher.PROVIDER_GET;
            Object obj =
                    ProviderDispatcher.dispatch(this.setPinRegisterUseCaseProvider, i,
                            new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975, -1271907921,
                                    new byte[]{101}, -1724508119, 1200242642, false)) > 1 ? 1 : 0]);
            Object obj2 =
                    ProviderDispatcher.dispatch(this.validatePinUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975, -1271907921,
                                    new byte[]{101}, -1724508119, 1200242642, false)) > 1 ? 1 : 0]);
            // The repository goes through the same dispatch path as the use cases; its result is
            // cast to SAuthRepository below.
            Object obj3 =
                    ProviderDispatcher.dispatch(this.sAuthRepositoryProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975, -1271907921,
                                    new byte[]{101}, -1724508119, 1200242642, false)) > 1 ? 1 : 0]);
            Object obj4 =
                    ProviderDispatcher.dispatch(this.refCodeUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975, -1271907921,
                                    new byte[]{101}, -1724508119, 1200242642, false)) > 1 ? 1 : 0]);
            Object obj5 =
                    ProviderDispatcher.dispatch(this.simpleTokenUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975, -1271907921,
                                    new byte[]{101}, -1724508119, 1200242642, false)) > 1 ? 1 : 0]);
            Object obj6 =
                    ProviderDispatcher.dispatch(this.setPatternRegisterUseCaseProvider,
                            ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975, -1271907921,
                                    new byte[]{101}, -1724508119, 1200242642, false)) > 1 ? 1 : 0]);
            Object obj7 =
                    ProviderDispatcher.dispatch(this.setBioRegisteredUseCaseProvider,
                            ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975, -1271907921,
                                    new byte[]{101}, -1724508119, 1200242642, false)) > 1 ? 1 : 0]);
            // The seven results are cast in constructor parameter order. A provider yielding
            // another type throws ClassCastException here, which propagates unchanged. The eighth
            // argument is dispatched inline, so it is resolved last among the constructor
            // dependencies, after obj7.
            SAuthPinRegistrationViewModel createViewModel =
                    createViewModel((SetSAuthPinRegisterUseCase) obj,
                            (ValidationSAuthPinUseCase) obj2,
                            (SAuthRepository) obj3,
                            (GetSAuthRefCodeUseCase) obj4,
                            (TranslateToSimpleTokenUseCase) obj5,
                            (SetSAuthPatternRegisterUseCase) obj6,
                            (SetAuthBioRegisteredUseCase) obj7,
                            (SetSAuthPinFailCountUseCase) ProviderDispatcher.dispatch(
                                    this.setPinFailCountUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                                    new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975,
                                            -1271907921, new byte[]{101}, -1724508119, 1200242642, false)) > 1
                                            ? 1 : 0]));
            // Resolved after construction because it is set as a member of the finished view
            // model. The test is written the other way round (at most 1 gives 0), but it yields
            // the same length as above.
            Object dispatch =
                    ProviderDispatcher.dispatch(this.logoutUseCaseProvider, ProviderDispatcher.PROVIDER_GET,
                            new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(1253145975, -1271907921,
                                    new byte[]{101}, -1724508119, 1200242642, false)) <= 1 ? 0 : 1]);
            // Member injection has to wait until createViewModel returns, since it writes into the
            // built object. These two calls are the only place this factory supplies the base
            // members.
            BaseViewModel_MembersInjector.injectLogoutUseCase(createViewModel, (LogoutUseCase) dispatch);
            // The provider itself is injected, so no TryEnterToServiceUseCase is created during
            // get.
            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(createViewModel,
                    this.tryEnterToServiceUseCaseProvider);
            return createViewModel;
        } catch (Throwable error) {
            // Catches every throwable, including errors and checked exceptions from the
            // dispatcher, and rethrows it without wrapping.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable escape get, which declares none. The
        // RuntimeException return type exists only so the caller can write a throw statement.
        throw (T) thrown;
    }
}
