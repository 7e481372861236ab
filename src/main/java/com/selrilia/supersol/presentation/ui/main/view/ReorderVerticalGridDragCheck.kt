package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import com.selrilia.supersol.presentation.ui.main.model.ReorderableItemPosition

class ReorderVerticalGridDragCheck(private val viewModel: SHPMainViewModel) : Function2<ReorderableItemPosition, ReorderableItemPosition, Boolean> {
    override fun invoke(p1: ReorderableItemPosition, p2: ReorderableItemPosition): Boolean {
        return viewModel.isDragEnabled(p1, p2)
    }
}
