/*
 * Hides the card-pay indicator directly, and does nothing when the indicator is null.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

internal class TransactionFinishedIndicatorHider(
    private val pay: SHPSchemeCardPay,
) {
    fun run() {
        pay.indicator?.hideDirect()
    }
}
