/*
 * Extension functions here convert remote responses, domain login models and environment config
 * into the shared-platform S-Plus data types, plus the reverse mappings into domain models. A
 * typical login path turns a successful LoginResultModel into an SPlusLoginModel, choosing the
 * device keyword by server type. That model, together with optional bank user data, then becomes
 * UserData, where the cloud-cert info is turned into a CertExpiry. Test CI models can instead feed
 * bank user data and CI user data directly. No state is shared between these functions; each one
 * builds a new object from its receiver and arguments.
 */
package com.selrilia.data.mapper

import com.selrilia.data.remote.model.BankGuestCiResponse
import com.selrilia.data.remote.model.SPlusIntroResponse
import com.selrilia.data.remote.model.SPlusItem
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserAuthType
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.domain.model.SPlusLoginModel
import com.selrilia.domain.model.SPlusModel
import com.selrilia.domain.model.ShinhanCertJoinInfo
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.model.TestCiModel
import com.selrilia.supersol.common.def.ServerType
import timber.log.Timber
import unnamed.AppStrings
import unnamed.CertExpiry
import unnamed.CiUserData
import com.selrilia.data.sharedplatform.model.SPlusBankUserData
// SPlusInitializeData is what SPlusManager.initialize takes
import com.selrilia.data.sharedplatform.model.SPlusInitializeData
import unnamed.ServerSettings
import unnamed.StringDecoder
import unnamed.UserData

/**
 * The response's effective date becomes loginDt and its serial number becomes serialNo, with no
 * checks for empty values.
 */
internal fun BankGuestCiResponse.toData(): SPlusBankUserData {
    return SPlusBankUserData(
        loginDt = comEfDate,
        serialNo = comEfSerialno,
    )
}

internal fun SPlusLoginModel.toData(sPlusBankUserData: SPlusBankUserData?): UserData {
    // The arguments are positional, so their order must match the UserData constructor exactly. A
    // null sPlusBankUserData is passed through as is, and a null spVlidEndDd gives a null cert
    // expiry rather than an error.
    return UserData(
        loginValue1,
        loginValue2,
        loginValue3,
        loginValue4,
        keyword,
        joinAgreeFlag,
        joinName,
        joinRrn,
        joinGcipCok,
        joinGcipDt,
        sPlusBankUserData,
        spVlidEndDd?.toSPlusData(),
        pushToken,
        isSimpleSPlus,
    )
}

internal fun AppStrings.EnvironmentConfig.toInitializeData(
    deviceId: String,
    pushToken: String,
    appVersion: String
): SPlusInitializeData {
    // The arguments are positional and pushToken comes before deviceId, the reverse of this
    // function's parameters. The last two fixed values come from StringDecoder, not from the
    // config.
    return SPlusInitializeData(
        pushToken,
        deviceId,
        primaryValue,
        secondaryValue,
        StringDecoder.STLnxb(-1067584101, 1115336623, 1722826492, byteArrayOf(43, 64), false),
        StringDecoder.STLnxg(1547568438, 644331254, -61362286, -1350491877, byteArrayOf(), false),
        appVersion,
    )
}

internal fun SPlusIntroResponse.toModel(): SPlusIntroModel {
    return SPlusIntroModel(
        cvalCtnt = cvalCtnt,
        moAuthUseYn = moAuthUseYn,
        pointErrYn = pointErrYn,
        shbErrGuidCnfgYn = shbErrGuidCnfgYn,
        shbErrGuidMsgCtnt = shbErrGuidMsgCtnt,
        shbErrApplinkAnd = shbErrApplinkAnd,
        shbcdErrGuidCnfgYn = shbcdErrGuidCnfgYn,
        shbcdErrGuidMsgCtnt = shbcdErrGuidMsgCtnt,
        shbcdErrApplinkAnd = shbcdErrApplinkAnd,
        shsecErrGuidCnfgYn = shsecErrGuidCnfgYn,
        shsecErrGuidMsgCtnt = shsecErrGuidMsgCtnt,
        shsecErrApplinkAnd = shsecErrApplinkAnd,
        shlfErrGuidCnfgYn = shlfErrGuidCnfgYn,
        shlfErrGuidMsgCtnt = shlfErrGuidMsgCtnt,
        shlfErrApplinkAnd = shlfErrApplinkAnd,
        shcertErrGuidCnfgYn = shcertErrGuidCnfgYn,
        shcertErrGuidMsgCtnt = shcertErrGuidMsgCtnt
    )
}

internal fun SPlusItem.toModel(): SPlusModel {
    return SPlusModel(
        resultCode = resultCode,
        resultYn = resultYn,
        encData = encData,
    )
}

