/*
 * Starts a lifecycle-bound collection of global events on the navigator's activity. invoke treats
 * the activity as a LifecycleOwner and sets the minimum state at CREATED. It builds the collecting
 * lambda from the predicate and the action, then passes the owner, the state, the lambda and the
 * current continuation to AccessorInvoker's lifecycle-repeat entry.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent as LoginState

class NavigateSPlusResultOnceLambda(
    private val navigator: SuperSolNavigator,
    private val predicate: (LoginState) -> Boolean,
    private val action: (LoginState) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the navigator's activity does not implement LifecycleOwner.
        val owner = navigator.activity as LifecycleOwner
        // With CREATED as the floor, the block keeps running while the activity is only created,
        // not just while it is started or resumed.
        val state = Lifecycle.State.CREATED
        val block: suspend (CoroutineScope) -> Unit = NavigateSPlusResultOnceCollectLambda(predicate, action)
        // Runs the collecting block while the owner is at least in the given state.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoSeedsBytesSeed(-507206559, -1850737480, byteArrayOf(), 91130371, false)) <= 5) 4 else 5)
            args[if (Integer.parseInt(StringDecoder.decodeFourSeedsBytes(1498028204, -1495640769, -1981053265, 936430668, byteArrayOf(76), false)) > 1) 1 else 0] = owner
            args[if (Integer.parseInt(StringDecoder.decodeSeedBytesTwoSeeds(486098282, byteArrayOf(38), -1074666763, 1504004657, false)) > 0) 1 else 0] = state
            args[if (Integer.parseInt(StringDecoder.decodeTwoSeedsBytes(-69605322, -1875470840, byteArrayOf(-67), false)) > 3) 3 else 2] = block
            args[if (Integer.parseInt(StringDecoder.decodeTwoSeedsBytesSeed(-2108569475, 274256762, byteArrayOf(), 447574072, false)) > 2) 3 else 2] = continuation
            AccessorInvoker.dispatch(null, AccessorInvoker.REPEAT_ON_LIFECYCLE_ID, args)
        }
    }
}
