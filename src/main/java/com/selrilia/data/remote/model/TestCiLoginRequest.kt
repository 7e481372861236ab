/*
 * Holds the fields of a login request keyed by the ci and customer numbers and turns them into a
 * serializable object for sending. The secondary constructor copies values from ChannelData
 * (channel, device, push token, uuids, app version) and KtbData (OS and sbank phone details) into
 * the primary properties. Only verInfS50, testLoginYn1 and sbankHpEtcInf1S50 take values from
 * STLnwi calls rather than from the caller.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData
import unnamed.STLnwi

/**
 * The generated serializer uses these property names as the serialized field names, so renaming a
 * property changes the wire format. When decoding, only testLoginYn1 and sbankHpEtcInf1S50 may be
 * missing from the input, because they have defaults. Every other property is required, and an
 * input that lacks one fails to decode.
 */
@Serializable
data class TestCiLoginRequest(
    // ci
    val ciNoS100: String,
    val cusNoS10: String,
    val testLoginYn1: String = STLnwi.STLnxd(-1574415960, byteArrayOf(), 1629118063, -1218028944, -1911962757, false),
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
    val sbankHpEtcInf1S50: String = STLnwi.STLnxf(-1924328039, -1086593520, -918358853, byteArrayOf(), -1726423324, false),
    val sbankHpInfS200: String
) {
    // Builds the request from channel and device data; testLoginYn1 and sbankHpEtcInf1S50 keep their defaults
    constructor(channelData: ChannelData, ktbData: KtbData, ciNo: String, cusNo: String, vpnYn: String, loginMethod: String) : this(
        ciNo,
        cusNo,
        subChanG = channelData.subChannelType,
        chanG = channelData.channelType,
        trmGS1 = channelData.deviceType,
        trmNatvNoS200 = channelData.deviceId,
        trmTokenS4000 = channelData.pushToken,
        vpnYn = vpnYn,
        loginMthS1 = loginMethod,
        verInfS50 = STLnwi.STLnxc(byteArrayOf(), -1256695495, 1363206566, 463244611, 274127711, false),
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
}
