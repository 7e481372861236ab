package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Only customerId is non-null, so a null or missing customerId makes decoding fail; no field has a
 * default value.
 */
@Serializable
data class SpAlimiPinLoginResponse(
    val languageEnum: String?,
    val customerId: String,
    val userEmail: String?,
    val resultMessage: String?,
    val expiredDate: String?,
    val email: String?,
    val userName: String?,
    val activeYn: String?,
    val isShinhanSub: Boolean?,
    val birthDate: String?,
    val birthDateCheck: String?,
    val isHighAnuity: Boolean?,
    val resultCode: String?,
    val natyNo: String?,
    val notiAccount: NotiAccount?,
    val hpNo: String?,
) {
    /**
     * notiAccount may be null, but a present account must carry all three fields or decoding
     * fails.
     */
    @Serializable
    data class NotiAccount(
        val bankCode: String,
        val drawbName: String,
        val accountNo: String,
    )
}
