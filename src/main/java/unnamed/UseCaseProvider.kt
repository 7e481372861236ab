/*
 * Exposes the app's domain use cases from the Hilt singleton component, through one entry-point
 * interface, to code outside Hilt's injected classes. Hilt generates the implementation on that
 * component. A caller must first obtain the interface from the application, then call an accessor,
 * which hands back whatever the binding for its return type yields. Members take two shapes,
 * Kotlin properties and no-argument functions. Dagger treats both as provision methods, because a
 * property compiles to a getter. Two file-level extensions at the end give two of the properties a
 * function-call form.
 */
package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.RegisterSAuthBioUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternAndAutoUseCase
import com.selrilia.domain.usecase.RegisterShinhanCertSimpleTokenUseCase
import com.selrilia.domain.usecase.RequestAuthPinUseCase
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledBooleanUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.domain.usecase.UnregisterSimpleTokenUseCase
import com.selrilia.domain.repository.CheckMainPopupExpiredUseCase
import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase
import com.selrilia.domain.usecase.AppLinkUseCase
import com.selrilia.domain.usecase.AuthForSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.AuthSAuthBioUseCase
import com.selrilia.domain.usecase.AuthSAuthPatternUseCase
import com.selrilia.domain.usecase.AuthSAuthPinUseCase
import com.selrilia.domain.usecase.AuthSAuthPinV2UseCase
import com.selrilia.domain.usecase.CheckAndMakeReductionSignLoginContentUseCase
import com.selrilia.domain.usecase.CheckCertExpiredPopupUseCase
import com.selrilia.domain.usecase.CheckOtpReIssuePopupUseCase
import com.selrilia.domain.usecase.CheckOverseasLoginPopupUseCase
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.CheckShinhanCertStatusUseCase
import com.selrilia.domain.usecase.CompleteSignOutUseCase
import com.selrilia.domain.usecase.CompleteSignUpUseCase
import com.selrilia.domain.usecase.CreateBarcodePngUseCase
import com.selrilia.domain.usecase.ExtendLocalSessionTimerUseCase
import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.domain.usecase.GetAccountAllUseCase
import com.selrilia.domain.usecase.GetAppCardDataUseCase
import com.selrilia.domain.usecase.GetAppCardMonthlyDataUseCase
import com.selrilia.domain.usecase.GetAppInfoUseCase
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase
import com.selrilia.domain.usecase.GetDeviceUserUseCase
import com.selrilia.domain.usecase.GetEnableNotificationSoundUseCase
import com.selrilia.domain.usecase.GetHasOverseasLoginUseCase
import com.selrilia.domain.usecase.GetHidePatternUseCase
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase
import com.selrilia.domain.usecase.GetLoginInfoJsonStringUseCase
import com.selrilia.domain.usecase.GetNotificationSettingUseCase
import com.selrilia.domain.usecase.GetPatternFailCountUseCase
import com.selrilia.domain.usecase.GetPushCountUseCase
import com.selrilia.domain.usecase.GetReIssueMobileOtpUseCase
import com.selrilia.domain.usecase.GetReIssueShinhanCertUseCase
import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.GetServerBizDateUseCase
import com.selrilia.domain.usecase.GetShinhanCertJoinInfoOrNullUseCase
import com.selrilia.domain.usecase.GetSuperSolNotificationSettingUseCase
import com.selrilia.domain.usecase.GetUserMainTypeUseCase
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase
import com.selrilia.domain.usecase.IsOnNotificationSettingUseCase
import com.selrilia.domain.usecase.LoginWithAutoUseCase
import com.selrilia.domain.usecase.AuthSAuthPatternV2UseCase
import com.selrilia.domain.usecase.GetSAuthFailCountByTypeUseCase
import com.selrilia.domain.usecase.LoginWithSAuthPinUseCase
import com.selrilia.domain.usecase.LoginWithSAuthV2UseCase
import com.selrilia.domain.usecase.LoginWithShinhanCertUseCase
import com.selrilia.domain.usecase.LogoutUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import com.selrilia.domain.usecase.MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import com.selrilia.domain.usecase.NotificationGetSoundUriStringUseCase
import com.selrilia.domain.usecase.NotificationSoundUseCase
import com.selrilia.domain.usecase.ReRegisterSAuthBioUseCase
import com.selrilia.domain.usecase.ReceiveSmsAuthNumberUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase
import com.selrilia.domain.usecase.RegisterSAuthPinByConvertUseCase
import com.selrilia.domain.usecase.RegisterSAuthPinUseCase
import com.selrilia.domain.usecase.RequestSendPushExceptUseCase
import com.selrilia.domain.usecase.RevokeSAuthUseCase
import com.selrilia.domain.usecase.SAuthShortSignUseCase
import com.selrilia.domain.usecase.SPlusUseCase
import com.selrilia.domain.usecase.ScrapUseCase
import com.selrilia.domain.usecase.SessionTimerStateUseCase
import com.selrilia.domain.usecase.SetEnableNotificationSoundUseCase
import com.selrilia.domain.usecase.SetHasOverseasLoginUseCase
import com.selrilia.domain.usecase.SetHidePatternUseCase
import com.selrilia.domain.usecase.SetLatestLoginMethodUseCase
import com.selrilia.domain.usecase.SetNotificationSettingUseCase
import com.selrilia.domain.usecase.SetPushCountUseCase
import com.selrilia.domain.usecase.SetReIssueMobileOtpUseCase
import com.selrilia.domain.usecase.SetReIssueShinhanCertUseCase
import com.selrilia.domain.usecase.SetReductionSignLoginContentRegisteredUseCase
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.SetSuperSolNotificationSettingUseCase
import com.selrilia.domain.usecase.SharedPlatformEncryptionUseCase
import com.selrilia.domain.usecase.SignSAuthTypeUseCase
import com.selrilia.domain.usecase.UpdateLoginInfoUseCase
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase

