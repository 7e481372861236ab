package unnamed

import com.selrilia.supersol.common.nlogger.NLoggerUtil

/**
 * The screens' click logging under the names they call it by (`NLoggerTracker`, `NLogger`, `NLoggerSender`): each
 * call sends the click through [NLoggerUtil.clickEvent].
 */
object NLoggerTracker {
    fun trackRequest(data: NLoggerClickData) = NLoggerUtil.clickEvent(data)

    fun trackClick(data: NLoggerClickData) = NLoggerUtil.clickEvent(data)

    fun track(data: NLoggerClickData) = NLoggerUtil.clickEvent(data)

    fun log(data: NLoggerClickData) = NLoggerUtil.clickEvent(data)

    fun requestNLogger(data: NLoggerClickData) = NLoggerUtil.clickEvent(data)
}

typealias NLogger = NLoggerTracker

typealias NLoggerSender = NLoggerTracker
