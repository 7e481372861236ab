/*
 * Implements Dagger's Factory for SAuthPinAuthViewModel. It holds twelve use-case providers and
 * builds a new view model on each get. get resolves ten providers through Dispatcher.invoke with
 * PROVIDER_GET and passes the results to the constructor through newInstance. Only afterwards does
 * it call BaseViewModel_MembersInjector, which sets a resolved LogoutUseCase and receives the
 * TryEnterToServiceUseCase provider itself. Construction therefore comes before member injection.
 * Any throwable during resolution or injection is rethrown as is, and the half-built instance is
 * dropped.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.AuthSAuthPinUseCase;
import com.selrilia.domain.usecase.AuthSAuthPinV2UseCase;
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase;
import com.selrilia.domain.usecase.GetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RevokeSAuthUseCase;
import com.selrilia.domain.usecase.SetLatestLoginMethodUseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.SignSAuthTypeUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPinAuthViewModelFactory implements Factory<SAuthPinAuthViewModel> {

    /**
     * The first ten providers feed the constructor in declaration order. Their order must match
     * the parameter order of newInstance.
     */
    public final Provider<AuthSAuthPinUseCase> authSAuthPinUseCaseProvider;

    public final Provider<AuthSAuthPinV2UseCase> authSAuthPinV2UseCaseProvider;

    public final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

    public final Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider;

    public final Provider<RevokeSAuthUseCase> revokeSAuthUseCaseProvider;

    public final Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider;

    public final Provider<SetLatestLoginMethodUseCase> setLatestLoginMethodUseCaseProvider;

    public final Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider;

    public final Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountUseCaseProvider;

    public final Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider;

    /**
     * Not a constructor argument. Its value is resolved in get and set on the finished instance by
     * the members injector.
     */
    public final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Never resolved by this factory. The Provider object itself is handed to the members
     * injector.
     */
    public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

    /**
     * Stores each provider as given, with no null checks. A null provider only fails later, when
     * get uses it.
     */
    public SAuthPinAuthViewModelFactory(Provider<AuthSAuthPinUseCase> authSAuthPinUseCaseProvider,
            Provider<AuthSAuthPinV2UseCase> authSAuthPinV2UseCaseProvider,
            Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
            Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider, Provider<RevokeSAuthUseCase> revokeSAuthUseCaseProvider,
            Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider, Provider<SetLatestLoginMethodUseCase> setLatestLoginMethodUseCaseProvider,
            Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
            Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountUseCaseProvider, Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
        this.authSAuthPinUseCaseProvider = authSAuthPinUseCaseProvider;
        this.authSAuthPinV2UseCaseProvider = authSAuthPinV2UseCaseProvider;
        this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
        this.setSAuthBioRegisterUseCaseProvider = setSAuthBioRegisterUseCaseProvider;
        this.revokeSAuthUseCaseProvider = revokeSAuthUseCaseProvider;
        this.getLatestLoginMethodOrNullUseCaseProvider = getLatestLoginMethodOrNullUseCaseProvider;
        this.setLatestLoginMethodUseCaseProvider = setLatestLoginMethodUseCaseProvider;
        this.setSAuthPinFailCountUseCaseProvider = setSAuthPinFailCountUseCaseProvider;
        this.getSAuthPinFailCountUseCaseProvider = getSAuthPinFailCountUseCaseProvider;
        this.signSAuthTypeUseCaseProvider = signSAuthTypeUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
    }
    
    /**
     * Static entry point that returns a new factory holding the same twelve providers in the same
     * order.
     */
    public static SAuthPinAuthViewModelFactory create(Provider<AuthSAuthPinUseCase> authSAuthPinUseCaseProvider,
            Provider<AuthSAuthPinV2UseCase> authSAuthPinV2UseCaseProvider, Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
            Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
            Provider<RevokeSAuthUseCase> revokeSAuthUseCaseProvider,
            Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider,
            Provider<SetLatestLoginMethodUseCase> setLatestLoginMethodUseCaseProvider,
            Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
            Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountUseCaseProvider,
            Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
        return new SAuthPinAuthViewModelFactory(authSAuthPinUseCaseProvider, authSAuthPinV2UseCaseProvider, setSAuthPatternRegisterUseCaseProvider, setSAuthBioRegisterUseCaseProvider,
                revokeSAuthUseCaseProvider, getLatestLoginMethodOrNullUseCaseProvider, setLatestLoginMethodUseCaseProvider, setSAuthPinFailCountUseCaseProvider, getSAuthPinFailCountUseCaseProvider,
                signSAuthTypeUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
    }

    /**
     * Takes only ten use cases because LogoutUseCase and TryEnterToServiceUseCase are applied
     * after construction. Callers that use this directly must inject those two themselves.
     */
    public static SAuthPinAuthViewModel newInstance(AuthSAuthPinUseCase authSAuthPinUseCase,
            AuthSAuthPinV2UseCase authSAuthPinV2UseCase,
            SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase,
            SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase,
            RevokeSAuthUseCase revokeSAuthUseCase,
            GetLatestLoginMethodOrNullUseCase getLatestLoginMethodOrNullUseCase,
            SetLatestLoginMethodUseCase setLatestLoginMethodUseCase,
            SetSAuthPinFailCountUseCase setSAuthPinFailCountUseCase,
            GetSAuthPinFailCountUseCase getSAuthPinFailCountUseCase,
            SignSAuthTypeUseCase signSAuthTypeUseCase) {
        return new SAuthPinAuthViewModel(authSAuthPinUseCase, authSAuthPinV2UseCase, setSAuthPatternRegisterUseCase, setSAuthBioRegisterUseCase, revokeSAuthUseCase, getLatestLoginMethodOrNullUseCase, setLatestLoginMethodUseCase, setSAuthPinFailCountUseCase, getSAuthPinFailCountUseCase, signSAuthTypeUseCase);
    }

    @Override
    public SAuthPinAuthViewModel get() {
        try {
            // Each provider is resolved with an Object array of length 1 when the decoded string
            // parses above 1, else length 0. The same decoded value is parsed again for every
            // argument. Java evaluates arguments left to right, so providers are resolved in field
            // order.
            SAuthPinAuthViewModel instance = newInstance(
                    ((AuthSAuthPinUseCase)Dispatcher.invoke(this.authSAuthPinUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((AuthSAuthPinV2UseCase)Dispatcher.invoke(this.authSAuthPinV2UseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((SetSAuthPatternRegisterUseCase)Dispatcher.invoke(this.setSAuthPatternRegisterUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((SetSAuthBioRegisterUseCase)Dispatcher.invoke(this.setSAuthBioRegisterUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((RevokeSAuthUseCase)Dispatcher.invoke(this.revokeSAuthUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((GetLatestLoginMethodOrNullUseCase)Dispatcher.invoke(this.getLatestLoginMethodOrNullUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((SetLatestLoginMethodUseCase)Dispatcher.invoke(this.setLatestLoginMethodUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((SetSAuthPinFailCountUseCase)Dispatcher.invoke(this.setSAuthPinFailCountUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((GetSAuthPinFailCountUseCase)Dispatcher.invoke(this.getSAuthPinFailCountUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])), 
                    ((SignSAuthTypeUseCase)Dispatcher.invoke(this.signSAuthTypeUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-119}, -598875447, -1806751027, -2012137613, false)) > 1 ? 1 : 0])));
            // Runs only after the constructor returns, because the injector writes into the
            // existing instance. This call passes a fixed empty argument array instead of the
            // computed length.
            BaseViewModel_MembersInjector.injectLogoutUseCase(instance, ((LogoutUseCase)Dispatcher.invoke(this.logoutUseCaseProvider, Dispatcher.PROVIDER_GET, new Object[0])));
            // Passes the Provider rather than a value taken from it. Whatever the view model gets
            // from it is obtained when the view model itself asks.
            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, this.tryEnterToServiceUseCaseProvider);
            return instance;
        } catch (Throwable undeclared) {
            // Checked exceptions from Dispatcher.invoke or the injectors escape get unchanged,
            // even though Provider.get declares none.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so any Throwable can be rethrown
        // from get without a throws clause. The return value exists only so the caller can write
        // throw.
        throw (T) t;
    }
}
