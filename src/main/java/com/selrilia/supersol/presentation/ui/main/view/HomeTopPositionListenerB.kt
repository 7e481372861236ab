/*
 * Same as the listener above: stores the node's parent-relative y offset in the given
 * MutableIntState through SHPMainActivity and logs the result.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import timber.log.Timber

internal class HomeTopPositionListenerB(private val state: MutableIntState) : (LayoutCoordinates) -> Unit {
    private fun updateTopPosition(coordinates: LayoutCoordinates) {
        SHPMainActivity.setHomeContentTopPosition(state, coordinates.positionInParent().y.toInt())
        Timber.d("onGloballyPositioned topPosition:" + SHPMainActivity.homeContentTopPosition(state))
    }

    /**
     * Because the class is itself a (LayoutCoordinates) -> Unit, an instance can be handed
     * straight to any layout callback of that type.
     */
    override operator fun invoke(coordinates: LayoutCoordinates) = updateTopPosition(coordinates)
}
