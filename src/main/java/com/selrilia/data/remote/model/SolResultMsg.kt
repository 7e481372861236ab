/*
 * Carries optional message texts decoded with kotlinx.serialization: six default, two user and one
 * additional message.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a key missing from the input decodes without error and stays
 * null.
 */
@Serializable
data class SolResultMsg(
    val errorDefaultMsg1: String? = null,
    val errorDefaultMsg2: String? = null,
    val errorDefaultMsg3: String? = null,
    val errorDefaultMsg4: String? = null,
    val errorDefaultMsg5: String? = null,
    val errorDefaultMsg6: String? = null,

    val errorUserMsg1: String? = null,
    val errorUserMsg2: String? = null,

    val errorAdditionalMsg: String? = null,
)
