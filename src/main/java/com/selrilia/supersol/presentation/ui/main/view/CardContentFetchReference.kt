/*
 * Forwards card fetch requests to the main view model and returns the Job that its fetchAppCard
 * gives back.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import kotlinx.coroutines.Job

class CardContentFetchReference(private val viewModel: SHPMainViewModel) {
    fun fetchAppCard2(force: Boolean, enabled: Boolean): Job {
        return viewModel.fetchAppCard(force, enabled)
    }
}
