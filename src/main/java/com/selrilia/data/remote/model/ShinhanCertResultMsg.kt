/*
 * Holds error message strings that kotlinx.serialization decodes from serialized data, reading
 * each property from the key named in its SerialName annotation.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a missing key decodes to null instead of
 * causing an error.
 */
@Serializable
data class ShinhanCertResultMsg(
    @SerialName("ERR_DEFAULT_MSG1") val errorDefaultMsg1: String? = null,
    @SerialName("ERR_DEFAULT_MSG2") val errorDefaultMsg2: String? = null,
    @SerialName("ERR_DEFAULT_MSG3") val errorDefaultMsg3: String? = null,
    @SerialName("ERR_DEFAULT_MSG4") val errorDefaultMsg4: String? = null,
    @SerialName("ERR_DEFAULT_MSG5") val errorDefaultMsg5: String? = null,
    @SerialName("ERR_DEFAULT_MSG6") val errorDefaultMsg6: String? = null,
    @SerialName("ERR_USER_MSG1") val errorUserMsg1: String? = null,
    @SerialName("ERR_USER_MSG2") val errorUserMsg2: String? = null,
    @SerialName("ERR_ADDITIONAL_MSG") val errorAdditionalMsg: String? = null
)
