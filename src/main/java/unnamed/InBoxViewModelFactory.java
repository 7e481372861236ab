/*
 * Builds a new InBoxViewModel for a Dagger graph each time one is requested. The factory holds
 * thirty-three providers. On each get() it resolves thirty-one of them, in a fixed order, and
 * passes them to the view model constructor through newInstance. It then resolves the logout
 * provider and injects that use case into the new instance. It also injects the enter-to-service
 * provider itself, without resolving it. create() wires the factory once from the graph, while
 * newInstance() takes objects that are already built. Every provider lookup goes through
 * MethodInvoker, and any failure inside get() is rethrown unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.CardMarkAsReadByIdUseCase;
import com.selrilia.domain.usecase.CardMarkAsReadUseCase;
import com.selrilia.domain.usecase.GetBankAccountBalanceUseCase;
import com.selrilia.domain.usecase.GetBankAccountListUseCase;
import com.selrilia.domain.usecase.GetBankEtcMsgDetailUseCase;
import com.selrilia.domain.usecase.GetBankInfoUseCase;
import com.selrilia.domain.usecase.GetBankTransactionUseCase;
import com.selrilia.domain.usecase.GetBankUnreadUseCase;
import com.selrilia.domain.usecase.GetCardInfoUseCase;
import com.selrilia.domain.usecase.GetCardTransactionUseCase;
import com.selrilia.domain.usecase.GetInvestInfoUseCase;
import com.selrilia.domain.usecase.GetInvestTransactionUseCase;
import com.selrilia.domain.usecase.GetLifeInfoUseCase;
import com.selrilia.domain.usecase.GetLifeTransactionUseCase;
import com.selrilia.domain.usecase.GetMemoRegistrationUseCase;
import com.selrilia.domain.usecase.GetPointInfoUseCase;
import com.selrilia.domain.usecase.GetSuperSolInfoUseCase;
import com.selrilia.domain.usecase.HasBankAccountUseCase;
import com.selrilia.domain.usecase.HasBankUnreadUseCase;
import com.selrilia.domain.usecase.HasCardUnreadUseCase;
import com.selrilia.domain.usecase.HasInvestAccountUseCase;
import com.selrilia.domain.usecase.HasInvestUnreadUseCase;
import com.selrilia.domain.usecase.HasLifeUnreadUseCase;
import com.selrilia.domain.usecase.HasSuperSolUnreadUseCase;
import com.selrilia.domain.usecase.InvestMarkAsReadUseCase;
import com.selrilia.domain.usecase.IsCardNoticeSettingUseCase;
import com.selrilia.domain.usecase.IsSimpleSignUseCase;
import com.selrilia.domain.usecase.LifeMarkAsReadUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetAnalyticsUseCase;
import com.selrilia.domain.usecase.SetPushCountUseCase;
import com.selrilia.domain.usecase.SuperSolMarkAsReadUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, which is a Provider of InBoxViewModel, the graph asks for a view model
 * by calling get(). Since get() always ends in newInstance, which calls new, every call returns a
 * distinct object. The only state is the final provider fields set in the constructor.
 */
