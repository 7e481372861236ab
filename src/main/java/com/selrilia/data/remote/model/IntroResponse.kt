/*
 * Holds the intro response as a kotlinx.serialization class whose fields are all plain strings.
 * Each field defaults to the same StringDecoder.decode call, so a key missing from the payload
 * gets that decoded value instead of failing deserialization.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * The generated serializer maps each JSON key to the property of the same name. Because every
 * property has a default, none is required, and the default expression runs for each missing key
 * when an instance is built. An explicit JSON null still fails for these non-nullable fields
 * unless coerceInputValues is enabled. With default settings, values equal to their defaults are
 * left out on encoding. No field is converted here, so any flag or number stays raw text.
 */
@Serializable
data class IntroResponse(
    val koreaIpYnS1: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val shsignClientId: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val shsignPreLoadingUrl: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),

    val svcGS30: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val mkVerS10: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val mkSttDtS8: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val updateMsgS300: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val mkVerUrlS300: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val downGListS30: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val forceUpdateYnS1: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),

    val emrgNotiCtntYnS1: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val emrgNotiCtntS1000: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val emrgNotiCtntUrlS300: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val emrgNotiAfForceEndYnS1: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val emrgNotiCtntS14: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val emrgNotiKS100: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),

    val trxDtS10: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false),
    val trxTimesS8: String = StringDecoder.decode(-905402922, 1383074406, 1724572422, 1940810290, ByteArray(0), false)
)