internal fun TestCiModel.toSPlusBankUserData(): SPlusBankUserData {
    // An empty gcipNo or gcipCok is replaced by a StringDecoder value, and a non-empty one is
    // kept. For example, a gcipNo of "" yields the decoded value, while "A1" stays "A1". Note that
    // gcipNo lands in loginDt and gcipCok in serialNo.
    val comefDate = if (gcipNo.isEmpty()) StringDecoder.STLnwz(-1924407061, byteArrayOf(), 1150999488, 204036391, false) else gcipNo
    val comefSerialno = if (gcipCok.isEmpty()) StringDecoder.STLnxf(-810239673, -196328725, 1306581592, byteArrayOf(), -1707868773, false) else gcipCok

    return SPlusBankUserData(
        loginDt = comefDate,
        serialNo = comefSerialno
    )
}

/**
 * The CI model's deviceToken is the value that S-Plus receives as pushToken.
 */
internal fun TestCiModel.toSPlusData(): CiUserData {
    return CiUserData(
        ci = ci,
        phoneNumber = phoneNumber,
        deviceId = deviceId,
        pushToken = deviceToken,
    )
}

private fun ShinhanCertJoinInfo.Cert.toSPlusData(): CertExpiry {
    return CertExpiry(
        certExpireDataTime = certExpireDateTime,
    )
}

/**
 * A test CI that logs in to S-Plus only: the values of its S-Plus-only login result
 * ([toOnlySPlusTestCiLoginResultModel]) with the test CI itself, its device id and its push token (the device token,
 * as [toSPlusData] hands it to S-Plus).
 */
internal fun TestCiLoginModel.toSPlusLoginModel(): SPlusLoginModel =
    (toOnlySPlusTestCiLoginResultModel() as LoginResultModel.Success)
        .copy(testCi = testCi)
        .toSPlusLoginModel(testCi.deviceId, testCi.deviceToken)

internal fun LoginResultModel.Success.toSPlusLoginModel(
    deviceId: String,
    pushToken: String,
): SPlusLoginModel {
    // If spDeviceUser is null, joinInfo, userSimplePW, deviceLoginValue and cloudCert all take
    // their fallbacks below.
    val joinInfo = this.spDeviceUser?.sPlusJoinInfo
    // globalId is sent twice: as loginValue1 and as loginResultGlobalId.
    val plugIn = globalId
    val userSimplePW = this.spDeviceUser?.ciNo
        ?: StringDecoder.STLnwz(1831407298, ByteArray(0), -1161968093, 2059735149, false)
    val deviceLoginValue = this.spDeviceUser?.cusNo
        ?: StringDecoder.STLnwz(1831407298, ByteArray(0), -1161968093, 2059735149, false)
    val userLoginValue = loginUser.name
    // 개발/검증 서버에서는 기기 구분 값 앞에 TEST_ 를 붙인다
    val keyword = when (ServerSettings.serverType) {
        ServerType.PROD -> deviceId
        ServerType.DEV, ServerType.STG -> "TEST_$deviceId"
        ServerType.DISTRIBUTED -> "TEST_$deviceId"
        ServerType.DEV_DISTRIBUTED -> "TEST_$deviceId"
    }.also {
        Timber.tag(StringDecoder.STLnww(-108676965, byteArrayOf(), 1081571865, false)).d("keyword $it")
    }
    val userName = joinInfo?.gcn
        ?: StringDecoder.STLnwz(1831407298, ByteArray(0), -1161968093, 2059735149, false)
    val userNum = joinInfo?.rsn
        ?: StringDecoder.STLnwz(1831407298, ByteArray(0), -1161968093, 2059735149, false)
    // A missing join info means the agreement flag defaults to false.
    val ccbIntgYn = joinInfo?.agree ?: false
    val agreeTwoStatus = joinInfo?.memberCode
        ?: StringDecoder.STLnwz(1831407298, ByteArray(0), -1161968093, 2059735149, false)
    val agreeTwoDd = joinInfo?.memberStatus
        ?: StringDecoder.STLnwz(1831407298, ByteArray(0), -1161968093, 2059735149, false)
    val cloudCert = spDeviceUser?.shinhanCertJoinInfo?.cloudCert
    val comEfDate = loginUser.comEfDate
    val comEfSerialno = loginUser.comEfSerialno
    // Only SPLUS_APP_USER_SIMPLE gives true; every other auth type gives false.
    val authTypeIsSimpleSPlus =
        loginUser.userAuthType == LoginUserAuthType.SPLUS_APP_USER_SIMPLE
    // The testCi value is copied from this result; when called from the test-CI path, it is the CI
    // that was set via copy.
    return SPlusLoginModel(
        loginValue1 = plugIn,
        loginValue2 = userSimplePW,
        loginValue3 = deviceLoginValue,
        loginValue4 = userLoginValue,
        keyword = keyword,
        joinName = userName,
        joinRrn = userNum,
        joinAgreeFlag = ccbIntgYn,
        joinGcipCok = agreeTwoStatus,
        joinGcipDt = agreeTwoDd,
        spVlidEndDd = cloudCert,
        pushToken = pushToken,
        testCi = this.testCi,
        comEfDate = comEfDate,
        comEfSerialno = comEfSerialno,
        isSimpleSPlus = authTypeIsSimpleSPlus,
        loginResultGlobalId = globalId,
    )
}
