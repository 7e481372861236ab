package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat

object ProcessNameHelper {

    @JvmStatic
    fun currentProcessName(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // Before API 28, look up the running process entry that matches our own pid.
        val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)
        if (manager != null) {
            val pid = Process.myPid()
            val processName = manager.runningAppProcesses
                .firstOrNull { it.pid == pid }
                ?.processName
            if (processName != null) {
                return processName
            }
        }
        return STLnwi.STLnwy(byteArrayOf(), 1929337239, -1684911561, 959569666, false)
    }

    /** The name `SuperSolApp` calls it by. */
    @JvmStatic
    fun getCurrentProcessName(context: Context): String = currentProcessName(context)
}

/** `SuperSolApp`'s name for [ProcessNameHelper]. */
typealias ProcessUtil = ProcessNameHelper
