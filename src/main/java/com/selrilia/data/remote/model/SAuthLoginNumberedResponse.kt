package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

// Another shape of the SAuth login response than SAuthLoginResponse. Nothing calls it.
@Serializable
class SAuthLoginNumberedResponse {
    // Twenty required string elements, serialized in declaration order.
    @Serializable
    data class NotiAccount(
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
        val element13: String,
        val element14: String,
        val element15: String,
        val element16: String,
        val element17: String,
        val element18: String,
        val element19: String
    )
}
