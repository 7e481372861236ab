package com.selrilia.domain.model

/**
 * Which certificate a simple token is translated for: the simple-auth (SAuth) credential or the
 * bank certificate.
 */
enum class SAuthCertType {
    SAuth,
    ShinhanCert,
}
