package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.selrilia.data.di.ScrapRepositoryFactory_Impl;
import com.selrilia.data.helper.LocalDataQueryImpl;
import com.selrilia.data.local.AesCryptoDataSource;
import com.selrilia.data.local.AlimiCompatDataSource;
import com.selrilia.data.local.AlimiDeviceIdLocalDataSource;
import com.selrilia.data.local.AppInfoLocalDataSource;
import com.selrilia.data.local.DeviceIdLocalDataSource;
import com.selrilia.data.local.IntroLocalDataSource;
import com.selrilia.data.local.LoginLocalDataSource;
import com.selrilia.data.local.LoginUserLocalDataSource;
import com.selrilia.data.local.MainPopupLocalDataStore;
import com.selrilia.data.local.SPlusLocalDataSource;
import com.selrilia.data.local.SystemErrorInfoDataSource;
import com.selrilia.data.local.UserLocalDataSource;
import com.selrilia.data.local.sms.SmsAuthNumberReceiver;
import com.selrilia.data.local.sound.SoundLoader;
import com.selrilia.data.local.sound.SpPreferenceDataSource;
import com.selrilia.data.remote.EncryptDecryptDataSource;
import com.selrilia.data.remote.FDSRemoteDataSource;
import com.selrilia.data.remote.FoodRemoteDataSource;
import com.selrilia.data.remote.IntroRemoteDataSource;
import com.selrilia.data.remote.PushRemoteDataSource;
import com.selrilia.data.remote.PushTokenRemoteDataSource;
import com.selrilia.data.remote.SAuthPinRemoteDataSource;
import com.selrilia.data.remote.SPlusRemoteDataSource;
import com.selrilia.data.remote.ServerDateRemoteDataSource;
import com.selrilia.data.remote.ShinhanCertLanteNiaRemoteDataSource;
import com.selrilia.data.remote.ShinhanCertRemoteDataSource;
import com.selrilia.data.remote.SuperSolLanteNiaRemoteDataSource;
import com.selrilia.data.remote.SuperSolSAuthRemoteDataSource;
import com.selrilia.data.remote.TestCiRemoteDataSource;
import com.selrilia.data.remote.UserRemoteDataSource;
import com.selrilia.data.remote.VerifySecurityMediaDataSource;
import com.selrilia.data.remote.api.LifeApi;
import com.selrilia.data.remote.api.impl.AlimiPinSPlusImpl;
import com.selrilia.data.remote.api.impl.DevCiApiSPlusImpl;
import com.selrilia.data.remote.api.impl.FDSApiImpl;
import com.selrilia.data.remote.api.impl.FoodOpenApiSPlusImpl;
import com.selrilia.data.remote.api.impl.IntroApiSPlusImpl;
import com.selrilia.data.remote.api.impl.IntroSgpApiSPlusImpl;
import com.selrilia.data.remote.api.impl.PushApiSPlusImpl;
import com.selrilia.data.remote.api.impl.PushOpenApiSPlusImpl;
import com.selrilia.data.remote.api.impl.SAuthApiSPlusImpl;
import com.selrilia.data.remote.api.impl.SPlusApiSPlusImpl;
import com.selrilia.data.remote.api.impl.SecurityMediaApiSPlusImpl;
import com.selrilia.data.remote.api.impl.ServerDateTimeApiImpl;
import com.selrilia.data.remote.api.impl.UserApiImpl;
import com.selrilia.data.remote.api.impl.UserOpenApiSPlusImpl;
import com.selrilia.data.remote.helper.SPlusApiAdapter;
import com.selrilia.data.repository.AesCryptoRepositoryImpl;
import com.selrilia.data.repository.AlimiCompatRepositoryImpl;
import com.selrilia.data.repository.DeviceUserRepositoryImpl;
import com.selrilia.data.repository.FDSRepositoryImpl;
import com.selrilia.data.repository.FoodRepositoryImpl;
import com.selrilia.data.repository.LanteNiaRepositoryImpl;
import com.selrilia.data.repository.LoginRepositoryImpl;
import com.selrilia.data.repository.MainPopupRepositoryImpl;
import com.selrilia.data.repository.MobileOTPRepositoryImpl;
import com.selrilia.data.repository.SPlusCryptoRepositoryImpl;
import com.selrilia.data.repository.ScrapRepositoryImpl_Factory;
import com.selrilia.data.repository.ServiceEntranceRepositoryImpl;
import com.selrilia.data.repository.SmsRepositoryImpl;
import com.selrilia.data.repository.VerifySecurityMediaRepositoryImpl;
import com.selrilia.data.scrap.ScrapCryptoDataSource;
import com.selrilia.data.sharedplatform.SPlusApiClient;
import com.selrilia.data.sharedplatform.SPlusCryptoDataSource;
import com.selrilia.data.sharedplatform.SPlusManager;
import com.selrilia.data.sharedplatform.SPlusOpenApiClient;
import com.selrilia.data.system.BarcodeDataSource;
import com.selrilia.data.system.KeyguardDataSource;
import com.selrilia.data.system.TelephonyDataSource;
import com.selrilia.data.system.sound.SoundManager;
import com.selrilia.domain.repository.CheckMainPopupExpiredUseCase;
import com.selrilia.domain.repository.LoginRepository;
import com.selrilia.domain.repository.SessionTimerRepository;
import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase;
import com.selrilia.domain.usecase.AppCardInfoClearUseCase;
import com.selrilia.domain.usecase.AppLinkUseCase;
import com.selrilia.domain.usecase.ApplyPushTokenSPlusUseCase;
import com.selrilia.domain.usecase.AuthForSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.AuthSAuthBioUseCase;
import com.selrilia.domain.usecase.AuthSAuthPatternUseCase;
import com.selrilia.domain.usecase.AuthSAuthPatternV2UseCase;
import com.selrilia.domain.usecase.AuthSAuthPinUseCase;
import com.selrilia.domain.usecase.AuthSAuthPinV2UseCase;
import com.selrilia.domain.usecase.CanAutoLoginUseCase;
import com.selrilia.domain.usecase.ChangeAlimiPinUseCase;
import com.selrilia.domain.usecase.CheckAlimiPinStrengthUseCase;
import com.selrilia.domain.usecase.CheckAndMakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.CheckCertExpiredPopupUseCase;
import com.selrilia.domain.usecase.CheckCurrentAlimiPinMatchUseCase;
import com.selrilia.domain.usecase.CheckIfDeviceIsSecureForAutoLoginUseCase;
import com.selrilia.domain.usecase.CheckOtpReIssuePopupUseCase;
import com.selrilia.domain.usecase.CheckOverseasLoginPopupUseCase;
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase;
import com.selrilia.domain.usecase.CheckShinhanCertStatusUseCase;
import com.selrilia.domain.usecase.ClearSessionValueUseCase;
import com.selrilia.domain.usecase.CompleteSignOutUseCase;
import com.selrilia.domain.usecase.CompleteSignUpUseCase;
import com.selrilia.domain.usecase.CreateBarcodePngUseCase;
import com.selrilia.domain.usecase.DeIssueMobileOTPUseCase;
import com.selrilia.domain.usecase.DecryptWithUrlDecodeForClientSPlusUseCase;
import com.selrilia.domain.usecase.DoNotShowAlimiPinLoginGuideUntilUseCase;
import com.selrilia.domain.usecase.EncSE2ESKeypadUseCase;
import com.selrilia.domain.usecase.EncryptBigScrapUseCase;
import com.selrilia.domain.usecase.EncryptByteArrayBigScrapUseCase;
import com.selrilia.domain.usecase.EncryptByteArrayForClientSPlusUseCase;
import com.selrilia.domain.usecase.EncryptByteArraySolAesUseCase;
import com.selrilia.domain.usecase.EntryToNavigationUseCase;
import com.selrilia.domain.usecase.ExtendLocalSessionTimerUseCase;
import com.selrilia.domain.usecase.ExtendSessionUseCase;
import com.selrilia.domain.usecase.FetchDeviceUserByNotSHCertUseCase;
import com.selrilia.domain.usecase.FetchIntroUseCase;
import com.selrilia.domain.usecase.FetchSPlusIntroUseCase;
import com.selrilia.domain.usecase.GenerateMobileOTPUseCase;
import com.selrilia.domain.usecase.GetAccountAllUseCase;
import com.selrilia.domain.usecase.GetAlimiPinChangeRemainDaysUseCase;
import com.selrilia.domain.usecase.GetAppCardDataUseCase;
import com.selrilia.domain.usecase.GetAppCardMonthlyDataUseCase;
import com.selrilia.domain.usecase.GetAppInfoUseCase;
import com.selrilia.domain.usecase.GetAppVersionUseCase;
import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.GetCachedSpDeviceUser;
import com.selrilia.domain.usecase.GetDeviceIdUseCase;
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase;
import com.selrilia.domain.usecase.GetDeviceUserUseCase;
import com.selrilia.domain.usecase.GetEnableNotificationSoundUseCase;
import com.selrilia.domain.usecase.GetFoodTokenUseCase;
import com.selrilia.domain.usecase.GetHasOverseasLoginUseCase;
import com.selrilia.domain.usecase.GetHidePatternUseCase;
import com.selrilia.domain.usecase.GetKr1LanteNiaUseCase;
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase;
import com.selrilia.domain.usecase.GetLinkedShinhanCertSeqNoUseCase;
import com.selrilia.domain.usecase.GetLoginInfoJsonStringUseCase;
import com.selrilia.domain.usecase.GetLoginModeUseCase;
import com.selrilia.domain.usecase.GetMasterLoginMethodOrNullUseCase;
import com.selrilia.domain.usecase.GetMobileOTPValidStatusUseCase;
import com.selrilia.domain.usecase.GetNotificationSettingUseCase;
import com.selrilia.domain.usecase.GetPatternFailCountUseCase;
import com.selrilia.domain.usecase.GetPushCountUseCase;
import com.selrilia.domain.usecase.GetReIssueMobileOtpUseCase;
import com.selrilia.domain.usecase.GetReIssueShinhanCertUseCase;
import com.selrilia.domain.usecase.GetRememberTestCiUseCase;
import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthFailCountByTypeUseCase;
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthPinUniqueUseCase;
import com.selrilia.domain.usecase.GetSAuthRefCodeUseCase;
import com.selrilia.domain.usecase.GetServerBizDateUseCase;
import com.selrilia.domain.usecase.GetServerTypeUseCase;
import com.selrilia.domain.usecase.GetShSignPreLoadingUrlUseCase;
import com.selrilia.domain.usecase.GetShinhanCertJoinInfoOrNullUseCase;
import com.selrilia.domain.usecase.GetShinhanCertPatternEnabledUseCase;
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase;
import com.selrilia.domain.usecase.GetSmailPreviewUseCase;
import com.selrilia.domain.usecase.GetStoreAppVersionUseCase;
import com.selrilia.domain.usecase.GetSuperSolNotificationSettingUseCase;
import com.selrilia.domain.usecase.GetTestCIsUseCase;
import com.selrilia.domain.usecase.GetUserMainTypeUseCase;
import com.selrilia.domain.usecase.GetVersionMobileOTPUseCase;
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase;
import com.selrilia.domain.usecase.InfoMobileOTPUseCase;
import com.selrilia.domain.usecase.InitSPlusUseCase;
import com.selrilia.domain.usecase.IsAlimiPinFailCountExceedUseCase;
import com.selrilia.domain.usecase.IsAlimiUpdateDeviceUserUseCase;
import com.selrilia.domain.usecase.IsCheckedNotificationPermissionUseCase;
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase;
import com.selrilia.domain.usecase.IsOnNotificationSettingUseCase;
import com.selrilia.domain.usecase.IsPreviewUserUseCase;
import com.selrilia.domain.usecase.IsPushNotificationTargetDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.IsSimpleSignUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.IssueMobileOTPUseCase;
import com.selrilia.domain.usecase.LifecycleSessionTimerUseCase;
import com.selrilia.domain.usecase.LoginWithAlimiPinUseCase;
import com.selrilia.domain.usecase.LoginWithAutoUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthPinUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthV2UseCase;
import com.selrilia.domain.usecase.LoginWithShinhanCertUseCase;
import com.selrilia.domain.usecase.LoginWithTestCiUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.MakeReductionSignedDataUseCase;
import com.selrilia.domain.usecase.MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase;
import com.selrilia.domain.usecase.MarkPermissionGuideAgreeVersionUseCase;
import com.selrilia.domain.usecase.MobileOtpUseCase;
import com.selrilia.domain.usecase.MoveLegacyPreferenceToSpUseCase;
import com.selrilia.domain.usecase.NeedAlimiPinLoginGuideShowUseCase;
import com.selrilia.domain.usecase.NeedPermissionGuideShowUseCase;
import com.selrilia.domain.usecase.NotificationGetSoundUriStringUseCase;
import com.selrilia.domain.usecase.NotificationSoundUseCase;
import com.selrilia.domain.usecase.PauseSessionTimerUseCase;
import com.selrilia.domain.usecase.ProcessWithLoginResultUseCase;
import com.selrilia.domain.usecase.ReRegisterSAuthBioUseCase;
import com.selrilia.domain.usecase.ReadySessionTimerUseCase;
import com.selrilia.domain.usecase.ReceiveSmsAuthNumberUseCase;
import com.selrilia.domain.usecase.RegisterSAuthBioUseCase;
import com.selrilia.domain.usecase.RegisterSAuthBioV2UseCase;
import com.selrilia.domain.usecase.RegisterSAuthPatternAndAutoUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase;
import com.selrilia.domain.usecase.RegisterSAuthPinByConvertUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPinUseCase;
import com.selrilia.domain.usecase.RegisterShinhanCertSimpleTokenUseCase;
import com.selrilia.domain.usecase.RequestAuthPinUseCase;
import com.selrilia.domain.usecase.RequestPushReceivedUseCase;
import com.selrilia.domain.usecase.RequestSafeOnPushUseCase;
import com.selrilia.domain.usecase.RequestSendPushExceptUseCase;
import com.selrilia.domain.usecase.ResumeSessionTimerUseCase;
import com.selrilia.domain.usecase.RevokeAllSAuthUseCase;
import com.selrilia.domain.usecase.RevokeSAuthUseCase;
import com.selrilia.domain.usecase.SAuthLoginTypeUnRegisterUseCase;
import com.selrilia.domain.usecase.SAuthShortSignUseCase;
import com.selrilia.domain.usecase.SPlusGetSecondEncUseCase;
import com.selrilia.domain.usecase.SPlusSetReceivePushUseCase;
import com.selrilia.domain.usecase.SPlusUseCase;
import com.selrilia.domain.usecase.SPlusVerifyKeyUseCase;
import com.selrilia.domain.usecase.SaveTestCiUseCase;
import com.selrilia.domain.usecase.ScrapUseCase;
import com.selrilia.domain.usecase.SendFDSRuleUseCase;
import com.selrilia.domain.usecase.SessionTimerStateUseCase;
import com.selrilia.domain.usecase.SetAlimiPinFailCountExceedUseCase;
import com.selrilia.domain.usecase.SetAnalyticsUseCase;
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase;
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.SetChangeDevicePushTokenUseCase;
import com.selrilia.domain.usecase.SetEnableNotificationSoundUseCase;
import com.selrilia.domain.usecase.SetHasOverseasLoginUseCase;
import com.selrilia.domain.usecase.SetHidePatternUseCase;
import com.selrilia.domain.usecase.SetIntroProcessDoneUseCase;
import com.selrilia.domain.usecase.SetLatestLoginMethodUseCase;
import com.selrilia.domain.usecase.SetMobileOTPValidStatusUseCase;
import com.selrilia.domain.usecase.SetNotificationPermissionCheckUseCase;
import com.selrilia.domain.usecase.SetNotificationSettingUseCase;
import com.selrilia.domain.usecase.SetPushCountUseCase;
import com.selrilia.domain.usecase.SetReIssueMobileOtpUseCase;
import com.selrilia.domain.usecase.SetReIssueShinhanCertUseCase;
import com.selrilia.domain.usecase.SetReductionSignLoginContentRegisteredUseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.SetSAuthPinUniqueUseCase;
import com.selrilia.domain.usecase.SetSharedPlatformVersionUseCase;
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledBooleanUseCase;
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase;
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase;
import com.selrilia.domain.usecase.SetSuperSolNotificationSettingUseCase;
import com.selrilia.domain.usecase.SharedPlatformEncryptionUseCase;
import com.selrilia.domain.usecase.SignSAuthAndEncryptSe2eUseCase;
import com.selrilia.domain.usecase.SignSAuthTypeUseCase;
import com.selrilia.domain.usecase.StartDetectKillAppService;
import com.selrilia.domain.usecase.StartSessionTimerUseCase;
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.UnregisterSimpleTokenUseCase;
import com.selrilia.domain.usecase.UpdateLoginInfoUseCase;
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase;
import com.selrilia.domain.usecase.VerifyMobileOtpPinUseCase;
import com.selrilia.domain.usecase.VerifyMobileOtpUseCase;
import com.selrilia.domain.usecase.VerifyOtpUseCase;
import com.selrilia.domain.usecase.VerifySecureCardUseCase;
import com.selrilia.netfunnel.NetFunnelManager;
import com.selrilia.supersol.SuperSolApp;
import com.selrilia.supersol.SuperSolApp_GeneratedInjector;
import com.selrilia.supersol.data.rsign.ReductionSignManager;
import com.selrilia.supersol.di.LifeApiModule;
import com.selrilia.supersol.di.NetworkModule;
import com.selrilia.supersol.di.SafeOnPNSModule;
import com.selrilia.supersol.di.SuperSolApiModule;
import com.selrilia.supersol.presentation.base.app.BaseActivity_MembersInjector;
import com.selrilia.supersol.presentation.base.app.BaseComposeActivity_MembersInjector;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_Factory;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_HiltModules;
import com.selrilia.supersol.presentation.di.AppInfoEntryPoint;
import com.selrilia.supersol.presentation.di.FoodEntryPoint;
import com.selrilia.supersol.presentation.di.LogoutEntryPoint;
import com.selrilia.supersol.presentation.di.SessionTimerEntryPoint;
import com.selrilia.supersol.presentation.di.ShinhanCertEntryPoint;
import com.selrilia.supersol.presentation.push.FCMPushService;
import com.selrilia.supersol.presentation.push.FCMPushService_GeneratedInjector;
import com.selrilia.supersol.presentation.push.FCMPushService_MembersInjector;
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateFullDialogFragment;
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateFullDialogFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeActivity;
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpActivity;
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.deeplink.EntryActivity;
import com.selrilia.supersol.presentation.ui.deeplink.EntryActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel_Factory;
import com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthActivity;
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthViewModel_Factory;
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity;
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.food.FoodWebViewModel_Factory;
import com.selrilia.supersol.presentation.ui.food.FoodWebViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraActivity;
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraViewModel_Factory;
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeActivity;
import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.inbox.InBoxActivity;
import com.selrilia.supersol.presentation.ui.inbox.InBoxActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity;
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetFragment;
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.AccountUiModelMapper;
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.AccountViewModelMapper;
import com.selrilia.supersol.presentation.ui.intro.IntroActivity;
import com.selrilia.supersol.presentation.ui.intro.IntroActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.intro.IntroViewModel_Factory;
import com.selrilia.supersol.presentation.ui.intro.IntroViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.intro.PermissionGuideFragment;
import com.selrilia.supersol.presentation.ui.intro.PermissionGuideFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaResultTransformation;
import com.selrilia.supersol.presentation.ui.login.LoginActivity;
import com.selrilia.supersol.presentation.ui.login.LoginActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectFragment;
import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel_Factory;
import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel_Factory;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimPinLoginGuideDialogFragment;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimPinLoginGuideDialogFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimPinLoginGuideDialogFragment_MembersInjector;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginFragment;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginFragment;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginFragment;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginFragment;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel_Factory;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModelEntryPoint;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiListFragment;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiListFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginFragment;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel_Factory;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.other.LoginTypeViewModelFactory;
import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel_Factory;
import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel_Factory;
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity;
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel_Factory;
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.notice.NoticeFullDialogFragment;
import com.selrilia.supersol.presentation.ui.notice.NoticeFullDialogFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.notice.NoticeFullWebDialogFragment;
import com.selrilia.supersol.presentation.ui.notice.NoticeFullWebDialogFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel_Factory;
import com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.pcpayment.PcPaymentActivity;
import com.selrilia.supersol.presentation.ui.pcpayment.PcPaymentActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverActivity;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverActivity;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationActivity;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationActivity;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationActivity;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel_Factory;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusEntryPoint;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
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
import com.selrilia.domain.usecase.LifeMarkAsReadUseCase;
import com.selrilia.domain.usecase.SuperSolMarkAsReadUseCase;
import com.selrilia.domain.usecase.GetCheckingAccountUseCase;
import com.selrilia.domain.usecase.GetDayTimeOPDateOfBankServerUseCase;
import com.selrilia.domain.usecase.GetDollarAndGoldAccountUseCase;
import com.selrilia.domain.usecase.GetForeignAccountInfoUseCase;
import com.selrilia.domain.usecase.GetForeignAccountUseCase;
import com.selrilia.domain.usecase.GetFundAccountUseCase;
import com.selrilia.domain.usecase.GetGoldAccountUseCase;
import com.selrilia.domain.usecase.GetIsaAccountUseCase;
import com.selrilia.domain.usecase.GetIsaAccountRateUseCase;
import com.selrilia.domain.usecase.GetLoanAccountUseCase;
import com.selrilia.domain.usecase.GetOpenBankingAccountUseCase;
import com.selrilia.domain.usecase.GetOpenBankingBalanceAccountUseCase;
import com.selrilia.domain.usecase.GetOpenBankingRegDateUseCase;
import com.selrilia.domain.usecase.GetPensionAccountUseCase;
import com.selrilia.domain.usecase.GetSavingAccountUseCase;
import com.selrilia.domain.usecase.GetTrustAccountUseCase;
import com.selrilia.domain.usecase.InquiryPensionAccountListUseCase;
import com.selrilia.domain.usecase.GetOtherAccountAllUseCase;
import com.selrilia.domain.usecase.SetOtherAccountAllUseCase;
import com.selrilia.domain.usecase.InquiryAccountAllUseCase;
import com.selrilia.domain.usecase.GetIsaDetailAccountInfoUseCase;
import com.selrilia.data.repository.InBoxRepositoryImpl;
import com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel;
import com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.inbox.memo.MemoViewModel;
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountViewModel_Factory;
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetViewModel_Factory;
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetViewModel_HiltModules;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;
import com.selrilia.supersol.presentation.base.app.BaseViewModel;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builder of the app-wide (singleton) component that Hilt_SuperSolApp's component supplier asks for, and the whole
 * component tree that unnamed/SuperSolComponents declares, in the form of Dagger's output: the singleton component (the app's
 * entry points, SuperSolApp's members), the activity-retained, activity, fragment, view, view-with-fragment,
 * view-model and service components. Each binding is made from the tree's constructors (its @Inject classes, the one
 * class of the tree that implements an interface, the data repositories before their unnamed copies), its _Factory
 * and _MembersInjector classes and its modules, with the application context of ApplicationContextModule. The Retrofit
 * APIs are made by the NetworkModule Retrofit of their host, whose base URLs are hidden. Each @HiltViewModel is given
 * to Hilt's view-model factory under its _HiltModules key. The scrap use case, which needs an activity, is not bound:
 * SuperSolApp's AppContainer makes it on ScrapEntryPoint's repository factory.
 */