public final class InBoxViewModelFactory implements Factory<InBoxViewModel> {
    /**
     * Providers are stored rather than use cases, so every get() call asks each provider again.
     * Whether a provider returns a shared or a fresh use case depends on that provider's own
     * binding, not on this class.
     */
    public final Provider<HasCardUnreadUseCase> hasCardUnreadUseCaseProvider;
    public final Provider<CardMarkAsReadByIdUseCase> cardMarkAsReadByIdUseCaseProvider;
    public final Provider<CardMarkAsReadUseCase> cardMarkAsReadUseCaseProvider;
    public final Provider<HasSuperSolUnreadUseCase> hasSuperSolUnreadUseCaseProvider;
    public final Provider<SuperSolMarkAsReadUseCase> superSolMarkAsReadUseCaseProvider;
    public final Provider<HasInvestUnreadUseCase> hasInvestUnreadUseCaseProvider;
    public final Provider<InvestMarkAsReadUseCase> investMarkAsReadUseCaseProvider;
    public final Provider<HasLifeUnreadUseCase> hasLifeUnreadUseCaseProvider;
    public final Provider<LifeMarkAsReadUseCase> lifeMarkAsReadUseCaseProvider;
    public final Provider<HasBankUnreadUseCase> hasBankUnreadUseCaseProvider;
    public final Provider<HasBankAccountUseCase> hasBankAccountUseCaseProvider;
    public final Provider<HasInvestAccountUseCase> hasInvestAccountUseCaseProvider;
    public final Provider<GetBankUnreadUseCase> getBankUnreadUseCaseProvider;
    public final Provider<GetCardTransactionUseCase> getCardTransactionUseCaseProvider;
    public final Provider<GetBankAccountListUseCase> getBankAccountListUseCaseProvider;
    public final Provider<GetBankTransactionUseCase> getBankTransactionUseCaseProvider;
    public final Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider;
    public final Provider<GetBankInfoUseCase> getBankInfoUseCaseProvider;
    public final Provider<GetSuperSolInfoUseCase> getSuperSolInfoUseCaseProvider;
    public final Provider<GetInvestTransactionUseCase> getInvestTransactionUseCaseProvider;
    public final Provider<GetInvestInfoUseCase> getInvestInfoUseCaseProvider;
    public final Provider<IsCardNoticeSettingUseCase> isCardNoticeSettingUseCaseProvider;
    public final Provider<SetPushCountUseCase> setPushCountUseCaseProvider;
    public final Provider<GetBankAccountBalanceUseCase> getBankAccountBalanceUseCaseProvider;
    public final Provider<GetPointInfoUseCase> getPointInfoUseCaseProvider;
    public final Provider<GetLifeTransactionUseCase> getLifeTransactionUseCaseProvider;
    public final Provider<GetLifeInfoUseCase> getLifeInfoUseCaseProvider;
    public final Provider<IsSimpleSignUseCase> isSimpleSignUseCaseProvider;
    public final Provider<GetMemoRegistrationUseCase> getMemoRegistrationUseCaseProvider;
    public final Provider<GetBankEtcMsgDetailUseCase> getBankEtcMsgDetailUseCaseProvider;
    public final Provider<SetAnalyticsUseCase> setAnalyticsUseCaseProvider;
    /**
     * Not a constructor argument of the view model. get() resolves it only after the view model
     * exists and hands the result to BaseViewModel_MembersInjector.
     */
    public final Provider<LogoutUseCase> logoutUseCaseProvider;
    /**
     * The only provider this class never resolves. get() passes the provider object itself on to
     * the members injector.
     */
    public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

