/*
 * Serializable request body holding a row identifier, a certificate-inquiry flag and device and
 * app details as one flat list of string properties. Callers usually build it through the
 * secondary constructor, which copies fields out of a ChannelData and a KtbData. Serialization
 * encodes and decodes through the primary constructor's properties, keyed by their names.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData
import unnamed.StringDecoder

/**
 * Every property except sbankHpEtcInf1S50 must be supplied; whether that defaulted field is
 * written out when unchanged depends on the serializer's encodeDefaults setting.
 */
@Serializable
data class SpDeviceUserRequest(
    val rowId: String,
    val shCertInqrYn: String,
    val subChanG: String,
    val chanG: String,
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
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
    /** 단말 기타 정보 1 */
    val sbankHpEtcInf1S50: String = StringDecoder.decode(byteArrayOf(), -962483315, -1307079244, 147317370, false),
    /** 휴대폰 정보 */
    val sbankHpInfS200: String,
){
    /**
     * The first group of properties comes from channelData and the rest from ktbData, so verS10
     * and appVer hold two separate version names. sbankHpEtcInf1S50 is never passed here and keeps
     * its decoded default.
     */
    constructor(
        rowId: String, //고유번호
        shCertInqrYn: String, //인증조회여부
        channelData: ChannelData, //채널 데이터
        ktbData: KtbData, //ktb 데이터
    ) : this(
        rowId = rowId,
        shCertInqrYn = shCertInqrYn,
        subChanG = channelData.subChannelType,
        chanG = channelData.channelType,
        trmGS1 = channelData.deviceType,
        trmNatvNoS200 = channelData.deviceId,
        trmTokenS4000 = channelData.pushToken,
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
        sbankHpInfS200 = ktbData.sbankPhoneInfo
    )

    /**
     * Concatenates every property value in declaration order without key names, replacing the
     * generated data-class form.
     */
    override fun toString(): String =
        "" + rowId + "" + shCertInqrYn + "" + subChanG +
            "" + chanG + "" + trmGS1 + "" + trmNatvNoS200 + "" +
            trmTokenS4000 + "" + macAdr1S64 + "" + macAdr2S64 + "" + verS10 +
            "" + appVer + "" + osTypS1 + "" + sbankSvcCS20 + "" +
            sbankVerS10 + "" + sbankOsVerS30 + "" + sbankHpNoS30 +
            "" + sbankHpTelcomS30 + "" + sbankHpModelS30 + "" +
            sbankUuid1S64 + "" + sbankMacAdr1S64 + "" + sbankHpEtcInf1S50 +
            "" + sbankHpInfS200 + ""
}
