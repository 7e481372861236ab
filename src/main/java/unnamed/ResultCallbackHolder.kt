package unnamed

import androidx.activity.result.ActivityResultCallback

/**
 * Holder for activity result callback to avoid given callback leaks.
 * The callback is cleared after it has been invoked once.
 *
 * @param O type of activity result
 */
class ResultCallbackHolder<O> : ActivityResultCallback<O> {

    var callback: ((O) -> Unit)? = null

    /**
     * activity result callback.
     * @param result result
     */
    override fun onActivityResult(result: O) {
        callback?.invoke(result)
        callback = null
    }
}
