/*
 * Wraps the view model's move as a function that the reorderable grid calls with the source and
 * target positions, so that the view model changes the order.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import com.selrilia.supersol.presentation.ui.main.model.ReorderableItemPosition

class ReorderVerticalGridMove(private val viewModel: SHPMainViewModel) : Function2<ReorderableItemPosition, ReorderableItemPosition, kotlin.Unit> {
    override fun invoke(from: ReorderableItemPosition, to: ReorderableItemPosition) {
        viewModel.moveItem(from, to)
    }
}
