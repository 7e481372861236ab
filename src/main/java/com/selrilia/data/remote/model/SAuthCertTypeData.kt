/*
 * Enumerates two certificate types as plain constants that carry no extra data.
 */
package com.selrilia.data.remote.model

enum class SAuthCertTypeData {

    ShinhanCert,

    SAuth
}
