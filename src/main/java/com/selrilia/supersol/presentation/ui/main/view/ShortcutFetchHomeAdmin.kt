/*
 * Starts the view model's home admin fetch with the given loading flag and returns its Job to the
 * caller.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import kotlinx.coroutines.Job

class ShortcutFetchHomeAdmin(private val viewModel: SHPMainViewModel) : Function1<Boolean, Job> {
    override fun invoke(showLoading: Boolean): Job {
        return viewModel.fetchHomeAdminData(showLoading)

    }
}
