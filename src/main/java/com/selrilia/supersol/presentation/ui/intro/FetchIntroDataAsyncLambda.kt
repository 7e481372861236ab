/*
 * Exposes the view model's intro data fetch as one suspending run that returns the IntroModel.
 */
package com.selrilia.supersol.presentation.ui.intro

import com.selrilia.domain.model.IntroModel

class FetchIntroDataAsyncLambda(
    private val viewModel: IntroViewModel,
) {
    suspend fun run(): IntroModel {
        return viewModel.fetchIntroData()
    }
}
