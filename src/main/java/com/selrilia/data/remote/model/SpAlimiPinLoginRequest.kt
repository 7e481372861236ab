/*
 * Builds a serializable login request from a customer number, a PIN, and device and app details.
 * The secondary constructor copies ChannelData and KtbData properties one-to-one into fields.
 * verInfS50 and the sbankHpEtcInf1S50 default are the only values taken from StringDecoder calls
 * rather than from the inputs.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData
import unnamed.StringDecoder

/**
 * kotlinx.serialization generates a serializer that keys each field by its property name.
 * sbankHpEtcInf1S50 is the only property with a default, so it alone may be missing when decoding.
 * Under Json's default settings it is also left out of the encoded output when it equals that
 * default. Every other field must be present.
 */
@Serializable
data class SpAlimiPinLoginRequest(
    val ciNoS100: String,
    val pinNoS24: String,
    val verInfS50: String,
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
    val sbankHpEtcInf1S50: String = StringDecoder.decodeBytesAtSecond(2000729025, ByteArray(0), -1699434166, 2078434504, 1382401836, false),
    val sbankHpInfS200: String,
) {
    // Builds the request from the channel and device data, keeping the default for sbankHpEtcInf1S50
    constructor(channelData: ChannelData, ktbData: KtbData, ciNo: String, pinNo: String) : this(
        ciNoS100 = ciNo,
        pinNoS24 = pinNo,
        verInfS50 = StringDecoder.decodeBytesAtFourth(-2004259906, -205133261, 1480186367, byteArrayOf(), 1766906168, false),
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
}
