/*
 * Chooses the PIN screen's mode: None, the default, or Recover.
 */
package com.selrilia.supersol.presentation.model

enum class SAuthPinUiType {
    None,
    Recover
}
