package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class LanteNiaResponse(
    val rstC: String,
    val rstVS2000: String = StringDecoder.decode(ByteArray(0), 2105797611, -1752012537, false),
) {
    // No separator between rstC and rstVS2000 in the text form
    override fun toString(): String = "LanteNiaResponse(rstC=" + rstC + "" + rstVS2000 + ")"
}
