/*
 * Resolves the name of the process the caller runs in, giving an empty string when no name can be
 * found.
 */
package com.selrilia.supersol.common.extension

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat

// 28 이상부터 Application.getProcessName() 사용, 그전에는 ActivityManager에서 현재 pid로 찾는다
fun Context.getApplicationProcessName(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
    else {
        val processName: String? = ContextCompat.getSystemService(this, ActivityManager::class.java)?.run {
            val pid = Process.myPid()
            val runningAppProcesses = this.runningAppProcesses
            runningAppProcesses.firstOrNull { it.pid == pid }?.processName
        }
        // The result is empty when the ActivityManager service is unavailable or no running
        // process entry matches the current pid.
        processName ?: ""
    }
}
