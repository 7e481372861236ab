/*
 * Holds a kotlinx.serialization response whose scalar fields are all strings, plus a list of
 * nested entry records.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ShinhanCertInfoResponse(
    val errCd: String,
    val errMsg: String,
    val custId: String,
    val existIssueHisYn: String,
    val existAliveCertYn: String,
    val grid01Cnt: String,
    val grid01: List<ShinhanCertInfo>
) {
    @Serializable
    data class ShinhanCertInfo(
        val certSeqNo: String,
        val existCloudCertYn: String,
        val existNativeCertYn: String,
        val certExpireTs: String
    )
}
