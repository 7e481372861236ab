package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import unnamed.ReorderItem

class ReorderVerticalGridMove(private val viewModel: SHPMainViewModel) : Function2<ReorderItem, ReorderItem, kotlin.Unit> {
    override fun invoke(p1: ReorderItem, p2: ReorderItem) {
        viewModel.moveItem(p1, p2)
    }
}
