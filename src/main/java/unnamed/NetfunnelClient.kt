/*
 * Wraps the Netfunnel waiting-queue library for the app. Construction configures the Property from
 * getDefaultInstance with a protocol, the host from ServerSettings and port 443. begin then starts
 * a queue request whose event codes are routed through handleMessage to a NetfunnelCallback.
 * Continue codes become a capped waiting time and head count, block codes fetch a notice body over
 * the network before onBlock, and most other codes, including many errors, end in onPass.
 * resetNetfunnel clears library state and stops the instance.
 */
package unnamed

import android.content.Context
import com.netfunnel.api.Netfunnel
import com.netfunnel.api.Netfunnel.EvnetCode
import com.netfunnel.api.Property
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.net.URL
import java.nio.charset.Charset
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

class NetfunnelClient @Inject constructor(@ApplicationContext val appContext: Context) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeA(-1961198070, 56164442, byteArrayOf(), 836108955, false)
    }

    /**
     * handleMessage calls at most one of these per event code; ErrorLoadProperty and codes not
     * listed there call none of them.
     */
    interface NetfunnelCallback {
        fun onBlock(message: String?)
        fun onContinue(isExceed: Boolean, waitingTime: Duration, waitingPeopleCount: Int)
        fun onPass()
    }

    init {
        with(Property.getDefaultInstance()) {
            protocol = StringDecoder.decodeA(1988754655, 499193970, byteArrayOf(), 219492613, false)
            host = ServerSettings.serverType.apcHost
            port = 443
        }
    }

    private fun handleMessage(netfunnel: Netfunnel, code: EvnetCode, callback: NetfunnelCallback) {
        Timber.d("Handle message code=$code")
        when (code) {
            EvnetCode.Continue -> {
                val context = netfunnel.getContinueData()
                val property = netfunnel.getProperty()

                // Only an acountNotice of exactly 1 sets isExceed; any other value, including 0,
                // gives false.
                val isExceed = context.acountNotice == 1

                // The wait is rounded up, capped, then wrapped as a Duration. For example, 12.3
                // becomes 13, and a uiWaitTimeLimit of 10 turns that into 10 seconds, while a
                // limit of 0 keeps 13 seconds.
                val waitingTime = context.currentWaitTimeSecond.toIntSeconds()
                    .applyLimit(property.uiWaitTimeLimit).seconds
                val waitingPeopleCount = context.currentWaitCount.applyLimit(property.uiWaitCountLimit)
                callback.onContinue(isExceed, waitingTime, waitingPeopleCount)
            }

            EvnetCode.Bypass -> callback.onPass()
            EvnetCode.Success -> callback.onPass()
            EvnetCode.ErrorBypass -> callback.onPass()

            EvnetCode.Block,
            EvnetCode.IpBlock -> {
                // fetchNoticeUrlBody does blocking network reads on the thread that delivers the
                // event, and hands onBlock null when the fetch fails.
                callback.onBlock(fetchNoticeUrlBody())
            }

            EvnetCode.ErrorTimeout,
            EvnetCode.ExceptionCheckEnter,

            EvnetCode.ErrorCheckEnter,
            EvnetCode.ErrorSystem,
            EvnetCode.ErrorService,
            EvnetCode.ErrorGetTIDCheckEnter,
            EvnetCode.ErrorNoExistProperty,
            EvnetCode.UnknownEventCode -> {
                // These failures are logged with the response code but still let the user through
                // via onPass.
                Timber.w("Failed to netfunnel begin ${netfunnel.getResponse().code}")
                callback.onPass()
            }

            EvnetCode.ExpressNumber -> callback.onPass()
            // This code throws out of the BEGIN callback instead of notifying the callback.
            EvnetCode.ErrorLoadProperty -> throw IllegalArgumentException(StringDecoder.decodeE(-1401431120, 1062181125, byteArrayOf(), 884546418, -1499615298, false))
            EvnetCode.NotUsed -> callback.onPass()
            else -> {}
        }
    }

    private fun Netfunnel.buildStatusText(): String {
        val continueData = this.getContinueData()
        val response = this.getResponse()
        val property = this.getProperty()

        return """
            [유량 제어] --------------------------------------------
            예상대기시간: ${continueData.getCurrentWaitTimeSecond()}${continueData.getCurrentWaitTimeSecondDecimal()}${continueData.getPreviousWaitCount()}명
            대기자수(뒤): ${continueData.getCurrentWaitCount()}${response.getCurrentWaitCountDecimal()}
            확인주기(TTL): ${response.getWaitTime()}초
            notice acount: ${continueData.getAcountNotice()}
            update acount: ${continueData.getAcountUpdate()}
            UI 표시대기시간: ${property.getUiWaitTimeLimit()}초
            UI 표시대기자수(앞): ${property.getUiWaitCountLimit()}명
            UI 표시대기자수(뒤): ${property.getUiWaitCountLimitNext()}"""
    }

    /**
     * Any fractional wait counts as a whole second, so 0.2 becomes 1 and 3.0 stays 3.
     */
    private fun Float.toIntSeconds(): Int {
        return ceil(this).toInt()
    }

    private fun fetchNoticeUrlBody(): String? {
        try {
            val urlContent = StringBuilder()
            // The current-time query parameter makes each request URL differ, so caches don't
            // serve an earlier notice.
            val noticeUrl = "https://app-notice.example/app_noti.json?v=${System.currentTimeMillis()}"

            URL(noticeUrl).openStream().use { urlStream ->
                BufferedInputStream(urlStream).use { buffInStream ->
                    val buffer = ByteArray(1024)
                    var numRead: Int
                    // Each pass reads up to 1024 bytes, decodes that chunk with the charset named
                    // by StringDecoder and appends it, until read returns -1.
                    while (buffInStream.read(buffer, 0, buffer.size).also { numRead = it } != -1) {
                        val charsetName =
                            StringDecoder.decodeWy(byteArrayOf(), -1002026659, -629772761, 884364724, false)
                        val str = String(buffer, 0, numRead, charset = Charset.forName(charsetName))
                        urlContent.append(str)
                    }
                    Timber.d("SystemAlert noti URL:$urlContent")
                }
            }
            return urlContent.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // A limit of 0 means no limit
    private fun Int.applyLimit(limit: Int): Int {
        // For example, 500 with a limit of 300 gives 300, and 200 with the same limit stays 200.
        return if (limit != 0) minOf(this, limit) else this
    }

    fun begin(serviceId: String, userAgent: String, callback: NetfunnelCallback) {
        Timber.d("Begin ($serviceId, $userAgent)")
        // Every event code the library reports for this request goes to handleMessage with the
        // same callback.
        Netfunnel.BEGIN(serviceId, userAgent, { netfunnel, code ->
            handleMessage(netfunnel, code, callback)
        }, null)
    }

    fun resetNetfunnel() {
        Timber.d(StringDecoder.decodeThreeKeys(89147638, 362922358, 793336799, byteArrayOf(), false))
        // reset runs before stop is called on the instance returned by getInstance.
        Netfunnel.reset()
        Netfunnel.getInstance().stop(null, true)
    }

}
