/*
 * Carries point entries with their count, a next key and a total, all defaulting to empty or zero.
 */
package com.selrilia.domain.model

data class PointInfoResModel(
    val grid01: List<PointInfo> = listOf<PointInfo>(),
    val grid01Cnt: Int = 0,
    val nxtInqrKey: String = "",
    val shplusTotRemdrPnt: Int = 0
) {
    /**
     * Each entry defaults every field to empty text or zero.
     */
    data class PointInfo(
        val pntCanYn: String = "",
        val pntJkripUseGCd: String = "",
        val pntJkripUseNm: String = "",
        val pntJkripUseRsnNm: String = "",
        val pntJkripUseV: Int = 0,
        val shplusPntOccrDt: String = "",
        val shplusPntOccrTimes: String = "",
        val shplusRemdrPnt: Int = 0
    )
}
