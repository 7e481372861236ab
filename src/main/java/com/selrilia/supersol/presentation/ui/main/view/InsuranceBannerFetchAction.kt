/*
 * Adapts the view model's home admin data fetch into a (Boolean) -> Job function, passing the
 * show-loading flag through and returning its Job.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import kotlinx.coroutines.Job

private class InsuranceBannerFetchAction(
    private val receiver: SHPMainViewModel
) : (Boolean) -> Job {
    override fun invoke(showLoading: Boolean): Job = receiver.fetchHomeAdminData(showLoading)
}
