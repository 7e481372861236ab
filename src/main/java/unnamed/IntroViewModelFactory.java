/*
 * Builds IntroViewModel instances for the dependency graph from 24 stored providers. get resolves
 * 22 of them one at a time through ProviderInvoker and passes the results, in constructor order,
 * to newInstance. It then resolves the logout provider and injects it, along with the unresolved
 * tryEnterToService provider, into the base view model members. The only state is the final
 * provider fields, so each get call invokes every provider again and returns a newly constructed
 * model. Any throwable along the way leaves get unchanged through sneakyThrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.repository.LoginRepository;
import com.selrilia.domain.repository.SPlusRepository;
import com.selrilia.domain.usecase.CanAutoLoginUseCase;
import com.selrilia.domain.usecase.ClearSessionValueUseCase;
import com.selrilia.domain.usecase.FetchIntroUseCase;
import com.selrilia.domain.usecase.GetAppVersionUseCase;
import com.selrilia.domain.usecase.GetDeviceIdUseCase;
import com.selrilia.domain.usecase.GetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.InitSPlusUseCase;
import com.selrilia.domain.usecase.IsCheckedNotificationPermissionUseCase;
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithAutoUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MarkPermissionGuideAgreeVersionUseCase;
import com.selrilia.domain.usecase.MoveLegacyPreferenceToSpUseCase;
import com.selrilia.domain.usecase.NeedPermissionGuideShowUseCase;
import com.selrilia.domain.usecase.SetIntroProcessDoneUseCase;
import com.selrilia.domain.usecase.SetNotificationPermissionCheckUseCase;
import com.selrilia.domain.usecase.SetSAuthPinUniqueUseCase;
import com.selrilia.domain.usecase.SetSharedPlatformVersionUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.intro.IntroViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModelFactory implements Factory<IntroViewModel> {
  /**
   * Every provider field is held unresolved and is read only by get. The first 22 fields, in
   * declaration order, match newInstance's parameters and the IntroViewModel constructor order.
   */
  public final Provider<NeedPermissionGuideShowUseCase> needPermissionGuideShowUseCaseProvider;

  public final Provider<MarkPermissionGuideAgreeVersionUseCase> markPermissionGuideAgreeVersionUseCaseProvider;

  public final Provider<ClearSessionValueUseCase> clearSessionValueUseCaseProvider;

  public final Provider<InitSPlusUseCase> initSPlusUseCaseProvider;

  public final Provider<FetchIntroUseCase> fetchIntroUseCaseProvider;

  public final Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider;

  public final Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider;

  public final Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider;

  public final Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider;

  public final Provider<MoveLegacyPreferenceToSpUseCase> moveLegacyPreferenceToSpUseCaseProvider;

  public final Provider<IsCheckedNotificationPermissionUseCase> isCheckedNotificationPermissionUseCaseProvider;

  public final Provider<SetNotificationPermissionCheckUseCase> setNotificationPermissionCheckUseCaseProvider;

  public final Provider<SetSharedPlatformVersionUseCase> setSharedPlatformVersionUseCaseProvider;

  public final Provider<SetIntroProcessDoneUseCase> setIntroProcessDoneUseCaseProvider;

  public final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  public final Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountUseCaseProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<SPlusRepository> sPlusRepositoryProvider;

  public final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  public final Provider<SetSAuthPinUniqueUseCase> setSAuthPinUniqueUseCaseProvider;

  public final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  public final Provider<PhishingEyesManager> phishingEyesManagerProvider;

  /**
   * Resolved only after the model has been constructed, then set through member injection rather
   * than through the constructor.
   */
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Never resolved by this factory; the provider object itself is injected into the model.
   */
  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Stores the providers without invoking any of them, so building the factory resolves nothing;
   * no argument is checked for null here.
   */
  public IntroViewModelFactory(
      Provider<NeedPermissionGuideShowUseCase> needPermissionGuideShowUseCaseProvider,
      Provider<MarkPermissionGuideAgreeVersionUseCase> markPermissionGuideAgreeVersionUseCaseProvider,
      Provider<ClearSessionValueUseCase> clearSessionValueUseCaseProvider,
      Provider<InitSPlusUseCase> initSPlusUseCaseProvider,
      Provider<FetchIntroUseCase> fetchIntroUseCaseProvider,
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider,
      Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<MoveLegacyPreferenceToSpUseCase> moveLegacyPreferenceToSpUseCaseProvider,
      Provider<IsCheckedNotificationPermissionUseCase> isCheckedNotificationPermissionUseCaseProvider,
      Provider<SetNotificationPermissionCheckUseCase> setNotificationPermissionCheckUseCaseProvider,
      Provider<SetSharedPlatformVersionUseCase> setSharedPlatformVersionUseCaseProvider,
      Provider<SetIntroProcessDoneUseCase> setIntroProcessDoneUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SPlusRepository> sPlusRepositoryProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<SetSAuthPinUniqueUseCase> setSAuthPinUniqueUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<PhishingEyesManager> phishingEyesManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.needPermissionGuideShowUseCaseProvider = needPermissionGuideShowUseCaseProvider;
    this.markPermissionGuideAgreeVersionUseCaseProvider = markPermissionGuideAgreeVersionUseCaseProvider;
    this.clearSessionValueUseCaseProvider = clearSessionValueUseCaseProvider;
    this.initSPlusUseCaseProvider = initSPlusUseCaseProvider;
    this.fetchIntroUseCaseProvider = fetchIntroUseCaseProvider;
    this.getAppVersionUseCaseProvider = getAppVersionUseCaseProvider;
    this.isDeviceUserRegisteredUseCaseProvider = isDeviceUserRegisteredUseCaseProvider;
    this.canAutoLoginUseCaseProvider = canAutoLoginUseCaseProvider;
    this.loginWithAutoUseCaseProvider = loginWithAutoUseCaseProvider;
    this.moveLegacyPreferenceToSpUseCaseProvider = moveLegacyPreferenceToSpUseCaseProvider;
    this.isCheckedNotificationPermissionUseCaseProvider = isCheckedNotificationPermissionUseCaseProvider;
    this.setNotificationPermissionCheckUseCaseProvider = setNotificationPermissionCheckUseCaseProvider;
    this.setSharedPlatformVersionUseCaseProvider = setSharedPlatformVersionUseCaseProvider;
    this.setIntroProcessDoneUseCaseProvider = setIntroProcessDoneUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.getSAuthPinFailCountUseCaseProvider = getSAuthPinFailCountUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.sPlusRepositoryProvider = sPlusRepositoryProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.setSAuthPinUniqueUseCaseProvider = setSAuthPinUniqueUseCaseProvider;
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.phishingEyesManagerProvider = phishingEyesManagerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Static entry point that forwards all 24 providers to the constructor in the same order. Each
   * provider has a distinct type argument, so passing one in the wrong position fails to compile.
   */
  public static IntroViewModelFactory create(
      Provider<NeedPermissionGuideShowUseCase> needPermissionGuideShowUseCaseProvider,
      Provider<MarkPermissionGuideAgreeVersionUseCase> markPermissionGuideAgreeVersionUseCaseProvider,
      Provider<ClearSessionValueUseCase> clearSessionValueUseCaseProvider,
      Provider<InitSPlusUseCase> initSPlusUseCaseProvider,
      Provider<FetchIntroUseCase> fetchIntroUseCaseProvider,
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<IsDeviceUserRegisteredUseCase> isDeviceUserRegisteredUseCaseProvider,
      Provider<CanAutoLoginUseCase> canAutoLoginUseCaseProvider,
      Provider<LoginWithAutoUseCase> loginWithAutoUseCaseProvider,
      Provider<MoveLegacyPreferenceToSpUseCase> moveLegacyPreferenceToSpUseCaseProvider,
      Provider<IsCheckedNotificationPermissionUseCase> isCheckedNotificationPermissionUseCaseProvider,
      Provider<SetNotificationPermissionCheckUseCase> setNotificationPermissionCheckUseCaseProvider,
      Provider<SetSharedPlatformVersionUseCase> setSharedPlatformVersionUseCaseProvider,
      Provider<SetIntroProcessDoneUseCase> setIntroProcessDoneUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetSAuthPinFailCountUseCase> getSAuthPinFailCountUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SPlusRepository> sPlusRepositoryProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<SetSAuthPinUniqueUseCase> setSAuthPinUniqueUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<PhishingEyesManager> phishingEyesManagerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new IntroViewModelFactory(needPermissionGuideShowUseCaseProvider, markPermissionGuideAgreeVersionUseCaseProvider, clearSessionValueUseCaseProvider, initSPlusUseCaseProvider, fetchIntroUseCaseProvider, getAppVersionUseCaseProvider, isDeviceUserRegisteredUseCaseProvider, canAutoLoginUseCaseProvider, loginWithAutoUseCaseProvider, moveLegacyPreferenceToSpUseCaseProvider, isCheckedNotificationPermissionUseCaseProvider, setNotificationPermissionCheckUseCaseProvider, setSharedPlatformVersionUseCaseProvider, setIntroProcessDoneUseCaseProvider, getDeviceIdUseCaseProvider, getSAuthPinFailCountUseCaseProvider, loginRepositoryProvider, sPlusRepositoryProvider, isSystemErrorPopupUseCaseProvider, setSAuthPinUniqueUseCaseProvider, getSAuthPinRegisterUseCaseProvider, phishingEyesManagerProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Constructs the model from already resolved dependencies only. The logout use case and the
   * tryEnterToService provider are not set here, so a model built by calling this directly lacks
   * those members until a caller injects them, as get does.
   */
  public static IntroViewModel newInstance(
      NeedPermissionGuideShowUseCase needPermissionGuideShowUseCase,
      MarkPermissionGuideAgreeVersionUseCase markPermissionGuideAgreeVersionUseCase,
      ClearSessionValueUseCase clearSessionValueUseCase, InitSPlusUseCase initSPlusUseCase,
      FetchIntroUseCase fetchIntroUseCase, GetAppVersionUseCase getAppVersionUseCase,
      IsDeviceUserRegisteredUseCase isDeviceUserRegisteredUseCase,
      CanAutoLoginUseCase canAutoLoginUseCase, LoginWithAutoUseCase loginWithAutoUseCase,
      MoveLegacyPreferenceToSpUseCase moveLegacyPreferenceToSpUseCase,
      IsCheckedNotificationPermissionUseCase isCheckedNotificationPermissionUseCase,
      SetNotificationPermissionCheckUseCase setNotificationPermissionCheckUseCase,
      SetSharedPlatformVersionUseCase setSharedPlatformVersionUseCase,
      SetIntroProcessDoneUseCase setIntroProcessDoneUseCase,
      GetDeviceIdUseCase getDeviceIdUseCase,
      GetSAuthPinFailCountUseCase getSAuthPinFailCountUseCase, LoginRepository loginRepository,
      SPlusRepository sPlusRepository, IsSystemErrorPopupUseCase isSystemErrorPopupUseCase,
      SetSAuthPinUniqueUseCase setSAuthPinUniqueUseCase,
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase, PhishingEyesManager phishingEyesManager) {
    // Passes the 22 arguments straight to the IntroViewModel constructor in the same order, with
    // no checks in between.
    return new IntroViewModel(needPermissionGuideShowUseCase, markPermissionGuideAgreeVersionUseCase, clearSessionValueUseCase, initSPlusUseCase, fetchIntroUseCase, getAppVersionUseCase, isDeviceUserRegisteredUseCase, canAutoLoginUseCase, loginWithAutoUseCase, moveLegacyPreferenceToSpUseCase, isCheckedNotificationPermissionUseCase, setNotificationPermissionCheckUseCase, setSharedPlatformVersionUseCase, setIntroProcessDoneUseCase, getDeviceIdUseCase, getSAuthPinFailCountUseCase, loginRepository, sPlusRepository, isSystemErrorPopupUseCase, setSAuthPinUniqueUseCase, getSAuthPinRegisterUseCase, phishingEyesManager);
  }

  /**
   * Lookups run in constructor parameter order, so any side effects of the providers run in that
   * order. If one lookup throws, the objects resolved before it are discarded and no model is
   * built.
   */
  @Override
  public IntroViewModel get() {
    try {
      // Used only as the alternative array length in the tenth lookup below, where it plays the
      // part the literal 1 plays in the earlier lookups.
      int one = 1;
      // The argument array has length 1 when the parsed value exceeds 1, and length 0 otherwise.
      // StringCipher.decode is called and its result parsed again on every one of these lookups. A
      // result that is not an integer makes parseInt throw NumberFormatException, which the catch
      // below rethrows.
      NeedPermissionGuideShowUseCase needPermissionGuideShowUseCase = (NeedPermissionGuideShowUseCase) ProviderInvoker.invoke(
          needPermissionGuideShowUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      MarkPermissionGuideAgreeVersionUseCase markPermissionGuideAgreeVersionUseCase = (MarkPermissionGuideAgreeVersionUseCase) ProviderInvoker.invoke(
          markPermissionGuideAgreeVersionUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      ClearSessionValueUseCase clearSessionValueUseCase = (ClearSessionValueUseCase) ProviderInvoker.invoke(
          clearSessionValueUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      InitSPlusUseCase initSPlusUseCase = (InitSPlusUseCase) ProviderInvoker.invoke(
          initSPlusUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      FetchIntroUseCase fetchIntroUseCase = (FetchIntroUseCase) ProviderInvoker.invoke(
          fetchIntroUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      GetAppVersionUseCase getAppVersionUseCase = (GetAppVersionUseCase) ProviderInvoker.invoke(
          getAppVersionUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      IsDeviceUserRegisteredUseCase isDeviceUserRegisteredUseCase = (IsDeviceUserRegisteredUseCase) ProviderInvoker.invoke(
          isDeviceUserRegisteredUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      CanAutoLoginUseCase canAutoLoginUseCase = (CanAutoLoginUseCase) ProviderInvoker.invoke(
          canAutoLoginUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      LoginWithAutoUseCase loginWithAutoUseCase = (LoginWithAutoUseCase) ProviderInvoker.invoke(
          loginWithAutoUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) > 1 ? 1 : 0]);
      // The comparison is inverted here, but "<= 1 ? 0 : one" gives the same length as "> 1 ? 1 :
      // 0" for every parsed value. For example, 2 yields 1 both ways and 0 yields 0 both ways, so
      // this lookup gets the same array size as the nine before it.
      MoveLegacyPreferenceToSpUseCase moveLegacyPreferenceToSpUseCase = (MoveLegacyPreferenceToSpUseCase) ProviderInvoker.invoke(
          moveLegacyPreferenceToSpUseCaseProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.decode(-662561151, new byte[]{29}, 900443265, false)) <= 1 ? 0 : one]);
      // From here on the lookups pass a literal empty array instead of a computed length.
      IsCheckedNotificationPermissionUseCase isCheckedNotificationPermissionUseCase = (IsCheckedNotificationPermissionUseCase) ProviderInvoker.invoke(
          isCheckedNotificationPermissionUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      SetNotificationPermissionCheckUseCase setNotificationPermissionCheckUseCase = (SetNotificationPermissionCheckUseCase) ProviderInvoker.invoke(
          setNotificationPermissionCheckUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      SetSharedPlatformVersionUseCase setSharedPlatformVersionUseCase = (SetSharedPlatformVersionUseCase) ProviderInvoker.invoke(
          setSharedPlatformVersionUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      SetIntroProcessDoneUseCase setIntroProcessDoneUseCase = (SetIntroProcessDoneUseCase) ProviderInvoker.invoke(
          setIntroProcessDoneUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      GetDeviceIdUseCase getDeviceIdUseCase = (GetDeviceIdUseCase) ProviderInvoker.invoke(
          getDeviceIdUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      GetSAuthPinFailCountUseCase getSAuthPinFailCountUseCase = (GetSAuthPinFailCountUseCase) ProviderInvoker.invoke(
          getSAuthPinFailCountUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      // The two repositories sit between the use cases because that is their position in the
      // constructor. Each result is kept in its own typed local, so reordering lookups would
      // change only call order, not which argument receives which object.
      LoginRepository loginRepository = (LoginRepository) ProviderInvoker.invoke(
          loginRepositoryProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      SPlusRepository sPlusRepository = (SPlusRepository) ProviderInvoker.invoke(
          sPlusRepositoryProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase = (IsSystemErrorPopupUseCase) ProviderInvoker.invoke(
          isSystemErrorPopupUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      SetSAuthPinUniqueUseCase setSAuthPinUniqueUseCase = (SetSAuthPinUniqueUseCase) ProviderInvoker.invoke(
          setSAuthPinUniqueUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase = (GetSAuthPinRegisterUseCase) ProviderInvoker.invoke(
          getSAuthPinRegisterUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      PhishingEyesManager phishingEyesManager = (PhishingEyesManager) ProviderInvoker.invoke(
          phishingEyesManagerProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      // Each cast above already throws ClassCastException if a provider returns an object of the
      // wrong type, so construction is reached only with correctly typed arguments.
      IntroViewModel instance = newInstance(needPermissionGuideShowUseCase, markPermissionGuideAgreeVersionUseCase, clearSessionValueUseCase, initSPlusUseCase, fetchIntroUseCase, getAppVersionUseCase, isDeviceUserRegisteredUseCase, canAutoLoginUseCase, loginWithAutoUseCase, moveLegacyPreferenceToSpUseCase, isCheckedNotificationPermissionUseCase, setNotificationPermissionCheckUseCase, setSharedPlatformVersionUseCase, setIntroProcessDoneUseCase, getDeviceIdUseCase, getSAuthPinFailCountUseCase, loginRepository, sPlusRepository, isSystemErrorPopupUseCase, setSAuthPinUniqueUseCase, getSAuthPinRegisterUseCase, phishingEyesManager);
      // Resolved only after construction, so if this lookup throws, the model just built is
      // dropped and the throwable leaves get.
      LogoutUseCase logoutUseCase = (LogoutUseCase) ProviderInvoker.invoke(
          logoutUseCaseProvider, ProviderInvoker.GET_METHOD, new Object[0]);
      // Member injection writes into the existing instance, so it has to follow construction; both
      // injections target members declared on the base view model.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCase);
      // The provider is handed over as is. get is not called on it here, and resolving the use
      // case is left to whatever reads it from the model.
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      // Returned only after both injections, so get never hands out a model with those members
      // unset.
      return instance;
    } catch (Throwable throwable) {
      // Catches every throwable, including checked exceptions that get cannot declare because it
      // overrides Provider.get, and rethrows the same object without wrapping it.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so this throws the original object. The RuntimeException return
    // type lets callers write throw sneakyThrow(...) and satisfy the compiler; the method never
    // returns normally.
    throw (T) thrown;
  }
}
