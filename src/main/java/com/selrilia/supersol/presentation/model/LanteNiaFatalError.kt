/*
 * A LanteNiaError pairing a fixed failure category with a message.
 */
package com.selrilia.supersol.presentation.model

data class LanteNiaFatalError(val type: Type, val message: String): LanteNiaError() {
    enum class Type {
        INIT_FAILED, RESULT_TRANSFORM_FAILED, UNKNOWN
    }
}
