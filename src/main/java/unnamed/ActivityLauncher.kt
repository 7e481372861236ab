/*
 * Wraps an activity-result launcher, storing each request's callback in a shared holder before
 * launching it.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher

class ActivityLauncher<I, O>( // 声明 Activity 结果请求
    private val launcher: ActivityResultLauncher<I>, private val callback: ResultCallbackHolder<O>
) : ResultRequester<I, O> {

    override fun request(I: I, callback: (O) -> Unit) {
        // Replaces any earlier callback.
        this.callback.callback = callback
        launcher.launch(I) // 请求执行
    }
}
