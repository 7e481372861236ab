/*
 * Runs the view model's legacy preference move as one suspending step.
 */
package com.selrilia.supersol.presentation.ui.intro

class StartIntroMoveLegacyLambda(
    private val viewModel: IntroViewModel,
) {
    suspend fun run() {
        viewModel.moveLegacyPreference()
    }
}
