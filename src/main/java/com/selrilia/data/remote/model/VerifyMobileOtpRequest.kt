/*
 * Serializable request body holding one string field, the value to verify.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class VerifyMobileOtpRequest(val mOtpCdPswdS24: String) {
    /**
     * Returns the bare field value, not the data-class default form.
     */
    override fun toString(): String = mOtpCdPswdS24
}
