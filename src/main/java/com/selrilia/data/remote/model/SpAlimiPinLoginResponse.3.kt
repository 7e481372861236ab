package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecryptor

/**
 * Fields without a default are required: decoding fails with a serialization exception if any is
 * missing, including the six after the optional block. A defaulted field may be absent and then
 * takes its default. The string defaults are computed by a decrypt call on each construction where
 * the field is missing. The numeric defaults are -1 for onlyAgeN3 and 0 for tculbPntL10.
 */
@Serializable
data class SpAlimiPinLoginResponse (
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,
    val acDrynS1: String,
    val cusnoS10: String,
    val bnkCusYnVS5: String,
    val cusnm: String,
    val pinNoCnfgUmvS5: String,
    val hpNo: String,
    val ltstLoginDttmS20: String,
    val entSangtaeS1: String,
    val trmSerS10: String,
    val smsEntYnS1: String,
    val masOtrxNoS8: String,
    val masMkDtS8: String,
    // Optional fields: only encoded when they differ from their default
    val ciNoS100: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val pinNoChgDlayYnS1: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val easyviewYnS1: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val previewYnS1: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val spCusYnVS5: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val rejoinYnS1: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val onlyAgeN3: Int = -1,
    val biryrMmddS6: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val cusSangtaeS2: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val tculbCusgdC: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val tculbPntL10: Long = 0L,
    val yhSexS1: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val locMnYnS1: String = StringDecryptor.decrypt(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    val pinnoChgRemainDayS4: String,
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String
)
