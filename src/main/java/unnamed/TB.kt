package unnamed

import android.content.Context
import timber.log.Timber

/**
 * Stand-in for the event-tracking SDK that `SuperSolApp` sets up (`TB.setContext`, `TB.channel`) and logs to
 * (`TB.log`). The SDK is not rebuilt here: it keeps what it is given and writes the events to the log.
 */
object TB {
    private var context: Context? = null
    private var type: String = ""
    private var channel: Pair<String, String>? = null

    /** The tracking type handed to [setContext]; the code gives no value for it. */
    fun setType(): String = ""

    fun setContext(context: Context, type: String) {
        this.context = context.applicationContext
        this.type = type
    }

    fun channel(first: String, second: String) {
        channel = first to second
    }

    fun log(event: String, params: Map<String, String>) {
        Timber.d("TB[%s %s] %s %s", type, channel, event, params)
    }
}
