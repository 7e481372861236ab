package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object ReviewDispatcher {
    const val createManagerCall: Int = 1
    const val launchFlowCall: Int = 2
    const val requestFlowCall: Int = 3
    const val taskResultCall: Int = 4
    const val taskSuccessCall: Int = 5

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        createManagerCall -> ReviewManagerFactory.create(args[0] as Context)
        launchFlowCall -> (receiver as ReviewManager).launchReviewFlow(args[0] as Activity, args[1] as ReviewInfo)
        requestFlowCall -> (receiver as ReviewManager).requestReviewFlow()
        taskResultCall -> (receiver as Task<*>).result
        taskSuccessCall -> (receiver as Task<*>).isSuccessful
        else -> null
    }
}
