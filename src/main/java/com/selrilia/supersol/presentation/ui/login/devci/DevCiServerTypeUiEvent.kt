/*
 * Closed set of server-type events, each carrying display text readable through the base type.
 */
package com.selrilia.supersol.presentation.ui.login.devci

import com.selrilia.supersol.presentation.model.UiText

sealed class DevCiServerTypeUiEvent(open val uiText: UiText) {
    /**
     * Overriding uiText in the constructor puts it in each subclass's generated equals and copy.
     */
    data class DevelopServer(override val uiText: UiText) : DevCiServerTypeUiEvent(uiText)
    data class TestServer(override val uiText: UiText) : DevCiServerTypeUiEvent(uiText)
    data class ProdServer(override val uiText: UiText) : DevCiServerTypeUiEvent(uiText)
}
