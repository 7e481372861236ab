/*
 * Six string fields default to empty, except inqrSortGCd, which defaults to "1".
 */
package com.selrilia.domain.model

data class PointInfoModel(
    val filler: String = "",
    val inqrEndt: String = "",
    val inqrSjdt: String = "",
    val inqrSortGCd: String = "1",
    val nxtInqrKey: String = "",
    val pntInqrGCd: String = "",
)
