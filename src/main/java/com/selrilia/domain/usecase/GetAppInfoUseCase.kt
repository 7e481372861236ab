/*
 * Gathers device facts, login state, registration state and server state from a repository and a
 * set of single-purpose use cases, and packs them into one AppInfoModel. invoke calls each source
 * one after another, and each suspend call finishes before the next starts. Enum results become
 * fixed string codes through an inline when and two private mapping extensions. Nullable results
 * become empty strings, so the model holds no nulls for the login methods or the linked
 * certificate number.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.AppInfoModel
import com.selrilia.domain.model.Device
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.ServerTypeModel
import com.selrilia.domain.repository.DeviceRepository

import javax.inject.Inject

/**
 * Every dependency is injected and the class keeps no state of its own, so each invoke reads fresh
 * values.
 */
class GetAppInfoUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val getAppVersionUseCase: GetAppVersionUseCase,
    private val getStoreAppVersionUseCase: GetStoreAppVersionUseCase,
    private val getDeviceUserTypeUseCase: GetDeviceUserTypeUseCase,
    private val getSmailPreviewUseCase: GetSmailPreviewUseCase,
    private val getMasterLoginMethodOrNullUseCase: GetMasterLoginMethodOrNullUseCase,
    private val getLatestLoginMethodOrNullUseCase: GetLatestLoginMethodOrNullUseCase,
    private val getAuthBioRegisteredUseCase: GetAuthBioRegisteredUseCase,
    private val getServerTypeUseCase: GetServerTypeUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase,
    private val isAlimiUpdateDeviceUserUseCase: IsAlimiUpdateDeviceUserUseCase,
    private val getLinkedShinhanCertSeqNoUseCase: GetLinkedShinhanCertSeqNoUseCase,
    private val getSAuthPatternRegisterUseCase: GetSAuthPatternRegisterUseCase,
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val getSAuthBioRegisterUseCase: GetSAuthBioRegisterUseCase
) {
    /**
     * Builds a new model on each call. getDeviceId and getAuthBioRegisteredUseCase are not read up
     * front; they run while the Device and the model are being constructed, after all the earlier
     * reads.
     */
    suspend operator fun invoke(): AppInfoModel {
        val manufacturer = deviceRepository.getManufacturer()
        val deviceModel = deviceRepository.getDeviceModel()
        val osVersion = deviceRepository.getOsVersion()
        val uuid1 = deviceRepository.getUUID1()
        val uuid2 = deviceRepository.getUUID2()
        val uuidT = deviceRepository.getUUID2()
        val simOperator = deviceRepository.getSimOperatorAlpha()
        val sum = deviceRepository.getSum()
        val appVersion = getAppVersionUseCase()
        val storeAppVersion = getStoreAppVersionUseCase()
        // Six user types fold into four codes. Both legacy states give "LEGACY_USER" and both
        // SPLUS states give "SPLUS_APP_USER", so the receiver cannot tell LEGACY_USER_UPGRADED
        // from LEGACY_USER_NEED_UPGRADE.
        val deviceUserType = when(getDeviceUserTypeUseCase()) {
            DeviceUserTypeModel.NOT_REGISTERED -> "NOT_REGISTERED"
            DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE -> "LEGACY_USER"
            DeviceUserTypeModel.LEGACY_USER_UPGRADED -> "LEGACY_USER"
            DeviceUserTypeModel.ALIMI_APP_USER -> "ALIMI_APP_USER"
            DeviceUserTypeModel.SPLUS_APP_USER_SAUTH -> "SPLUS_APP_USER"
            DeviceUserTypeModel.SPLUS_APP_USER -> "SPLUS_APP_USER"
        }
        val smailPreviewState = getSmailPreviewUseCase()
        val locked = false
        val splusBioRegistered = getSAuthBioRegisterUseCase()
        val sAuthRegistered = getSAuthPatternRegisterUseCase()
        val splusPinRegistered = getSAuthPinRegisterUseCase()
        val device = Device(
            model = deviceModel,
            osVersion = osVersion,
            deviceId = deviceRepository.getDeviceId(),
            uuid = uuid1,
            macAddress = uuid2,
            mOtpSeed = uuidT,
            telecom = simOperator,
            summaryInfo = sum,
            manufacturer = manufacturer
        )
        val autoLoginType = getAutoLoginStatusUseCase()
        val isAlimiUpdateDeviceUser = isAlimiUpdateDeviceUserUseCase()
        // A null master method and LoginMethod.DEV_CI both end as "". toLastLoginTypeCode maps
        // DEV_CI to an empty string, and orEmpty turns null into one, so the two cases look the
        // same downstream.
        val masterLoginMethod = getMasterLoginMethodOrNullUseCase()?.toLastLoginTypeCode()
            .orEmpty()
        val latestLoginMethod = getLatestLoginMethodOrNullUseCase()?.toLastLoginTypeCode().orEmpty()
        val serverType = getServerTypeUseCase().toServerCode()
        // A missing linked certificate number is sent as "" rather than null.
        val linkedCertSeqNo = getLinkedShinhanCertSeqNoUseCase().orEmpty()
        return AppInfoModel(
            device = device,
            isNewAppAutoLoginEnabled = autoLoginType,
            isOldAppAutoLoginEnabled = locked,
            smailTongPreviewEnabled = smailPreviewState,
            appVersion = appVersion,
            storeAppVersion = storeAppVersion,
            deviceUserType = deviceUserType,
            isAlimiUpdateUser = isAlimiUpdateDeviceUser,
            loginType = masterLoginMethod,
            latestLoginMethod = latestLoginMethod,
            server = serverType,
            isRegisteredSAuthBio = splusBioRegistered,
            isRegisteredSAuthPin = splusPinRegistered,
            isRegisteredSAuthPattern = sAuthRegistered,
            isRegisteredShinhanCertBio = getAuthBioRegisteredUseCase(),
            linkedShinhanCertSeqNo = linkedCertSeqNo
        )
    }

    /**
     * Maps each login method to the code string sent in the model. Most codes match the constant
     * names, but the three SHINHAN_CERT_ codes drop the inner underscore, so SHINHAN_CERT_PIN
     * gives "SHINHANCERT_PIN". The when has no else branch, so adding a LoginMethod constant stops
     * compilation until it gets a code here.
     */
    private fun LoginMethod.toLastLoginTypeCode(): String {
        return when (this) {
            LoginMethod.ALIMI_PIN -> "ALIMI_PIN"
            LoginMethod.SAUTH_AUTO -> "SAUTH_AUTO"
            LoginMethod.SAUTH_PIN -> "SAUTH_PIN"
            LoginMethod.SAUTH_PATTERN -> "SAUTH_PATTERN"
            LoginMethod.SAUTH_BIO -> "SAUTH_BIO"
            LoginMethod.SHINHAN_CERT_PATTERN -> "SHINHANCERT_PATTERN"
            LoginMethod.SHINHAN_CERT_BIO -> "SHINHANCERT_BIO"
            LoginMethod.SHINHAN_CERT_PIN -> "SHINHANCERT_PIN"
            LoginMethod.DEV_CI -> ""
        }
    }

    /**
     * Only DEV and DEV_DISTRIBUTED produce "DEVELOP". PROD, STG and DISTRIBUTED all become an
     * empty string, so server cannot tell those three apart.
     */
    private fun ServerTypeModel.toServerCode(): String {
        // There is no else branch, so a new ServerTypeModel constant must be given a code here
        // before the project compiles.
        return when (this) {
            ServerTypeModel.PROD -> ""
            ServerTypeModel.STG -> ""
            ServerTypeModel.DEV -> "DEVELOP"
            ServerTypeModel.DEV_DISTRIBUTED -> "DEVELOP"
            ServerTypeModel.DISTRIBUTED -> ""
        }
    }
}
