package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SpDeviceUserResponse(
    val ret_time: String = "",
    val ret_data: SPlusUser? = null
) {
    // Fourteen required string elements, in descriptor order.
    @Serializable
    data class SPlusUser(
        val element0: String,
        val element1: String,
        val element2: String,
        val element3: String,
        val element4: String,
        val element5: String,
        val element6: String,
        val element7: String,
        val element8: String,
        val element9: String,
        val element10: String,
        val element11: String,
        val element12: String,
        val element13: String
    )
}