    /**
     * Parameter order differs from field declaration order. For example, the bank-unread provider
     * comes first here but is the tenth field declared. Callers bind by position, but every
     * parameter has a distinct Provider type argument, so a misordered call fails to compile
     * instead of silently swapping dependencies. No null check is made on any argument.
     */
    public InBoxViewModelFactory(Provider<HasBankUnreadUseCase> hasBankUnreadUseCaseProvider, Provider<HasSuperSolUnreadUseCase> hasSuperSolUnreadUseCaseProvider, Provider<HasCardUnreadUseCase> hasCardUnreadUseCaseProvider, Provider<HasInvestUnreadUseCase> hasInvestUnreadUseCaseProvider, Provider<HasLifeUnreadUseCase> hasLifeUnreadUseCaseProvider, Provider<SuperSolMarkAsReadUseCase> superSolMarkAsReadUseCaseProvider, Provider<CardMarkAsReadUseCase> cardMarkAsReadUseCaseProvider, Provider<CardMarkAsReadByIdUseCase> cardMarkAsReadByIdUseCaseProvider, Provider<InvestMarkAsReadUseCase> investMarkAsReadUseCaseProvider, Provider<LifeMarkAsReadUseCase> lifeMarkAsReadUseCaseProvider, Provider<HasBankAccountUseCase> hasBankAccountUseCaseProvider, Provider<HasInvestAccountUseCase> hasInvestAccountUseCaseProvider, Provider<GetBankUnreadUseCase> getBankUnreadUseCaseProvider, Provider<GetCardTransactionUseCase> getCardTransactionUseCaseProvider, Provider<GetBankAccountListUseCase> getBankAccountListUseCaseProvider, Provider<GetBankTransactionUseCase> getBankTransactionUseCaseProvider, Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider, Provider<GetBankInfoUseCase> getBankInfoUseCaseProvider, Provider<GetSuperSolInfoUseCase> getSuperSolInfoUseCaseProvider, Provider<GetInvestTransactionUseCase> getInvestTransactionUseCaseProvider, Provider<GetInvestInfoUseCase> getInvestInfoUseCaseProvider, Provider<IsCardNoticeSettingUseCase> isCardNoticeSettingUseCaseProvider, Provider<SetPushCountUseCase> setPushCountUseCaseProvider, Provider<GetBankAccountBalanceUseCase> getBankAccountBalanceUseCaseProvider, Provider<GetPointInfoUseCase> getPointInfoUseCaseProvider, Provider<GetLifeTransactionUseCase> getLifeTransactionUseCaseProvider, Provider<GetLifeInfoUseCase> getLifeInfoUseCaseProvider, Provider<IsSimpleSignUseCase> isSimpleSignUseCaseProvider, Provider<GetMemoRegistrationUseCase> getMemoRegistrationUseCaseProvider, Provider<GetBankEtcMsgDetailUseCase> getBankEtcMsgDetailUseCaseProvider, Provider<SetAnalyticsUseCase> setAnalyticsUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
        // Plain assignments only. No provider is called during construction, so building the
        // factory creates no use case and has no side effects.
        this.hasBankUnreadUseCaseProvider = hasBankUnreadUseCaseProvider;
        this.hasSuperSolUnreadUseCaseProvider = hasSuperSolUnreadUseCaseProvider;
        this.hasCardUnreadUseCaseProvider = hasCardUnreadUseCaseProvider;
        this.hasInvestUnreadUseCaseProvider = hasInvestUnreadUseCaseProvider;
        this.hasLifeUnreadUseCaseProvider = hasLifeUnreadUseCaseProvider;
        this.superSolMarkAsReadUseCaseProvider = superSolMarkAsReadUseCaseProvider;
        this.cardMarkAsReadUseCaseProvider = cardMarkAsReadUseCaseProvider;
        this.cardMarkAsReadByIdUseCaseProvider = cardMarkAsReadByIdUseCaseProvider;
        this.investMarkAsReadUseCaseProvider = investMarkAsReadUseCaseProvider;
        this.lifeMarkAsReadUseCaseProvider = lifeMarkAsReadUseCaseProvider;
        this.hasBankAccountUseCaseProvider = hasBankAccountUseCaseProvider;
        this.hasInvestAccountUseCaseProvider = hasInvestAccountUseCaseProvider;
        this.getBankUnreadUseCaseProvider = getBankUnreadUseCaseProvider;
        this.getCardTransactionUseCaseProvider = getCardTransactionUseCaseProvider;
        this.getBankAccountListUseCaseProvider = getBankAccountListUseCaseProvider;
        this.getBankTransactionUseCaseProvider = getBankTransactionUseCaseProvider;
        this.getCardInfoUseCaseProvider = getCardInfoUseCaseProvider;
        this.getBankInfoUseCaseProvider = getBankInfoUseCaseProvider;
        this.getSuperSolInfoUseCaseProvider = getSuperSolInfoUseCaseProvider;
        this.getInvestTransactionUseCaseProvider = getInvestTransactionUseCaseProvider;
        this.getInvestInfoUseCaseProvider = getInvestInfoUseCaseProvider;
        this.isCardNoticeSettingUseCaseProvider = isCardNoticeSettingUseCaseProvider;
        this.setPushCountUseCaseProvider = setPushCountUseCaseProvider;
        this.getBankAccountBalanceUseCaseProvider = getBankAccountBalanceUseCaseProvider;
        this.getPointInfoUseCaseProvider = getPointInfoUseCaseProvider;
        this.getLifeTransactionUseCaseProvider = getLifeTransactionUseCaseProvider;
        this.getLifeInfoUseCaseProvider = getLifeInfoUseCaseProvider;
        this.isSimpleSignUseCaseProvider = isSimpleSignUseCaseProvider;
        this.getMemoRegistrationUseCaseProvider = getMemoRegistrationUseCaseProvider;
        this.getBankEtcMsgDetailUseCaseProvider = getBankEtcMsgDetailUseCaseProvider;
        this.setAnalyticsUseCaseProvider = setAnalyticsUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
    }

