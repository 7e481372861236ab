/*
 * Click callback holding one fixed index; each invocation overwrites the shared MutableIntState
 * with that index.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

import androidx.compose.runtime.MutableIntState

class AccountListItemClickHandler(
    private val index: Int,
    private val rememberIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        rememberIndex.intValue = index
    }
}
