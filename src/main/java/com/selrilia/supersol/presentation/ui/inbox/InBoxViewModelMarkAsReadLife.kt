/*
 * Calls markAsReadLife with a default LifeMarkAsReadModel only when isLifeMember is true;
 * otherwise invoke does nothing.
 */
package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.model.LifeMarkAsReadModel

internal class InBoxViewModelMarkAsReadLife(private val viewModel: InBoxViewModel) {

    suspend operator fun invoke() {
        if (viewModel.isLifeMember) {
            viewModel.markAsReadLife.invoke(LifeMarkAsReadModel())
        }
    }
}
