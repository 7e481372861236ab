/*
 * Wraps an auth callback in a one-argument Lambda so it can be passed where a Function1 is
 * expected; invoke calls forward, which calls onAuth with the same state.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class AutoLoginForwarder(@JvmField val onAuth: Function1<AuthState, Unit>) :
    Lambda<Unit>(1), Function1<AuthState, Unit> {
    override fun invoke(authState: AuthState) {
        forward(authState)
    }

    fun forward(authState: AuthState) {
        onAuth.invoke(authState)
    }
}
