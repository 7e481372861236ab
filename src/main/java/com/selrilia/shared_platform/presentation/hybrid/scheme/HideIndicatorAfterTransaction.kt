/*
 * Hides the card-pay indicator immediately, doing nothing when none is set.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

internal fun SHPSchemeCardPay.hideIndicatorAfterTransaction() {
    indicator?.hideDirect()
}
