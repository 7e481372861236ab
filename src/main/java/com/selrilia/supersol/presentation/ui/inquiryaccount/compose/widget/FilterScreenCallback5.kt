/*
 * Usable wherever a () -> Unit lambda is expected; invoking it changes nothing.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

// No-op callback.
class FilterScreenCallback5: Function0<Unit> {
    override fun invoke() {}
}
