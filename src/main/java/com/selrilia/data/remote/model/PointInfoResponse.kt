/*
 * Models a serializable response: a list of nested PointInfo records plus an Int count, a String
 * key and an Int total. kotlinx.serialization decodes it, and the default on each field fills in
 * any key the input omits. Both classes override the data-class toString and build their text by
 * hand, and the outer text embeds the list, whose items print through PointInfo.toString.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Missing keys fall back to an empty list, 0, or the string returned by STLnwi.STLnwz.
 */
@Serializable
data class PointInfoResponse(
    val pointInfoList: List<PointInfo> = listOf(),
    val grid01Cnt: Int = 0,
    val nxtInqrKey: String = STLnwi.STLnwz(-703327576, ByteArray(0), -1769903863, 1700284352, false),
    val shplusTotRemdrPnt: Int = 0
) {
    // grid01Cnt is printed without its label
    override fun toString(): String {
        // Concatenating the list calls List.toString, which puts each PointInfo.toString result
        // inside square brackets.
        return "PointInfoResponse(pointInfoList=" + pointInfoList + "" + grid01Cnt + ", nxtInqrKey=" +
            nxtInqrKey + ", shplusTotRemdrPnt=" + shplusTotRemdrPnt + ")"
    }

    /**
     * All six String fields share one identical STLnwz default call, and both Int fields default
     * to 0.
     */
    @Serializable
    data class PointInfo(
        val pntCanYn: String = STLnwi.STLnwz(1589187496, ByteArray(0), -122172015, -24772368, false),
        val pntJkripUseGCd: String = STLnwi.STLnwz(1589187496, ByteArray(0), -122172015, -24772368, false),
        val pntJkripUseNm: String = STLnwi.STLnwz(1589187496, ByteArray(0), -122172015, -24772368, false),
        val pntJkripUseRsnNm: String = STLnwi.STLnwz(1589187496, ByteArray(0), -122172015, -24772368, false),
        val pntJkripUseV: Int = 0,
        val shplusPntOccrDt: String = STLnwi.STLnwz(1589187496, ByteArray(0), -122172015, -24772368, false),
        val shplusPntOccrTimes: String = STLnwi.STLnwz(1589187496, ByteArray(0), -122172015, -24772368, false),
        val shplusRemdrPnt: Int = 0
    ) {
        // The fields between pntCanYn and shplusPntOccrDt are printed without labels
        override fun toString(): String {
            return "PointInfo(pntCanYn=" + pntCanYn + "" + pntJkripUseGCd + "" +
                pntJkripUseNm + "" + pntJkripUseRsnNm + "" + pntJkripUseV +
                ", shplusPntOccrDt=" + shplusPntOccrDt + ", shplusPntOccrTimes=" + shplusPntOccrTimes +
                ", shplusRemdrPnt=" + shplusRemdrPnt + ")"
        }
    }
}
