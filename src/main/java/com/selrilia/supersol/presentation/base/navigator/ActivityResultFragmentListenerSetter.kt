/*
 * Callable that, when invoked, stores the given result listener on the fragment's view model,
 * replacing any listener already set there.
 */
package com.selrilia.supersol.presentation.base.navigator

import unnamed.OnResultListener

internal class ActivityResultFragmentListenerSetter(
    private val fragment: ActivityResultFragment,
    private val listener: OnResultListener,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.listener = listener
    }
}
