/*
 * Wraps the view model's drag rule as a function that the reorderable grid calls to ask whether a
 * dragged item may pass over a given position.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import com.selrilia.supersol.presentation.ui.main.model.ReorderableItemPosition

class ReorderVerticalGridDragCheck(private val viewModel: SHPMainViewModel) : Function2<ReorderableItemPosition, ReorderableItemPosition, Boolean> {
    override fun invoke(draggedOver: ReorderableItemPosition, dragging: ReorderableItemPosition): Boolean {
        return viewModel.isDragEnabled(draggedOver, dragging)
    }
}
