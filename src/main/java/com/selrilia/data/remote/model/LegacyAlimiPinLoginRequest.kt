package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData
import unnamed.STLnwi

@Serializable
data class LegacyAlimiPinLoginRequest(
    /** PIN번호 */
    val pinNoS24: String,

    /** 디바이스 ID(변경 전) */
    val oldTrmNatvNoS200: String,

    /** 토큰 값(변경 전) */
    val oldTrmTokenS4000: String,

    /** 매체 구분 코드 */
    val subChanG: String,

    /** 채널 구분 코드 */
    val chanG: String,

    /** 디바이스 구분 코드 */
    val trmGS1: String,

    /** 디바이스 ID */
    val trmNatvNoS200: String,

    /** 토큰값 */
    val trmTokenS4000: String,

    /** 토큰값(변경 후) */
    val chgTrmTokenS4000: String,

    /** APP 버전 */
    val appVer: String,

    /** OS 타입 */
    val osTypS1: String,

    /** 서비스 코드 */
    val sbankSvcCS20: String,

    /** 알리미 버전 */
    val sbankVerS10: String,

    /** OS 버전 */
    val sbankOsVerS30: String,

    /** 사용자 요청 전화번호 */
    val sbankHpNoS30: String,

    /** 사용자 휴대전화 통신사 */
    val sbankHpTelcomS30: String,

    /** 휴대전화 모델명 */
    val sbankHpModelS30: String,

    /** 고유 UUID 값 */
    val sbankUuid1S64: String,

    /** 사용자 맥 주소 */
    val sbankMacAdr1S64: String,

    /** 휴대전화 기타 정보 */
    val sbankHpEtcInf1S50: String = STLnwi.STLnwx(-1275291436, -1086687903, ByteArray(0), false),

    /** 사용자 요청 전화번호(사용자 폰 정보) */
    val sbankHpInfS200: String
) {
    constructor(
        channelData: ChannelData,
        ktbData: KtbData,
        upgradeUserRemoteData: UpgradeUserRemoteData?,
        trmTokenS4000: String,
        pinNoS24: String
    ) : this(
        pinNoS24 = pinNoS24,
        oldTrmNatvNoS200 = upgradeUserRemoteData?.oldDeviceId
            ?: STLnwi.STLnwx(-1275291436, -1086687903, ByteArray(0), false),
        oldTrmTokenS4000 = upgradeUserRemoteData?.oldDeviceToken
            ?: STLnwi.STLnwx(-1275291436, -1086687903, ByteArray(0), false),
        subChanG = channelData.subChannelType,
        chanG = channelData.channelType,
        trmGS1 = channelData.deviceType,
        trmNatvNoS200 = channelData.deviceId,
        trmTokenS4000 = trmTokenS4000,
        chgTrmTokenS4000 = channelData.pushToken,
        appVer = ktbData.appVersionName,
        osTypS1 = ktbData.osType,
        sbankSvcCS20 = ktbData.sbankSvcCode,
        sbankVerS10 = ktbData.sbankSbankVer,
        sbankOsVerS30 = ktbData.sbankPhoneOs,
        sbankHpNoS30 = ktbData.sbankPhoneNo,
        sbankHpTelcomS30 = ktbData.sbankPhoneCom,
        sbankHpModelS30 = ktbData.sbankPhoneModel,
        sbankUuid1S64 = ktbData.sbankUid1,
        sbankMacAdr1S64 = ktbData.sbankMac1,
        sbankHpInfS200 = ktbData.sbankPhoneInfo
    )

    /** Concatenates all field values without names or separators. */
    override fun toString(): String =
        "$pinNoS24$oldTrmNatvNoS200$oldTrmTokenS4000$subChanG$chanG$trmGS1$trmNatvNoS200$trmTokenS4000" +
            "$chgTrmTokenS4000$appVer$osTypS1$sbankSvcCS20$sbankVerS10$sbankOsVerS30$sbankHpNoS30" +
            "$sbankHpTelcomS30$sbankHpModelS30$sbankUuid1S64$sbankMacAdr1S64$sbankHpEtcInf1S50$sbankHpInfS200"
}
