/*
 * Puts the caller through a waiting-queue service before it enters a flow. Construction points the
 * library's default property at the current server's host. begin registers a listener that turns
 * each queue event into one Callback method: onWait for queue progress, onSuccess when entry is
 * allowed or the queue fails, and onBlock with notice text fetched over the network. Some event
 * codes call no Callback method at all. end stops the session and detaches the listener.
 */
package com.selrilia.netfunnel

import android.content.Context
import com.netfunnel.api.Netfunnel
import com.netfunnel.api.Property
import com.selrilia.supersol.common.def.ServerInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.net.URL
import java.nio.charset.Charset
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

@Suppress("SpellCheckingInspection")
class NetFunnelManager @Inject constructor(
    @ApplicationContext val context: Context
) {

    /**
     * Continue events can arrive several times before the final onSuccess or onBlock, so onWait
     * may be called repeatedly.
     */
    interface Callback {
        fun onSuccess()
        fun onBlock(notice: String?)
        fun onWait(isFirst: Boolean, remainingTime: Duration, remainingPersonCount: Int)
    }

    /**
     * This runs on every construction and changes the library's shared default property to https
     * on port 443 with the host of the current server type.
     */
    init {
        val property = Property.getDefaultInstance()

        property.apply {
            setProtocol("https")
            setHost(ServerInfo.currentServerType.apcHost)
            setPort(443)
        }
    }

    /**
     * Events reach handleNetFunnelMessage through the lambda, and callback is captured in it, so
     * the same Callback receives every event of this session.
     */
    fun begin(serviceId: String, actionId: String, callback: Callback) {
        Timber.d("Begin ($serviceId, $actionId)")

        Netfunnel.BEGIN(
            serviceId, actionId,
            {
                    netFunnel, event -> handleNetFunnelMessage(netFunnel, event, callback)
            }, null)
    }

    fun end() {
        Timber.d("End")
        Netfunnel.END()
        // Clearing the global listener stops later events from reaching the Callback captured by
        // begin.
        Netfunnel.getGlobalInstance().setListener(null, true)
    }

    private fun handleNetFunnelMessage(netFunnel: Netfunnel, eventCode: Netfunnel.EvnetCode, callback: Callback) {
        Timber.d("Handle message code=$eventCode")

        when (eventCode) {
            Netfunnel.EvnetCode.Continue -> {
                val continueData = netFunnel.continueData
                val property = netFunnel.property

                // The wait is rounded up and then capped by the UI limit. For example, 12.3
                // seconds becomes 13, and with a limit of 10 the result is 10.
                val durationSeconds = continueData.currentWaitTimeSecond.ceilToInt().normalize(property.uiWaitTimeLimit)
                val remainingTime = durationSeconds.toDuration(DurationUnit.SECONDS)

                val personCount = continueData.currentWaitCount.normalize(property.uiWaitCountLimit)

                // isFirst is true only when acountNotice equals 1.
                callback.onWait(continueData.acountNotice == 1, remainingTime, personCount)
            }

            Netfunnel.EvnetCode.Success,
            Netfunnel.EvnetCode.NotUsed,
            Netfunnel.EvnetCode.Bypass,
            Netfunnel.EvnetCode.ErrorBypass,
            Netfunnel.EvnetCode.ExpressNumber
            -> {
                callback.onSuccess()
            }

            Netfunnel.EvnetCode.IpBlock,
            Netfunnel.EvnetCode.Block -> {
                // getNotice does blocking network I/O on whatever thread delivers this event, and
                // passes null to onBlock if the fetch fails.
                callback.onBlock(getNotice())
            }

            Netfunnel.EvnetCode.ErrorLoadProperty -> {
                // Throws inside the listener, so for this event the callback gets none of its
                // methods.
                throw IllegalArgumentException("Invalid netfunnel property. check plz.")
            }

            Netfunnel.EvnetCode.ErrorService,
            Netfunnel.EvnetCode.ErrorSystem,
            Netfunnel.EvnetCode.ErrorNoExistProperty,
            Netfunnel.EvnetCode.ErrorGetTIDCheckEnter,
            Netfunnel.EvnetCode.ErrorCheckEnter,
            Netfunnel.EvnetCode.ErrorTimeout,
            Netfunnel.EvnetCode.ExceptionCheckEnter,
            Netfunnel.EvnetCode.UnknownEventCode -> {
                Timber.w("Failed to netfunnel begin ${netFunnel.response.code}")

                // 대기열서버 장애의 경우에도 서비스 접근
                callback.onSuccess()
            }

            else -> {}
        }
    }

    // A limit of 0 means no limit
    private fun Int.normalize(limit: Int) =
        if (limit != 0) min(this, limit) else this


    private fun buildContinueDataDebugMessage(netFunnel: Netfunnel): String {
        return """
            [유량 제어] --------------------------------------------
            예상대기시간: ${netFunnel.continueData.currentWaitTimeSecond}초
            진   행   율: ${netFunnel.continueData.currentWaitPercent}%
            대기자수(앞): ${netFunnel.continueData.currentWaitCount}명
            대기자수(뒤): ${netFunnel.continueData.currentNextCount}명
            초당처리량(TPS): ${netFunnel.response.tps}
            확인주기(TTL): ${netFunnel.response.ttl}초
            notice acount: ${netFunnel.continueData.acountNotice}
            update acount: ${netFunnel.continueData.updateAcount}
            UI 표시대기시간: ${netFunnel.property.uiWaitTimeLimit}초
            UI 표시대기자수(앞): ${netFunnel.property.uiWaitCountLimit}명
            UI 표시대기자수(뒤): ${netFunnel.property.uiNextCountLimit}명
            -------------------------------------------------------
        """
    }

    /**
     * Rounds up toward positive infinity, so 4.01f gives 5 and 4.0f stays 4.
     */
    private fun Float.ceilToInt(): Int = ceil(this).toInt()

    private fun getNotice() : String? {
        try {
            val sb = StringBuilder()

            // The current time in milliseconds is appended as a query value, so the request URL
            // differs on each call.
            val url = URL(NOTI_REAL_URL + "?v=" + System.currentTimeMillis())

            url.openStream().use { inputStream ->
                BufferedInputStream(inputStream).use { `in` ->
                    var len = 0
                    val buf = ByteArray(1024)
                    while (`in`.read(buf, 0, buf.size).also { len = it } != -1) {
                        sb.append(String(buf, 0, len, Charset.forName("euc-kr")))
                    }
                    Timber.d("SystemAlert noti URL:$sb")
                }
            }

            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any exception while opening or reading is printed, and null is returned.
        return null
    }

    companion object {
        const val NOTI_REAL_URL = "https://app-notice.bank.example/app_noti.json"
    }
}
