/*
 * Wraps the view model's shortcut group fetch as a Boolean-to-Job function, so it can be passed
 * wherever such a callback is expected.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import kotlinx.coroutines.Job

class ShortcutGroupFetcher(private val viewModel: SHPMainViewModel) : (Boolean) -> Job {
    fun requestShortcutGroupData(refresh: Boolean): Job = viewModel.fetchShortcutGroupData(refresh)
    override fun invoke(refresh: Boolean): Job = requestShortcutGroupData(refresh)
}
