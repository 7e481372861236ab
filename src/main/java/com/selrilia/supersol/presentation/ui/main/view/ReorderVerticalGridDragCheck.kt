package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import unnamed.ReorderItem

class ReorderVerticalGridDragCheck(private val viewModel: SHPMainViewModel) : Function2<ReorderItem, ReorderItem, Boolean> {
    override fun invoke(p1: ReorderItem, p2: ReorderItem): Boolean {
        return viewModel.isDragEnabled(p1, p2)
    }
}
