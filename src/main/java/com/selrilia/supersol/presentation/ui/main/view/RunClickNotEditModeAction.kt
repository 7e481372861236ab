/*
 * Hands clickNotEditMode a new InvokeWithCardPayCheckAction wrapping the stored function, so that
 * function runs with its two flags only if clickNotEditMode invokes the action.
 */
package com.selrilia.supersol.presentation.ui.main.view

import kotlin.reflect.KFunction
import kotlinx.coroutines.Job

internal class RunClickNotEditModeAction(
    private val activity: SHPMainActivity,
    private val jobFunction: KFunction<Job>

) : () -> Unit {
    private fun runClickNotEditMode() {
        activity.clickNotEditMode(
            InvokeWithCardPayCheckAction(jobFunction, activity)
        )
    }

    override fun invoke() = runClickNotEditMode()
}
