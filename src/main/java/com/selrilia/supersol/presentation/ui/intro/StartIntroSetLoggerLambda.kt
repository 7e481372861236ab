/*
 * Runs the view model's logger data setup as one suspending step.
 */
package com.selrilia.supersol.presentation.ui.intro

class StartIntroSetLoggerLambda(
    private val viewModel: IntroViewModel,
) {
    suspend fun run() {
        viewModel.setLoggerData()
    }
}
