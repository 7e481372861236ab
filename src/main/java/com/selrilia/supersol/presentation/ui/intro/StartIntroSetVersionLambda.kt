/*
 * Runs the view model's setSPVersion call as one suspending step.
 */
package com.selrilia.supersol.presentation.ui.intro

class StartIntroSetVersionLambda(
    private val viewModel: IntroViewModel,
) {
    suspend fun run() {
        viewModel.setSPVersion()
    }
}