// Fetched through EntryPointAccessors.fromApplication by the view-model factories and bridges.
@EntryPoint
@InstallIn(SingletonComponent::class)
interface UseCaseProvider {
  /**
   * As a val, this compiles to the getter getAuthBioRegisteredUseCase(), and that getter is the
   * provision method Dagger sees. Renaming the property changes the JVM name any Java caller uses.
   */
  val authBioRegisteredUseCase: GetAuthBioRegisteredUseCase

  /**
   * Function-form accessor. Callers write the parentheses, but Dagger resolves it exactly like a
   * property form: by its return type alone, since no qualifier is attached.
   */
  fun registerShinhanCertSimpleTokenUseCase(): RegisterShinhanCertSimpleTokenUseCase

  /**
   * Returns only the use case object. Nothing is unregistered until the caller invokes what it
   * gets back.
   */
  fun unregisterSimpleTokenUseCase(): UnregisterSimpleTokenUseCase

  /**
   * On the JVM this getter is named getAutoLoginStatusUseCase. The extension of that name at the
   * end of the file compiles to a static function in the file's class, so the two do not clash.
   */
  val autoLoginStatusUseCase: GetAutoLoginStatusUseCase

  /**
   * The read accessor here is a function, while the matching fail-count reader below is a
   * property. Callers must use whichever form is declared, with or without parentheses.
   */
  fun shinhanCertPatternEnabledUseCase(): GetShinhanCertPatternEnabledUseCase

  val shinhanCertPatternFailCountUseCase: GetShinhanCertPatternFailCountUseCase

  /**
   * Pairs with the property above by name only. Each accessor resolves its own type independently.
   */
  fun setShinhanCertPatternFailCountUseCase(): SetShinhanCertPatternFailCountUseCase

  val registerSAuthPatternAndAutoUseCase: RegisterSAuthPatternAndAutoUseCase

  val registerSAuthBioUseCase: RegisterSAuthBioUseCase

  fun setShinhanCertPatternEnabledUseCase(): SetShinhanCertPatternEnabledUseCase

  fun setShinhanCertPatternEnabledBooleanUseCase(): SetShinhanCertPatternEnabledBooleanUseCase

  /**
   * The matching reader is authBioRegisteredUseCase at the top of the interface, not a
   * getAuthBioRegistered function.
   */
  val setAuthBioRegisteredUseCase: SetAuthBioRegisteredUseCase

  val requestAuthPinUseCase: RequestAuthPinUseCase

  /**
   * Property form. The getTranslateToSimpleTokenUseCase extension at the end of the file simply
   * reads this value.
   */
  val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase

  /**
   * Compiles to getSetAutoLoginStatusUseCase(), so it can coexist with the function
   * setAutoLoginStatusUseCase() further down. Both return the same type.
   */
  val setAutoLoginStatusUseCase: SetAutoLoginStatusUseCase

  /**
   * Has no qualifier, so Dagger resolves it to the same SetAutoLoginStatusUseCase binding as the
   * other two accessors of that type. Whether all three return one shared instance depends on that
   * binding's scope, not on this interface.
   */
  val setAutoLoginStatusAlternateUseCase: SetAutoLoginStatusUseCase


