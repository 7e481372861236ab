/*
 * Calls the view model's markAsReadCard only when isCardMember is true; otherwise invoke does
 * nothing.
 */
package com.selrilia.supersol.presentation.ui.inbox

internal class InBoxViewModelMarkAsReadCard(private val viewModel: InBoxViewModel) {

    suspend operator fun invoke() {
        if (viewModel.isCardMember) {
            viewModel.markAsReadCard.invoke()
        }
    }
}
