/*
 * Singleton function object that turns a no-argument Unit callback into an OnNavigationCompleted
 * by wrapping it in NavigationCompletedAdapter, so it can stand as a constructor reference for
 * that interface.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunInterfaceConstructorReference

object NavigationCallbackFactory :
    FunInterfaceConstructorReference(SPlusNavigator.OnNavigationCompleted::class.java),
    Function1<Function0<Unit>, SPlusNavigator.OnNavigationCompleted> {

    override fun invoke(function0: Function0<Unit>): SPlusNavigator.OnNavigationCompleted {
        return NavigationCompletedAdapter(function0)
    }
}
