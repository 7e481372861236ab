/*
 * Calls a stored function reference with one Boolean, true only when a decoded string parses to an
 * integer above zero, and discards the returned Job.
 */
package com.selrilia.supersol.presentation.ui.main.view

import kotlin.reflect.KFunction
import kotlinx.coroutines.Job
import unnamed.StringDecoder

internal class InvokeWithFlagAction(
    private val jobFunction: KFunction<Job>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private fun invokeWithFlag() {
        (jobFunction as (Boolean) -> Job).invoke(
            StringDecoder.decode(294247665, 626788343, byteArrayOf(40), false).toInt() > 0
        )
    }

    override fun invoke() = invokeWithFlag()
}
