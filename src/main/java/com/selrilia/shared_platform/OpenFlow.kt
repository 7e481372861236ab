/*
 * Wraps a navigator open call in a cold flow that emits one OpenState: Success when open returns
 * true, Fail otherwise.
 */
package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.SHSPNavigator
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal fun openFlow(
    context: Context,
    id: String,
    parameter: JSONObject
) = flow<OpenState<Any>> {
    val navigator = SHSPNavigator.instance()
    val style = SHSPNavigator.Style.DEFAULT
    // These arguments are fixed: default style, a null fifth argument, type -1 and customer true.
    val customer = true
    val type = -1
    val enabled = navigator.open(context, id, style, parameter, null, type, customer)
    val state: OpenState<Any> =
        if (enabled)
            OpenState.Success()
        else
            OpenState.Fail()
    emit(state)
}
