/*
 * Wraps the view model's home admin data fetch as a (Boolean) -> Job function, passing the flag
 * through and returning its Job.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import kotlinx.coroutines.Job

/** SHPMainViewModel.fetchHomeAdminData 함수 참조 */
class CallFetchHomeAdminData(private val viewModel: SHPMainViewModel) : (Boolean) -> Job {
	override fun invoke(fetch: Boolean): Job =
			viewModel.fetchHomeAdminData(fetch)
}