    /**
     * Static entry point for the graph's wiring code. It takes the same thirty-three providers in
     * the same order as the constructor and returns a new factory on every call, with no caching.
     */
    public static InBoxViewModelFactory create(Provider<HasBankUnreadUseCase> hasBankUnreadUseCaseProvider, Provider<HasSuperSolUnreadUseCase> hasSuperSolUnreadUseCaseProvider, Provider<HasCardUnreadUseCase> hasCardUnreadUseCaseProvider, Provider<HasInvestUnreadUseCase> hasInvestUnreadUseCaseProvider, Provider<HasLifeUnreadUseCase> hasLifeUnreadUseCaseProvider, Provider<SuperSolMarkAsReadUseCase> superSolMarkAsReadUseCaseProvider, Provider<CardMarkAsReadUseCase> cardMarkAsReadUseCaseProvider, Provider<CardMarkAsReadByIdUseCase> cardMarkAsReadByIdUseCaseProvider, Provider<InvestMarkAsReadUseCase> investMarkAsReadUseCaseProvider, Provider<LifeMarkAsReadUseCase> lifeMarkAsReadUseCaseProvider, Provider<HasBankAccountUseCase> hasBankAccountUseCaseProvider, Provider<HasInvestAccountUseCase> hasInvestAccountUseCaseProvider, Provider<GetBankUnreadUseCase> getBankUnreadUseCaseProvider, Provider<GetCardTransactionUseCase> getCardTransactionUseCaseProvider, Provider<GetBankAccountListUseCase> getBankAccountListUseCaseProvider, Provider<GetBankTransactionUseCase> getBankTransactionUseCaseProvider, Provider<GetCardInfoUseCase> getCardInfoUseCaseProvider, Provider<GetBankInfoUseCase> getBankInfoUseCaseProvider, Provider<GetSuperSolInfoUseCase> getSuperSolInfoUseCaseProvider, Provider<GetInvestTransactionUseCase> getInvestTransactionUseCaseProvider, Provider<GetInvestInfoUseCase> getInvestInfoUseCaseProvider, Provider<IsCardNoticeSettingUseCase> isCardNoticeSettingUseCaseProvider, Provider<SetPushCountUseCase> setPushCountUseCaseProvider, Provider<GetBankAccountBalanceUseCase> getBankAccountBalanceUseCaseProvider, Provider<GetPointInfoUseCase> getPointInfoUseCaseProvider, Provider<GetLifeTransactionUseCase> getLifeTransactionUseCaseProvider, Provider<GetLifeInfoUseCase> getLifeInfoUseCaseProvider, Provider<IsSimpleSignUseCase> isSimpleSignUseCaseProvider, Provider<GetMemoRegistrationUseCase> getMemoRegistrationUseCaseProvider, Provider<GetBankEtcMsgDetailUseCase> getBankEtcMsgDetailUseCaseProvider, Provider<SetAnalyticsUseCase> setAnalyticsUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
        // Forwards every argument by position, so this call must keep the constructor's parameter
        // order.
        return new InBoxViewModelFactory(hasBankUnreadUseCaseProvider, hasSuperSolUnreadUseCaseProvider, hasCardUnreadUseCaseProvider, hasInvestUnreadUseCaseProvider, hasLifeUnreadUseCaseProvider, superSolMarkAsReadUseCaseProvider, cardMarkAsReadUseCaseProvider, cardMarkAsReadByIdUseCaseProvider, investMarkAsReadUseCaseProvider, lifeMarkAsReadUseCaseProvider, hasBankAccountUseCaseProvider, hasInvestAccountUseCaseProvider, getBankUnreadUseCaseProvider, getCardTransactionUseCaseProvider, getBankAccountListUseCaseProvider, getBankTransactionUseCaseProvider, getCardInfoUseCaseProvider, getBankInfoUseCaseProvider, getSuperSolInfoUseCaseProvider, getInvestTransactionUseCaseProvider, getInvestInfoUseCaseProvider, isCardNoticeSettingUseCaseProvider, setPushCountUseCaseProvider, getBankAccountBalanceUseCaseProvider, getPointInfoUseCaseProvider, getLifeTransactionUseCaseProvider, getLifeInfoUseCaseProvider, isSimpleSignUseCaseProvider, getMemoRegistrationUseCaseProvider, getBankEtcMsgDetailUseCaseProvider, setAnalyticsUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
    }

    /**
     * Builds the view model from thirty-one ready use cases. The logout use case and the
     * enter-to-service provider are not part of this call. get() adds them afterwards through the
     * members injector, so a direct caller gets an instance without those two injections from this
     * method.
     */
    public static InBoxViewModel newInstance(HasBankUnreadUseCase hasBankUnreadUseCase, HasSuperSolUnreadUseCase hasSuperSolUnreadUseCase, HasCardUnreadUseCase hasCardUnreadUseCase, HasInvestUnreadUseCase hasInvestUnreadUseCase, HasLifeUnreadUseCase hasLifeUnreadUseCase, SuperSolMarkAsReadUseCase superSolMarkAsReadUseCase, CardMarkAsReadUseCase cardMarkAsReadUseCase, CardMarkAsReadByIdUseCase cardMarkAsReadByIdUseCase, InvestMarkAsReadUseCase investMarkAsReadUseCase, LifeMarkAsReadUseCase lifeMarkAsReadUseCase, HasBankAccountUseCase hasBankAccountUseCase, HasInvestAccountUseCase hasInvestAccountUseCase, GetBankUnreadUseCase getBankUnreadUseCase, GetCardTransactionUseCase getCardTransactionUseCase, GetBankAccountListUseCase getBankAccountListUseCase, GetBankTransactionUseCase getBankTransactionUseCase, GetCardInfoUseCase getCardInfoUseCase, GetBankInfoUseCase getBankInfoUseCase, GetSuperSolInfoUseCase getSuperSolInfoUseCase, GetInvestTransactionUseCase getInvestTransactionUseCase, GetInvestInfoUseCase getInvestInfoUseCase, IsCardNoticeSettingUseCase isCardNoticeSettingUseCase, SetPushCountUseCase setPushCountUseCase, GetBankAccountBalanceUseCase getBankAccountBalanceUseCase, GetPointInfoUseCase getPointInfoUseCase, GetLifeTransactionUseCase getLifeTransactionUseCase, GetLifeInfoUseCase getLifeInfoUseCase, IsSimpleSignUseCase isSimpleSignUseCase, GetMemoRegistrationUseCase getMemoRegistrationUseCase, GetBankEtcMsgDetailUseCase getBankEtcMsgDetailUseCase, SetAnalyticsUseCase setAnalyticsUseCase) {
        // Argument order here is the order the InBoxViewModel constructor expects, and it matches
        // this method's parameter order one to one.
        return new InBoxViewModel(hasBankUnreadUseCase, hasSuperSolUnreadUseCase, hasCardUnreadUseCase, hasInvestUnreadUseCase, hasLifeUnreadUseCase, superSolMarkAsReadUseCase, cardMarkAsReadUseCase, cardMarkAsReadByIdUseCase, investMarkAsReadUseCase, lifeMarkAsReadUseCase, hasBankAccountUseCase, hasInvestAccountUseCase, getBankUnreadUseCase, getCardTransactionUseCase, getBankAccountListUseCase, getBankTransactionUseCase, getCardInfoUseCase, getBankInfoUseCase, getSuperSolInfoUseCase, getInvestTransactionUseCase, getInvestInfoUseCase, isCardNoticeSettingUseCase, setPushCountUseCase, getBankAccountBalanceUseCase, getPointInfoUseCase, getLifeTransactionUseCase, getLifeInfoUseCase, isSimpleSignUseCase, getMemoRegistrationUseCase, getBankEtcMsgDetailUseCase, setAnalyticsUseCase);
    }

    /**
     * Called by the graph whenever an InBoxViewModel is needed. It resolves dependencies,
     * constructs the instance, then performs the two base member injections, all in that order.
     */
    @Override // javax.inject.Provider
    public InBoxViewModel get() {
        // The try covers every lookup, the constructor call and both injections. A provider
        // failure, a failed cast or a parse error at any step therefore lands in the catch, and no
        // partly injected view model is returned.
        try {
            // Each dependency is fetched from its provider through MethodInvoker
            HasBankUnreadUseCase hasBankUnreadUseCase = (HasBankUnreadUseCase) MethodInvoker.invoke(this.hasBankUnreadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            // For the first ten lookups, from the bank-unread provider through the life
            // mark-as-read provider, the argument array's length is decided at runtime. A string
            // from StringDecoder.decode is parsed with Integer.parseInt. The array has one
            // element, a null slot, when that number is greater than 1, and is empty otherwise. If
            // the string is not a valid int, parseInt throws NumberFormatException, which goes to
            // the catch.
            HasSuperSolUnreadUseCase hasSuperSolUnreadUseCase = (HasSuperSolUnreadUseCase) MethodInvoker.invoke(this.hasSuperSolUnreadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            HasCardUnreadUseCase hasCardUnreadUseCase = (HasCardUnreadUseCase) MethodInvoker.invoke(this.hasCardUnreadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            HasInvestUnreadUseCase hasInvestUnreadUseCase = (HasInvestUnreadUseCase) MethodInvoker.invoke(this.hasInvestUnreadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            HasLifeUnreadUseCase hasLifeUnreadUseCase = (HasLifeUnreadUseCase) MethodInvoker.invoke(this.hasLifeUnreadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            // The mark-as-read use cases are fetched the same way. The lookup order follows
            // newInstance's parameter order, so the provider stored first in this sequence feeds
            // the first constructor argument.
            SuperSolMarkAsReadUseCase superSolMarkAsReadUseCase = (SuperSolMarkAsReadUseCase) MethodInvoker.invoke(this.superSolMarkAsReadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            CardMarkAsReadUseCase cardMarkAsReadUseCase = (CardMarkAsReadUseCase) MethodInvoker.invoke(this.cardMarkAsReadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            CardMarkAsReadByIdUseCase cardMarkAsReadByIdUseCase = (CardMarkAsReadByIdUseCase) MethodInvoker.invoke(this.cardMarkAsReadByIdUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            InvestMarkAsReadUseCase investMarkAsReadUseCase = (InvestMarkAsReadUseCase) MethodInvoker.invoke(this.investMarkAsReadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            LifeMarkAsReadUseCase lifeMarkAsReadUseCase = (LifeMarkAsReadUseCase) MethodInvoker.invoke(this.lifeMarkAsReadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[Integer.parseInt(StringDecoder.decode(-81068641, -1118560279, new byte[]{14}, false)) > 1 ? 1 : 0]);
            // From here on a plain empty array is passed, so these lookups do not depend on the
            // parsed string the earlier ones use.
            HasBankAccountUseCase hasBankAccountUseCase = (HasBankAccountUseCase) MethodInvoker.invoke(this.hasBankAccountUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            HasInvestAccountUseCase hasInvestAccountUseCase = (HasInvestAccountUseCase) MethodInvoker.invoke(this.hasInvestAccountUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetBankUnreadUseCase getBankUnreadUseCase = (GetBankUnreadUseCase) MethodInvoker.invoke(this.getBankUnreadUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetCardTransactionUseCase getCardTransactionUseCase = (GetCardTransactionUseCase) MethodInvoker.invoke(this.getCardTransactionUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetBankAccountListUseCase getBankAccountListUseCase = (GetBankAccountListUseCase) MethodInvoker.invoke(this.getBankAccountListUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetBankTransactionUseCase getBankTransactionUseCase = (GetBankTransactionUseCase) MethodInvoker.invoke(this.getBankTransactionUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            // Each cast is checked at runtime. If MethodInvoker hands back an object of another
            // type, a ClassCastException is thrown and handled by the catch like any other
            // failure.
            GetCardInfoUseCase getCardInfoUseCase = (GetCardInfoUseCase) MethodInvoker.invoke(this.getCardInfoUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetBankInfoUseCase getBankInfoUseCase = (GetBankInfoUseCase) MethodInvoker.invoke(this.getBankInfoUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetSuperSolInfoUseCase getSuperSolInfoUseCase = (GetSuperSolInfoUseCase) MethodInvoker.invoke(this.getSuperSolInfoUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetInvestTransactionUseCase getInvestTransactionUseCase = (GetInvestTransactionUseCase) MethodInvoker.invoke(this.getInvestTransactionUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetInvestInfoUseCase getInvestInfoUseCase = (GetInvestInfoUseCase) MethodInvoker.invoke(this.getInvestInfoUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            IsCardNoticeSettingUseCase isCardNoticeSettingUseCase = (IsCardNoticeSettingUseCase) MethodInvoker.invoke(this.isCardNoticeSettingUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            SetPushCountUseCase setPushCountUseCase = (SetPushCountUseCase) MethodInvoker.invoke(this.setPushCountUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetBankAccountBalanceUseCase getBankAccountBalanceUseCase = (GetBankAccountBalanceUseCase) MethodInvoker.invoke(this.getBankAccountBalanceUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetPointInfoUseCase getPointInfoUseCase = (GetPointInfoUseCase) MethodInvoker.invoke(this.getPointInfoUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetLifeTransactionUseCase getLifeTransactionUseCase = (GetLifeTransactionUseCase) MethodInvoker.invoke(this.getLifeTransactionUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetLifeInfoUseCase getLifeInfoUseCase = (GetLifeInfoUseCase) MethodInvoker.invoke(this.getLifeInfoUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            IsSimpleSignUseCase isSimpleSignUseCase = (IsSimpleSignUseCase) MethodInvoker.invoke(this.isSimpleSignUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetMemoRegistrationUseCase getMemoRegistrationUseCase = (GetMemoRegistrationUseCase) MethodInvoker.invoke(this.getMemoRegistrationUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            GetBankEtcMsgDetailUseCase getBankEtcMsgDetailUseCase = (GetBankEtcMsgDetailUseCase) MethodInvoker.invoke(this.getBankEtcMsgDetailUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            // This is the last dependency the constructor needs. The logout provider is not
            // touched yet, so if any lookup above or the constructor call throws, it is never
            // called.
            SetAnalyticsUseCase setAnalyticsUseCase = (SetAnalyticsUseCase) MethodInvoker.invoke(this.setAnalyticsUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]);
            // All thirty-one locals go in the exact order newInstance declares. Reordering these
            // arguments requires matching types, so the compiler rejects a swap of two different
            // use cases.
            InBoxViewModel instance = newInstance(hasBankUnreadUseCase, hasSuperSolUnreadUseCase, hasCardUnreadUseCase, hasInvestUnreadUseCase, hasLifeUnreadUseCase, superSolMarkAsReadUseCase, cardMarkAsReadUseCase, cardMarkAsReadByIdUseCase, investMarkAsReadUseCase, lifeMarkAsReadUseCase, hasBankAccountUseCase, hasInvestAccountUseCase, getBankUnreadUseCase, getCardTransactionUseCase, getBankAccountListUseCase, getBankTransactionUseCase, getCardInfoUseCase, getBankInfoUseCase, getSuperSolInfoUseCase, getInvestTransactionUseCase, getInvestInfoUseCase, isCardNoticeSettingUseCase, setPushCountUseCase, getBankAccountBalanceUseCase, getPointInfoUseCase, getLifeTransactionUseCase, getLifeInfoUseCase, isSimpleSignUseCase, getMemoRegistrationUseCase, getBankEtcMsgDetailUseCase, setAnalyticsUseCase);
            // Injection happens after construction, so the instance already exists when the logout
            // use case is resolved. That lookup uses the same MethodInvoker route with an empty
            // array.
            BaseViewModel_MembersInjector.injectLogoutUseCase(instance, (LogoutUseCase) MethodInvoker.invoke(this.logoutUseCaseProvider, MethodInvoker.GET_METHOD, new Object[0]));
            // The provider itself is passed here, not a resolved use case, and this class never
            // calls it. Resolving it is left to the code that receives the provider.
            BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, this.tryEnterToServiceUseCaseProvider);
            // The instance is returned only after both member injections have run without
            // throwing.
            return instance;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword marks this path as ending, so
            // the compiler needs no return after the catch. The original throwable, not a wrapper,
            // is what leaves get(), whether checked or not, and get() still declares no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at runtime it performs no check. The throwable
        // leaves with its own type and stack trace. At the call site T is inferred as
        // RuntimeException, which lets callers compile without handling checked exceptions.
        throw (T) thrown;
    }
}
