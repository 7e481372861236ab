/*
 * Gson model that maps a JSON list of entries, each pairing a key string with an encrypted text
 * string.
 */
package com.selrilia.shared_platform.model.data

import com.google.gson.annotations.SerializedName

data class SHSPEncData(
    @SerializedName("암호화목록")
    val list: List<EncData>
) {

    data class EncData(
        @SerializedName("일차암호화KEY")
        val key: String,
        @SerializedName("이차암호화문")
        val enc: String,
    )
}
