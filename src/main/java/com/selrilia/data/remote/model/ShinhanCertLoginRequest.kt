/*
 * Models a login request body as a serializable value with one string property per field,
 * including signing and certificate transaction ids. The secondary constructor builds it from the
 * caller's identifiers plus a ChannelData and a KtbData, copying device and app values across.
 * Three values come from STLnwi calls instead of from inputs. toString joins every value in
 * declaration order with nothing between them.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData
import unnamed.STLnwi

/**
 * Every property is a non-null String, so each must be supplied or defaulted. Only testLoginYn1
 * and sbankHpEtcInf1S50 have defaults, each computed by an STLnwi call whenever construction or
 * decoding leaves it out. When decoding with kotlinx.serialization, a missing property that has no
 * default fails the decode.
 */
@Serializable
data class ShinhanCertLoginRequest(
    val ciNoS100: String,
    val cusNoS10: String,
    val signTxId: String,
    val certTxId: String,
    val testLoginYn1: String = STLnwi.STLnxg(-524340346, -944481816, 1590040807, 1512461074, byteArrayOf(), false),
    val failCount: String,
    val subChanG: String,
    val chanG: String,
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val vpnYn: String,
    val loginMthS1: String,
    val verInfS50: String,
    val macAdr1S64: String,
    val macAdr2S64: String,
    val verS10: String,
    val appVer: String,
    val osTypS1: String,
    val sbankSvcCS20: String,
    val sbankVerS10: String,
    val sbankOsVerS30: String,
    val sbankHpNoS30: String,
    val sbankHpTelcomS30: String,
    val sbankHpModelS30: String,
    val sbankUuid1S64: String,
    val sbankMacAdr1S64: String,
    val sbankHpEtcInf1S50: String = STLnwi.STLnwv(byteArrayOf(), 539369650, -455916224, false),
    val sbankHpInfS200: String,
) {
    /**
     * Maps each input straight to one field with no checks, so empty strings pass through
     * unchanged. verS10 takes channelData.appVersionName while appVer takes
     * ktbData.appVersionName, so the two can differ. verInfS50 is always computed rather than
     * passed in, and the two defaulted fields keep their defaults.
     */
    constructor(
        channelData: ChannelData,
        ktbData: KtbData,
        ciNo: String,
        custNo: String,
        signTx: String,
        certTx: String,
        failCount: String,
        vpnYn: String,
        loginMth: String,
    ) : this(
        ciNoS100 = ciNo,
        cusNoS10 = custNo,
        signTxId = signTx,
        certTxId = certTx,
        failCount = failCount,
        subChanG = channelData.subChannelType,
        chanG = channelData.channelType,
        trmGS1 = channelData.deviceType,
        trmNatvNoS200 = channelData.deviceId,
        trmTokenS4000 = channelData.pushToken,
        vpnYn = vpnYn,
        loginMthS1 = loginMth,
        verInfS50 = STLnwi.STLnxf(-212371732, 1024950091, 63427492, byteArrayOf(), 2136157826, false),
        macAdr1S64 = channelData.uuid1,
        macAdr2S64 = channelData.uuid2,
        verS10 = channelData.appVersionName,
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
        sbankHpInfS200 = ktbData.sbankPhoneInfo,
    )

    // All field values joined without names or separators
    override fun toString(): String =
        ciNoS100 + cusNoS10 + signTxId + certTxId + testLoginYn1 + failCount + subChanG + chanG + trmGS1 +
            trmNatvNoS200 + trmTokenS4000 + vpnYn + loginMthS1 + verInfS50 + macAdr1S64 + macAdr2S64 + verS10 +
            appVer + osTypS1 + sbankSvcCS20 + sbankVerS10 + sbankOsVerS30 + sbankHpNoS30 + sbankHpTelcomS30 +
            sbankHpModelS30 + sbankUuid1S64 + sbankMacAdr1S64 + sbankHpEtcInf1S50 + sbankHpInfS200
}
