/*
 * Turns an incoming auth state into either a navigation hand-off or a direct callback. invoke only
 * forwards to check, which does nothing when onAuth is null, resolves a login target from the
 * state and the login args, and picks the path by whether that target is null.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import com.selrilia.supersol.presentation.ui.login.LoginArgs

class AutoLoginCheck(
    @JvmField val onAuth: Function1<AuthState, Unit>?,
    @JvmField val loginArgs: LoginArgs,
    @JvmField val navigator: SPlusNavigator
) : Lambda<Unit>(1), Function1<AuthState, Unit> {

    override fun invoke(p1: AuthState) {
        check(p1)
    }

    fun check(authState: AuthState) {
        if (onAuth != null) {
            // Menu params are parsed as JSON only when getNextMenuParamsAlt returns a value;
            // otherwise null is passed through.
            val resolved = resolveLogin(
                authState,
                this.loginArgs.getNextMenuId(),
                this.loginArgs.getNextMenuParamsAlt()?.let { JsonUtil.parseJson(it) })
            if (resolved != null) {
                // The boolean and int arguments come from comparisons on decoded values, and
                // onAuth is wrapped so the navigator gets a Function1 that reports the state back.
                SPlusNavigator.navigateToSPlusInternal(
                    this.navigator,
                    this.loginArgs,
                    StringDecoder.decode(byteArrayOf(10), 498065254, 1268625197, 2043374353, false).toInt() > 1,
                    AutoLoginForwarder(this.onAuth),
                    if (StringDecoder.decode(byteArrayOf(99), -2048329771, 1208971892, -359086839, -939259791, false)
                            .toInt() > 3
                    ) 3 else 2,
                    null
                )
            } else {
                onAuth.invoke(authState)
            }
        }
    }
}
