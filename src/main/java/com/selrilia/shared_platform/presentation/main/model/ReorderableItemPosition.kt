/*
 * Pairs a list index with an optional, nullable key.
 */
package com.selrilia.shared_platform.presentation.main.model

data class ReorderableItemPosition(val index: Int, val key: Any?)
