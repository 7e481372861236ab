/*
 * Configures a kotlinx.serialization JsonBuilder by setting its encodeDefaults option from a
 * decoded constant. It can be passed as a function value through invoke or the shared companion
 * instance.
 */
package com.selrilia.supersol.presentation.ui.facecall

import kotlinx.serialization.json.JsonBuilder
import unnamed.StringDecoder

class FaceCallAuthActivityCallbackJavaScriptResult : (JsonBuilder) -> Unit {
    fun configureJson(builder: JsonBuilder) {
        val encodeDefaultsFlag = StringDecoder.decodeString3(
            byteArrayOf(61),
            1744610689,
            -1142238264,
            -1614482812,
            -1877280848,
            false
        )
        // The flag is true only when the decoded text parses to an integer above zero; non-numeric
        // text makes toInt throw.
        builder.encodeDefaults = encodeDefaultsFlag.toInt() > 0
        return
    }

    override fun invoke(builder: JsonBuilder) {
        configureJson(builder)
    }

    companion object {
        val instance: FaceCallAuthActivityCallbackJavaScriptResult =
            FaceCallAuthActivityCallbackJavaScriptResult()
    }
}
