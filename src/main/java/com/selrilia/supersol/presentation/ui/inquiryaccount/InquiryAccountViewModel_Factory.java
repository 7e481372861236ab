/*
 * Builds InquiryAccountViewModel instances for Dagger. The constructor only stores twenty-three
 * providers. Each get() resolves twenty-one of them through ProviderCallDispatcher in
 * constructor-parameter order and passes them to newInstance. It then fills two members declared
 * on the base view model. The logout use case is resolved after construction and injected as an
 * object. The enter-to-service Provider is handed over unresolved, leaving when to call it to the
 * base view model. Any failure during resolution or injection is rethrown unchanged.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.GetCheckingAccountUseCase;
import com.selrilia.domain.usecase.GetDayTimeOPDateOfBankServerUseCase;
import com.selrilia.domain.usecase.GetDollarAndGoldAccountUseCase;
import com.selrilia.domain.usecase.GetForeignAccountInfoUseCase;
import com.selrilia.domain.usecase.GetForeignAccountUseCase;
import com.selrilia.domain.usecase.GetFundAccountUseCase;
import com.selrilia.domain.usecase.GetGoldAccountUseCase;
import com.selrilia.domain.usecase.GetIsaAccountUseCase;
import com.selrilia.domain.usecase.GetIsaDetailAccountInfoUseCase;
import com.selrilia.domain.usecase.GetLoanAccountUseCase;
import com.selrilia.domain.usecase.GetOpenBankingAccountUseCase;
import com.selrilia.domain.usecase.GetOpenBankingBalanceAccountUseCase;
import com.selrilia.domain.usecase.GetOpenBankingRegDateUseCase;
import com.selrilia.domain.usecase.GetPensionAccountUseCase;
import com.selrilia.domain.usecase.GetSavingAccountUseCase;
import com.selrilia.domain.usecase.GetTrustAccountUseCase;
import com.selrilia.domain.usecase.InquiryAccountAllUseCase;
import com.selrilia.domain.usecase.InquiryPensionAccountListUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SetOtherAccountAllUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.AccountUiModelMapper;
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.AccountViewModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ProviderCallDispatcher;
import unnamed.StringDecoder;

/**
 * The factory holds no state beyond these final Provider references, so one factory can serve
 * repeated get() calls. Each call yields a fresh view model, because newInstance always runs the
 * constructor.
 */
public final class InquiryAccountViewModel_Factory implements Factory<InquiryAccountViewModel> {
  /**
   * Its value becomes the constructor's first argument. The field order here mirrors the parameter
   * order of the constructor, create() and newInstance, so keep all four aligned when adding a
   * dependency.
   */
  public final Provider<InquiryAccountAllUseCase> inquiryAccountAllUseCaseProvider;

  public final Provider<GetCheckingAccountUseCase> getCheckingAccountUseCaseProvider;

  public final Provider<GetSavingAccountUseCase> getSavingAccountUseCaseProvider;

  public final Provider<GetFundAccountUseCase> getFundAccountUseCaseProvider;

  public final Provider<GetPensionAccountUseCase> getPensionAccountUseCaseProvider;

  /**
   * Mapper for the view-model layer and the sixth constructor argument. It is separate from
   * accountUiModelMapperProvider, which feeds the nineteenth.
   */
  public final Provider<AccountViewModelMapper> viewModelMapperProvider;

  public final Provider<GetTrustAccountUseCase> getTrustAccountUseCaseProvider;

  public final Provider<GetLoanAccountUseCase> getLoanAccountUseCaseProvider;

  public final Provider<GetForeignAccountInfoUseCase> getForeignAccountInfoUseCaseProvider;

  public final Provider<GetForeignAccountUseCase> getForeignAccountUseCaseProvider;

  public final Provider<GetGoldAccountUseCase> getGoldAccountUseCaseProvider;

  /**
   * In get() its value lands in a local named getUSDAccountUseCase, passed as the twelfth
   * constructor argument.
   */
  public final Provider<GetDollarAndGoldAccountUseCase> getDollarAndGoldAccountUseCaseProvider;

  public final Provider<GetIsaAccountUseCase> getIsaAccountUseCaseProvider;

  /**
   * get() binds this provider's value to the local getPensionAccountListUseCase, the fourteenth
   * constructor argument, although the field name differs.
   */
  public final Provider<InquiryPensionAccountListUseCase> inquiryPensionAccountUseCaseProvider;

