/*
 * Sets a graphics layer's Z rotation from a Float state. This applies only to items that are not
 * fixed, and only in edit mode. Otherwise the rotation stays at 0 degrees.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData

class ShortcutItemRotation(
    private val item: ShortcutData,
    private val inEditMode: Boolean,
    private val rotationState: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationZ = if (!item.isFix && inEditMode) {
            rotationState.value
        } else 0f
    }
}
