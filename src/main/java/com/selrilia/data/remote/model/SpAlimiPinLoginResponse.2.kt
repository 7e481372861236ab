package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpAlimiPinLoginResponse(
    val grid01Cnt: Int = 0,
    val grid01: List<NotiAccount> = emptyList(),
    val acDrynS1: String = "",
    val cusnoS10: String = "",
    val bnkCusYnVS5: String = "",
    val cusnm: String = "",
    val pinNoCnfgUmvS5: String = "",
    val hpNo: String = "",
    val ltstLoginDttmS20: String = "",
    val entSangtaeS1: String = "",
    val trmSerS10: String = "",
    val smsEntYnS1: String = "",
    val masOtrxNoS8: String = "",
    val masMkDtS8: String = "",
    val ciNoS100: String = "",
    val pinNoChgDlayYnS1: String = "",
    val easyviewYnS1: String = "",
    val previewYnS1: String = "",
    val spCusYnVS5: String = "",
    val rejoinYnS1: String = "",
    val onlyAgeN3: Int = 0,
    val biryrMmddS6: String = "",
    val cusSangtaeS2: String = "",
    val tculbCusgdC: String = "",
    val tculbPntL10: Long = 0L,
    val yhSexS1: String = "",
    val locMnYnS1: String = "",
    val pinnoChgRemainDayS4: String = "",
    @SerialName("rwdAppClbNoS13") val rwdAppClbNoS13: String = "",
    val membGCS2: String = "",
    val rwdAppTrxUS2: String = "",
    val comEfdate: String = "",
    val comEfSerialno: String = "",
)
