/*
 * Connects a callback-style result to a suspended caller. When onResult fires, the code and the
 * result Bundle are packed into a Pair. That Pair becomes the value handed back to the
 * continuation the listener was built with.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.CancellableContinuation

class SuperSolResultSyncListener(
    private val continuation: CancellableContinuation<Pair<String, Bundle>>
) : OnResultListener {
    /**
     * Expected to run once per listener, because a CancellableContinuation accepts only a single
     * resumption.
     */
    override fun onResult(code: String, result: Bundle) {
        val pairArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoSeedsBytes(-2117198414, -1914631207, byteArrayOf(81), false)) > 3) 3 else 2)
        pairArgs[if (Integer.parseInt(StringDecoder.decodeBytesThreeSeeds(byteArrayOf(90), -1314811339, 1837539750, -943944790, false)) > 1) 1 else 0] = code
        pairArgs[if (Integer.parseInt(StringDecoder.decodeFourSeedsBytes(-860783996, -561696476, -794064630, -1564481725, byteArrayOf(), false)) > 0) 1 else 0] = result
        val pair = RuntimeInvoker.dispatch(null, RuntimeInvoker.PAIR_ID, pairArgs) as Pair<*, *>
        val successArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFourSeedsBytes(-860783996, -561696476, -794064630, -1564481725, byteArrayOf(), false)) > 0) 1 else 0)
        successArgs[0] = pair
        // Wraps the pair as a successful result and resumes the waiting caller with it.
        val success = ResultInvoker.dispatch(null, ResultInvoker.SUCCESS_ID, successArgs)
        AccessorInvoker.dispatch(continuation, AccessorInvoker.RESUME_ID, arrayOf(success))
    }
}