  public final Provider<GetOpenBankingBalanceAccountUseCase> getOpenBankingBalanceAccountUseCaseProvider;

  public final Provider<GetOpenBankingAccountUseCase> getOpenBankingAccountUseCaseProvider;

  public final Provider<GetIsaDetailAccountInfoUseCase> getIsaDetailAccountInfoUseCaseProvider;

  public final Provider<GetOpenBankingRegDateUseCase> getOpenBankingRegDateUseCaseProvider;

  public final Provider<AccountUiModelMapper> accountUiModelMapperProvider;

  public final Provider<SetOtherAccountAllUseCase> setOtherAccountAllUseCaseProvider;

  public final Provider<GetDayTimeOPDateOfBankServerUseCase> getDayTimeOPDateOfBankServerUseCaseProvider;

  /**
   * Not a constructor dependency: get() resolves it only after the view model exists and injects
   * it as a base-class member.
   */
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * get() never resolves this one; the Provider object itself is passed to the members injector.
   */
  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Only stores references and calls no provider, so a broken dependency cannot fail here;
   * resolution waits until get(). No null checks are made.
   */
  public InquiryAccountViewModel_Factory(
      Provider<InquiryAccountAllUseCase> inquiryAccountAllUseCaseProvider,
      Provider<GetCheckingAccountUseCase> getCheckingAccountUseCaseProvider,
      Provider<GetSavingAccountUseCase> getSavingAccountUseCaseProvider,
      Provider<GetFundAccountUseCase> getFundAccountUseCaseProvider,
      Provider<GetPensionAccountUseCase> getPensionAccountUseCaseProvider,
      Provider<AccountViewModelMapper> viewModelMapperProvider,
      Provider<GetTrustAccountUseCase> getTrustAccountUseCaseProvider,
      Provider<GetLoanAccountUseCase> getLoanAccountUseCaseProvider,
      Provider<GetForeignAccountInfoUseCase> getForeignAccountInfoUseCaseProvider,
      Provider<GetForeignAccountUseCase> getForeignAccountUseCaseProvider,
      Provider<GetGoldAccountUseCase> getGoldAccountUseCaseProvider,
      Provider<GetDollarAndGoldAccountUseCase> getDollarAndGoldAccountUseCaseProvider,
      Provider<GetIsaAccountUseCase> getIsaAccountUseCaseProvider,
      Provider<InquiryPensionAccountListUseCase> inquiryPensionAccountUseCaseProvider,
      Provider<GetOpenBankingBalanceAccountUseCase> getOpenBankingBalanceAccountUseCaseProvider,
      Provider<GetOpenBankingAccountUseCase> getOpenBankingAccountUseCaseProvider,
      Provider<GetIsaDetailAccountInfoUseCase> getIsaDetailAccountInfoUseCaseProvider,
      Provider<GetOpenBankingRegDateUseCase> getOpenBankingRegDateUseCaseProvider,
      Provider<AccountUiModelMapper> accountUiModelMapperProvider,
      Provider<SetOtherAccountAllUseCase> setOtherAccountAllUseCaseProvider,
      Provider<GetDayTimeOPDateOfBankServerUseCase> getDayTimeOPDateOfBankServerUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.inquiryAccountAllUseCaseProvider = inquiryAccountAllUseCaseProvider;
    this.getCheckingAccountUseCaseProvider = getCheckingAccountUseCaseProvider;
    this.getSavingAccountUseCaseProvider = getSavingAccountUseCaseProvider;
    this.getFundAccountUseCaseProvider = getFundAccountUseCaseProvider;
    this.getPensionAccountUseCaseProvider = getPensionAccountUseCaseProvider;
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.getTrustAccountUseCaseProvider = getTrustAccountUseCaseProvider;
    this.getLoanAccountUseCaseProvider = getLoanAccountUseCaseProvider;
    this.getForeignAccountInfoUseCaseProvider = getForeignAccountInfoUseCaseProvider;
    this.getForeignAccountUseCaseProvider = getForeignAccountUseCaseProvider;
    this.getGoldAccountUseCaseProvider = getGoldAccountUseCaseProvider;
    this.getDollarAndGoldAccountUseCaseProvider = getDollarAndGoldAccountUseCaseProvider;
    this.getIsaAccountUseCaseProvider = getIsaAccountUseCaseProvider;
    this.inquiryPensionAccountUseCaseProvider = inquiryPensionAccountUseCaseProvider;
    this.getOpenBankingBalanceAccountUseCaseProvider = getOpenBankingBalanceAccountUseCaseProvider;
    this.getOpenBankingAccountUseCaseProvider = getOpenBankingAccountUseCaseProvider;
    this.getIsaDetailAccountInfoUseCaseProvider = getIsaDetailAccountInfoUseCaseProvider;
    this.getOpenBankingRegDateUseCaseProvider = getOpenBankingRegDateUseCaseProvider;
    this.accountUiModelMapperProvider = accountUiModelMapperProvider;
    this.setOtherAccountAllUseCaseProvider = setOtherAccountAllUseCaseProvider;
    this.getDayTimeOPDateOfBankServerUseCaseProvider = getDayTimeOPDateOfBankServerUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Steps run in a fixed order: resolve the constructor dependencies, construct the view model,
   * then inject the base members. If any resolution throws, the dependencies gathered so far are
   * dropped and nothing is injected.
   */
  @Override
  public InquiryAccountViewModel get() {
    // The try spans every dispatch and both injection calls, so a failure anywhere reaches the
    // single rethrow below.
    try {
      // Each dependency is resolved through the call dispatcher instead of a direct Provider.get()
      InquiryAccountAllUseCase inquiryAccountAllUseCase = (InquiryAccountAllUseCase) ProviderCallDispatcher.dispatch(inquiryAccountAllUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      // The argument array's length comes from a decoded number. If it parses above 1 the array
      // has one null slot; otherwise it is empty. Text that is not numeric makes parseInt throw
      // NumberFormatException, which the catch rethrows. The same expression recurs down to the
      // foreign-account line.
      GetCheckingAccountUseCase getCheckingAccountUseCase = (GetCheckingAccountUseCase) ProviderCallDispatcher.dispatch(getCheckingAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      GetSavingAccountUseCase getSavingAccountUseCase = (GetSavingAccountUseCase) ProviderCallDispatcher.dispatch(getSavingAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      GetFundAccountUseCase getFundAccountUseCase = (GetFundAccountUseCase) ProviderCallDispatcher.dispatch(getFundAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      GetPensionAccountUseCase getPensionAccountUseCase = (GetPensionAccountUseCase) ProviderCallDispatcher.dispatch(getPensionAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      AccountViewModelMapper viewModelMapper = (AccountViewModelMapper) ProviderCallDispatcher.dispatch(viewModelMapperProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      GetTrustAccountUseCase getTrustAccountUseCase = (GetTrustAccountUseCase) ProviderCallDispatcher.dispatch(getTrustAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      GetLoanAccountUseCase getLoanAccountUseCase = (GetLoanAccountUseCase) ProviderCallDispatcher.dispatch(getLoanAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      GetForeignAccountInfoUseCase getForeignAccountInfoUseCase = (GetForeignAccountInfoUseCase) ProviderCallDispatcher.dispatch(getForeignAccountInfoUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      GetForeignAccountUseCase getForeignAccountUseCase = (GetForeignAccountUseCase) ProviderCallDispatcher.dispatch(getForeignAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[Integer.parseInt(StringDecoder.decodeNumber(-1358464916, 1361419324, new byte[] {-95}, false)) > 1 ? 1 : 0]);
      // From here on the arguments are a literal empty array, with the same GET_CALL_ID, instead
      // of a computed length.
      GetGoldAccountUseCase getGoldAccountUseCase = (GetGoldAccountUseCase) ProviderCallDispatcher.dispatch(getGoldAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      // Typed as the dollar-and-gold use case but named getUSDAccountUseCase, matching
      // newInstance's twelfth parameter name.
      GetDollarAndGoldAccountUseCase getUSDAccountUseCase = (GetDollarAndGoldAccountUseCase) ProviderCallDispatcher.dispatch(getDollarAndGoldAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      GetIsaAccountUseCase getISAAccountUseCase = (GetIsaAccountUseCase) ProviderCallDispatcher.dispatch(getIsaAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      // The pension list use case comes from inquiryPensionAccountUseCaseProvider; keep this
      // pairing intact if either is renamed.
      InquiryPensionAccountListUseCase getPensionAccountListUseCase = (InquiryPensionAccountListUseCase) ProviderCallDispatcher.dispatch(inquiryPensionAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      GetOpenBankingBalanceAccountUseCase getOpenBankingBalanceAccountUseCase = (GetOpenBankingBalanceAccountUseCase) ProviderCallDispatcher.dispatch(getOpenBankingBalanceAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      GetOpenBankingAccountUseCase getOpenBankingAccountUseCase = (GetOpenBankingAccountUseCase) ProviderCallDispatcher.dispatch(getOpenBankingAccountUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      GetIsaDetailAccountInfoUseCase getISADetailAccountInfoUseCase = (GetIsaDetailAccountInfoUseCase) ProviderCallDispatcher.dispatch(getIsaDetailAccountInfoUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      GetOpenBankingRegDateUseCase getOpenBankingRegDateUseCase = (GetOpenBankingRegDateUseCase) ProviderCallDispatcher.dispatch(getOpenBankingRegDateUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      AccountUiModelMapper accountUiModelMapper = (AccountUiModelMapper) ProviderCallDispatcher.dispatch(accountUiModelMapperProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      SetOtherAccountAllUseCase setOtherAccountAllUseCase = (SetOtherAccountAllUseCase) ProviderCallDispatcher.dispatch(setOtherAccountAllUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      // Last constructor dependency. Logout and enter-to-service are left out because the
      // constructor takes neither.
      GetDayTimeOPDateOfBankServerUseCase getDayTimeOPDateOfBankServerUseCase = (GetDayTimeOPDateOfBankServerUseCase) ProviderCallDispatcher.dispatch(getDayTimeOPDateOfBankServerUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      // Arguments follow newInstance's parameter order. The twenty-one declared types all differ,
      // so moving an argument to a slot of another type fails to compile instead of silently
      // miswiring.
      InquiryAccountViewModel instance = newInstance(inquiryAccountAllUseCase, getCheckingAccountUseCase, getSavingAccountUseCase, getFundAccountUseCase, getPensionAccountUseCase, viewModelMapper, getTrustAccountUseCase, getLoanAccountUseCase, getForeignAccountInfoUseCase, getForeignAccountUseCase, getGoldAccountUseCase, getUSDAccountUseCase, getISAAccountUseCase, getPensionAccountListUseCase, getOpenBankingBalanceAccountUseCase, getOpenBankingAccountUseCase, getISADetailAccountInfoUseCase, getOpenBankingRegDateUseCase, accountUiModelMapper, setOtherAccountAllUseCase, getDayTimeOPDateOfBankServerUseCase);
      // Resolved only after construction; if this throws, the just-built instance is never
      // returned and no reference to it remains.
      LogoutUseCase logoutUseCase = (LogoutUseCase) ProviderCallDispatcher.dispatch(logoutUseCaseProvider, ProviderCallDispatcher.GET_CALL_ID, new Object[0]);
      // Must follow newInstance because it writes into an existing instance; moving it earlier
      // leaves nothing to inject into.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCase);
      // Hands over the Provider rather than a resolved use case, and this method calls nothing on
      // it, so no enter-to-service instance is created during get().
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable throwable) {
      // The type parameter of sneakyThrow is inferred as an unchecked type, so checked exceptions
      // from dispatch leave get() without wrapping. The throw keyword only satisfies the compiler,
      // since sneakyThrow never returns.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Static entry point used to wire the graph. It forwards straight to the constructor, so it
   * shares the same parameter order.
   */
  public static InquiryAccountViewModel_Factory create(
      Provider<InquiryAccountAllUseCase> inquiryAccountAllUseCaseProvider,
      Provider<GetCheckingAccountUseCase> getCheckingAccountUseCaseProvider,
      Provider<GetSavingAccountUseCase> getSavingAccountUseCaseProvider,
      Provider<GetFundAccountUseCase> getFundAccountUseCaseProvider,
      Provider<GetPensionAccountUseCase> getPensionAccountUseCaseProvider,
      Provider<AccountViewModelMapper> viewModelMapperProvider,
      Provider<GetTrustAccountUseCase> getTrustAccountUseCaseProvider,
      Provider<GetLoanAccountUseCase> getLoanAccountUseCaseProvider,
      Provider<GetForeignAccountInfoUseCase> getForeignAccountInfoUseCaseProvider,
      Provider<GetForeignAccountUseCase> getForeignAccountUseCaseProvider,
      Provider<GetGoldAccountUseCase> getGoldAccountUseCaseProvider,
      Provider<GetDollarAndGoldAccountUseCase> getDollarAndGoldAccountUseCaseProvider,
      Provider<GetIsaAccountUseCase> getIsaAccountUseCaseProvider,
      Provider<InquiryPensionAccountListUseCase> inquiryPensionAccountUseCaseProvider,
      Provider<GetOpenBankingBalanceAccountUseCase> getOpenBankingBalanceAccountUseCaseProvider,
      Provider<GetOpenBankingAccountUseCase> getOpenBankingAccountUseCaseProvider,
      Provider<GetIsaDetailAccountInfoUseCase> getIsaDetailAccountInfoUseCaseProvider,
      Provider<GetOpenBankingRegDateUseCase> getOpenBankingRegDateUseCaseProvider,
      Provider<AccountUiModelMapper> accountUiModelMapperProvider,
      Provider<SetOtherAccountAllUseCase> setOtherAccountAllUseCaseProvider,
      Provider<GetDayTimeOPDateOfBankServerUseCase> getDayTimeOPDateOfBankServerUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new InquiryAccountViewModel_Factory(inquiryAccountAllUseCaseProvider, getCheckingAccountUseCaseProvider, getSavingAccountUseCaseProvider, getFundAccountUseCaseProvider, getPensionAccountUseCaseProvider, viewModelMapperProvider, getTrustAccountUseCaseProvider, getLoanAccountUseCaseProvider, getForeignAccountInfoUseCaseProvider, getForeignAccountUseCaseProvider, getGoldAccountUseCaseProvider, getDollarAndGoldAccountUseCaseProvider, getIsaAccountUseCaseProvider, inquiryPensionAccountUseCaseProvider, getOpenBankingBalanceAccountUseCaseProvider, getOpenBankingAccountUseCaseProvider, getIsaDetailAccountInfoUseCaseProvider, getOpenBankingRegDateUseCaseProvider, accountUiModelMapperProvider, setOtherAccountAllUseCaseProvider, getDayTimeOPDateOfBankServerUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds directly from already resolved dependencies and skips member injection. An instance
   * made here lacks the logout and enter-to-service members unless they are injected separately.
   */
  public static InquiryAccountViewModel newInstance(InquiryAccountAllUseCase inquiryAccountAllUseCase,
      GetCheckingAccountUseCase getCheckingAccountUseCase,
      GetSavingAccountUseCase getSavingAccountUseCase,
      GetFundAccountUseCase getFundAccountUseCase,
      GetPensionAccountUseCase getPensionAccountUseCase, AccountViewModelMapper viewModelMapper,
      GetTrustAccountUseCase getTrustAccountUseCase, GetLoanAccountUseCase getLoanAccountUseCase,
      GetForeignAccountInfoUseCase getForeignAccountInfoUseCase,
      GetForeignAccountUseCase getForeignAccountUseCase,
      GetGoldAccountUseCase getGoldAccountUseCase,
      GetDollarAndGoldAccountUseCase getUSDAccountUseCase, GetIsaAccountUseCase getISAAccountUseCase,
      InquiryPensionAccountListUseCase getPensionAccountListUseCase,
      GetOpenBankingBalanceAccountUseCase getOpenBankingBalanceAccountUseCase,
      GetOpenBankingAccountUseCase getOpenBankingAccountUseCase,
      GetIsaDetailAccountInfoUseCase getISADetailAccountInfoUseCase,
      GetOpenBankingRegDateUseCase getOpenBankingRegDateUseCase,
      AccountUiModelMapper accountUiModelMapper, SetOtherAccountAllUseCase setOtherAccountAllUseCase,
      GetDayTimeOPDateOfBankServerUseCase getDayTimeOPDateOfBankServerUseCase) {
    return new InquiryAccountViewModel(inquiryAccountAllUseCase, getCheckingAccountUseCase, getSavingAccountUseCase, getFundAccountUseCase, getPensionAccountUseCase, viewModelMapper, getTrustAccountUseCase, getLoanAccountUseCase, getForeignAccountInfoUseCase, getForeignAccountUseCase, getGoldAccountUseCase, getUSDAccountUseCase, getISAAccountUseCase, getPensionAccountListUseCase, getOpenBankingBalanceAccountUseCase, getOpenBankingAccountUseCase, getISADetailAccountInfoUseCase, getOpenBankingRegDateUseCase, accountUiModelMapper, setOtherAccountAllUseCase, getDayTimeOPDateOfBankServerUseCase);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable leaves with its own type and
    // stack trace.
    throw (T) thrown;
  }
}
