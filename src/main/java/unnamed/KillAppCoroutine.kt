package unnamed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlin.system.exitProcess

private suspend fun MainRouter.killAppCoroutine(activity: FragmentActivity) = getUserMainStore(activity).run {
    logoutUseCase.invoke()
    activity.finishAffinity()

    // End the process shortly after the activities have been closed
    Handler(Looper.getMainLooper()).postDelayed({
        exitProcess(0)
    }, 300)
}
