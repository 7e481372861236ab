/*
 * Shows a toast but drops a repeat of the same message while the previous one is still inside its
 * display interval. The last message and its time are kept in SHSPMainUtil's lastToastTime and
 * lastToastMessage.
 */
package com.selrilia.shared_platform.view.allplus.main.util

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun SHSPMainUtil.throttleFirstToast(isLongToast: Boolean, message: String, context: Context) {
    val (duration, interval) = if (isLongToast) {
        Pair(Toast.LENGTH_LONG, 3500L)
    } else {
        Pair(Toast.LENGTH_SHORT, 2000L)
    }
    try {
        val now = System.currentTimeMillis()
        // 같은 메세지가 표시 간격 안에 다시 요청되면 무시
        if (now - lastToastTime <= interval && message == lastToastMessage) {
            return
        }
        lastToastTime = now
        lastToastMessage = message
        // Only the show call moves to Main, so callers may run this on any dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, duration).show()
        }
        // After the interval the state resets. For example, a short toast at t=0 blocks the same
        // message at t=1500 but allows it after 2000 ms. A different message shows at any time.
        delay(interval)
        lastToastTime = 0
        lastToastMessage = null
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
