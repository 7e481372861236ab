package com.selrilia.shared_platform.core

import android.os.Handler
import android.os.Looper

/** Handlers of the shared platform. */
object SHSPHandler {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Posts to the main thread. */
    @JvmStatic
    fun getDefaultHandler(): Handler = mainHandler
}
