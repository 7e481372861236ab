/*
 * Writes SharedPlatform debug output through SHSPLog under the "shsp_dev" tag, prefixing each
 * message so it can be filtered. logcat splits long text into chunks, and errorLogcat trims the
 * message and appends a full stack trace built by getStackTrace.
 */
package com.selrilia.shared_platform.presentation.utils

import com.selrilia.shared_platform.core.component.SHSPLog
import java.io.PrintWriter
import java.io.StringWriter

/** SharedPlatform 로그를 logcat 으로 출력하기 위한 유틸 */
object Heungsoo {
    /** SharedPlatform 의 로그를 logcat 에서 쉽게 찾기 위해 사용하는 메소드. "shsp_dev" 기준 filter 로 로그를 걸면 좋음. */
    fun logcat(log: String) {
        var tempLog = log
        // Sends 3000-character chunks in order: 7000 characters log as 3000, 3000 and 1000, and an
        // empty string logs nothing.
        while (tempLog.isNotEmpty()) {
            if (tempLog.length > 3000) {
                val tempSubString = tempLog.substring(0, 3000)
                SHSPLog.d("shsp_dev", "(SharedPlatform) $tempSubString")
                tempLog = tempLog.substring(3000)
            } else {
                SHSPLog.d("shsp_dev", "(SharedPlatform) $tempLog")
                tempLog = ""
            }
        }
    }

    fun errorLogcat(log: String, t: Throwable) {
        var tempLog: String? = null
        // Keeps only the first 100 characters of the message; the stack trace is not shortened.
        if (log.length > 100) {
            tempLog = log.substring(0, 100)
        } else {
            tempLog = log
        }
        SHSPLog.d("shsp_dev", "(SharedPlatform Exception) $tempLog , stackTrace : " + getStackTrace(t))
    }

    fun getStackTrace(throwable: Throwable): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter, true)
        throwable.printStackTrace(printWriter)
        return stringWriter.getBuffer().toString()
    }
}
