/*
 * Models the server environments as a closed set of variants, each carrying its own display text.
 */
package unnamed

import com.selrilia.supersol.presentation.model.UiText

/**
 * Sealed, so an exhaustive when over a variant must handle the production, test and develop cases.
 */
sealed class ServerVariant(open val uiText: UiText) {

    data class ProdServer(override val uiText: UiText) : ServerVariant(uiText = uiText)

    data class TestServer(override val uiText: UiText) : ServerVariant(uiText = uiText)

    data class DevelopServer(override val uiText: UiText) : ServerVariant(uiText = uiText)
}
