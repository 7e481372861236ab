/*
 * No-op click callback object; invoking it does nothing at all.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

object AccountInfoItemPreviewClickHandler : () -> Unit {
    override fun invoke() {
    }
}
