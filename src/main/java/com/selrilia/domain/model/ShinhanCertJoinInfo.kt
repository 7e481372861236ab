package com.selrilia.domain.model

import java.util.Date

/**
 * The bank certificate state of a shared platform device user: the status worked out from the
 * issue history, and the cloud certificate that is still valid, if any.
 */
data class ShinhanCertJoinInfo(
    val status: ShinhanCertStatus,
    val hasShinhanCertIssueHistory: Boolean,
    val hasAliveShinhanCert: Boolean,
    val cloudCert: Cert?,
) {
    data class Cert(
        val certSeqNo: String,
        val existCloudCert: Boolean,
        val existNativeCert: Boolean,
        val certExpireDateTime: Date,
    ) {
        /**
         * A certificate can be used while it is stored in the cloud and not yet expired.
         */
        val isAvailable: Boolean
            get() = existCloudCert && certExpireDateTime.after(Date())
    }
}
