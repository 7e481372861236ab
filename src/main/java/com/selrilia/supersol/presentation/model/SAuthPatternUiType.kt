/*
 * Two pattern UI modes; SAuthPatternArgs defaults to Auth.
 */
package com.selrilia.supersol.presentation.model

enum class SAuthPatternUiType {
    Auth, Register
}
