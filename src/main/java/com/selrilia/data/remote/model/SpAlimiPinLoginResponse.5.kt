package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SpAlimiPinLoginResponse(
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
    val pinnoChgRemainDayS4: String,
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String,
) {
    // Only some of the fields are printed with a label; the rest are appended directly.
    override fun toString(): String =
        "SpAlimiPinLoginResponse(grid01Cnt=${grid01Cnt}, grid01=${grid01}${acDrynS1}" +
            ", cusnoS10=${cusnoS10}${bnkCusYnVS5}, cusnm=${cusnm}" +
            "${pinNoCnfgUmvS5}${hpNo}${ltstLoginDttmS20}, entSangtaeS1=" +
            "${entSangtaeS1}${trmSerS10}${smsEntYnS1}" +
            "${masOtrxNoS8}${masMkDtS8}${ciNoS100}" +
            "${pinNoChgDlayYnS1}${easyviewYnS1}, previewYnS1=${previewYnS1}" +
            "${spCusYnVS5}, rejoinYnS1=${rejoinYnS1}, onlyAgeN3=${onlyAgeN3}" +
            "${biryrMmddS6}, cusSangtaeS2=${cusSangtaeS2}, tculbCusgdC=${tculbCusgdC}" +
            "${tculbPntL10}${yhSexS1}${locMnYnS1}, pinnoChgRemainDayS4=" +
            "${pinnoChgRemainDayS4}${rwdAppClbNoS13}${membGCS2}" +
            "${rwdAppTrxUS2}, comEfdate=${comEfdate}, comEfSerialno=${comEfSerialno}"
}
