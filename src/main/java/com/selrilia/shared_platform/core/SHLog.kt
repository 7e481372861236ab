package com.selrilia.shared_platform.core

import android.util.Log

/** Info log lines of the navigator's activity tracking. */
object SHLog {
    fun i(message: String) {
        Log.i("SHLog", message)
    }
}
