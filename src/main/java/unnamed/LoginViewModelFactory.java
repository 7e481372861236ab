/*
 * Builds LoginViewModel instances for Dagger from fourteen providers. The get method resolves
 * twelve of them through CallDispatcher.dispatch with the PROVIDER_GET key and passes the results
 * to newInstance, which calls the LoginViewModel constructor. It then applies two member
 * injections through BaseViewModel_MembersInjector: a resolved LogoutUseCase and the
 * TryEnterToServiceUseCase provider itself. The constructor and create only store providers, so no
 * dependency is resolved until get runs. A throwable from resolution, casting or construction
 * leaves get unchanged through rethrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase;
import com.selrilia.domain.usecase.CheckShinhanCertStatusUseCase;
import com.selrilia.domain.usecase.FetchDeviceUserByNotSHCertUseCase;
import com.selrilia.domain.usecase.FetchSPlusIntroUseCase;
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase;
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase;
import com.selrilia.domain.usecase.GetLoginModeUseCase;
import com.selrilia.domain.usecase.GetMasterLoginMethodOrNullUseCase;
import com.selrilia.domain.usecase.GetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call makes a new LoginViewModel with new. Whether its use cases are shared between
 * instances depends on what the providers return.
 */
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * The providers are held in constructor order. The first twelve feed the LoginViewModel
   * constructor, and the last two are used only for member injection after construction.
   */
  public final Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider;

  public final Provider<GetMasterLoginMethodOrNullUseCase> masterLoginMethodOrNullUseCaseProvider;

  public final Provider<CheckShinhanCertStatusUseCase> shinhanCertStatusUseCaseProvider;

  public final Provider<GetLoginModeUseCase> loginModeUseCaseProvider;

  public final Provider<GetDeviceUserTypeUseCase> deviceUserTypeUseCaseProvider;

  public final Provider<GetSAuthPinRegisterUseCase> sAuthPinRegisterUseCaseProvider;

  public final Provider<GetSAuthPinFailCountUseCase> sAuthPinFailCountUseCaseProvider;

  public final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  public final Provider<IsDeviceUserRegisteredUseCase> deviceUserRegisteredUseCaseProvider;

  public final Provider<FetchSPlusIntroUseCase> sPlusIntroUseCaseProvider;

  public final Provider<AddLoginTypeNotificationUseCase> loginTypeNotificationUseCaseProvider;

  public final Provider<FetchDeviceUserByNotSHCertUseCase> deviceUserByNotSHCertUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Stores the providers without checking them and without calling any of them; resolution happens
   * only in get.
   */
  public LoginViewModelFactory(
      Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider,
      Provider<GetMasterLoginMethodOrNullUseCase> masterLoginMethodOrNullUseCaseProvider,
      Provider<CheckShinhanCertStatusUseCase> shinhanCertStatusUseCaseProvider,
      Provider<GetLoginModeUseCase> loginModeUseCaseProvider,
      Provider<GetDeviceUserTypeUseCase> deviceUserTypeUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> sAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPinFailCountUseCase> sAuthPinFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<IsDeviceUserRegisteredUseCase> deviceUserRegisteredUseCaseProvider,
      Provider<FetchSPlusIntroUseCase> sPlusIntroUseCaseProvider,
      Provider<AddLoginTypeNotificationUseCase> loginTypeNotificationUseCaseProvider,
      Provider<FetchDeviceUserByNotSHCertUseCase> deviceUserByNotSHCertUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getLatestLoginMethodOrNullUseCaseProvider = getLatestLoginMethodOrNullUseCaseProvider;
    this.masterLoginMethodOrNullUseCaseProvider = masterLoginMethodOrNullUseCaseProvider;
    this.shinhanCertStatusUseCaseProvider = shinhanCertStatusUseCaseProvider;
    this.loginModeUseCaseProvider = loginModeUseCaseProvider;
    this.deviceUserTypeUseCaseProvider = deviceUserTypeUseCaseProvider;
    this.sAuthPinRegisterUseCaseProvider = sAuthPinRegisterUseCaseProvider;
    this.sAuthPinFailCountUseCaseProvider = sAuthPinFailCountUseCaseProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.deviceUserRegisteredUseCaseProvider = deviceUserRegisteredUseCaseProvider;
    this.sPlusIntroUseCaseProvider = sPlusIntroUseCaseProvider;
    this.loginTypeNotificationUseCaseProvider = loginTypeNotificationUseCaseProvider;
    this.deviceUserByNotSHCertUseCaseProvider = deviceUserByNotSHCertUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Implements Factory.get, which returns a fully injected LoginViewModel for each call.
   */
  @Override
  public LoginViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order and
    // the view model exists before LogoutUseCase is fetched. For the first ten dependencies the
    // argument array has length 1 when the number parsed from the StringCipher result is above 1,
    // and length 0 otherwise. The tenth writes the test as <= 1 ? 0 : 1, which picks the same
    // length. The last two always pass an empty array.
    try {
      // Each dependency is resolved through the call dispatcher.
      LoginViewModel instance = newInstance(
          (GetLatestLoginMethodOrNullUseCase) CallDispatcher.dispatch(getLatestLoginMethodOrNullUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (GetMasterLoginMethodOrNullUseCase) CallDispatcher.dispatch(masterLoginMethodOrNullUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (CheckShinhanCertStatusUseCase) CallDispatcher.dispatch(shinhanCertStatusUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (GetLoginModeUseCase) CallDispatcher.dispatch(loginModeUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (GetDeviceUserTypeUseCase) CallDispatcher.dispatch(deviceUserTypeUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (GetSAuthPinRegisterUseCase) CallDispatcher.dispatch(sAuthPinRegisterUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (GetSAuthPinFailCountUseCase) CallDispatcher.dispatch(sAuthPinFailCountUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (IsSystemErrorPopupUseCase) CallDispatcher.dispatch(isSystemErrorPopupUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (IsDeviceUserRegisteredUseCase) CallDispatcher.dispatch(deviceUserRegisteredUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) > 1 ? 1 : 0]),
          (FetchSPlusIntroUseCase) CallDispatcher.dispatch(sPlusIntroUseCaseProvider, CallDispatcher.PROVIDER_GET,
              new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{7}, -630403856, 670795743, -1541143729, false)) <= 1 ? 0 : 1]),
          (AddLoginTypeNotificationUseCase) CallDispatcher.dispatch(loginTypeNotificationUseCaseProvider, CallDispatcher.PROVIDER_GET, new Object[0]),
          (FetchDeviceUserByNotSHCertUseCase) CallDispatcher.dispatch(deviceUserByNotSHCertUseCaseProvider, CallDispatcher.PROVIDER_GET, new Object[0]));
      // Member injection runs after construction, so the LoginViewModel constructor cannot use
      // this LogoutUseCase. It is resolved here through dispatch with an empty argument array.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance,
          (LogoutUseCase) CallDispatcher.dispatch(logoutUseCaseProvider, CallDispatcher.PROVIDER_GET, new Object[0]));
      // The provider is handed over unresolved, so no TryEnterToServiceUseCase instance is fetched
      // at this point.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable throwable) {
      // A failure at any step ends get before the return, so the caller never receives a partly
      // injected view model; the throwable goes out unchanged.
      throw rethrow(throwable);
    }
  }

  /**
   * Static factory equivalent to the constructor. Each Provider has a different type argument, so
   * swapping two arguments fails to compile.
   */
  public static LoginViewModelFactory create(
      Provider<GetLatestLoginMethodOrNullUseCase> getLatestLoginMethodOrNullUseCaseProvider,
      Provider<GetMasterLoginMethodOrNullUseCase> masterLoginMethodOrNullUseCaseProvider,
      Provider<CheckShinhanCertStatusUseCase> shinhanCertStatusUseCaseProvider,
      Provider<GetLoginModeUseCase> loginModeUseCaseProvider,
      Provider<GetDeviceUserTypeUseCase> deviceUserTypeUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> sAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPinFailCountUseCase> sAuthPinFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<IsDeviceUserRegisteredUseCase> deviceUserRegisteredUseCaseProvider,
      Provider<FetchSPlusIntroUseCase> sPlusIntroUseCaseProvider,
      Provider<AddLoginTypeNotificationUseCase> loginTypeNotificationUseCaseProvider,
      Provider<FetchDeviceUserByNotSHCertUseCase> deviceUserByNotSHCertUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new LoginViewModelFactory(getLatestLoginMethodOrNullUseCaseProvider, masterLoginMethodOrNullUseCaseProvider, shinhanCertStatusUseCaseProvider, loginModeUseCaseProvider, deviceUserTypeUseCaseProvider, sAuthPinRegisterUseCaseProvider, sAuthPinFailCountUseCaseProvider, isSystemErrorPopupUseCaseProvider, deviceUserRegisteredUseCaseProvider, sPlusIntroUseCaseProvider, loginTypeNotificationUseCaseProvider, deviceUserByNotSHCertUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds a LoginViewModel from use cases that are already resolved and does no member injection.
   * Instances made here do not receive the LogoutUseCase and provider that get injects afterwards.
   */
  public static LoginViewModel newInstance(
      GetLatestLoginMethodOrNullUseCase getLatestLoginMethodOrNullUseCase,
      GetMasterLoginMethodOrNullUseCase masterLoginMethodOrNullUseCase,
      CheckShinhanCertStatusUseCase shinhanCertStatusUseCase, GetLoginModeUseCase loginModeUseCase,
      GetDeviceUserTypeUseCase deviceUserTypeUseCase,
      GetSAuthPinRegisterUseCase sAuthPinRegisterUseCase,
      GetSAuthPinFailCountUseCase sAuthPinFailCountUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase,
      IsDeviceUserRegisteredUseCase deviceUserRegisteredUseCase,
      FetchSPlusIntroUseCase sPlusIntroUseCase,
      AddLoginTypeNotificationUseCase loginTypeNotificationUseCase,
      FetchDeviceUserByNotSHCertUseCase deviceUserByNotSHCertUseCase) {
    return new LoginViewModel(getLatestLoginMethodOrNullUseCase, masterLoginMethodOrNullUseCase, shinhanCertStatusUseCase, loginModeUseCase, deviceUserTypeUseCase, sAuthPinRegisterUseCase, sAuthPinFailCountUseCase, isSystemErrorPopupUseCase, deviceUserRegisteredUseCase, sPlusIntroUseCase, loginTypeNotificationUseCase, deviceUserByNotSHCertUseCase);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast performs no check, and a checked or unchecked throwable propagates
    // as it is. The throw rethrow(...) form in get only tells the compiler that the catch branch
    // ends.
    throw (T) thrown;
  }
}