public final class ComponentBuilder {
  private ApplicationContextModule applicationContextModule;

  private ComponentBuilder() {
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  public ComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
    return this;
  }

  public SingletonC build() {
    Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
    return new SingletonC(applicationContextModule);
  }

  /** The app component: one instance per application; @Singleton classes (and the session timer) once in it. */
  public static final class SingletonC extends SuperSolComponents.AppComponent implements
      LoginTypeViewModelFactory.LoginComponent,
      AutoLoginGuideViewModelEntryPoint,
      SPlusEntryPoint,
      ShinhanCertEntryPoint,
      FoodEntryPoint,
      SessionTimerEntryPoint,
      LogoutEntryPoint,
      AppInfoEntryPoint,
      unnamed.ScrapEntryPoint,
      SecurityMediaFactory.SecurityMediaEntryPoint {
    private final SingletonC s = this;

    final Context context;

    final Application application;

    private final NetworkModule networkModule = new NetworkModule();

    final Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(networkModule::provideOkHttpClient);

    final Provider<Json> jsonProvider = DoubleCheck.provider(networkModule::provideJson);

    private final Provider<Retrofit> lifeRetrofitProvider = DoubleCheck.provider(() -> networkModule.provideLifeRetrofit(okHttpClientProvider.get()));

    private final Provider<Retrofit> sntRetrofitProvider = DoubleCheck.provider(() -> networkModule.provideSntRetrofit(okHttpClientProvider.get(), jsonProvider.get()));

    private final Provider<Retrofit> shinhanCertRetrofitProvider = DoubleCheck.provider(() -> networkModule.provideShinhanCertRetrofit(okHttpClientProvider.get(), jsonProvider.get()));

    private final Provider<Retrofit> safeOnPnsRetrofitProvider = DoubleCheck.provider(() -> networkModule.provideSafeOnPnsRetrofit(okHttpClientProvider.get(), jsonProvider.get()));

    final Provider<SessionTimerRepository> sessionTimerRepositoryProvider = DoubleCheck.provider(() -> new com.selrilia.data.repository.SessionTimerRepositoryImpl(new com.selrilia.data.local.SessionTimer()));

    private final Provider<SPlusOpenApiClient> sPlusOpenApiClientProvider = DoubleCheck.provider(() -> new SPlusOpenApiClient());

    private final Provider<SPlusApiAdapter> sPlusApiAdapterProvider = DoubleCheck.provider(() -> new SPlusApiAdapter(s.sPlusApiClient(), s.sPlusOpenApiClient(), s.jsonProvider.get()));

    private final Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider = DoubleCheck.provider(() -> new AlimiCompatDataSource(s.context));

    private final Provider<LoginUserLocalDataSource> loginUserLocalDataSourceProvider = DoubleCheck.provider(() -> new LoginUserLocalDataSource());

    private final Provider<IntroLocalDataSource> introLocalDataSourceProvider = DoubleCheck.provider(() -> new IntroLocalDataSource());

    private final Provider<ReductionSignManager> reductionSignManagerProvider = DoubleCheck.provider(() -> new ReductionSignManager(s.context));

    private final Provider<PageState> pageStateProvider = DoubleCheck.provider(() -> new PageState());

    private final Provider<PhishingEyesManager> phishingEyesManagerProvider = DoubleCheck.provider(() -> new PhishingEyesManager(s.context, s.deviceUserTypeRepositoryImpl()));

    private final Provider<SmsAuthNumberReceiver> smsAuthNumberReceiverProvider = DoubleCheck.provider(() -> new SmsAuthNumberReceiver(s.context));

    SingletonC(ApplicationContextModule applicationContextModule) {
      this.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      this.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    private LifeApi lifeApi() {
      return new LifeApiModule().provideLifeApi(lifeRetrofitProvider.get());
    }

    private ReportApi reportApi() {
      return new LifeServiceModule().provideLifeService(lifeRetrofitProvider.get());
    }

    private PushApi safeOnPushApi() {
      return new SafeOnPNSModule().provideSafeOnPushApi(safeOnPnsRetrofitProvider.get());
    }

    private NotificationSettingApi notificationSettingApi() {
      return new SuperSolApiModule().provideNotificationSettingApi(sntRetrofitProvider.get());
    }

    private CertApi certApi() {
      return new CertModule().provideCertApi(shinhanCertRetrofitProvider.get());
    }

    private SPlusApiClient sPlusApiClient() {
      return new SPlusApiClient();
    }

    private SPlusOpenApiClient sPlusOpenApiClient() {
      return sPlusOpenApiClientProvider.get();
    }

    private SPlusApiAdapter sPlusApiAdapter() {
      return sPlusApiAdapterProvider.get();
    }

    private com.selrilia.data.remote.api.impl.LoginApiImpl loginApiImpl() {
      return new com.selrilia.data.remote.api.impl.LoginApiImpl(s.sPlusApiAdapter());
    }

    private AppInfoLocalDataSource appInfoLocalDataSource() {
      return new AppInfoLocalDataSource(s.context);
    }

    private com.selrilia.data.repository.CommonRepositoryImpl commonRepositoryImpl() {
      return new com.selrilia.data.repository.CommonRepositoryImpl(s.appInfoLocalDataSource());
    }

    private DeviceIdLocalDataSource deviceIdLocalDataSource() {
      return new DeviceIdLocalDataSource(s.context);
    }

    private AlimiDeviceIdLocalDataSource alimiDeviceIdLocalDataSource() {
      return new AlimiDeviceIdLocalDataSource(s.context);
    }

    private TelephonyDataSource telephonyDataSource() {
      return new TelephonyDataSource(s.context);
    }

    private KeyguardDataSource keyguardDataSource() {
      return new KeyguardDataSource(s.context);
    }

    private SoundLoader soundLoader() {
      return new SoundLoader(s.context);
    }

    private SoundManager soundManager() {
      return new SoundManager(s.context);
    }

    private AlimiCompatDataSource alimiCompatDataSource() {
      return alimiCompatDataSourceProvider.get();
    }

    private UserLocalDataSource userLocalDataSource() {
      return new UserLocalDataSource(s.context);
    }

    private com.selrilia.data.repository.DeviceUserTypeRepositoryImpl deviceUserTypeRepositoryImpl() {
      return new com.selrilia.data.repository.DeviceUserTypeRepositoryImpl(s.alimiCompatDataSource(), s.userLocalDataSource());
    }

    private com.selrilia.data.repository.DeviceRepositoryImpl deviceRepositoryImpl() {
      return new com.selrilia.data.repository.DeviceRepositoryImpl(s.deviceIdLocalDataSource(), s.alimiDeviceIdLocalDataSource(), s.telephonyDataSource(), s.keyguardDataSource(), s.soundLoader(), s.soundManager(), s.deviceUserTypeRepositoryImpl());
    }

    private PushTokenRemoteDataSource pushTokenRemoteDataSource() {
      return new PushTokenRemoteDataSource();
    }

    private LocalDataQueryImpl localDataQueryImpl() {
      return new LocalDataQueryImpl(s.commonRepositoryImpl(), s.deviceRepositoryImpl(), s.pushTokenRemoteDataSource());
    }

    private com.selrilia.data.remote.LoginRemoteDataSource loginRemoteDataSource() {
      return new com.selrilia.data.remote.LoginRemoteDataSource(s.loginApiImpl(), s.localDataQueryImpl());
    }

    private LoginLocalDataSource loginLocalDataSource() {
      return new LoginLocalDataSource(s.context);
    }

    private LoginUserLocalDataSource loginUserLocalDataSource() {
      return loginUserLocalDataSourceProvider.get();
    }

    private UserApiImpl userApiImpl() {
      return new UserApiImpl(s.sPlusApiAdapter());
    }

    private UserOpenApiSPlusImpl userOpenApiSPlusImpl() {
      return new UserOpenApiSPlusImpl(s.sPlusApiAdapter());
    }

    private UserRemoteDataSource userRemoteDataSource() {
      return new UserRemoteDataSource(s.userApiImpl(), s.userOpenApiSPlusImpl(), s.localDataQueryImpl());
    }

    private ShinhanCertRemoteDataSource shinhanCertRemoteDataSource() {
      return new ShinhanCertRemoteDataSource();
    }

    private IntroLocalDataSource introLocalDataSource() {
      return introLocalDataSourceProvider.get();
    }

    private com.selrilia.data.repository.DataStoreRepositoryImpl dataStoreRepositoryImpl() {
      return new com.selrilia.data.repository.DataStoreRepositoryImpl(s.context);
    }

    private com.selrilia.data.repository.ShinhanCertRepositoryImpl shinhanCertRepositoryImpl() {
      return new com.selrilia.data.repository.ShinhanCertRepositoryImpl(s.shinhanCertRemoteDataSource(), s.introLocalDataSource(), s.dataStoreRepositoryImpl(), s.loginUserLocalDataSource());
    }

    private SystemErrorInfoDataSource systemErrorInfoDataSource() {
      return new SystemErrorInfoDataSource(s.context);
    }

    private DeviceUserRepositoryImpl deviceUserRepositoryImpl() {
      return new DeviceUserRepositoryImpl(s.alimiCompatDataSource(), s.userLocalDataSource(), s.userRemoteDataSource(), s.shinhanCertRepositoryImpl(), s.systemErrorInfoDataSource());
    }

    private SPlusManager sPlusManager() {
      return new SPlusManager(s.context);
    }

    private SPlusApiSPlusImpl sPlusApiSPlusImpl() {
      return new SPlusApiSPlusImpl(s.sPlusApiAdapter());
    }

    private SPlusRemoteDataSource sPlusRemoteDataSource() {
      return new SPlusRemoteDataSource(s.sPlusApiSPlusImpl(), s.localDataQueryImpl());
    }

    private SPlusLocalDataSource sPlusLocalDataSource() {
      return new SPlusLocalDataSource(s.context);
    }

    private com.selrilia.data.repository.SPlusRepositoryImpl sPlusRepositoryImpl() {
      return new com.selrilia.data.repository.SPlusRepositoryImpl(s.sPlusManager(), s.sPlusRemoteDataSource(), s.sPlusLocalDataSource(), s.deviceRepositoryImpl(), s.commonRepositoryImpl(), s.userRemoteDataSource());
    }

    private AlimiCompatRepositoryImpl alimiCompatRepositoryImpl() {
      return new AlimiCompatRepositoryImpl(s.alimiCompatDataSource());
    }

    private LoginRepositoryImpl loginRepositoryImpl() {
      return new LoginRepositoryImpl(s.loginRemoteDataSource(), s.loginLocalDataSource(), s.loginUserLocalDataSource(), s.deviceUserRepositoryImpl(), s.sPlusRepositoryImpl(), s.alimiCompatRepositoryImpl(), s.deviceRepositoryImpl(), s.localDataQueryImpl());
    }

    private SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase() {
      return new SetSAuthBioRegisterUseCase(s.loginRepositoryImpl(), s.shinhanCertRepositoryImpl());
    }

    private SAuthApiSPlusImpl sAuthApiSPlusImpl() {
      return new SAuthApiSPlusImpl(s.sPlusApiAdapter());
    }

    private SuperSolSAuthRemoteDataSource superSolSAuthRemoteDataSource() {
      return new SuperSolSAuthRemoteDataSource(s.sAuthApiSPlusImpl(), s.localDataQueryImpl());
    }

    private SAuthPinRemoteDataSource sAuthPinRemoteDataSource() {
      return new SAuthPinRemoteDataSource(s.sAuthApiSPlusImpl(), s.localDataQueryImpl());
    }

    private SuperSolLanteNiaRemoteDataSource superSolLanteNiaRemoteDataSource() {
      return new SuperSolLanteNiaRemoteDataSource(s.sAuthApiSPlusImpl(), s.localDataQueryImpl());
    }

    private com.selrilia.data.repository.SAuthRepositoryImpl sAuthRepositoryImpl() {
      return new com.selrilia.data.repository.SAuthRepositoryImpl(s.context, s.superSolSAuthRemoteDataSource(), s.sAuthPinRemoteDataSource(), s.superSolLanteNiaRemoteDataSource());
    }

    private GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase() {
      return new GetSAuthPinRegisterUseCase(s.loginRepositoryImpl());
    }

    private TranslateToSimpleTokenUseCase translateToSimpleTokenUseCase() {
      return new TranslateToSimpleTokenUseCase(s.sAuthRepositoryImpl());
    }

    private ReRegisterSAuthBioUseCase reRegisterSAuthBioUseCase() {
      return new ReRegisterSAuthBioUseCase(s.sAuthRepositoryImpl(), s.getSAuthPinRegisterUseCase(), s.translateToSimpleTokenUseCase());
    }

    private RevokeAllSAuthUseCase revokeAllSAuthUseCase() {
      return new RevokeAllSAuthUseCase(s.sAuthRepositoryImpl());
    }

    private LogoutUseCase logoutUseCase2() {
      return new LogoutUseCase(s.loginRepositoryImpl(), s.sessionTimerRepositoryProvider.get(), s.deviceUserRepositoryImpl(), s.revokeAllSAuthUseCase());
    }

    private NetFunnelManager netFunnelManager() {
      return new NetFunnelManager(s.context);
    }

    private ServiceEntranceRepositoryImpl serviceEntranceRepositoryImpl() {
      return new ServiceEntranceRepositoryImpl(s.netFunnelManager());
    }

    private TryEnterToServiceUseCase tryEnterToServiceUseCase() {
      return new TryEnterToServiceUseCase(s.serviceEntranceRepositoryImpl());
    }

    private SetSAuthPinRegisterUseCase setSAuthPinRegisterUseCase() {
      return new SetSAuthPinRegisterUseCase(s.loginRepositoryImpl());
    }

    private GetCachedSpDeviceUser getCachedSpDeviceUser() {
      return new GetCachedSpDeviceUser(s.deviceUserRepositoryImpl());
    }

    private RegisterSAuthPinByConvertUseCase registerSAuthPinByConvertUseCase() {
      return new RegisterSAuthPinByConvertUseCase(s.sAuthRepositoryImpl(), s.translateToSimpleTokenUseCase(), s.getCachedSpDeviceUser());
    }

    private RegisterSAuthPinUseCase registerSAuthPinUseCase() {
      return new RegisterSAuthPinUseCase(s.sAuthRepositoryImpl(), s.translateToSimpleTokenUseCase());
    }

    private ShinhanCertLanteNiaRemoteDataSource shinhanCertLanteNiaRemoteDataSource() {
      return new ShinhanCertLanteNiaRemoteDataSource(s.certApi());
    }

    private LanteNiaRepositoryImpl lanteNiaRepositoryImpl() {
      return new LanteNiaRepositoryImpl(s.context, () -> s.superSolLanteNiaRemoteDataSource(), () -> s.shinhanCertLanteNiaRemoteDataSource());
    }

    private ValidationSAuthPinUseCase validationSAuthPinUseCase() {
      return new ValidationSAuthPinUseCase(s.lanteNiaRepositoryImpl());
    }

    private SetSAuthPinFailCountUseCase setSAuthPinFailCountUseCase() {
      return new SetSAuthPinFailCountUseCase(s.loginRepositoryImpl());
    }

    private CheckSAuthStatusUseCase checkSAuthStatusUseCase() {
      return new CheckSAuthStatusUseCase(s.sAuthRepositoryImpl());
    }

    private SetHidePatternUseCase setHidePatternUseCase() {
      return new SetHidePatternUseCase(s.loginRepositoryImpl());
    }

    private RegisterSAuthPatternV2UseCase registerSAuthPatternV2UseCase() {
      return new RegisterSAuthPatternV2UseCase(s.sAuthRepositoryImpl(), s.translateToSimpleTokenUseCase());
    }

    private SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase() {
      return new SetSAuthPatternRegisterUseCase(s.loginRepositoryImpl());
    }

    private SetSAuthPinUniqueUseCase setSAuthPinUniqueUseCase() {
      return new SetSAuthPinUniqueUseCase(s.loginRepositoryImpl());
    }

    private GetSAuthRefCodeUseCase getSAuthRefCodeUseCase() {
      return new GetSAuthRefCodeUseCase(s.sAuthRepositoryImpl());
    }

    private SetAuthBioRegisteredUseCase setAuthBioRegisteredUseCase() {
      return new SetAuthBioRegisteredUseCase(s.shinhanCertRepositoryImpl());
    }

    private GetSAuthPinUniqueUseCase getSAuthPinUniqueUseCase() {
      return new GetSAuthPinUniqueUseCase(s.loginRepositoryImpl());
    }

    private RegisterSAuthBioV2UseCase registerSAuthBioV2UseCase() {
      return new RegisterSAuthBioV2UseCase(s.sAuthRepositoryImpl(), s.translateToSimpleTokenUseCase());
    }

    private ReductionSignManager reductionSignManager() {
      return reductionSignManagerProvider.get();
    }

    private com.selrilia.data.repository.ReductionSignRepositoryImpl reductionSignRepositoryImpl() {
      return new com.selrilia.data.repository.ReductionSignRepositoryImpl(s.reductionSignManager(), s.loginUserLocalDataSource());
    }

    private MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase() {
      return new MakeReductionSignLoginContentUseCase(s.reductionSignRepositoryImpl());
    }

    private SignSAuthAndEncryptSe2eUseCase signSAuthAndEncryptSe2eUseCase() {
      return new SignSAuthAndEncryptSe2eUseCase(s.sAuthRepositoryImpl());
    }

    private AuthSAuthPinUseCase authSAuthPinUseCase() {
      return new AuthSAuthPinUseCase(s.makeReductionSignLoginContentUseCase(), s.translateToSimpleTokenUseCase(), s.signSAuthAndEncryptSe2eUseCase());
    }

    private AuthSAuthPinV2UseCase authSAuthPinV2UseCase() {
      return new AuthSAuthPinV2UseCase(s.makeReductionSignLoginContentUseCase(), s.translateToSimpleTokenUseCase(), s.signSAuthAndEncryptSe2eUseCase());
    }

    private RevokeSAuthUseCase revokeSAuthUseCase() {
      return new RevokeSAuthUseCase(s.sAuthRepositoryImpl());
    }

    private GetLatestLoginMethodOrNullUseCase getLatestLoginMethodOrNullUseCase() {
      return new GetLatestLoginMethodOrNullUseCase(s.loginRepositoryImpl());
    }

    private SetLatestLoginMethodUseCase setLatestLoginMethodUseCase() {
      return new SetLatestLoginMethodUseCase(s.loginRepositoryImpl());
    }

    private GetSAuthFailCountByTypeUseCase getSAuthFailCountByTypeUseCase() {
      return new GetSAuthFailCountByTypeUseCase(s.sAuthRepositoryImpl());
    }

    private SignSAuthTypeUseCase signSAuthTypeUseCase() {
      return new SignSAuthTypeUseCase(s.sAuthRepositoryImpl(), s.translateToSimpleTokenUseCase());
    }

    private AuthSAuthBioUseCase authSAuthBioUseCase() {
      return new AuthSAuthBioUseCase(s.makeReductionSignLoginContentUseCase(), s.translateToSimpleTokenUseCase(), s.signSAuthAndEncryptSe2eUseCase());
    }

    private GetHidePatternUseCase getHidePatternUseCase() {
      return new GetHidePatternUseCase(s.loginRepositoryImpl());
    }

    private AuthSAuthPatternUseCase authSAuthPatternUseCase() {
      return new AuthSAuthPatternUseCase(s.makeReductionSignLoginContentUseCase(), s.translateToSimpleTokenUseCase(), s.signSAuthAndEncryptSe2eUseCase());
    }

    private AuthSAuthPatternV2UseCase authSAuthPatternV2UseCase() {
      return new AuthSAuthPatternV2UseCase(s.sAuthRepositoryImpl(), s.makeReductionSignLoginContentUseCase(), s.translateToSimpleTokenUseCase());
    }

    private AuthForSAuthPinRegisterUseCase authForSAuthPinRegisterUseCase() {
      return new AuthForSAuthPinRegisterUseCase(s.translateToSimpleTokenUseCase(), s.makeReductionSignLoginContentUseCase(), s.signSAuthAndEncryptSe2eUseCase());
    }

    private LoginWithSAuthV2UseCase loginWithSAuthV2UseCase() {
      return new LoginWithSAuthV2UseCase(s.loginRepositoryImpl());
    }

    private ExtendSessionUseCase extendSessionUseCase() {
      return new ExtendSessionUseCase(s.loginRepositoryImpl(), s.sessionTimerRepositoryProvider.get());
    }

    private GetMasterLoginMethodOrNullUseCase getMasterLoginMethodOrNullUseCase() {
      return new GetMasterLoginMethodOrNullUseCase(s.loginRepositoryImpl());
    }

    private CheckShinhanCertStatusUseCase checkShinhanCertStatusUseCase() {
      return new CheckShinhanCertStatusUseCase(s.deviceUserRepositoryImpl());
    }

    private IntroApiSPlusImpl introApiSPlusImpl() {
      return new IntroApiSPlusImpl(s.sPlusApiAdapter());
    }

    private IntroSgpApiSPlusImpl introSgpApiSPlusImpl() {
      return new IntroSgpApiSPlusImpl(s.sPlusApiAdapter());
    }

    private IntroRemoteDataSource introRemoteDataSource() {
      return new IntroRemoteDataSource(s.introApiSPlusImpl(), s.introSgpApiSPlusImpl(), s.localDataQueryImpl());
    }

    private com.selrilia.data.repository.IntroRepositoryImpl introRepositoryImpl() {
      return new com.selrilia.data.repository.IntroRepositoryImpl(s.introRemoteDataSource(), s.introLocalDataSource());
    }

    private GetLoginModeUseCase getLoginModeUseCase() {
      return new GetLoginModeUseCase(s.introRepositoryImpl());
    }

    private GetDeviceUserTypeUseCase getDeviceUserTypeUseCase2() {
      return new GetDeviceUserTypeUseCase(s.deviceUserTypeRepositoryImpl());
    }

    private GetSAuthPinFailCountUseCase getSAuthPinFailCountUseCase() {
      return new GetSAuthPinFailCountUseCase(s.loginRepositoryImpl());
    }

    private SystemErrorInfoRepositoryImpl systemErrorInfoRepositoryImpl() {
      return new SystemErrorInfoRepositoryImpl(s.systemErrorInfoDataSource());
    }

    private IsSystemErrorPopupUseCase isSystemErrorPopupUseCase() {
      return new IsSystemErrorPopupUseCase(s.systemErrorInfoRepositoryImpl());
    }

    private IsDeviceUserRegisteredUseCase isDeviceUserRegisteredUseCase() {
      return new IsDeviceUserRegisteredUseCase(s.deviceUserTypeRepositoryImpl());
    }

    private FetchSPlusIntroUseCase fetchSPlusIntroUseCase() {
      return new FetchSPlusIntroUseCase(s.introRepositoryImpl());
    }

    private AddLoginTypeNotificationUseCase addLoginTypeNotificationUseCase() {
      return new AddLoginTypeNotificationUseCase(s.sAuthRepositoryImpl(), s.getCachedSpDeviceUser());
    }

    private FetchDeviceUserByNotSHCertUseCase fetchDeviceUserByNotSHCertUseCase() {
      return new FetchDeviceUserByNotSHCertUseCase(s.deviceUserRepositoryImpl());
    }

    private GetAutoLoginStatusUseCase getAutoLoginStatusUseCase2() {
      return new GetAutoLoginStatusUseCase(s.loginRepositoryImpl());
    }

    private NeedAlimiPinLoginGuideShowUseCase needAlimiPinLoginGuideShowUseCase() {
      return new NeedAlimiPinLoginGuideShowUseCase(s.alimiCompatRepositoryImpl());
    }

    private ProcessWithLoginResultUseCase processWithLoginResultUseCase() {
      return new ProcessWithLoginResultUseCase(s.loginRepositoryImpl());
    }

    private AlimiPinSPlusImpl alimiPinSPlusImpl() {
      return new AlimiPinSPlusImpl(s.sPlusApiAdapter());
    }

    private com.selrilia.data.remote.AlimiPinRemoteDataSource alimiPinRemoteDataSource() {
      return new com.selrilia.data.remote.AlimiPinRemoteDataSource(s.alimiPinSPlusImpl(), s.localDataQueryImpl());
    }

    private com.selrilia.data.repository.AlimiPinRepositoryImpl alimiPinRepositoryImpl() {
      return new com.selrilia.data.repository.AlimiPinRepositoryImpl(s.alimiPinRemoteDataSource(), s.loginUserLocalDataSource(), s.userLocalDataSource(), s.deviceUserRepositoryImpl());
    }

    private SetAlimiPinFailCountExceedUseCase setAlimiPinFailCountExceedUseCase() {
      return new SetAlimiPinFailCountExceedUseCase(s.alimiPinRepositoryImpl());
    }

    private LoginWithAlimiPinUseCase loginWithAlimiPinUseCase() {
      return new LoginWithAlimiPinUseCase(s.loginRepositoryImpl(), s.processWithLoginResultUseCase(), s.setAlimiPinFailCountExceedUseCase());
    }

    private IsAlimiPinFailCountExceedUseCase isAlimiPinFailCountExceedUseCase() {
      return new IsAlimiPinFailCountExceedUseCase(s.alimiPinRepositoryImpl());
    }

    private LoginWithSAuthUseCase loginWithSAuthUseCase() {
      return new LoginWithSAuthUseCase(s.translateToSimpleTokenUseCase(), s.signSAuthAndEncryptSe2eUseCase(), s.loginRepositoryImpl(), s.processWithLoginResultUseCase(), s.makeReductionSignLoginContentUseCase(), s.getSAuthPinRegisterUseCase());
    }

    private IncreaseLoginFailCountUseCase increaseLoginFailCountUseCase() {
      return new IncreaseLoginFailCountUseCase(s.loginRepositoryImpl());
    }

    private GetAuthBioRegisteredUseCase getAuthBioRegisteredUseCase2() {
      return new GetAuthBioRegisteredUseCase(s.shinhanCertRepositoryImpl());
    }

    private LoginWithAutoUseCase loginWithAutoUseCase() {
      return new LoginWithAutoUseCase(s.signSAuthAndEncryptSe2eUseCase(), s.loginRepositoryImpl(), s.processWithLoginResultUseCase(), s.makeReductionSignLoginContentUseCase(), s.getSAuthPinRegisterUseCase());
    }

    private GetShinhanCertPatternFailCountUseCase getShinhanCertPatternFailCountUseCase2() {
      return new GetShinhanCertPatternFailCountUseCase(s.shinhanCertRepositoryImpl());
    }

    private DevCiApiSPlusImpl devCiApiSPlusImpl() {
      return new DevCiApiSPlusImpl(s.sPlusApiAdapter());
    }

    private TestCiRemoteDataSource testCiRemoteDataSource() {
      return new TestCiRemoteDataSource(s.devCiApiSPlusImpl(), s.localDataQueryImpl());
    }

    private TestCiRepositoryImpl testCiRepositoryImpl() {
      return new TestCiRepositoryImpl(s.context, s.testCiRemoteDataSource());
    }

    private GetTestCIsUseCase getTestCIsUseCase() {
      return new GetTestCIsUseCase(s.testCiRepositoryImpl());
    }

    private SaveTestCiUseCase saveTestCiUseCase() {
      return new SaveTestCiUseCase(s.testCiRepositoryImpl());
    }

    private GetRememberTestCiUseCase getRememberTestCiUseCase() {
      return new GetRememberTestCiUseCase(s.testCiRepositoryImpl());
    }

    private LoginWithTestCiUseCase loginWithTestCiUseCase() {
      return new LoginWithTestCiUseCase(s.loginRepositoryImpl(), s.processWithLoginResultUseCase());
    }

    private GetSAuthPatternRegisterUseCase getSAuthPatternRegisterUseCase() {
      return new GetSAuthPatternRegisterUseCase(s.loginRepositoryImpl(), s.shinhanCertRepositoryImpl());
    }

    private GetSAuthBioRegisterUseCase getSAuthBioRegisterUseCase() {
      return new GetSAuthBioRegisterUseCase(s.loginRepositoryImpl(), s.shinhanCertRepositoryImpl());
    }

    private GetPatternFailCountUseCase getPatternFailCountUseCase() {
      return new GetPatternFailCountUseCase(s.loginRepositoryImpl());
    }

    private SecurityMediaApiSPlusImpl securityMediaApiSPlusImpl() {
      return new SecurityMediaApiSPlusImpl(s.sPlusApiAdapter());
    }

    private VerifySecurityMediaDataSource verifySecurityMediaDataSource() {
      return new VerifySecurityMediaDataSource(s.securityMediaApiSPlusImpl(), s.localDataQueryImpl());
    }

    private VerifySecurityMediaRepositoryImpl verifySecurityMediaRepositoryImpl() {
      return new VerifySecurityMediaRepositoryImpl(s.verifySecurityMediaDataSource());
    }

    private VerifyMobileOtpUseCase verifyMobileOtpUseCase() {
      return new VerifyMobileOtpUseCase(s.verifySecurityMediaRepositoryImpl());
    }

    private VerifyMobileOtpPinUseCase verifyMobileOtpPinUseCase() {
      return new VerifyMobileOtpPinUseCase(s.verifySecurityMediaRepositoryImpl());
    }

    private GetAlimiPinChangeRemainDaysUseCase getAlimiPinChangeRemainDaysUseCase() {
      return new GetAlimiPinChangeRemainDaysUseCase(s.alimiPinRepositoryImpl());
    }

    private CheckCurrentAlimiPinMatchUseCase checkCurrentAlimiPinMatchUseCase() {
      return new CheckCurrentAlimiPinMatchUseCase(s.alimiPinRepositoryImpl());
    }

    private CheckAlimiPinStrengthUseCase checkAlimiPinStrengthUseCase() {
      return new CheckAlimiPinStrengthUseCase(s.alimiPinRepositoryImpl());
    }

    private ChangeAlimiPinUseCase changeAlimiPinUseCase() {
      return new ChangeAlimiPinUseCase(s.alimiPinRepositoryImpl());
    }

    private CheckIfDeviceIsSecureForAutoLoginUseCase checkIfDeviceIsSecureForAutoLoginUseCase() {
      return new CheckIfDeviceIsSecureForAutoLoginUseCase(s.deviceRepositoryImpl());
    }

    private CanAutoLoginUseCase canAutoLoginUseCase() {
      return new CanAutoLoginUseCase(s.checkIfDeviceIsSecureForAutoLoginUseCase(), s.getAutoLoginStatusUseCase2());
    }

    private GetShSignPreLoadingUrlUseCase getShSignPreLoadingUrlUseCase() {
      return new GetShSignPreLoadingUrlUseCase(s.introRepositoryImpl());
    }

    private com.selrilia.data.repository.UserSettingRepositoryImpl userSettingRepositoryImpl() {
      return new com.selrilia.data.repository.UserSettingRepositoryImpl(s.dataStoreRepositoryImpl());
    }

    private NeedPermissionGuideShowUseCase needPermissionGuideShowUseCase() {
      return new NeedPermissionGuideShowUseCase(s.userSettingRepositoryImpl());
    }

    private MarkPermissionGuideAgreeVersionUseCase markPermissionGuideAgreeVersionUseCase() {
      return new MarkPermissionGuideAgreeVersionUseCase(s.userSettingRepositoryImpl());
    }

    private com.selrilia.data.repository.SessionRepositoryImpl sessionRepositoryImpl() {
      return new com.selrilia.data.repository.SessionRepositoryImpl(s.introLocalDataSource(), s.loginUserLocalDataSource(), s.deviceUserRepositoryImpl());
    }

    private ClearSessionValueUseCase clearSessionValueUseCase() {
      return new ClearSessionValueUseCase(s.sessionRepositoryImpl());
    }

    private InitSPlusUseCase initSPlusUseCase() {
      return new InitSPlusUseCase(s.sPlusRepositoryImpl());
    }

    private FetchIntroUseCase fetchIntroUseCase() {
      return new FetchIntroUseCase(s.introRepositoryImpl(), s.deviceUserRepositoryImpl());
    }

    private GetAppVersionUseCase getAppVersionUseCase() {
      return new GetAppVersionUseCase(s.commonRepositoryImpl());
    }

    private SpPreferenceDataSource spPreferenceDataSource() {
      return new SpPreferenceDataSource(s.context);
    }

    private com.selrilia.data.repository.SpPreferenceRepositoryImpl spPreferenceRepositoryImpl() {
      return new com.selrilia.data.repository.SpPreferenceRepositoryImpl(s.spPreferenceDataSource());
    }

    private MoveLegacyPreferenceRepositoryImpl moveLegacyPreferenceRepositoryImpl() {
      return new MoveLegacyPreferenceRepositoryImpl(s.alimiCompatRepositoryImpl(), s.spPreferenceRepositoryImpl());
    }

    private MoveLegacyPreferenceToSpUseCase moveLegacyPreferenceToSpUseCase() {
      return new MoveLegacyPreferenceToSpUseCase(s.moveLegacyPreferenceRepositoryImpl());
    }

    private IsCheckedNotificationPermissionUseCase isCheckedNotificationPermissionUseCase() {
      return new IsCheckedNotificationPermissionUseCase(s.userSettingRepositoryImpl());
    }

    private SetNotificationPermissionCheckUseCase setNotificationPermissionCheckUseCase() {
      return new SetNotificationPermissionCheckUseCase(s.userSettingRepositoryImpl());
    }

    private SetSharedPlatformVersionUseCase setSharedPlatformVersionUseCase() {
      return new SetSharedPlatformVersionUseCase(s.sPlusRepositoryImpl());
    }

    private SetIntroProcessDoneUseCase setIntroProcessDoneUseCase() {
      return new SetIntroProcessDoneUseCase(s.introRepositoryImpl());
    }

    private GetDeviceIdUseCase getDeviceIdUseCase() {
      return new GetDeviceIdUseCase(s.deviceRepositoryImpl());
    }

    private SPlusSetReceivePushUseCase sPlusSetReceivePushUseCase() {
      return new SPlusSetReceivePushUseCase(s.sPlusRepositoryImpl());
    }

    private SetPushCountUseCase setPushCountUseCase() {
      return new SetPushCountUseCase(s.sPlusSetReceivePushUseCase(), s.sPlusRepositoryImpl());
    }

    private IsSimpleSignUseCase isSimpleSignUseCase() {
      return new IsSimpleSignUseCase(s.sPlusRepositoryImpl());
    }

    private SetAnalyticsUseCase setAnalyticsUseCase() {
      return new SetAnalyticsUseCase(s.sPlusRepositoryImpl());
    }

    private PageState pageState() {
      return pageStateProvider.get();
    }

    private AccountViewModelMapper accountViewModelMapper() {
      return new AccountViewModelMapper();
    }

    private AccountUiModelMapper accountUiModelMapper() {
      return new AccountUiModelMapper();
    }

    private OpenApiService openApiService() {
      return new SuperSolApiModule().provideOpenApiService(sntRetrofitProvider.get());
    }

    private BankApi bankApi() {
      return new SuperSolApiModule().provideBankApi(sntRetrofitProvider.get());
    }

    private AccountInquiryApi accountInquiryApi() {
      return new SuperSolApiModule().provideAccountInquiryApi(sntRetrofitProvider.get());
    }

    private InBoxRepositoryImpl inBoxRepositoryImpl() {
      return new InBoxRepositoryImpl(s.openApiService(), s.bankApi(), s.localDataQueryImpl(), s.loginUserLocalDataSource());
    }

    private AccountRepositoryImpl accountRepositoryImpl() {
      return new AccountRepositoryImpl(s.pageState(), new AccountInquiry(new InquireAllAccountRepositoryImpl(s.sPlusApiAdapter())));
    }

    private AccountHistoryRepositoryImpl accountHistoryRepositoryImpl() {
      return new AccountHistoryRepositoryImpl(new AccountInquiryRepository(new OpenApiInquiryImpl(s.accountInquiryApi())));
    }

    private CardMarkAsReadByIdUseCase cardMarkAsReadByIdUseCase() {
      return new CardMarkAsReadByIdUseCase(s.inBoxRepositoryImpl());
    }

    private CardMarkAsReadUseCase cardMarkAsReadUseCase() {
      return new CardMarkAsReadUseCase(s.inBoxRepositoryImpl());
    }

    private GetBankAccountBalanceUseCase getBankAccountBalanceUseCase() {
      return new GetBankAccountBalanceUseCase(s.inBoxRepositoryImpl());
    }

    private GetBankAccountListUseCase getBankAccountListUseCase() {
      return new GetBankAccountListUseCase(s.inBoxRepositoryImpl());
    }

    private GetBankEtcMsgDetailUseCase getBankEtcMsgDetailUseCase() {
      return new GetBankEtcMsgDetailUseCase(s.inBoxRepositoryImpl());
    }

    private GetBankInfoUseCase getBankInfoUseCase() {
      return new GetBankInfoUseCase(s.inBoxRepositoryImpl());
    }

    private GetBankTransactionUseCase getBankTransactionUseCase() {
      return new GetBankTransactionUseCase(s.inBoxRepositoryImpl());
    }

    private GetBankUnreadUseCase getBankUnreadUseCase() {
      return new GetBankUnreadUseCase(s.inBoxRepositoryImpl());
    }

    private GetCardInfoUseCase getCardInfoUseCase() {
      return new GetCardInfoUseCase(s.inBoxRepositoryImpl());
    }

    private GetCardTransactionUseCase getCardTransactionUseCase() {
      return new GetCardTransactionUseCase(s.inBoxRepositoryImpl());
    }

    private GetInvestInfoUseCase getInvestInfoUseCase() {
      return new GetInvestInfoUseCase(s.inBoxRepositoryImpl());
    }

    private GetInvestTransactionUseCase getInvestTransactionUseCase() {
      return new GetInvestTransactionUseCase(s.inBoxRepositoryImpl());
    }

    private GetLifeInfoUseCase getLifeInfoUseCase() {
      return new GetLifeInfoUseCase(s.inBoxRepositoryImpl());
    }

    private GetLifeTransactionUseCase getLifeTransactionUseCase() {
      return new GetLifeTransactionUseCase(s.inBoxRepositoryImpl());
    }

    private GetMemoRegistrationUseCase getMemoRegistrationUseCase() {
      return new GetMemoRegistrationUseCase(s.inBoxRepositoryImpl());
    }

    private GetPointInfoUseCase getPointInfoUseCase() {
      return new GetPointInfoUseCase(s.inBoxRepositoryImpl());
    }

    private GetSuperSolInfoUseCase getSuperSolInfoUseCase() {
      return new GetSuperSolInfoUseCase(s.inBoxRepositoryImpl());
    }

    private HasBankAccountUseCase hasBankAccountUseCase() {
      return new HasBankAccountUseCase(s.inBoxRepositoryImpl());
    }

    private HasBankUnreadUseCase hasBankUnreadUseCase() {
      return new HasBankUnreadUseCase(s.inBoxRepositoryImpl());
    }

    private HasCardUnreadUseCase hasCardUnreadUseCase() {
      return new HasCardUnreadUseCase(s.inBoxRepositoryImpl());
    }

    private HasInvestAccountUseCase hasInvestAccountUseCase() {
      return new HasInvestAccountUseCase(s.inBoxRepositoryImpl());
    }

    private HasInvestUnreadUseCase hasInvestUnreadUseCase() {
      return new HasInvestUnreadUseCase(s.inBoxRepositoryImpl());
    }

    private HasLifeUnreadUseCase hasLifeUnreadUseCase() {
      return new HasLifeUnreadUseCase(s.inBoxRepositoryImpl());
    }

    private HasSuperSolUnreadUseCase hasSuperSolUnreadUseCase() {
      return new HasSuperSolUnreadUseCase(s.inBoxRepositoryImpl());
    }

    private InvestMarkAsReadUseCase investMarkAsReadUseCase() {
      return new InvestMarkAsReadUseCase(s.inBoxRepositoryImpl());
    }

    private IsCardNoticeSettingUseCase isCardNoticeSettingUseCase() {
      return new IsCardNoticeSettingUseCase(s.inBoxRepositoryImpl());
    }

    private LifeMarkAsReadUseCase lifeMarkAsReadUseCase() {
      return new LifeMarkAsReadUseCase(s.inBoxRepositoryImpl());
    }

    private SuperSolMarkAsReadUseCase superSolMarkAsReadUseCase() {
      return new SuperSolMarkAsReadUseCase(s.inBoxRepositoryImpl());
    }

    private GetCheckingAccountUseCase getCheckingAccountUseCase() {
      return new GetCheckingAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetDayTimeOPDateOfBankServerUseCase getDayTimeOPDateOfBankServerUseCase() {
      return new GetDayTimeOPDateOfBankServerUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetDollarAndGoldAccountUseCase getDollarAndGoldAccountUseCase() {
      return new GetDollarAndGoldAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetForeignAccountInfoUseCase getForeignAccountInfoUseCase() {
      return new GetForeignAccountInfoUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetForeignAccountUseCase getForeignAccountUseCase() {
      return new GetForeignAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetFundAccountUseCase getFundAccountUseCase() {
      return new GetFundAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetGoldAccountUseCase getGoldAccountUseCase() {
      return new GetGoldAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetIsaAccountUseCase getIsaAccountUseCase() {
      return new GetIsaAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetIsaAccountRateUseCase getIsaAccountRateUseCase() {
      return new GetIsaAccountRateUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetLoanAccountUseCase getLoanAccountUseCase() {
      return new GetLoanAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetOpenBankingAccountUseCase getOpenBankingAccountUseCase() {
      return new GetOpenBankingAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetOpenBankingBalanceAccountUseCase getOpenBankingBalanceAccountUseCase() {
      return new GetOpenBankingBalanceAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetOpenBankingRegDateUseCase getOpenBankingRegDateUseCase() {
      return new GetOpenBankingRegDateUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetPensionAccountUseCase getPensionAccountUseCase() {
      return new GetPensionAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetSavingAccountUseCase getSavingAccountUseCase() {
      return new GetSavingAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetTrustAccountUseCase getTrustAccountUseCase() {
      return new GetTrustAccountUseCase(s.accountHistoryRepositoryImpl());
    }

    private InquiryPensionAccountListUseCase inquiryPensionAccountListUseCase() {
      return new InquiryPensionAccountListUseCase(s.accountHistoryRepositoryImpl());
    }

    private GetIsaDetailAccountInfoUseCase getIsaDetailAccountInfoUseCase() {
      return new GetIsaDetailAccountInfoUseCase(s.accountHistoryRepositoryImpl(), s.getIsaAccountRateUseCase());
    }

    private GetAccountAllUseCase getAccountAllUseCase() {
      return new GetAccountAllUseCase(s.accountRepositoryImpl());
    }

    private GetOtherAccountAllUseCase getOtherAccountAllUseCase() {
      return new GetOtherAccountAllUseCase(s.accountRepositoryImpl());
    }

    private SetOtherAccountAllUseCase setOtherAccountAllUseCase() {
      return new SetOtherAccountAllUseCase(s.accountRepositoryImpl());
    }

    private InquiryAccountAllUseCase inquiryAccountAllUseCase() {
      return new InquiryAccountAllUseCase(s.accountRepositoryImpl());
    }

    private com.selrilia.data.repository.DeepLinkRepositoryImpl deepLinkRepositoryImpl() {
      return new com.selrilia.data.repository.DeepLinkRepositoryImpl(s.commonRepositoryImpl());
    }

    private EntryToNavigationUseCase entryToNavigationUseCase() {
      return new EntryToNavigationUseCase(s.deepLinkRepositoryImpl());
    }

    private IsIntroProcessDoneUseCase isIntroProcessDoneUseCase() {
      return new IsIntroProcessDoneUseCase(s.introRepositoryImpl());
    }

    private IsPreviewUserUseCase isPreviewUserUseCase() {
      return new IsPreviewUserUseCase(s.spPreferenceRepositoryImpl());
    }

    private SessionTimerStateUseCase sessionTimerStateUseCase() {
      return new SessionTimerStateUseCase(s.sessionTimerRepositoryProvider.get(), s.logoutUseCase2());
    }

    private DoNotShowAlimiPinLoginGuideUntilUseCase doNotShowAlimiPinLoginGuideUntilUseCase() {
      return new DoNotShowAlimiPinLoginGuideUntilUseCase(s.alimiCompatRepositoryImpl());
    }

    private PhishingEyesManager phishingEyesManager() {
      return phishingEyesManagerProvider.get();
    }

    private NotificationGetSoundUriStringUseCase notificationGetSoundUriStringUseCase() {
      return new NotificationGetSoundUriStringUseCase(s.deviceRepositoryImpl());
    }

    private PushApiSPlusImpl pushApiSPlusImpl() {
      return new PushApiSPlusImpl(s.sPlusApiAdapter());
    }

    private PushOpenApiSPlusImpl pushOpenApiSPlusImpl() {
      return new PushOpenApiSPlusImpl(s.sPlusApiAdapter());
    }

    private PushRemoteDataSource pushRemoteDataSource() {
      return new PushRemoteDataSource(s.pushApiSPlusImpl(), s.pushOpenApiSPlusImpl(), s.lifeApi(), s.localDataQueryImpl(), s.safeOnPushApi());
    }

    private EncryptDecryptDataSource encryptDecryptDataSource() {
      return new EncryptDecryptDataSource();
    }

    private com.selrilia.data.repository.PushRepositoryImpl pushRepositoryImpl() {
      return new com.selrilia.data.repository.PushRepositoryImpl(s.pushRemoteDataSource(), s.pushTokenRemoteDataSource(), s.userLocalDataSource(), s.encryptDecryptDataSource());
    }

    private RequestPushReceivedUseCase requestPushReceivedUseCase() {
      return new RequestPushReceivedUseCase(s.pushRepositoryImpl());
    }

    private IsPushNotificationTargetDeviceUserRegisteredUseCase isPushNotificationTargetDeviceUserRegisteredUseCase() {
      return new IsPushNotificationTargetDeviceUserRegisteredUseCase(s.getDeviceUserTypeUseCase2());
    }

    private SetChangeDevicePushTokenUseCase setChangeDevicePushTokenUseCase() {
      return new SetChangeDevicePushTokenUseCase(s.pushRepositoryImpl());
    }

    private GetEnableNotificationSoundUseCase getEnableNotificationSoundUseCase() {
      return new GetEnableNotificationSoundUseCase(s.userSettingRepositoryImpl());
    }

    private RequestSafeOnPushUseCase requestSafeOnPushUseCase() {
      return new RequestSafeOnPushUseCase(s.pushRepositoryImpl());
    }

    private ResumeSessionTimerUseCase resumeSessionTimerUseCase() {
      return new ResumeSessionTimerUseCase(s.sessionTimerRepositoryProvider.get());
    }

    private PauseSessionTimerUseCase pauseSessionTimerUseCase() {
      return new PauseSessionTimerUseCase(s.sessionTimerRepositoryProvider.get());
    }

    private LifecycleSessionTimerUseCase lifecycleSessionTimerUseCase() {
      return new LifecycleSessionTimerUseCase(s.resumeSessionTimerUseCase(), s.pauseSessionTimerUseCase());
    }

    private ApplyPushTokenSPlusUseCase applyPushTokenSPlusUseCase() {
      return new ApplyPushTokenSPlusUseCase(s.pushRepositoryImpl(), s.sPlusRepositoryImpl());
    }

    private FDSApiImpl fDSApiImpl() {
      return new FDSApiImpl(s.sPlusApiAdapter());
    }

    private FDSRemoteDataSource fDSRemoteDataSource() {
      return new FDSRemoteDataSource(s.fDSApiImpl(), s.localDataQueryImpl());
    }

    private FDSRepositoryImpl fDSRepositoryImpl() {
      return new FDSRepositoryImpl(s.fDSRemoteDataSource());
    }

    private SendFDSRuleUseCase sendFDSRuleUseCase() {
      return new SendFDSRuleUseCase(s.fDSRepositoryImpl());
    }

    private StartDetectKillAppService startDetectKillAppService() {
      return new StartDetectKillAppService(s.sPlusRepositoryImpl());
    }

    private SetAutoLoginStatusUseCase setAutoLoginStatusUseCase2() {
      return new SetAutoLoginStatusUseCase(s.loginRepositoryImpl());
    }

    private GetPushCountUseCase getPushCountUseCase() {
      return new GetPushCountUseCase(s.sPlusRepositoryImpl());
    }

    private MainPopupLocalDataStore mainPopupLocalDataStore() {
      return new MainPopupLocalDataStore(s.context);
    }

    private PushTokenProvider pushTokenProvider() {
      return new PushTokenProvider();
    }

    private DeviceInfoRepositoryImpl deviceInfoRepositoryImpl() {
      return new DeviceInfoRepositoryImpl(s.commonRepositoryImpl(), s.deviceRepositoryImpl(), s.pushTokenProvider());
    }

    private NotificationSettingManager notificationSettingManager() {
      return new NotificationSettingManager(s.notificationSettingApi(), s.deviceInfoRepositoryImpl());
    }

    private MainPopupRepositoryImpl mainPopupRepositoryImpl() {
      return new MainPopupRepositoryImpl(s.mainPopupLocalDataStore(), s.notificationSettingManager(), s.deviceUserRepositoryImpl());
    }

    private SetNotificationSettingUseCase setNotificationSettingUseCase() {
      return new SetNotificationSettingUseCase(s.mainPopupRepositoryImpl());
    }

    private GetNotificationSettingUseCase getNotificationSettingUseCase() {
      return new GetNotificationSettingUseCase(s.mainPopupRepositoryImpl());
    }

    private SetSuperSolNotificationSettingUseCase setSuperSolNotificationSettingUseCase() {
      return new SetSuperSolNotificationSettingUseCase(s.mainPopupRepositoryImpl());
    }

    private GetSuperSolNotificationSettingUseCase getSuperSolNotificationSettingUseCase() {
      return new GetSuperSolNotificationSettingUseCase(s.mainPopupRepositoryImpl());
    }

    private GetLoginInfoJsonStringUseCase getLoginInfoJsonStringUseCase() {
      return new GetLoginInfoJsonStringUseCase(s.loginRepositoryImpl());
    }

    private UpdateLoginInfoUseCase updateLoginInfoUseCase() {
      return new UpdateLoginInfoUseCase(s.loginRepositoryImpl());
    }

    private CheckAndMakeReductionSignLoginContentUseCase checkAndMakeReductionSignLoginContentUseCase() {
      return new CheckAndMakeReductionSignLoginContentUseCase(s.reductionSignRepositoryImpl(), s.makeReductionSignLoginContentUseCase());
    }

    private BarcodeDataSource barcodeDataSource() {
      return new BarcodeDataSource();
    }

    private com.selrilia.data.repository.BarcodeRepositoryImpl barcodeRepositoryImpl() {
      return new com.selrilia.data.repository.BarcodeRepositoryImpl(s.barcodeDataSource());
    }

    private CreateBarcodePngUseCase createBarcodePngUseCase() {
      return new CreateBarcodePngUseCase(s.barcodeRepositoryImpl());
    }

    private SetReductionSignLoginContentRegisteredUseCase setReductionSignLoginContentRegisteredUseCase() {
      return new SetReductionSignLoginContentRegisteredUseCase(s.reductionSignRepositoryImpl());
    }

    private ServerDateTimeApiImpl serverDateTimeApiImpl() {
      return new ServerDateTimeApiImpl(s.sPlusApiAdapter());
    }

    private ServerDateRemoteDataSource serverDateRemoteDataSource() {
      return new ServerDateRemoteDataSource(s.serverDateTimeApiImpl(), s.localDataQueryImpl());
    }

    private com.selrilia.data.repository.ServerDateTimeRepositoryImpl serverDateTimeRepositoryImpl() {
      return new com.selrilia.data.repository.ServerDateTimeRepositoryImpl(s.serverDateRemoteDataSource());
    }

    private GetServerBizDateUseCase getServerBizDateUseCase() {
      return new GetServerBizDateUseCase(s.serverDateTimeRepositoryImpl());
    }

    private SetReIssueShinhanCertUseCase setReIssueShinhanCertUseCase() {
      return new SetReIssueShinhanCertUseCase(s.mainPopupRepositoryImpl());
    }

    private GetReIssueShinhanCertUseCase getReIssueShinhanCertUseCase() {
      return new GetReIssueShinhanCertUseCase(s.mainPopupRepositoryImpl());
    }

    private SetReIssueMobileOtpUseCase setReIssueMobileOtpUseCase() {
      return new SetReIssueMobileOtpUseCase(s.mainPopupRepositoryImpl());
    }

    private GetReIssueMobileOtpUseCase getReIssueMobileOtpUseCase() {
      return new GetReIssueMobileOtpUseCase(s.mainPopupRepositoryImpl());
    }

    private CheckMainPopupExpiredUseCase checkMainPopupExpiredUseCase() {
      return new CheckMainPopupExpiredUseCase(s.mainPopupRepositoryImpl());
    }

    private LoginWithShinhanCertUseCase loginWithShinhanCertUseCase() {
      return new LoginWithShinhanCertUseCase(s.loginRepositoryImpl(), s.processWithLoginResultUseCase());
    }

    private SmsAuthNumberReceiver smsAuthNumberReceiver() {
      return smsAuthNumberReceiverProvider.get();
    }

    private SmsRepositoryImpl smsRepositoryImpl() {
      return new SmsRepositoryImpl(s.smsAuthNumberReceiver());
    }

    private ReceiveSmsAuthNumberUseCase receiveSmsAuthNumberUseCase() {
      return new ReceiveSmsAuthNumberUseCase(s.smsRepositoryImpl());
    }

    private MobileOTPRepositoryImpl mobileOTPRepositoryImpl() {
      return new MobileOTPRepositoryImpl(s.context, s.deviceRepositoryImpl(), s.loginRepositoryImpl());
    }

    private CheckOtpReIssuePopupUseCase checkOtpReIssuePopupUseCase() {
      return new CheckOtpReIssuePopupUseCase(s.mobileOTPRepositoryImpl());
    }

    private CompleteSignUpUseCase completeSignUpUseCase() {
      return new CompleteSignUpUseCase(s.deviceUserRepositoryImpl(), s.deviceUserTypeRepositoryImpl());
    }

    private AppPreferences appPreferences() {
      return new AppPreferences(s.context);
    }

    private CardPayRepositoryImpl cardPayRepositoryImpl() {
      return new CardPayRepositoryImpl(s.appPreferences());
    }

    private AppCardInfoClearUseCase appCardInfoClearUseCase() {
      return new AppCardInfoClearUseCase(s.cardPayRepositoryImpl());
    }

    private CompleteSignOutUseCase completeSignOutUseCase() {
      return new CompleteSignOutUseCase(s.logoutUseCase2(), s.alimiCompatRepositoryImpl(), s.dataStoreRepositoryImpl(), s.revokeAllSAuthUseCase(), s.appCardInfoClearUseCase());
    }

    private MakeReductionSignedDataUseCase makeReductionSignedDataUseCase() {
      return new MakeReductionSignedDataUseCase(s.reductionSignRepositoryImpl());
    }

    private MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase makeReductionSignedDataWithPublicIfRegisteredKeyUseCase() {
      return new MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase(s.reductionSignRepositoryImpl(), s.makeReductionSignedDataUseCase());
    }

    private LoginWithSAuthPinUseCase loginWithSAuthPinUseCase() {
      return new LoginWithSAuthPinUseCase(s.translateToSimpleTokenUseCase(), s.signSAuthAndEncryptSe2eUseCase(), s.loginRepositoryImpl(), s.processWithLoginResultUseCase(), s.makeReductionSignLoginContentUseCase());
    }

    private com.selrilia.data.repository.UserRepositoryImpl userRepositoryImpl() {
      return new com.selrilia.data.repository.UserRepositoryImpl(s.userRemoteDataSource(), s.loginUserLocalDataSource());
    }

    private GetUserMainTypeUseCase getUserMainTypeUseCase() {
      return new GetUserMainTypeUseCase(s.userRepositoryImpl());
    }

    private SharedPlatformEncryptionUseCase sharedPlatformEncryptionUseCase() {
      return new SharedPlatformEncryptionUseCase(s.sPlusRepositoryImpl());
    }

    private com.selrilia.data.repository.AppLinkRepositoryImpl appLinkRepositoryImpl() {
      return new com.selrilia.data.repository.AppLinkRepositoryImpl(s.commonRepositoryImpl());
    }

    private AppLinkUseCase appLinkUseCase() {
      return new AppLinkUseCase(s.appLinkRepositoryImpl());
    }

    private GetHasOverseasLoginUseCase getHasOverseasLoginUseCase() {
      return new GetHasOverseasLoginUseCase(s.mainPopupRepositoryImpl());
    }

    private com.selrilia.data.repository.CheckMainPopupRepositoryImpl checkMainPopupRepositoryImpl() {
      return new com.selrilia.data.repository.CheckMainPopupRepositoryImpl(s.loginUserLocalDataSource());
    }

    private CheckOverseasLoginPopupUseCase checkOverseasLoginPopupUseCase() {
      return new CheckOverseasLoginPopupUseCase(s.checkMainPopupRepositoryImpl());
    }

    private SetHasOverseasLoginUseCase setHasOverseasLoginUseCase() {
      return new SetHasOverseasLoginUseCase(s.mainPopupRepositoryImpl());
    }

    private CheckCertExpiredPopupUseCase checkCertExpiredPopupUseCase() {
      return new CheckCertExpiredPopupUseCase(s.checkMainPopupRepositoryImpl());
    }

    private GetStoreAppVersionUseCase getStoreAppVersionUseCase() {
      return new GetStoreAppVersionUseCase(s.introRepositoryImpl());
    }

    private GetSmailPreviewUseCase getSmailPreviewUseCase() {
      return new GetSmailPreviewUseCase(s.alimiCompatRepositoryImpl());
    }

    private GetServerTypeUseCase getServerTypeUseCase() {
      return new GetServerTypeUseCase(s.commonRepositoryImpl());
    }

    private IsAlimiUpdateDeviceUserUseCase isAlimiUpdateDeviceUserUseCase() {
      return new IsAlimiUpdateDeviceUserUseCase(s.deviceUserTypeRepositoryImpl());
    }

    private GetLinkedShinhanCertSeqNoUseCase getLinkedShinhanCertSeqNoUseCase() {
      return new GetLinkedShinhanCertSeqNoUseCase(s.shinhanCertRepositoryImpl());
    }

    private GetAppInfoUseCase getAppInfoUseCase2() {
      return new GetAppInfoUseCase(s.deviceRepositoryImpl(), s.getAppVersionUseCase(), s.getStoreAppVersionUseCase(), s.getDeviceUserTypeUseCase2(), s.getSmailPreviewUseCase(), s.getMasterLoginMethodOrNullUseCase(), s.getLatestLoginMethodOrNullUseCase(), s.getAuthBioRegisteredUseCase2(), s.getServerTypeUseCase(), s.getAutoLoginStatusUseCase2(), s.isAlimiUpdateDeviceUserUseCase(), s.getLinkedShinhanCertSeqNoUseCase(), s.getSAuthPatternRegisterUseCase(), s.getSAuthPinRegisterUseCase(), s.getSAuthBioRegisterUseCase());
    }

    private ExtendLocalSessionTimerUseCase extendLocalSessionTimerUseCase() {
      return new ExtendLocalSessionTimerUseCase(s.sessionTimerRepositoryProvider.get());
    }

    private GetShinhanCertJoinInfoOrNullUseCase getShinhanCertJoinInfoOrNullUseCase() {
      return new GetShinhanCertJoinInfoOrNullUseCase(s.deviceUserRepositoryImpl());
    }

    private ScrapCryptoDataSource scrapCryptoDataSource() {
      return new ScrapCryptoDataSource();
    }

    private com.selrilia.data.repository.ScrapCryptoRepositoryImpl scrapCryptoRepositoryImpl() {
      return new com.selrilia.data.repository.ScrapCryptoRepositoryImpl(s.scrapCryptoDataSource());
    }

    private EncryptBigScrapUseCase encryptBigScrapUseCase() {
      return new EncryptBigScrapUseCase(s.scrapCryptoRepositoryImpl());
    }

    private SPlusCryptoDataSource sPlusCryptoDataSource() {
      return new SPlusCryptoDataSource();
    }

    private SPlusCryptoRepositoryImpl sPlusCryptoRepositoryImpl() {
      return new SPlusCryptoRepositoryImpl(s.sPlusCryptoDataSource(), s.sPlusRemoteDataSource());
    }

    private DecryptWithUrlDecodeForClientSPlusUseCase decryptWithUrlDecodeForClientSPlusUseCase() {
      return new DecryptWithUrlDecodeForClientSPlusUseCase(s.sPlusCryptoRepositoryImpl());
    }

    private ScrapUseCase scrapUseCase() {
      return new ScrapUseCase(s.encryptBigScrapUseCase(), s.decryptWithUrlDecodeForClientSPlusUseCase());
    }

    private NotificationSoundUseCase notificationSoundUseCase() {
      return new NotificationSoundUseCase(s.deviceRepositoryImpl());
    }

    private SetEnableNotificationSoundUseCase setEnableNotificationSoundUseCase() {
      return new SetEnableNotificationSoundUseCase(s.userSettingRepositoryImpl());
    }

    private SPlusVerifyKeyUseCase sPlusVerifyKeyUseCase() {
      return new SPlusVerifyKeyUseCase(s.sPlusRepositoryImpl());
    }

    private SPlusUseCase sPlusUseCase() {
      return new SPlusUseCase(s.sPlusVerifyKeyUseCase());
    }

    private RequestSendPushExceptUseCase requestSendPushExceptUseCase() {
      return new RequestSendPushExceptUseCase(s.shinhanCertRepositoryImpl());
    }

    private GetDeviceUserUseCase getDeviceUserUseCase() {
      return new GetDeviceUserUseCase(s.deviceUserRepositoryImpl());
    }

    private SetShinhanCertPatternEnabledBooleanUseCase setShinhanCertPatternEnabledBooleanUseCase2() {
      return new SetShinhanCertPatternEnabledBooleanUseCase(s.shinhanCertRepositoryImpl());
    }

    private SAuthLoginTypeUnRegisterUseCase sAuthLoginTypeUnRegisterUseCase() {
      return new SAuthLoginTypeUnRegisterUseCase(s.setSAuthBioRegisterUseCase(), s.setSAuthPatternRegisterUseCase(), s.setShinhanCertPatternEnabledBooleanUseCase2());
    }

    private GetVersionMobileOTPUseCase getVersionMobileOTPUseCase() {
      return new GetVersionMobileOTPUseCase(s.mobileOTPRepositoryImpl());
    }

    private IssueMobileOTPUseCase issueMobileOTPUseCase() {
      return new IssueMobileOTPUseCase(s.mobileOTPRepositoryImpl());
    }

    private DeIssueMobileOTPUseCase deIssueMobileOTPUseCase() {
      return new DeIssueMobileOTPUseCase(s.mobileOTPRepositoryImpl());
    }

    private InfoMobileOTPUseCase infoMobileOTPUseCase() {
      return new InfoMobileOTPUseCase(s.mobileOTPRepositoryImpl());
    }

    private GenerateMobileOTPUseCase generateMobileOTPUseCase() {
      return new GenerateMobileOTPUseCase(s.mobileOTPRepositoryImpl());
    }

    private SetMobileOTPValidStatusUseCase setMobileOTPValidStatusUseCase() {
      return new SetMobileOTPValidStatusUseCase(s.mobileOTPRepositoryImpl());
    }

    private GetMobileOTPValidStatusUseCase getMobileOTPValidStatusUseCase() {
      return new GetMobileOTPValidStatusUseCase(s.mobileOTPRepositoryImpl());
    }

    private MobileOtpUseCase mobileOtpUseCase() {
      return new MobileOtpUseCase(s.getVersionMobileOTPUseCase(), s.issueMobileOTPUseCase(), s.deIssueMobileOTPUseCase(), s.infoMobileOTPUseCase(), s.generateMobileOTPUseCase(), s.setMobileOTPValidStatusUseCase(), s.getMobileOTPValidStatusUseCase());
    }

    private GetShinhanCertPatternEnabledUseCase getShinhanCertPatternEnabledUseCase() {
      return new GetShinhanCertPatternEnabledUseCase(s.shinhanCertRepositoryImpl());
    }

    private SetShinhanCertPatternFailCountUseCase setShinhanCertPatternFailCountUseCase2() {
      return new SetShinhanCertPatternFailCountUseCase(s.shinhanCertRepositoryImpl());
    }

    private RequestAuthPinUseCase requestAuthPinUseCase() {
      return new RequestAuthPinUseCase(s.shinhanCertRepositoryImpl());
    }

    private RegisterShinhanCertSimpleTokenUseCase registerShinhanCertSimpleTokenUseCase2() {
      return new RegisterShinhanCertSimpleTokenUseCase(s.shinhanCertRepositoryImpl());
    }

    private UnregisterSimpleTokenUseCase unregisterSimpleTokenUseCase2() {
      return new UnregisterSimpleTokenUseCase(s.shinhanCertRepositoryImpl());
    }

    private SetShinhanCertPatternEnabledUseCase setShinhanCertPatternEnabledUseCase2() {
      return new SetShinhanCertPatternEnabledUseCase(s.shinhanCertRepositoryImpl());
    }

    private RegisterSAuthPatternAndAutoUseCase registerSAuthPatternAndAutoUseCase() {
      return new RegisterSAuthPatternAndAutoUseCase(s.sAuthRepositoryImpl(), s.getSAuthRefCodeUseCase(), s.revokeAllSAuthUseCase(), s.translateToSimpleTokenUseCase(), s.setShinhanCertPatternEnabledUseCase2(), s.setShinhanCertPatternFailCountUseCase2());
    }

    private RegisterSAuthBioUseCase registerSAuthBioUseCase() {
      return new RegisterSAuthBioUseCase(s.sAuthRepositoryImpl(), s.translateToSimpleTokenUseCase());
    }

    private FoodOpenApiSPlusImpl foodOpenApiSPlusImpl() {
      return new FoodOpenApiSPlusImpl(s.sPlusApiAdapter());
    }

    private FoodRemoteDataSource foodRemoteDataSource() {
      return new FoodRemoteDataSource(s.foodOpenApiSPlusImpl());
    }

    private FoodRepositoryImpl foodRepositoryImpl() {
      return new FoodRepositoryImpl(s.foodRemoteDataSource(), s.loginUserLocalDataSource());
    }

    private GetFoodTokenUseCase getFoodTokenUseCase2() {
      return new GetFoodTokenUseCase(s.foodRepositoryImpl());
    }

    private StartSessionTimerUseCase startSessionTimerUseCase() {
      return new StartSessionTimerUseCase(s.sessionTimerRepositoryProvider.get());
    }

    private ReadySessionTimerUseCase readySessionTimerUseCase() {
      return new ReadySessionTimerUseCase(s.sessionTimerRepositoryProvider.get());
    }

    private VerifyOtpUseCase verifyOtpUseCase() {
      return new VerifyOtpUseCase(s.verifySecurityMediaRepositoryImpl());
    }

    private VerifySecureCardUseCase verifySecureCardUseCase() {
      return new VerifySecureCardUseCase(s.verifySecurityMediaRepositoryImpl());
    }

    private IsOnNotificationSettingUseCase isOnNotificationSettingUseCase() {
      return new IsOnNotificationSettingUseCase(s.mainPopupRepositoryImpl());
    }

    private AppCardCacheRepository appCardCacheRepository() {
      return new AppCardCacheRepository(s.pageState());
    }

    private GetAppCardDataUseCase getAppCardDataUseCase() {
      return new GetAppCardDataUseCase(s.appCardCacheRepository());
    }

    private GetAppCardMonthlyDataUseCase getAppCardMonthlyDataUseCase() {
      return new GetAppCardMonthlyDataUseCase(s.appCardCacheRepository());
    }

    private SAuthShortSignUseCase sAuthShortSignUseCase() {
      return new SAuthShortSignUseCase(s.sAuthRepositoryImpl());
    }

    private GetKr1LanteNiaUseCase getKr1LanteNiaUseCase() {
      return new GetKr1LanteNiaUseCase(s.lanteNiaRepositoryImpl());
    }

    private LanteniaInputValidator lanteniaInputValidator() {
      return new LanteniaInputValidator(s.context);
    }

    private EncryptByteArrayBigScrapUseCase encryptByteArrayBigScrapUseCase() {
      return new EncryptByteArrayBigScrapUseCase(s.scrapCryptoRepositoryImpl());
    }

    private AesCryptoDataSource aesCryptoDataSource() {
      return new AesCryptoDataSource();
    }

    private AesCryptoRepositoryImpl aesCryptoRepositoryImpl() {
      return new AesCryptoRepositoryImpl(s.aesCryptoDataSource());
    }

    private EncryptByteArraySolAesUseCase encryptByteArraySolAesUseCase() {
      return new EncryptByteArraySolAesUseCase(s.aesCryptoRepositoryImpl());
    }

    private EncSE2ESKeypadUseCase encSE2ESKeypadUseCase() {
      return new EncSE2ESKeypadUseCase(s.lanteNiaRepositoryImpl());
    }

    private EncryptByteArrayForClientSPlusUseCase encryptByteArrayForClientSPlusUseCase() {
      return new EncryptByteArrayForClientSPlusUseCase(s.sPlusCryptoRepositoryImpl());
    }

    private SPlusGetSecondEncUseCase sPlusGetSecondEncUseCase() {
      return new SPlusGetSecondEncUseCase(s.sPlusCryptoRepositoryImpl());
    }

    private LanteNiaResultTransformation lanteNiaResultTransformation() {
      return new LanteNiaResultTransformation(s.encryptByteArrayBigScrapUseCase(), s.encryptByteArraySolAesUseCase(), s.encSE2ESKeypadUseCase(), s.encryptByteArrayForClientSPlusUseCase(), s.sPlusGetSecondEncUseCase());
    }
    @Override
    public GetAutoLoginStatusUseCase getAutoLoginStatusUseCase() {
      return s.getAutoLoginStatusUseCase2();
    }

    @Override
    public AddLoginTypeNotificationUseCase addLoginTypeNotification() {
      return s.addLoginTypeNotificationUseCase();
    }

    @Override
    public GetSAuthPinRegisterUseCase getSAuthPinRegister() {
      return s.getSAuthPinRegisterUseCase();
    }

    @Override
    public GetSAuthPatternRegisterUseCase getSAuthPatternRegister() {
      return s.getSAuthPatternRegisterUseCase();
    }

    @Override
    public GetSAuthBioRegisterUseCase getSAuthBioRegister() {
      return s.getSAuthBioRegisterUseCase();
    }

    @Override
    public MakeReductionSignLoginContentUseCase makeReductionSignLoginContent() {
      return s.makeReductionSignLoginContentUseCase();
    }

    @Override
    public GetPatternFailCountUseCase getPatternFailCount() {
      return s.getPatternFailCountUseCase();
    }

    @Override
    public CheckIfDeviceIsSecureForAutoLoginUseCase provideCheckAutoLoginAvailabilityUseCase() {
      return s.checkIfDeviceIsSecureForAutoLoginUseCase();
    }

    @Override
    public AuthSAuthPinUseCase provideAuthSAuthPinUseCase() {
      return s.authSAuthPinUseCase();
    }

    @Override
    public AuthSAuthPinV2UseCase provideAuthSAuthPinV2UseCase() {
      return s.authSAuthPinV2UseCase();
    }

    @Override
    public SetSAuthPinRegisterUseCase provideSetSAuthPinRegisterUseCase() {
      return s.setSAuthPinRegisterUseCase();
    }

    @Override
    public SetSAuthPatternRegisterUseCase provideSetSAuthPatternRegisterUseCase() {
      return s.setSAuthPatternRegisterUseCase();
    }

    @Override
    public SetSAuthBioRegisterUseCase provideSetSAuthBioRegisterUseCase() {
      return s.setSAuthBioRegisterUseCase();
    }

    @Override
    public RevokeSAuthUseCase provideRevokeSAuthUseCase() {
      return s.revokeSAuthUseCase();
    }

    @Override
    public GetLatestLoginMethodOrNullUseCase provideGetLatestLoginMethodOrNullUseCase() {
      return s.getLatestLoginMethodOrNullUseCase();
    }

    @Override
    public SetLatestLoginMethodUseCase provideSetLatestLoginMethodUseCase() {
      return s.setLatestLoginMethodUseCase();
    }

    @Override
    public GetSAuthFailCountByTypeUseCase provideGetSAuthFailCountByTypeUseCase() {
      return s.getSAuthFailCountByTypeUseCase();
    }

    @Override
    public SetSAuthPinFailCountUseCase provideSetSAuthPinFailCount() {
      return s.setSAuthPinFailCountUseCase();
    }

    @Override
    public CheckSAuthStatusUseCase provideCheckSAuthStatusUseCase() {
      return s.checkSAuthStatusUseCase();
    }

    @Override
    public GetHidePatternUseCase provideGetHidePatternUseCase() {
      return s.getHidePatternUseCase();
    }

    @Override
    public SetHidePatternUseCase provideSetHidePatternUseCase() {
      return s.setHidePatternUseCase();
    }

    @Override
    public AuthSAuthPatternUseCase provideAuthSAuthPatternUseCase() {
      return s.authSAuthPatternUseCase();
    }

    @Override
    public GetAutoLoginStatusUseCase provideGetAutoLoginStatusUseCase() {
      return s.getAutoLoginStatusUseCase2();
    }

    @Override
    public LoginWithAutoUseCase provideLoginWithAutoUseCase() {
      return s.loginWithAutoUseCase();
    }

    @Override
    public AuthSAuthPatternV2UseCase provideAuthSAuthPatternV2UseCase() {
      return s.authSAuthPatternV2UseCase();
    }

    @Override
    public AuthForSAuthPinRegisterUseCase provideAuthForSAuthPinRegister() {
      return s.authForSAuthPinRegisterUseCase();
    }

    @Override
    public LoginWithSAuthV2UseCase provideLoginWithSAuthV2UseCase() {
      return s.loginWithSAuthV2UseCase();
    }

    @Override
    public TranslateToSimpleTokenUseCase provideTranslateToSimpleTokenUseCase() {
      return s.translateToSimpleTokenUseCase();
    }

    @Override
    public AuthSAuthBioUseCase provideAuthSAuthBioUseCase() {
      return s.authSAuthBioUseCase();
    }

    @Override
    public SignSAuthTypeUseCase provideSignSAuthTypeUseCase() {
      return s.signSAuthTypeUseCase();
    }

    @Override
    public ExtendSessionUseCase provideExtendSessionUseCase() {
      return s.extendSessionUseCase();
    }

    @Override
    public GetDeviceUserTypeUseCase provideGetDeviceUserTypeUseCase() {
      return s.getDeviceUserTypeUseCase2();
    }

    @Override
    public SessionTimerStateUseCase provideSessionTimerStateUseCase() {
      return s.sessionTimerStateUseCase();
    }

    @Override
    public LogoutUseCase provideLogoutUseCase() {
      return s.logoutUseCase2();
    }

    @Override
    public SetAutoLoginStatusUseCase provideSetAutoLoginStatusUseCase() {
      return s.setAutoLoginStatusUseCase2();
    }

    @Override
    public GetEnableNotificationSoundUseCase provideGetEnableNotificationSoundUseCase() {
      return s.getEnableNotificationSoundUseCase();
    }

    @Override
    public SetPushCountUseCase provideSetPushCountUseCase() {
      return s.setPushCountUseCase();
    }

    @Override
    public GetPushCountUseCase provideGetPushCountUseCase() {
      return s.getPushCountUseCase();
    }

    @Override
    public SetNotificationSettingUseCase provideSetNotificationSettingUseCase() {
      return s.setNotificationSettingUseCase();
    }

    @Override
    public GetNotificationSettingUseCase provideGetNotificationSettingUseCase() {
      return s.getNotificationSettingUseCase();
    }

    @Override
    public SetSuperSolNotificationSettingUseCase provideSetNotificationSettingSimpleUseCase() {
      return s.setSuperSolNotificationSettingUseCase();
    }

    @Override
    public GetSuperSolNotificationSettingUseCase provideGetSuperSolNotificationSettingUseCase() {
      return s.getSuperSolNotificationSettingUseCase();
    }

    @Override
    public GetLoginInfoJsonStringUseCase provideGetLoginInfoUseCase() {
      return s.getLoginInfoJsonStringUseCase();
    }

    @Override
    public UpdateLoginInfoUseCase provideUpdateLoginInfoUseCase() {
      return s.updateLoginInfoUseCase();
    }

    @Override
    public CheckAndMakeReductionSignLoginContentUseCase provideCheckAndMakeReductionSignLoginContentUseCase() {
      return s.checkAndMakeReductionSignLoginContentUseCase();
    }

    @Override
    public CreateBarcodePngUseCase provideCreateBarcodePngUseCase() {
      return s.createBarcodePngUseCase();
    }

    @Override
    public MakeReductionSignLoginContentUseCase provideMakeReductionSignLoginContentUseCase() {
      return s.makeReductionSignLoginContentUseCase();
    }

    @Override
    public SetReductionSignLoginContentRegisteredUseCase provideSetReductionSignLoginContentRegisteredUseCase() {
      return s.setReductionSignLoginContentRegisteredUseCase();
    }

    @Override
    public GetServerBizDateUseCase provideGetServerBizDateUseCase() {
      return s.getServerBizDateUseCase();
    }

    @Override
    public SetReIssueShinhanCertUseCase provideSetReIssueShinhanCertUseCase() {
      return s.setReIssueShinhanCertUseCase();
    }

    @Override
    public GetReIssueShinhanCertUseCase provideGetReIssueShinhanCertUseCase() {
      return s.getReIssueShinhanCertUseCase();
    }

    @Override
    public SetReIssueMobileOtpUseCase provideSetReIssueMobileOtpUseCase() {
      return s.setReIssueMobileOtpUseCase();
    }

    @Override
    public GetReIssueMobileOtpUseCase provideGetReIssueMobileOtpUseCase() {
      return s.getReIssueMobileOtpUseCase();
    }

    @Override
    public CheckMainPopupExpiredUseCase provideCheckMainPopupExpiredUseCase() {
      return s.checkMainPopupExpiredUseCase();
    }

    @Override
    public GetPatternFailCountUseCase provideGetPatternFailCountUseCase() {
      return s.getPatternFailCountUseCase();
    }

    @Override
    public LoginWithShinhanCertUseCase provideLoginWithShinhanCertUseCase() {
      return s.loginWithShinhanCertUseCase();
    }

    @Override
    public ReceiveSmsAuthNumberUseCase provideReceiveSmsAuthNumberUseCase() {
      return s.receiveSmsAuthNumberUseCase();
    }

    @Override
    public CheckOtpReIssuePopupUseCase provideCheckNeedOtpReIssueUseCase() {
      return s.checkOtpReIssuePopupUseCase();
    }

    @Override
    public IsDeviceUserRegisteredUseCase provideIsDeviceUserRegisteredUseCase() {
      return s.isDeviceUserRegisteredUseCase();
    }

    @Override
    public CompleteSignUpUseCase provideCompleteSignUpUseCase() {
      return s.completeSignUpUseCase();
    }

    @Override
    public CompleteSignOutUseCase provideCompleteSignOutUseCase() {
      return s.completeSignOutUseCase();
    }

    @Override
    public MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase provideMakeReductionSignedDataWithPublicIfRegisteredKeyUseCase() {
      return s.makeReductionSignedDataWithPublicIfRegisteredKeyUseCase();
    }

    @Override
    public RegisterSAuthPinUseCase provideRegisterSAuthPinUseCase() {
      return s.registerSAuthPinUseCase();
    }

    @Override
    public LoginWithSAuthPinUseCase provideLoginWithSAuthPinUseCase() {
      return s.loginWithSAuthPinUseCase();
    }

    @Override
    public GetUserMainTypeUseCase provideGetUserMainTypeUseCase() {
      return s.getUserMainTypeUseCase();
    }

    @Override
    public SharedPlatformEncryptionUseCase provideSharedPlatformEncryptionUseCase() {
      return s.sharedPlatformEncryptionUseCase();
    }

    @Override
    public AppLinkUseCase provideAppLinkUseCaseUseCase() {
      return s.appLinkUseCase();
    }

    @Override
    public GetSAuthPinUniqueUseCase provideLoginSAuthPinUnique() {
      return s.getSAuthPinUniqueUseCase();
    }

    @Override
    public ReRegisterSAuthBioUseCase provideReRegisterSAuthBioUseCase() {
      return s.reRegisterSAuthBioUseCase();
    }

    @Override
    public GetHasOverseasLoginUseCase provideGetHasOverseasLoginUseCase() {
      return s.getHasOverseasLoginUseCase();
    }

    @Override
    public CheckOverseasLoginPopupUseCase provideCheckOverseasLoginPopupUseCase() {
      return s.checkOverseasLoginPopupUseCase();
    }

    @Override
    public SetHasOverseasLoginUseCase provideSetHasOverseasLoginUseCase() {
      return s.setHasOverseasLoginUseCase();
    }

    @Override
    public CheckCertExpiredPopupUseCase provideCheckCertExpiredPopupUseCase() {
      return s.checkCertExpiredPopupUseCase();
    }

    @Override
    public GetAppInfoUseCase provideGetAppInfoUseCase() {
      return s.getAppInfoUseCase2();
    }

    @Override
    public ExtendLocalSessionTimerUseCase provideExtendLocalSessionTimerUseCase() {
      return s.extendLocalSessionTimerUseCase();
    }

    @Override
    public GetShinhanCertJoinInfoOrNullUseCase provideGetShinhanCertJoinInfoOrNullUseCase() {
      return s.getShinhanCertJoinInfoOrNullUseCase();
    }

    @Override
    public GetSAuthPinRegisterUseCase provideGetSAuthPinRegisterUseCase() {
      return s.getSAuthPinRegisterUseCase();
    }

    @Override
    public GetSAuthPatternRegisterUseCase provideGetSAuthPatternRegisterUseCase() {
      return s.getSAuthPatternRegisterUseCase();
    }

    @Override
    public GetSAuthBioRegisterUseCase provideGetSAuthBioRegisterUseCase() {
      return s.getSAuthBioRegisterUseCase();
    }

    @Override
    public ScrapUseCase provideScrapUseCase() {
      return s.scrapUseCase();
    }

    @Override
    public AddLoginTypeNotificationUseCase provideAddLoginTypeNotificationUseCase() {
      return s.addLoginTypeNotificationUseCase();
    }

    @Override
    public NotificationSoundUseCase provideNotificationSoundUseCase() {
      return s.notificationSoundUseCase();
    }

    @Override
    public NotificationGetSoundUriStringUseCase provideNotificationGetSoundUriStringUseCase() {
      return s.notificationGetSoundUriStringUseCase();
    }

    @Override
    public SetEnableNotificationSoundUseCase provideSetEnableNotificationSoundUseCase() {
      return s.setEnableNotificationSoundUseCase();
    }

    @Override
    public SPlusUseCase provideSPlusUseCase() {
      return s.sPlusUseCase();
    }

    @Override
    public RequestSendPushExceptUseCase provideRequestSendPushExceptUseCase() {
      return s.requestSendPushExceptUseCase();
    }

    @Override
    public GetDeviceUserUseCase provideGetDeviceUserUseCase() {
      return s.getDeviceUserUseCase();
    }

    @Override
    public SAuthLoginTypeUnRegisterUseCase provideSAuthLoginTypeUnRegisterUseCase() {
      return s.sAuthLoginTypeUnRegisterUseCase();
    }

    @Override
    public RegisterSAuthPatternV2UseCase provideRegisterSAuthPatternV2UseCase() {
      return s.registerSAuthPatternV2UseCase();
    }

    @Override
    public RegisterSAuthPinByConvertUseCase provideRegisterSAuthPinByConvertUseCase() {
      return s.registerSAuthPinByConvertUseCase();
    }

    @Override
    public MobileOtpUseCase provideMobileOtpUseCase() {
      return s.mobileOtpUseCase();
    }

    @Override
    public ValidationSAuthPinUseCase provideValidationSAuthPinUseCase() {
      return s.validationSAuthPinUseCase();
    }

    @Override
    public GetShinhanCertPatternEnabledUseCase provideGetShinhanCertPatternEnabledUseCase() {
      return s.getShinhanCertPatternEnabledUseCase();
    }

    @Override
    public GetShinhanCertPatternFailCountUseCase provideGetShinhanCertPatternFailCountUseCase() {
      return s.getShinhanCertPatternFailCountUseCase2();
    }

    @Override
    public SetShinhanCertPatternFailCountUseCase provideSetShinhanCertPatternFailCountUseCase() {
      return s.setShinhanCertPatternFailCountUseCase2();
    }

    @Override
    public GetAuthBioRegisteredUseCase provideGetAuthBioRegisteredUseCase() {
      return s.getAuthBioRegisteredUseCase2();
    }

    @Override
    public RequestAuthPinUseCase provideRequestAuthPinUseCase() {
      return s.requestAuthPinUseCase();
    }

    @Override
    public RegisterShinhanCertSimpleTokenUseCase provideRegisterSimpleTokenUseCase() {
      return s.registerShinhanCertSimpleTokenUseCase2();
    }

    @Override
    public UnregisterSimpleTokenUseCase provideUnregisterSimpleTokenUseCase() {
      return s.unregisterSimpleTokenUseCase2();
    }

    @Override
    public RegisterSAuthPatternAndAutoUseCase provideRegisterSAuthPatternAndAutoUseCase() {
      return s.registerSAuthPatternAndAutoUseCase();
    }

    @Override
    public RegisterSAuthBioUseCase provideRegisterSAuthBioUseCase() {
      return s.registerSAuthBioUseCase();
    }

    @Override
    public SetShinhanCertPatternEnabledUseCase provideSetShinhanCertPatternEnabledUseCase() {
      return s.setShinhanCertPatternEnabledUseCase2();
    }

    @Override
    public SetAuthBioRegisteredUseCase provideSetAuthBioRegisteredUseCase() {
      return s.setAuthBioRegisteredUseCase();
    }

    @Override
    public SetAutoLoginStatusUseCase provideAutoLoginStatusUseCase() {
      return s.setAutoLoginStatusUseCase2();
    }

    @Override
    public SetShinhanCertPatternEnabledBooleanUseCase provideSetShinhanCertPatternEnabledBooleanUseCase() {
      return s.setShinhanCertPatternEnabledBooleanUseCase2();
    }

    @Override
    public GetFoodTokenUseCase provideGetFoodTokenUseCase() {
      return s.getFoodTokenUseCase2();
    }

    @Override
    public LoginRepository provideGetLoginRepository() {
      return s.loginRepositoryImpl();
    }

    @Override
    public StartSessionTimerUseCase provideStartSessionTimerUseCase() {
      return s.startSessionTimerUseCase();
    }

    @Override
    public PauseSessionTimerUseCase providePauseSessionTimerUseCase() {
      return s.pauseSessionTimerUseCase();
    }

    @Override
    public ResumeSessionTimerUseCase provideResumeSessionTimerUseCase() {
      return s.resumeSessionTimerUseCase();
    }

    @Override
    public ReadySessionTimerUseCase provideReadySessionTimerUseCase() {
      return s.readySessionTimerUseCase();
    }

    @Override
    public CanAutoLoginUseCase provideCanAutoLoginUseCase() {
      return s.canAutoLoginUseCase();
    }

    @Override
    public Provider<TryEnterToServiceUseCase> provideTryEnterToServiceUseCaseProvider() {
      return () -> s.tryEnterToServiceUseCase();
    }

    @Override
    public LogoutUseCase logoutUseCase() {
      return s.logoutUseCase2();
    }

    @Override
    public GetAppInfoUseCase getAppInfoUseCase() {
      return s.getAppInfoUseCase2();
    }

    @Override
    public ActivityScrapRepositoryFactory source() {
      return ScrapRepositoryFactory_Impl.create(ScrapRepositoryImpl_Factory.create()).get();
    }

    @Override
    public GetFoodTokenUseCase getFoodTokenUseCase() {
      return s.getFoodTokenUseCase2();
    }

    @Override
    public VerifyOtpUseCase provideVerifyOtpUseCase() {
      return s.verifyOtpUseCase();
    }

    @Override
    public VerifySecureCardUseCase provideVerifySecureCardUseCase() {
      return s.verifySecureCardUseCase();
    }

    @Override
    public LogoutUseCase getLogoutUseCase() {
      return s.logoutUseCase2();
    }

    @Override
    public SessionTimerStateUseCase getSessionTimerStateUseCase() {
      return s.sessionTimerStateUseCase();
    }

    @Override
    public LoginRepository getLoginRepository() {
      return s.loginRepositoryImpl();
    }

    @Override
    public GetDeviceUserTypeUseCase getDeviceUserTypeUseCase() {
      return s.getDeviceUserTypeUseCase2();
    }

    @Override
    public StartSessionTimerUseCase getStartSessionTimerUseCase() {
      return s.startSessionTimerUseCase();
    }

    @Override
    public ExtendSessionUseCase getExtendSessionUseCase() {
      return s.extendSessionUseCase();
    }

    @Override
    public PauseSessionTimerUseCase getPauseSessionTimerUseCase() {
      return s.pauseSessionTimerUseCase();
    }

    @Override
    public ResumeSessionTimerUseCase getResumeSessionTimerUseCase() {
      return s.resumeSessionTimerUseCase();
    }

    @Override
    public ReadySessionTimerUseCase getReadySessionTimerUseCase() {
      return s.readySessionTimerUseCase();
    }

    @Override
    public CanAutoLoginUseCase getCanAutoLoginUseCase() {
      return s.canAutoLoginUseCase();
    }

    @Override
    public Provider<TryEnterToServiceUseCase> getTryEnterToServiceUseCase() {
      return () -> s.tryEnterToServiceUseCase();
    }

    @Override
    public RegisterSAuthPinUseCase registerSAuthPin() {
      return s.registerSAuthPinUseCase();
    }

    @Override
    public GetHidePatternUseCase getHidePattern() {
      return s.getHidePatternUseCase();
    }

    @Override
    public SetHidePatternUseCase setHidePattern() {
      return s.setHidePatternUseCase();
    }

    @Override
    public SessionTimerStateUseCase sessionTimerState() {
      return s.sessionTimerStateUseCase();
    }

    @Override
    public RegisterShinhanCertSimpleTokenUseCase registerShinhanCertSimpleTokenUseCase() {
      return s.registerShinhanCertSimpleTokenUseCase2();
    }

    @Override
    public UnregisterSimpleTokenUseCase unregisterSimpleTokenUseCase() {
      return s.unregisterSimpleTokenUseCase2();
    }

    @Override
    public SetShinhanCertPatternFailCountUseCase setShinhanCertPatternFailCountUseCase() {
      return s.setShinhanCertPatternFailCountUseCase2();
    }

    @Override
    public SetShinhanCertPatternEnabledUseCase setShinhanCertPatternEnabledUseCase() {
      return s.setShinhanCertPatternEnabledUseCase2();
    }

    @Override
    public SetAutoLoginStatusUseCase setAutoLoginStatusUseCase() {
      return s.setAutoLoginStatusUseCase2();
    }

    @Override
    public GetShinhanCertPatternFailCountUseCase getShinhanCertPatternFailCountUseCase() {
      return s.getShinhanCertPatternFailCountUseCase2();
    }

    @Override
    public GetAuthBioRegisteredUseCase getAuthBioRegisteredUseCase() {
      return s.getAuthBioRegisteredUseCase2();
    }

    @Override
    public GetSAuthPinFailCountUseCase getSAuthPinFailCount() {
      return s.getSAuthPinFailCountUseCase();
    }

    @Override
    public LoginWithShinhanCertUseCase loginWithShinhanCert() {
      return s.loginWithShinhanCertUseCase();
    }

    @Override
    public SetPushCountUseCase setPushCount() {
      return s.setPushCountUseCase();
    }

    @Override
    public GetDeviceUserUseCase getDeviceUser() {
      return s.getDeviceUserUseCase();
    }

    @Override
    public ExtendSessionUseCase extendSession() {
      return s.extendSessionUseCase();
    }

    @Override
    public GetPushCountUseCase getPushCount() {
      return s.getPushCountUseCase();
    }

    @Override
    public GetAppInfoUseCase getAppInfo() {
      return s.getAppInfoUseCase2();
    }

    @Override
    public GetDeviceUserTypeUseCase getDeviceUserType() {
      return s.getDeviceUserTypeUseCase2();
    }

    @Override
    public LogoutUseCase logout() {
      return s.logoutUseCase2();
    }

    @Override
    public ScrapUseCase scrap() {
      return s.scrapUseCase();
    }

    @Override
    public AppLinkUseCase appLink() {
      return s.appLinkUseCase();
    }

    @Override
    public SetReductionSignLoginContentRegisteredUseCase setReductionSignLoginContentRegistered() {
      return s.setReductionSignLoginContentRegisteredUseCase();
    }

    @Override
    public GetServerBizDateUseCase getServerBizDate() {
      return s.getServerBizDateUseCase();
    }

    @Override
    public GetUserMainTypeUseCase getUserMainType() {
      return s.getUserMainTypeUseCase();
    }

    @Override
    public IsOnNotificationSettingUseCase isOnNotificationSetting() {
      return s.isOnNotificationSettingUseCase();
    }

    @Override
    public GetReIssueShinhanCertUseCase getReIssueShinhanCert() {
      return s.getReIssueShinhanCertUseCase();
    }

    @Override
    public SetNotificationSettingUseCase setNotificationSetting() {
      return s.setNotificationSettingUseCase();
    }

    @Override
    public SetSuperSolNotificationSettingUseCase setSuperSolNotificationSetting() {
      return s.setSuperSolNotificationSettingUseCase();
    }

    @Override
    public SetReIssueShinhanCertUseCase setReIssueShinhanCert() {
      return s.setReIssueShinhanCertUseCase();
    }

    @Override
    public GetSuperSolNotificationSettingUseCase getSuperSolNotificationSetting() {
      return s.getSuperSolNotificationSettingUseCase();
    }

    @Override
    public GetNotificationSettingUseCase getNotificationSetting() {
      return s.getNotificationSettingUseCase();
    }

    @Override
    public GetHasOverseasLoginUseCase getHasOverseasLogin() {
      return s.getHasOverseasLoginUseCase();
    }

    @Override
    public SetHasOverseasLoginUseCase setHasOverseasLogin() {
      return s.setHasOverseasLoginUseCase();
    }

    @Override
    public SetEnableNotificationSoundUseCase setEnableNotificationSound() {
      return s.setEnableNotificationSoundUseCase();
    }

    @Override
    public GetEnableNotificationSoundUseCase getEnableNotificationSound() {
      return s.getEnableNotificationSoundUseCase();
    }

    @Override
    public GetLatestLoginMethodOrNullUseCase getLatestLoginMethodOrNull() {
      return s.getLatestLoginMethodOrNullUseCase();
    }

    @Override
    public SetLatestLoginMethodUseCase setLatestLoginMethod() {
      return s.setLatestLoginMethodUseCase();
    }

    @Override
    public UpdateLoginInfoUseCase updateLoginInfo() {
      return s.updateLoginInfoUseCase();
    }

    @Override
    public SetSAuthPinFailCountUseCase setSAuthPinFailCount() {
      return s.setSAuthPinFailCountUseCase();
    }

    @Override
    public CreateBarcodePngUseCase createBarcodePng() {
      return s.createBarcodePngUseCase();
    }

    @Override
    public GetAppCardDataUseCase getAppCardData() {
      return s.getAppCardDataUseCase();
    }

    @Override
    public GetAppCardMonthlyDataUseCase getAppCardMonthlyData() {
      return s.getAppCardMonthlyDataUseCase();
    }

    @Override
    public SetSAuthPinRegisterUseCase setSAuthPinRegister() {
      return s.setSAuthPinRegisterUseCase();
    }

    @Override
    public RegisterSAuthPinByConvertUseCase registerSAuthPinByConvert() {
      return s.registerSAuthPinByConvertUseCase();
    }

    @Override
    public ValidationSAuthPinUseCase validationSAuthPin() {
      return s.validationSAuthPinUseCase();
    }

    @Override
    public RequestAuthPinUseCase getRequestAuthPinUseCase() {
      return s.requestAuthPinUseCase();
    }

    @Override
    public RegisterSAuthPatternAndAutoUseCase getRegisterSAuthPatternAndAutoUseCase() {
      return s.registerSAuthPatternAndAutoUseCase();
    }

    @Override
    public RegisterSAuthBioUseCase getRegisterSAuthBioUseCase() {
      return s.registerSAuthBioUseCase();
    }

    @Override
    public SetAuthBioRegisteredUseCase getSetAuthBioRegisteredUseCase() {
      return s.setAuthBioRegisteredUseCase();
    }

    @Override
    public SetAutoLoginStatusUseCase getSetAutoLoginStatusAlternateUseCase() {
      return s.setAutoLoginStatusUseCase2();
    }

    @Override
    public TranslateToSimpleTokenUseCase getTranslateToSimpleTokenUseCase() {
      return s.translateToSimpleTokenUseCase();
    }

    @Override
    public GetShinhanCertPatternEnabledUseCase shinhanCertPatternEnabledUseCase() {
      return s.getShinhanCertPatternEnabledUseCase();
    }

    @Override
    public SetAutoLoginStatusUseCase getSetAutoLoginStatusUseCase() {
      return s.setAutoLoginStatusUseCase2();
    }

    @Override
    public CompleteSignUpUseCase completeSignUp() {
      return s.completeSignUpUseCase();
    }

    @Override
    public CheckSAuthStatusUseCase checkSAuthStatus() {
      return s.checkSAuthStatusUseCase();
    }

    @Override
    public RegisterSAuthPatternV2UseCase registerSAuthPatternV2() {
      return s.registerSAuthPatternV2UseCase();
    }

    @Override
    public SetSAuthPatternRegisterUseCase setSAuthPatternRegister() {
      return s.setSAuthPatternRegisterUseCase();
    }

    @Override
    public LoginWithAutoUseCase loginWithAuto() {
      return s.loginWithAutoUseCase();
    }

    @Override
    public GetLoginInfoJsonStringUseCase getLoginInfoJsonString() {
      return s.getLoginInfoJsonStringUseCase();
    }

    @Override
    public GetAccountAllUseCase getAccountAll() {
      return s.getAccountAllUseCase();
    }

    @Override
    public AuthSAuthBioUseCase authSAuthBio() {
      return s.authSAuthBioUseCase();
    }

    @Override
    public SignSAuthTypeUseCase signSAuthType() {
      return s.signSAuthTypeUseCase();
    }

    @Override
    public SetSAuthBioRegisterUseCase setSAuthBioRegister() {
      return s.setSAuthBioRegisterUseCase();
    }

    @Override
    public ReRegisterSAuthBioUseCase reRegisterSAuthBio() {
      return s.reRegisterSAuthBioUseCase();
    }

    @Override
    public ExtendLocalSessionTimerUseCase extendLocalSessionTimer() {
      return s.extendLocalSessionTimerUseCase();
    }

    @Override
    public SetShinhanCertPatternEnabledBooleanUseCase setShinhanCertPatternEnabledBooleanUseCase() {
      return s.setShinhanCertPatternEnabledBooleanUseCase2();
    }

    @Override
    public SPlusUseCase sPlus() {
      return s.sPlusUseCase();
    }

    @Override
    public SharedPlatformEncryptionUseCase sharedPlatformEncryption() {
      return s.sharedPlatformEncryptionUseCase();
    }

    @Override
    public ReceiveSmsAuthNumberUseCase receiveSmsAuthNumber() {
      return s.receiveSmsAuthNumberUseCase();
    }

    @Override
    public GetShinhanCertJoinInfoOrNullUseCase getShinhanCertJoinInfoOrNull() {
      return s.getShinhanCertJoinInfoOrNullUseCase();
    }

    @Override
    public CompleteSignOutUseCase completeSignOut() {
      return s.completeSignOutUseCase();
    }

    @Override
    public NotificationSoundUseCase notificationSound() {
      return s.notificationSoundUseCase();
    }

    @Override
    public RequestSendPushExceptUseCase requestSendPushExcept() {
      return s.requestSendPushExceptUseCase();
    }

    @Override
    public MobileOtpUseCase mobileOtp() {
      return s.mobileOtpUseCase();
    }

    @Override
    public LoginWithSAuthPinUseCase loginWithSAuthPin() {
      return s.loginWithSAuthPinUseCase();
    }

    @Override
    public AuthSAuthPatternUseCase authSAuthPattern() {
      return s.authSAuthPatternUseCase();
    }

    @Override
    public AuthSAuthPinUseCase authSAuthPin() {
      return s.authSAuthPinUseCase();
    }

    @Override
    public AuthSAuthPinV2UseCase authSAuthPinV2() {
      return s.authSAuthPinV2UseCase();
    }

    @Override
    public AuthForSAuthPinRegisterUseCase authForSAuthPinRegister() {
      return s.authForSAuthPinRegisterUseCase();
    }

    @Override
    public RevokeSAuthUseCase revokeSAuth() {
      return s.revokeSAuthUseCase();
    }

    @Override
    public LoginWithSAuthV2UseCase loginWithSAuthV2() {
      return s.loginWithSAuthV2UseCase();
    }

    @Override
    public SAuthShortSignUseCase sAuthShortSign() {
      return s.sAuthShortSignUseCase();
    }

    @Override
    public CheckShinhanCertStatusUseCase checkShinhanCertStatus() {
      return s.checkShinhanCertStatusUseCase();
    }

    @Override
    public MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase makeReductionSignedDataWithPublicIfRegisteredKey() {
      return s.makeReductionSignedDataWithPublicIfRegisteredKeyUseCase();
    }

    @Override
    public CheckAndMakeReductionSignLoginContentUseCase checkAndMakeReductionSignLoginContent() {
      return s.checkAndMakeReductionSignLoginContentUseCase();
    }

    @Override
    public CheckOtpReIssuePopupUseCase checkOtpReIssuePopup() {
      return s.checkOtpReIssuePopupUseCase();
    }

    @Override
    public CheckOverseasLoginPopupUseCase checkOverseasLoginPopup() {
      return s.checkOverseasLoginPopupUseCase();
    }

    @Override
    public CheckCertExpiredPopupUseCase checkCertExpiredPopup() {
      return s.checkCertExpiredPopupUseCase();
    }

    @Override
    public GetReIssueMobileOtpUseCase getReIssueMobileOtp() {
      return s.getReIssueMobileOtpUseCase();
    }

    @Override
    public SetReIssueMobileOtpUseCase setReIssueMobileOtp() {
      return s.setReIssueMobileOtpUseCase();
    }

    @Override
    public CheckMainPopupExpiredUseCase checkMainPopupExpired() {
      return s.checkMainPopupExpiredUseCase();
    }

    @Override
    public IsDeviceUserRegisteredUseCase isDeviceUserRegistered() {
      return s.isDeviceUserRegisteredUseCase();
    }

    @Override
    public NotificationGetSoundUriStringUseCase notificationGetSoundUriString() {
      return s.notificationGetSoundUriStringUseCase();
    }

    @Override
    public GetSAuthFailCountByTypeUseCase getSAuthFailCountByType() {
      return s.getSAuthFailCountByTypeUseCase();
    }

    @Override
    public AuthSAuthPatternV2UseCase authSAuthPatternV2() {
      return s.authSAuthPatternV2UseCase();
    }

    @Override
    public GetKr1LanteNiaUseCase getKeypadUseCase() {
      return s.getKr1LanteNiaUseCase();
    }

    @Override
    public LanteniaInputValidator getInputValidator() {
      return s.lanteniaInputValidator();
    }

    @Override
    public LanteNiaResultTransformation getDomainDependency() {
      return s.lanteNiaResultTransformation();
    }
    @Override
    public void injectSuperSolApp(SuperSolApp superSolApp) {
      SuperSolAppMembersInjector.create(this::lifecycleSessionTimerUseCase, this::notificationGetSoundUriStringUseCase,
          this::applyPushTokenSPlusUseCase, this::sendFDSRuleUseCase, this::isIntroProcessDoneUseCase,
          this::isDeviceUserRegisteredUseCase, this::startDetectKillAppService, this::getDeviceIdUseCase,
          this::phishingEyesManager).injectMembers(superSolApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(this);
    }
  }

  private static final class ActivityRetainedCBuilder implements SuperSolComponents.ActivityRetainedSubcomponent.Builder {
    private final SingletonC s;

    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonC s) {
      this.s = s;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedC(s);
    }
  }

  /** One per activity across configuration changes: its lifecycle, the view-model keys and the activity builder. */
  private static final class ActivityRetainedC extends SuperSolComponents.ActivityRetainedSubcomponent {
    private final SingletonC s;

    private final Provider<ActivityRetainedLifecycle> lifecycleProvider = DoubleCheck.provider(
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    ActivityRetainedC(SingletonC s) {
      this.s = s;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(s, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }
  }

  private static final class ActivityCBuilder implements SuperSolComponents.ActivitySubcomponent.Builder {
    private final SingletonC s;

    private final ActivityRetainedC r;

    private Activity activity;

    ActivityCBuilder(SingletonC s, ActivityRetainedC r) {
      this.s = s;
      this.r = r;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityC(s, r);
    }
  }

  /** The activity component: the screens' members and the Hilt view-model factory of each activity. */
  private static final class ActivityC extends SuperSolComponents.ActivitySubcomponent implements
      PcPaymentActivity_GeneratedInjector {
    private final SingletonC s;

    private final ActivityRetainedC r;

    ActivityC(SingletonC s, ActivityRetainedC r) {
      this.s = s;
      this.r = r;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(s, r));
    }

    /** The keys of the view models that Hilt's factory makes, one from each view model's KeyModule. */
    @Override
    public Set<String> getViewModelKeys() {
      return new HashSet<>(Arrays.asList(
          SAuthBioRegisterViewModel_HiltModules.KeyModule.provide(),
          SAuthPinRegisterViewModel_HiltModules.KeyModule.provide(),
          SAuthPatternRegisterViewModel_HiltModules.KeyModule.provide(),
          SAuthPinRegistrationViewModel_HiltModules.KeyModule.provide(),
          SAuthPatternRegistrationViewModel_HiltModules.KeyModule.provide(),
          SAuthBioRegistrationViewModel_HiltModules.KeyModule.provide(),
          SAuthPinAuthViewModel_HiltModules.KeyModule.provide(),
          SAuthBioAuthViewModel_HiltModules.KeyModule.provide(),
          SAuthPatternAuthViewModel_HiltModules.KeyModule.provide(),
          SAuthPatternRecoverViewModel_HiltModules.KeyModule.provide(),
          SAuthBioRecoverViewModel_HiltModules.KeyModule.provide(),
          FoodWebViewModel_HiltModules.KeyModule.provide(),
          FaceCallAuthViewModel_HiltModules.KeyModule.provide(),
          LoginViewModel_HiltModules.KeyModule.provide(),
          ShinhanCertLoginRouteViewModel_HiltModules.KeyModule.provide(),
          AlimiPinLoginViewModel_HiltModules.KeyModule.provide(),
          SAuthPinLoginViewModel_HiltModules.KeyModule.provide(),
          SAuthBioLoginViewModel_HiltModules.KeyModule.provide(),
          SAuthAutoLoginViewModel_HiltModules.KeyModule.provide(),
          SAuthPatternLoginViewModel_HiltModules.KeyModule.provide(),
          DevCiLoginViewModel_HiltModules.KeyModule.provide(),
          LoginMethodSelectViewModel_HiltModules.KeyModule.provide(),
          OtherLoginTypeViewModel_HiltModules.KeyModule.provide(),
          MobileOtpViewModel_HiltModules.KeyModule.provide(),
          AlimiPinChangeViewModel_HiltModules.KeyModule.provide(),
          SHPMainViewModel_HiltModules.KeyModule.provide(),
          IntroViewModel_HiltModules.KeyModule.provide(),
          IdCardRecognizeViewModel_HiltModules.KeyModule.provide(),
          IdCardOcrCameraViewModel_HiltModules.KeyModule.provide(),
          EntryViewModel_HiltModules.KeyModule.provide(),
          NoticeWebViewModel_HiltModules.KeyModule.provide(),
          InBoxViewModel_HiltModules.KeyModule.provide(),
          MemoViewModelModule.MemoStringSetModule.provideString(),
          InquiryAccountViewModel_HiltModules.KeyModule.provide(),
          AccountBottomSheetViewModel_HiltModules.KeyModule.provide(),
          BaseViewModel_HiltModules.KeyModule.provide()));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(s, r);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(s, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public void injectSAuthPatternRegistrationActivity(SAuthPatternRegistrationActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectSAuthBioRegistrationActivity(SAuthBioRegistrationActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectSAuthPinRegistrationActivity(SAuthPinRegistrationActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectSAuthBioRecoverActivity(SAuthBioRecoverActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectSAuthPatternRecoverActivity(SAuthPatternRecoverActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectFoodWebViewActivity(FoodWebViewActivity instance) {
      BaseComposeActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectFaceCallAuthActivity(FaceCallAuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectPcPaymentActivity(PcPaymentActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectMobileOtpActivity(MobileOtpActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectAlimiPinChangeActivity(AlimiPinChangeActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectSHPMainActivity(SHPMainActivity instance) {
    }
    @Override
    public void injectIntroActivity(IntroActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectIdCardRecognizeActivity(IdCardRecognizeActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectIdCardOcrCameraActivity(IdCardOcrCameraActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectInBoxActivity(InBoxActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectInquiryAccountActivity(InquiryAccountActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
    @Override
    public void injectEntryActivity(EntryActivity instance) {
      BaseActivity_MembersInjector.injectSessionTimerStateUseCase(instance, s.sessionTimerStateUseCase());
    }
  }

  private static final class FragmentCBuilder implements SuperSolComponents.FragmentSubcomponent.Builder {
    private final SingletonC s;

    private final ActivityC a;

    private Fragment fragment;

    FragmentCBuilder(SingletonC s, ActivityC a) {
      this.s = s;
      this.a = a;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentC(s, a);
    }
  }

  /** The fragment component: the fragments' members; their view models come from the activity's factory. */
  private static final class FragmentC extends SuperSolComponents.FragmentSubcomponent {
    private final SingletonC s;

    private final ActivityC a;

    FragmentC(SingletonC s, ActivityC a) {
      this.s = s;
      this.a = a;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return a.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }

    @Override
    public void injectAppUpdateFullDialogFragment(AppUpdateFullDialogFragment instance) {
    }
    @Override
    public void injectAlimPinLoginGuideDialogFragment(AlimPinLoginGuideDialogFragment instance) {
      AlimPinLoginGuideDialogFragment_MembersInjector.injectDoNotShowAlimiPinLoginGuideUntilUseCase(instance, s.doNotShowAlimiPinLoginGuideUntilUseCase());
    }
    @Override
    public void injectAlimiPinLoginFragment(AlimiPinLoginFragment instance) {
    }
    @Override
    public void injectSAuthPinLoginFragment(SAuthPinLoginFragment instance) {
    }
    @Override
    public void injectSAuthBioLoginFragment(SAuthBioLoginFragment instance) {
    }
    @Override
    public void injectSAuthPatternLoginFragment(SAuthPatternLoginFragment instance) {
    }
    @Override
    public void injectDevCiListFragment(DevCiListFragment instance) {
    }
    @Override
    public void injectDevCiLoginFragment(DevCiLoginFragment instance) {
    }
    @Override
    public void injectLoginMethodSelectFragment(LoginMethodSelectFragment instance) {
    }
    @Override
    public void injectPermissionGuideFragment(PermissionGuideFragment instance) {
    }
    @Override
    public void injectAccountBottomSheetFragment(AccountBottomSheetFragment instance) {
    }
    @Override
    public void injectNoticeFullWebDialogFragment(NoticeFullWebDialogFragment instance) {
    }
    @Override
    public void injectNoticeFullDialogFragment(NoticeFullDialogFragment instance) {
    }
  }

  private static final class ViewCBuilder implements SuperSolComponents.ViewSubcomponent.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewC();
    }
  }

  /** The view component: no view of the tree is injected. */
  private static final class ViewC extends SuperSolComponents.ViewSubcomponent {
  }

  private static final class ViewWithFragmentCBuilder implements SuperSolComponents.ViewWithFragmentSubcomponent.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentC();
    }
  }

  private static final class ViewWithFragmentC extends SuperSolComponents.ViewWithFragmentSubcomponent {
  }

  private static final class ViewModelCBuilder implements SuperSolComponents.ViewModelSubcomponent.Builder {
    private final SingletonC s;

    private final ActivityRetainedC r;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    ViewModelCBuilder(SingletonC s, ActivityRetainedC r) {
      this.s = s;
      this.r = r;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelC(s);
    }
  }

  /** One per view model that Hilt's factory makes: the view models by key, each from its _Factory. */
  private static final class ViewModelC extends SuperSolComponents.ViewModelSubcomponent {
    private final SingletonC s;

    ViewModelC(SingletonC s) {
      this.s = s;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      Map<String, Provider<ViewModel>> map = new HashMap<>();
      map.put("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel", (Provider) SAuthBioRegisterViewModel_Factory.create(() -> s.setSAuthBioRegisterUseCase(), () -> s.reRegisterSAuthBioUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel", (Provider) SAuthPinRegisterViewModel_Factory.create(() -> s.setSAuthPinRegisterUseCase(), () -> s.getSAuthPinRegisterUseCase(), () -> s.registerSAuthPinByConvertUseCase(), () -> s.registerSAuthPinUseCase(), () -> s.validationSAuthPinUseCase(), () -> s.setSAuthPinFailCountUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel", (Provider) SAuthPatternRegisterViewModel_Factory.create(() -> s.checkSAuthStatusUseCase(), () -> s.setHidePatternUseCase(), () -> s.registerSAuthPatternV2UseCase(), () -> s.setSAuthPatternRegisterUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel", (Provider) SAuthPinRegistrationViewModel_Factory.create(() -> s.setSAuthPinUniqueUseCase(), () -> s.setSAuthPinRegisterUseCase(), () -> s.validationSAuthPinUseCase(), () -> s.sAuthRepositoryImpl(), () -> s.getSAuthRefCodeUseCase(), () -> s.translateToSimpleTokenUseCase(), () -> s.setSAuthPatternRegisterUseCase(), () -> s.setAuthBioRegisteredUseCase(), () -> s.setSAuthPinFailCountUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel", (Provider) SAuthPatternRegistrationViewModel_Factory.create(() -> s.getSAuthPinRegisterUseCase(), () -> s.getSAuthPinUniqueUseCase(), () -> s.registerSAuthPatternV2UseCase(), () -> s.setSAuthPatternRegisterUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel", (Provider) SAuthBioRegistrationViewModel_Factory.create(() -> s.getSAuthPinRegisterUseCase(), () -> s.registerSAuthBioV2UseCase(), () -> s.getSAuthPinUniqueUseCase(), () -> s.setSAuthBioRegisterUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel", (Provider) SAuthPinAuthViewModel_Factory.create(() -> s.authSAuthPinUseCase(), () -> s.authSAuthPinV2UseCase(), () -> s.setSAuthPinRegisterUseCase(), () -> s.setSAuthPatternRegisterUseCase(), () -> s.setSAuthBioRegisterUseCase(), () -> s.revokeSAuthUseCase(), () -> s.getLatestLoginMethodOrNullUseCase(), () -> s.setLatestLoginMethodUseCase(), () -> s.getSAuthFailCountByTypeUseCase(), () -> s.setSAuthPinFailCountUseCase(), () -> s.signSAuthTypeUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel", (Provider) SAuthBioAuthViewModel_Factory.create(() -> s.authSAuthBioUseCase(), () -> s.signSAuthTypeUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel", (Provider) SAuthPatternAuthViewModel_Factory.create(() -> s.checkSAuthStatusUseCase(), () -> s.getHidePatternUseCase(), () -> s.setHidePatternUseCase(), () -> s.authSAuthPatternUseCase(), () -> s.authSAuthPatternV2UseCase(), () -> s.authForSAuthPinRegisterUseCase(), () -> s.loginWithSAuthV2UseCase(), () -> s.translateToSimpleTokenUseCase(), () -> s.signSAuthTypeUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel", (Provider) SAuthPatternRecoverViewModel_Factory.create(() -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel", (Provider) SAuthBioRecoverViewModel_Factory.create(() -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.food.FoodWebViewModel", (Provider) FoodWebViewModel_Factory.create());
      map.put("com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthViewModel", (Provider) FaceCallAuthViewModel_Factory.create(() -> s.extendSessionUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.LoginViewModel", (Provider) LoginViewModel_Factory.create(() -> s.getLatestLoginMethodOrNullUseCase(), () -> s.getMasterLoginMethodOrNullUseCase(), () -> s.checkShinhanCertStatusUseCase(), () -> s.getLoginModeUseCase(), () -> s.getDeviceUserTypeUseCase2(), () -> s.getSAuthPinRegisterUseCase(), () -> s.getSAuthPinFailCountUseCase(), () -> s.isSystemErrorPopupUseCase(), () -> s.isDeviceUserRegisteredUseCase(), () -> s.fetchSPlusIntroUseCase(), () -> s.addLoginTypeNotificationUseCase(), () -> s.fetchDeviceUserByNotSHCertUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel", (Provider) ShinhanCertLoginRouteViewModel_Factory.create(() -> s.makeReductionSignLoginContentUseCase(), () -> s.getAutoLoginStatusUseCase2(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel", (Provider) com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel_Factory.create(() -> s.needAlimiPinLoginGuideShowUseCase(), () -> s.loginWithAlimiPinUseCase(), () -> s.isAlimiPinFailCountExceedUseCase(), () -> s.isSystemErrorPopupUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel", (Provider) SAuthPinLoginViewModel_Factory.create(() -> s.loginWithSAuthUseCase(), () -> s.getAutoLoginStatusUseCase2(), () -> s.setSAuthPatternRegisterUseCase(), () -> s.setSAuthBioRegisterUseCase(), () -> s.increaseLoginFailCountUseCase(), () -> s.setSAuthPinFailCountUseCase(), () -> s.isSystemErrorPopupUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel", (Provider) com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel_Factory.create(() -> s.loginWithSAuthUseCase(), () -> s.checkSAuthStatusUseCase(), () -> s.getAutoLoginStatusUseCase2(), () -> s.getAuthBioRegisteredUseCase2(), () -> s.makeReductionSignLoginContentUseCase(), () -> s.increaseLoginFailCountUseCase(), () -> s.getSAuthPinRegisterUseCase(), () -> s.isSystemErrorPopupUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel", (Provider) com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel_Factory.create(() -> s.getAutoLoginStatusUseCase2(), () -> s.loginWithAutoUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel", (Provider) com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel_Factory.create(() -> s.loginWithSAuthUseCase(), () -> s.checkSAuthStatusUseCase(), () -> s.getAutoLoginStatusUseCase2(), () -> s.getHidePatternUseCase(), () -> s.setHidePatternUseCase(), () -> s.makeReductionSignLoginContentUseCase(), () -> s.increaseLoginFailCountUseCase(), () -> s.getSAuthPinRegisterUseCase(), () -> s.getShinhanCertPatternFailCountUseCase2(), () -> s.isSystemErrorPopupUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel", (Provider) DevCiLoginViewModel_Factory.create(() -> s.getTestCIsUseCase(), () -> s.saveTestCiUseCase(), () -> s.getRememberTestCiUseCase(), () -> s.loginWithTestCiUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel", (Provider) LoginMethodSelectViewModel_Factory.create(() -> s.getLoginModeUseCase(), () -> s.getAuthBioRegisteredUseCase2(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel", (Provider) OtherLoginTypeViewModel_Factory.create(() -> s.getSAuthPinRegisterUseCase(), () -> s.getSAuthPatternRegisterUseCase(), () -> s.getSAuthBioRegisterUseCase(), () -> s.makeReductionSignLoginContentUseCase(), () -> s.getAutoLoginStatusUseCase2(), () -> s.addLoginTypeNotificationUseCase(), () -> s.getPatternFailCountUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel", (Provider) com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel_Factory.create(() -> s.verifyMobileOtpUseCase(), () -> s.verifyMobileOtpPinUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel", (Provider) com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel_Factory.create(() -> s.getAlimiPinChangeRemainDaysUseCase(), () -> s.checkCurrentAlimiPinMatchUseCase(), () -> s.checkAlimiPinStrengthUseCase(), () -> s.changeAlimiPinUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel", (Provider) SHPMainViewModel_Factory.create(() -> s.fetchSPlusIntroUseCase(), () -> s.canAutoLoginUseCase(), () -> s.loginWithAutoUseCase(), () -> s.getShSignPreLoadingUrlUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.intro.IntroViewModel", (Provider) IntroViewModel_Factory.create(() -> s.needPermissionGuideShowUseCase(), () -> s.markPermissionGuideAgreeVersionUseCase(), () -> s.clearSessionValueUseCase(), () -> s.initSPlusUseCase(), () -> s.fetchIntroUseCase(), () -> s.getAppVersionUseCase(), () -> s.isDeviceUserRegisteredUseCase(), () -> s.canAutoLoginUseCase(), () -> s.loginWithAutoUseCase(), () -> s.moveLegacyPreferenceToSpUseCase(), () -> s.isCheckedNotificationPermissionUseCase(), () -> s.setNotificationPermissionCheckUseCase(), () -> s.setSharedPlatformVersionUseCase(), () -> s.setIntroProcessDoneUseCase(), () -> s.getDeviceIdUseCase(), () -> s.loginRepositoryImpl(), () -> s.sPlusRepositoryImpl(), () -> s.isSystemErrorPopupUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel", (Provider) com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel_Factory.create(() -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraViewModel", (Provider) IdCardOcrCameraViewModel_Factory.create(() -> s.extendSessionUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel", (Provider) EntryViewModel_Factory.create(() -> s.entryToNavigationUseCase(), () -> s.isIntroProcessDoneUseCase(), () -> s.isPreviewUserUseCase(), () -> s.sessionTimerRepositoryProvider.get(), () -> s.loginRepositoryImpl(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel", (Provider) NoticeWebViewModel_Factory.create(() -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel", () -> injectBaseViewModel(new InBoxViewModel(s.hasBankUnreadUseCase(), s.hasSuperSolUnreadUseCase(), s.hasCardUnreadUseCase(), s.hasInvestUnreadUseCase(), s.hasLifeUnreadUseCase(), s.superSolMarkAsReadUseCase(), s.cardMarkAsReadUseCase(), s.cardMarkAsReadByIdUseCase(), s.investMarkAsReadUseCase(), s.lifeMarkAsReadUseCase(), s.hasBankAccountUseCase(), s.hasInvestAccountUseCase(), s.getBankUnreadUseCase(), s.getCardTransactionUseCase(), s.getBankAccountListUseCase(), s.getBankTransactionUseCase(), s.getCardInfoUseCase(), s.getBankInfoUseCase(), s.getSuperSolInfoUseCase(), s.getInvestTransactionUseCase(), s.getInvestInfoUseCase(), s.isCardNoticeSettingUseCase(), s.setPushCountUseCase(), s.getBankAccountBalanceUseCase(), s.getPointInfoUseCase(), s.getLifeTransactionUseCase(), s.getLifeInfoUseCase(), s.isSimpleSignUseCase(), s.getMemoRegistrationUseCase(), s.getBankEtcMsgDetailUseCase(), s.setAnalyticsUseCase())));
      map.put("com.selrilia.supersol.presentation.ui.inbox.memo.MemoViewModel", () -> injectBaseViewModel(new MemoViewModel(s.getMemoRegistrationUseCase())));
      map.put("com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountViewModel", (Provider) InquiryAccountViewModel_Factory.create(() -> s.inquiryAccountAllUseCase(), () -> s.getCheckingAccountUseCase(), () -> s.getSavingAccountUseCase(), () -> s.getFundAccountUseCase(), () -> s.getPensionAccountUseCase(), () -> s.accountViewModelMapper(), () -> s.getTrustAccountUseCase(), () -> s.getLoanAccountUseCase(), () -> s.getForeignAccountInfoUseCase(), () -> s.getForeignAccountUseCase(), () -> s.getGoldAccountUseCase(), () -> s.getDollarAndGoldAccountUseCase(), () -> s.getIsaAccountUseCase(), () -> s.inquiryPensionAccountListUseCase(), () -> s.getOpenBankingBalanceAccountUseCase(), () -> s.getOpenBankingAccountUseCase(), () -> s.getIsaDetailAccountInfoUseCase(), () -> s.getOpenBankingRegDateUseCase(), () -> s.accountUiModelMapper(), () -> s.setOtherAccountAllUseCase(), () -> s.getDayTimeOPDateOfBankServerUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetViewModel", (Provider) AccountBottomSheetViewModel_Factory.create(() -> s.getOtherAccountAllUseCase(), () -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      map.put("com.selrilia.supersol.presentation.base.app.BaseViewModel", (Provider) BaseViewModel_Factory.create(() -> s.logoutUseCase2(), () -> s.tryEnterToServiceUseCase()));
      return map;
    }

    /** BaseViewModel's members, as its _MembersInjector sets them, on a view model the component constructs. */
    private <T extends BaseViewModel> T injectBaseViewModel(T instance) {
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, s.logoutUseCase2());
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, () -> s.tryEnterToServiceUseCase());
      return instance;
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }

  private static final class ServiceCBuilder implements SuperSolComponents.ServiceSubcomponent.Builder {
    private final SingletonC s;

    private Service service;

    ServiceCBuilder(SingletonC s) {
      this.s = s;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceC(s);
    }
  }

  /** The service component: the push service's members, from the singleton bindings. */
  private static final class ServiceC extends SuperSolComponents.ServiceSubcomponent {
    private final SingletonC s;

    ServiceC(SingletonC s) {
      this.s = s;
    }

    @Override
    public void injectFCMPushService(FCMPushService instance) {
      instance.phishingEyesManager = s.phishingEyesManager();
      FCMPushService_MembersInjector.injectGetSoundUriStringUseCase(instance, s.notificationGetSoundUriStringUseCase());
      FCMPushService_MembersInjector.injectRequestPushReceivedUseCase(instance, s.requestPushReceivedUseCase());
      FCMPushService_MembersInjector.injectIsPushNotificationTargetDeviceUserRegisteredUseCase(instance, s.isPushNotificationTargetDeviceUserRegisteredUseCase());
      FCMPushService_MembersInjector.injectSetChangeDevicePushTokenUseCase(instance, s.setChangeDevicePushTokenUseCase());
      FCMPushService_MembersInjector.injectSetPushCountUseCase(instance, s.setPushCountUseCase());
      FCMPushService_MembersInjector.injectGetEnableNotificationSoundUseCase(instance, s.getEnableNotificationSoundUseCase());
      instance.requestSafeOnPushUseCase = s.requestSafeOnPushUseCase();
    }
  }
}
