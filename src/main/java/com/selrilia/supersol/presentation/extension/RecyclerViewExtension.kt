/*
 * Registers an adapter observer that runs block only on whole-data onChanged notifications. It
 * returns the observer so the caller can unregister it.
 */
package com.selrilia.supersol.presentation.extension

import androidx.recyclerview.widget.RecyclerView

inline fun RecyclerView.Adapter<*>.doOnChanged(crossinline block: () -> Unit): RecyclerView.AdapterDataObserver {
    val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = block()
    }
    registerAdapterDataObserver(observer)

    return observer
}
