/*
 * Declares a Hilt entry point on the application-wide singleton component, so code that Hilt does
 * not construct or inject can still pull ready-built domain use cases out of the dependency graph.
 * Hilt generates an implementation of this interface on the singleton component. A caller obtains
 * it from the application context, then calls whichever accessors it needs, in any order. Every
 * accessor is resolved only by its return type, so each type listed here needs a binding reachable
 * from the singleton component or the build fails. The interface holds no state of its own, and
 * any sharing between returned objects depends on how their bindings are scoped.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform

import com.selrilia.domain.repository.CheckMainPopupExpiredUseCase
import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase
import com.selrilia.domain.usecase.AppLinkUseCase
import com.selrilia.domain.usecase.AuthForSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.AuthSAuthBioUseCase
import com.selrilia.domain.usecase.AuthSAuthPatternUseCase
import com.selrilia.domain.usecase.AuthSAuthPatternV2UseCase
import com.selrilia.domain.usecase.AuthSAuthPinUseCase
import com.selrilia.domain.usecase.AuthSAuthPinV2UseCase
import com.selrilia.domain.usecase.CheckAndMakeReductionSignLoginContentUseCase
import com.selrilia.domain.usecase.CheckCertExpiredPopupUseCase
import com.selrilia.domain.usecase.CheckOtpReIssuePopupUseCase
import com.selrilia.domain.usecase.CheckOverseasLoginPopupUseCase
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.CompleteSignOutUseCase
import com.selrilia.domain.usecase.CompleteSignUpUseCase
import com.selrilia.domain.usecase.CreateBarcodePngUseCase
import com.selrilia.domain.usecase.ExtendLocalSessionTimerUseCase
import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.domain.usecase.GetAppInfoUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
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
import com.selrilia.domain.usecase.GetSAuthFailCountByTypeUseCase
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinUniqueUseCase
import com.selrilia.domain.usecase.GetServerBizDateUseCase
import com.selrilia.domain.usecase.GetShinhanCertJoinInfoOrNullUseCase
import com.selrilia.domain.usecase.GetSuperSolNotificationSettingUseCase
import com.selrilia.domain.usecase.GetUserMainTypeUseCase
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase
import com.selrilia.domain.usecase.LoginWithAutoUseCase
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
import com.selrilia.domain.usecase.SAuthLoginTypeUnRegisterUseCase
import com.selrilia.domain.usecase.SPlusUseCase
import com.selrilia.domain.usecase.ScrapUseCase
import com.selrilia.domain.usecase.SessionTimerStateUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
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
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.domain.usecase.UpdateLoginInfoUseCase
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Because it is installed in SingletonComponent, the entry point must be fetched through the
 * application-level accessor. Bindings that live only in activity, fragment or view-model
 * components cannot be returned from here, and asking for one gives a missing-binding error at
 * build time rather than a failure at run time.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SPlusEntryPoint {

    /**
     * Each call goes back to the component: an unscoped binding yields a new instance per call,
     * while a singleton-scoped one yields the same instance every time. A caller that needs one
     * shared instance should keep the returned object rather than call again, unless the binding
     * is known to be singleton-scoped.
     */
    fun provideSPlusUseCase(): SPlusUseCase

    fun provideSessionTimerStateUseCase() : SessionTimerStateUseCase

    fun provideRequestSendPushExceptUseCase() : RequestSendPushExceptUseCase

    fun provideGetDeviceUserUseCase(): GetDeviceUserUseCase

    fun provideGetAppInfoUseCase(): GetAppInfoUseCase

    fun provideAuthSAuthBioUseCase() : AuthSAuthBioUseCase

    fun provideExtendLocalSessionTimerUseCase(): ExtendLocalSessionTimerUseCase

    fun provideExtendSessionUseCase(): ExtendSessionUseCase

    /**
     * This setter and the getter on the next accessor are separate types with separate bindings,
     * and this interface does not tie them together. Whether a get sees an earlier set depends on
     * the implementations behind them.
     */
    fun provideSetLatestLoginMethodUseCase(): SetLatestLoginMethodUseCase

    fun provideGetLatestLoginMethodOrNullUseCase(): GetLatestLoginMethodOrNullUseCase

    fun provideGetShinhanCertJoinInfoOrNullUseCase(): GetShinhanCertJoinInfoOrNullUseCase

    fun provideLoginWithAutoUseCase(): LoginWithAutoUseCase

    fun provideGetSAuthPinRegisterUseCase(): GetSAuthPinRegisterUseCase

    fun provideGetSAuthPatternRegisterUseCase(): GetSAuthPatternRegisterUseCase

    fun provideGetSAuthBioRegisterUseCase(): GetSAuthBioRegisterUseCase

    fun provideScrapUseCase() : ScrapUseCase

    fun provideAddLoginTypeNotificationUseCase(): AddLoginTypeNotificationUseCase

    fun provideNotificationSoundUseCase(): NotificationSoundUseCase

    fun provideNotificationGetSoundUriStringUseCase(): NotificationGetSoundUriStringUseCase

    fun provideSetEnableNotificationSoundUseCase(): SetEnableNotificationSoundUseCase

    fun provideGetEnableNotificationSoundUseCase(): GetEnableNotificationSoundUseCase

    fun provideSetPushCountUseCase(): SetPushCountUseCase

    fun provideGetPushCountUseCase(): GetPushCountUseCase

    /**
     * This notification-setting pair and the SuperSol pair two accessors below are distinct types,
     * so Dagger keeps their bindings apart even though the names are close.
     */
    fun provideSetNotificationSettingUseCase(): SetNotificationSettingUseCase

    fun provideGetNotificationSettingUseCase(): GetNotificationSettingUseCase

    /**
     * The method name says SetNotificationSettingSimple, but the return type is
     * SetSuperSolNotificationSettingUseCase. Dagger resolves by type, so this hands out the setter
     * that matches the getter on the next accessor.
     */
    fun provideSetNotificationSettingSimpleUseCase(): SetSuperSolNotificationSettingUseCase

    fun provideGetSuperSolNotificationSettingUseCase(): GetSuperSolNotificationSettingUseCase

    fun provideSetAutoLoginStatusUseCase(): SetAutoLoginStatusUseCase

    fun provideGetAutoLoginStatusUseCase(): GetAutoLoginStatusUseCase

    /**
     * Returns GetLoginInfoJsonStringUseCase despite the shorter method name, so callers searching
     * by type should look for this accessor.
     */
    fun provideGetLoginInfoUseCase() : GetLoginInfoJsonStringUseCase

    fun provideUpdateLoginInfoUseCase(): UpdateLoginInfoUseCase

    fun provideTranslateToSimpleTokenUseCase(): TranslateToSimpleTokenUseCase

    fun provideCheckAndMakeReductionSignLoginContentUseCase(): CheckAndMakeReductionSignLoginContentUseCase

    fun provideCreateBarcodePngUseCase(): CreateBarcodePngUseCase

    fun provideMakeReductionSignLoginContentUseCase(): MakeReductionSignLoginContentUseCase

    fun provideSetReductionSignLoginContentRegisteredUseCase(): SetReductionSignLoginContentRegisteredUseCase

    fun provideGetServerBizDateUseCase() : GetServerBizDateUseCase

    /**
     * From here the related set and get accessors sit on adjacent lines. Each still needs its own
     * binding, and removing one of a pair leaves the other exposed on its own.
     */
    fun provideSetReIssueShinhanCertUseCase() : SetReIssueShinhanCertUseCase
    fun provideGetReIssueShinhanCertUseCase() : GetReIssueShinhanCertUseCase

    fun provideSetReIssueMobileOtpUseCase(): SetReIssueMobileOtpUseCase
    fun provideGetReIssueMobileOtpUseCase() : GetReIssueMobileOtpUseCase

    fun provideSetHidePatternUseCase() : SetHidePatternUseCase
    fun provideGetHidePatternUseCase() : GetHidePatternUseCase

    fun provideGetPatternFailCountUseCase() : GetPatternFailCountUseCase

    fun provideLoginWithShinhanCertUseCase() : LoginWithShinhanCertUseCase

    fun provideReceiveSmsAuthNumberUseCase(): ReceiveSmsAuthNumberUseCase

    fun provideGetDeviceUserTypeUseCase() : GetDeviceUserTypeUseCase
    fun provideCheckSAuthStatusUseCase() : CheckSAuthStatusUseCase
    /**
     * CheckMainPopupExpiredUseCase is imported from the domain repository package rather than the
     * usecase package used by every other type here, so moving or renaming it means updating that
     * import separately.
     */
    fun provideCheckMainPopupExpiredUseCase() : CheckMainPopupExpiredUseCase
    /**
     * The accessor name mentions CheckNeedOtpReIssue while the returned type is
     * CheckOtpReIssuePopupUseCase; only the type matters to Dagger.
     */
    fun provideCheckNeedOtpReIssueUseCase() : CheckOtpReIssuePopupUseCase
    fun provideIsDeviceUserRegisteredUseCase() : IsDeviceUserRegisteredUseCase
    fun provideCompleteSignUpUseCase() : CompleteSignUpUseCase
    fun provideCompleteSignOutUseCase() : CompleteSignOutUseCase
    fun provideMakeReductionSignedDataWithPublicIfRegisteredKeyUseCase() : MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase
    /**
     * The pattern and PIN authenticators here coexist with the V2 types further down. Because they
     * are different types, callers pick the version by which accessor they call, and both sets of
     * bindings must exist for the build to succeed.
     */
    fun provideAuthSAuthPatternUseCase() : AuthSAuthPatternUseCase
    fun provideAuthSAuthPinUseCase() : AuthSAuthPinUseCase
    fun provideRegisterSAuthPinUseCase() : RegisterSAuthPinUseCase
    fun provideGetSAuthFailCountByTypeUseCase(): GetSAuthFailCountByTypeUseCase

    fun provideSetSAuthPatternRegisterUseCase(): SetSAuthPatternRegisterUseCase
    fun provideSetSAuthBioRegisterUseCase(): SetSAuthBioRegisterUseCase
    fun provideLoginWithSAuthPinUseCase(): LoginWithSAuthPinUseCase
    fun provideSignSAuthTypeUseCase(): SignSAuthTypeUseCase

    fun provideGetUserMainTypeUseCase(): GetUserMainTypeUseCase
    fun provideSharedPlatformEncryptionUseCase(): SharedPlatformEncryptionUseCase
    fun provideAppLinkUseCaseUseCase(): AppLinkUseCase
    /**
     * This accessor and the PIN-unique one two lines down drop the UseCase suffix. The latter also
     * returns GetSAuthPinUniqueUseCase under a Login name, so callers should go by the declared
     * return types.
     */
    fun provideAuthForSAuthPinRegister(): AuthForSAuthPinRegisterUseCase

    fun provideLoginSAuthPinUnique() : GetSAuthPinUniqueUseCase

    fun provideSetSAuthPinRegisterUseCase(): SetSAuthPinRegisterUseCase

    fun provideSetSAuthPinFailCount(): SetSAuthPinFailCountUseCase

    fun provideReRegisterSAuthBioUseCase() : ReRegisterSAuthBioUseCase

    fun provideRevokeSAuthUseCase() : RevokeSAuthUseCase

    fun provideGetHasOverseasLoginUseCase(): GetHasOverseasLoginUseCase

    fun provideCheckOverseasLoginPopupUseCase(): CheckOverseasLoginPopupUseCase

    fun provideSetHasOverseasLoginUseCase(): SetHasOverseasLoginUseCase

    fun provideCheckCertExpiredPopupUseCase(): CheckCertExpiredPopupUseCase

    fun provideSAuthLoginTypeUnRegisterUseCase(): SAuthLoginTypeUnRegisterUseCase

    fun provideLoginWithSAuthV2UseCase(): LoginWithSAuthV2UseCase

    fun provideAuthSAuthPatternV2UseCase() : AuthSAuthPatternV2UseCase

    fun provideRegisterSAuthPatternV2UseCase() : RegisterSAuthPatternV2UseCase

    fun provideAuthSAuthPinV2UseCase() : AuthSAuthPinV2UseCase

    /**
     * RegisterSAuthPinByConvertUseCase is a separate type from RegisterSAuthPinUseCase, so the two
     * registration paths are bound and fetched independently.
     */
    fun provideRegisterSAuthPinByConvertUseCase() : RegisterSAuthPinByConvertUseCase

    fun provideLogoutUseCase(): LogoutUseCase

    fun provideMobileOtpUseCase(): MobileOtpUseCase

    /**
     * Adding an accessor here exposes a new use case, provided a binding for its type exists.
     * Changing a return type changes what every existing caller receives, and renaming a method
     * breaks each caller compiled against it.
     */
    fun provideValidationSAuthPinUseCase(): ValidationSAuthPinUseCase

}
