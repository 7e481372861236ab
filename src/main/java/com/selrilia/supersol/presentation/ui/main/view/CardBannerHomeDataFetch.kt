/*
 * Wraps SHPMainViewModel.fetchHomeAdminData as a (Boolean) -> Job function, forwarding the flag
 * and returning its Job unchanged.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel

import kotlinx.coroutines.Job

class CardBannerHomeDataFetch(private val viewModel: SHPMainViewModel) : (Boolean) -> Job {
    override fun invoke(value: Boolean): Job {

        return viewModel.fetchHomeAdminData(value)
    }
}
