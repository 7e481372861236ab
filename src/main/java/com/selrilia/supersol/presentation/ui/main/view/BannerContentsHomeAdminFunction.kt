/*
 * Wraps the view model's fetchHomeAdminData as a (Boolean) -> Job function, passing the flag
 * through and returning the resulting job.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import kotlinx.coroutines.Job

class BannerContentsHomeAdminFunction(private val receiver: SHPMainViewModel) : (Boolean) -> Job {

    override fun invoke(value: Boolean): Job = receiver.fetchHomeAdminData(value)

}
