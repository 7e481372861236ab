/*
 * Wraps a fixed page count in a function that returns it on every call.
 */
package com.selrilia.supersol.presentation.ui.main.view

class PagerPageCount(private val pageCount: Int) : () -> Int {
    override fun invoke(): Int {
        return pageCount
    }
}
