package com.selrilia.domain.model

/**
 * The bank certificate state of a shared platform device user: the status worked out from the
 * issue history and the certificate that is still valid, if any.
 */
data class ShinhanCertJoinInfo(
    val status: ShinhanCertStatus,
    val existIssueHisYn: Boolean,
    val existAliveCertYn: Boolean,
    val validCert: Cert?,
) {
    data class Cert(
        val certSeqNo: String,
        val certExists: Boolean,
        val deviceChanged: Boolean,
        val expireDate: java.util.Date,
    ) {
        val isAvailable: Boolean
            get() = certExists && expireDate.after(java.util.Date())
    }
}