    /**
     * From here on, accessors are named after the use case without the UseCase suffix. So
     * sessionTimerState() returns a SessionTimerStateUseCase, not a state value.
     */
    fun sessionTimerState(): SessionTimerStateUseCase
    fun extendSession(): ExtendSessionUseCase
    /**
     * Calling this only fetches the use case. Nothing is logged out until the returned object is
     * invoked.
     */
    fun logout(): LogoutUseCase
    fun getDeviceUserType(): GetDeviceUserTypeUseCase
    /**
     * Unlike most members, this name and the two below end in UseCase; implementers must override
     * them under these exact names.
     */
    // getTranslateToSimpleTokenUseCase(): the extension below (the property translateToSimpleTokenUseCase has its JVM name)
    /**
     * Read and write use cases for the same setting come from separate accessors, here and for the
     * other get/set pairs below. Nothing in this interface ties a pair together, so an implementer
     * may back them differently.
     */
    // getAutoLoginStatusUseCase(): the extension below (the property autoLoginStatusUseCase has its JVM name)
    fun setAutoLoginStatusUseCase(): SetAutoLoginStatusUseCase
    /**
     * Like every function below, takes no arguments. Any input goes to the returned use case, not
     * to the accessor.
     */
    fun getAppInfo(): GetAppInfoUseCase
    fun sPlus(): SPlusUseCase
    fun extendLocalSessionTimer(): ExtendLocalSessionTimerUseCase
    /**
     * Supplies the use case object only. Keys and data are handled inside
     * SharedPlatformEncryptionUseCase, not by this interface.
     */
    fun sharedPlatformEncryption(): SharedPlatformEncryptionUseCase
    fun receiveSmsAuthNumber(): ReceiveSmsAuthNumberUseCase
    fun completeSignUp(): CompleteSignUpUseCase
    fun getShinhanCertJoinInfoOrNull(): GetShinhanCertJoinInfoOrNullUseCase
    fun makeReductionSignLoginContent(): MakeReductionSignLoginContentUseCase
    fun getDeviceUser(): GetDeviceUserUseCase
    /**
     * Distinct from logout() above. The two return different types, so they are separate bindings.
     */
    fun completeSignOut(): CompleteSignOutUseCase
    fun createBarcodePng(): CreateBarcodePngUseCase
    fun notificationSound(): NotificationSoundUseCase
    fun getLoginInfoJsonString(): GetLoginInfoJsonStringUseCase
    fun updateLoginInfo(): UpdateLoginInfoUseCase
    fun requestSendPushExcept(): RequestSendPushExceptUseCase
    fun mobileOtp(): MobileOtpUseCase
    fun loginWithShinhanCert(): LoginWithShinhanCertUseCase
    /**
     * Returns a different type from loginWithSAuthV2() and loginWithAuto(), so each login path is
     * bound and replaced separately.
     */
    fun loginWithSAuthPin(): LoginWithSAuthPinUseCase
    fun getLatestLoginMethodOrNull(): GetLatestLoginMethodOrNullUseCase
    /**
     * Reader of a get/set pair whose writer, setSAuthPinRegister(), appears later in the list. The
     * order of members does not matter to Dagger.
     */
    fun getSAuthPinRegister(): GetSAuthPinRegisterUseCase
    fun getSAuthPatternRegister(): GetSAuthPatternRegisterUseCase
    fun getSAuthBioRegister(): GetSAuthBioRegisterUseCase
    fun checkSAuthStatus(): CheckSAuthStatusUseCase
    fun getHidePattern(): GetHidePatternUseCase
    fun setHidePattern(): SetHidePatternUseCase
    /**
     * authSAuthPattern and authSAuthPatternV2 at the end return different types. Switching a
     * caller from one to the other changes which implementation runs.
     */
    fun authSAuthPattern(): AuthSAuthPatternUseCase
    fun registerSAuthPatternV2(): RegisterSAuthPatternV2UseCase
    fun setSAuthPatternRegister(): SetSAuthPatternRegisterUseCase
    fun authSAuthPin(): AuthSAuthPinUseCase
    /**
     * Separate binding from authSAuthPin(). Adding a V2 accessor does not replace the original
     * one.
     */
    fun authSAuthPinV2(): AuthSAuthPinV2UseCase
    fun setSAuthPinRegister(): SetSAuthPinRegisterUseCase
    fun registerSAuthPinByConvert(): RegisterSAuthPinByConvertUseCase
    fun authSAuthBio(): AuthSAuthBioUseCase
    fun setSAuthBioRegister(): SetSAuthBioRegisterUseCase
    fun reRegisterSAuthBio(): ReRegisterSAuthBioUseCase
    /**
     * Fetches the validation use case only. Any PIN value is passed to that object, not here.
     */
    fun validationSAuthPin(): ValidationSAuthPinUseCase
    fun authForSAuthPinRegister(): AuthForSAuthPinRegisterUseCase
    fun revokeSAuth(): RevokeSAuthUseCase
    fun setLatestLoginMethod(): SetLatestLoginMethodUseCase
    fun registerSAuthPin(): RegisterSAuthPinUseCase
    fun addLoginTypeNotification(): AddLoginTypeNotificationUseCase
    /**
     * Not the same type as getSAuthPinFailCount() or getSAuthFailCountByType(). Each fail-count
     * reader is its own binding.
     */
    fun getPatternFailCount(): GetPatternFailCountUseCase
    fun loginWithSAuthV2(): LoginWithSAuthV2UseCase
    /**
     * Writer for the PIN fail count, paired with the reader that follows. Nothing here requires
     * the setter to be fetched first.
     */
    fun setSAuthPinFailCount(): SetSAuthPinFailCountUseCase
    fun getSAuthPinFailCount(): GetSAuthPinFailCountUseCase
    fun signSAuthType(): SignSAuthTypeUseCase
    fun sAuthShortSign(): SAuthShortSignUseCase
    fun checkShinhanCertStatus(): CheckShinhanCertStatusUseCase
    fun scrap(): ScrapUseCase
    fun makeReductionSignedDataWithPublicIfRegisteredKey(): MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase
    fun checkAndMakeReductionSignLoginContent(): CheckAndMakeReductionSignLoginContentUseCase
    /**
     * Used alongside the two reduction-sign content accessors above. Each is fetched
     * independently, so a caller that needs all three makes three calls.
     */
    fun setReductionSignLoginContentRegistered(): SetReductionSignLoginContentRegisteredUseCase
    fun checkOtpReIssuePopup(): CheckOtpReIssuePopupUseCase
    fun checkOverseasLoginPopup(): CheckOverseasLoginPopupUseCase
    fun checkCertExpiredPopup(): CheckCertExpiredPopupUseCase
    fun getServerBizDate(): GetServerBizDateUseCase
    fun getUserMainType(): GetUserMainTypeUseCase
    fun appLink(): AppLinkUseCase
    fun getReIssueMobileOtp(): GetReIssueMobileOtpUseCase
    fun setReIssueMobileOtp(): SetReIssueMobileOtpUseCase
    /**
     * Notification settings come as separate get, set and isOn accessors, each resolved from its
     * own type.
     */
    fun getNotificationSetting(): GetNotificationSettingUseCase
    fun setNotificationSetting(): SetNotificationSettingUseCase
    fun isOnNotificationSetting(): IsOnNotificationSettingUseCase
    fun getSuperSolNotificationSetting(): GetSuperSolNotificationSettingUseCase
    fun setSuperSolNotificationSetting(): SetSuperSolNotificationSettingUseCase
    fun getReIssueShinhanCert(): GetReIssueShinhanCertUseCase
    fun setReIssueShinhanCert(): SetReIssueShinhanCertUseCase
    fun getHasOverseasLogin(): GetHasOverseasLoginUseCase
    fun setHasOverseasLogin(): SetHasOverseasLoginUseCase
    /**
     * This return type is imported from the domain repository package, unlike the other use cases.
     * Moving that class means changing that import.
     */
    fun checkMainPopupExpired(): CheckMainPopupExpiredUseCase
    fun getPushCount(): GetPushCountUseCase
    fun setPushCount(): SetPushCountUseCase
    fun isDeviceUserRegistered(): IsDeviceUserRegisteredUseCase
    /**
     * Writer and reader are listed writer-first here, unlike most pairs. Dagger resolves each by
     * type, so order has no effect.
     */
    fun setEnableNotificationSound(): SetEnableNotificationSoundUseCase
    fun getEnableNotificationSound(): GetEnableNotificationSoundUseCase
    fun notificationGetSoundUriString(): NotificationGetSoundUriStringUseCase
    /**
     * Distinct from the autoLoginStatusUseCase property. This returns the login use case, not the
     * stored status.
     */
    fun loginWithAuto(): LoginWithAutoUseCase
    fun getAccountAll(): GetAccountAllUseCase
    fun getAppCardData(): GetAppCardDataUseCase
    /**
     * Separate binding from getAppCardData(). Each card-data accessor resolves its own type.
     */
    fun getAppCardMonthlyData(): GetAppCardMonthlyDataUseCase
    // The SAuth pin/pattern screens' factories (AuthViewModelFactories.kt).
    fun getSAuthFailCountByType(): GetSAuthFailCountByTypeUseCase
    /**
     * No qualifier and a unique return type, so Dagger needs exactly one binding for
     * AuthSAuthPatternV2UseCase in the singleton component. Otherwise the graph fails to compile.
     */
    fun authSAuthPatternV2(): AuthSAuthPatternV2UseCase
}

/** The accessor forms of the two properties above in which callers ask for them. */
fun UseCaseProvider.getTranslateToSimpleTokenUseCase(): TranslateToSimpleTokenUseCase = translateToSimpleTokenUseCase

/**
 * Each call reads the property again, which goes back to the component. It does not cache, so the
 * instance returned follows the binding's scope.
 */
fun UseCaseProvider.getAutoLoginStatusUseCase(): GetAutoLoginStatusUseCase = autoLoginStatusUseCase
