/*
 * A LanteNiaError for rejected input: a category plus message.
 */
package com.selrilia.supersol.presentation.model

data class LanteNiaInputError(val type: Type, val message: String): LanteNiaError() {
    /**
     * needInputRefresh is true only for CONTINUE_NUM, SAM_NUM and INPUT_ERROR.
     */
    enum class Type(val needInputRefresh: Boolean) {
        INPUT_NULL(false),
        CONTINUE_NUM(true),
        SAM_NUM(true),
        UNDER_MIN_LENGTH(false),
        OVER_MAX_LENGTH(false),
        INPUT_ERROR(true),
    }
}
