/*
 * Calls a stored function reference with two Booleans. The first is true when a decoded string
 * parses to an integer above zero, and the second is whether SHSPUser reports card pay for the
 * activity.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.shared_platform.core.SHSPUser
import kotlin.reflect.KFunction
import kotlinx.coroutines.Job
import unnamed.StringDecoder

internal class InvokeWithCardPayCheckAction(
    private val jobFunction: KFunction<Job>,
    private val activity: SHPMainActivity
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private fun invokeWithCardPayCheck() {
        (jobFunction as (Boolean, Boolean) -> Job).invoke(
            StringDecoder.decode(1587765122, 1710512447, 1557613057, byteArrayOf(-69), false).toInt() > 0,
            SHSPUser.instance().isCardPay(activity)
        )
    }

    override fun invoke() = invokeWithCardPayCheck()
}
