package unnamed

import com.selrilia.supersol.common.splunk.SplunkEventKey
import com.selrilia.supersol.common.splunk.SplunkEventName
import com.splunk.mint.Mint
import com.splunk.mint.MintLogLevel

/** The app's log events, sent through Splunk MINT. */
object SplunkLogger {
    val instance: SplunkLogger get() = this

    fun logEvent(name: String, params: Map<String, Any?>) {
        Mint.logEvent(name, MintLogLevel.Info, HashMap<String, Any>(params.mapValues { it.value.toString() }))
    }

    fun log(message: String, tags: Map<String, Any?>) = logEvent(message, tags)

    fun track(name: String, params: Map<String, Any?>) = logEvent(name, params)

    /** An error seen by [component] at [path]: the app's error message and the detail to look into. */
    fun logUserAction(component: String, path: String, appErrMsg: String, msg: String) {
        Mint.logEvent(
            SplunkEventName.EVENT_ERROR,
            MintLogLevel.Error,
            hashMapOf<String, Any>(
                SplunkEventKey.KEY_VIEW_NAME to component,
                SplunkEventKey.KEY_URL to path,
                SplunkEventKey.KEY_ERROR_MSG to appErrMsg,
                SplunkEventKey.KEY_ERROR_DESC to msg,
            )
        )
    }

    fun logErrorCode(appCode: String, errorCode: String, errorMessage: String, detailLog: String, userType: String) {
        Mint.logEvent(
            SplunkEventName.EVENT_ERROR,
            MintLogLevel.Error,
            hashMapOf<String, Any>(
                SplunkEventKey.KEY_SERVICE_ID to appCode,
                SplunkEventKey.KEY_ERROR_CODE to errorCode,
                SplunkEventKey.KEY_ERROR_MSG to errorMessage,
                SplunkEventKey.KEY_ERROR_DESC to detailLog,
                SplunkEventKey.KEY_USER_TYPE to userType,
            )
        )
    }
}
