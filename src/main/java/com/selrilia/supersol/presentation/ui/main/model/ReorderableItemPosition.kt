/*
 * Pairs an integer index with a key that may be any value or null.
 */
package com.selrilia.supersol.presentation.ui.main.model

data class ReorderableItemPosition(
    val index: Int,
    val key: Any?
)
