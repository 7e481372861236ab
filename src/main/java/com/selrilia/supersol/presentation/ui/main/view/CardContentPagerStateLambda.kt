/*
 * Function object that returns the same page index it was given when constructed.
 */
package com.selrilia.supersol.presentation.ui.main.view

class CardContentPagerStateLambda(private val initialPage: Int) : (() -> Int) {
    override fun invoke(): Int = initialPage
}
