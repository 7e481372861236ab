/*
 * Waits for one SMS through the Play services SMS Retriever and pulls an auth number out of it. A
 * caller invokes receiveAuthNumber, which runs startReceiveAuthNumber in a child coroutine and
 * records it in receiveJob, so a later call can cancel an earlier one. That path starts the
 * retriever, registers SmsBroadcastReceiver on the application context and takes the first message
 * or timeout from a callback flow. It then unregisters the receiver and runs a regex over the text
 * only when every required string is present. The manager is a Hilt singleton, so all callers
 * share receiveJob.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Singleton
class SmsAuthNumberManager @Inject constructor(
    @ApplicationContext private val appContext: Context
) {

    companion object {
        @JvmField
        val emptyMarker = STLnwi.STLnxd(-1937794284, byteArrayOf(), -324708000, 739840466, -1513347513, false)
    }

    /**
     * Holds the Deferred of the receive in progress; set by receiveAuthNumber and cleared when
     * that Deferred completes.
     */
    private var receiveJob: Job? = null

    private suspend fun startReceiveAuthNumber(matchingStrings: List<String>): AuthNumberResult {
        // If the retriever fails to start, no receiver is registered and the result is Pending
        // instead of waiting.
        if (!startSmsRetriever()) {
            return AuthNumberResult.Pending
        }
        Timber.d(STLnwi.STLnwz(269150937, byteArrayOf(), 1701789551, -1703364611, false), emptyMarker)

        // A null message means the receiver reported a timeout, which maps to Idle.
        val rawMessage: String = receiveFirstSmsMessage() ?: return AuthNumberResult.Idle
        val parsed = parseAuthNumber(rawMessage, matchingStrings)
        // The auth number and the raw message are not logged.
        Timber.d("Parsed auth number.", emptyMarker)
        // When parsing yields null, the Success still carries a value built from STLnwi.STLnxc
        // rather than null.
        return AuthNumberResult.Success(
            parsed ?: STLnwi.STLnxc(ByteArray(0), -248715413, -71364573, 450718163, 1034358588, false)
        )
    }

    private suspend fun startSmsRetriever(): Boolean {
        // Bridges the Play services Task into a suspend call: the success listener resumes with
        // true and the failure listener with false.
        return suspendCoroutine { continuation ->
            SmsRetriever.getClient(appContext)
                .startSmsRetriever()
                .addOnSuccessListener {
                    Timber.d(
                        STLnwi.STLnwy(byteArrayOf(), 1933318881, 1932543383, 1312502124, false),
                        STLnwi.STLnwz(964374110, byteArrayOf(), -230299663, 383475273, false)
                    )
                    continuation.resume(true)
                }
                .addOnFailureListener { e ->
                    Timber.w(
                        "Failed to start sms retriever. cause by ${e.message}.",
                        STLnwi.STLnwv(byteArrayOf(), 1310715259, 943216667, false)
                    )
                    continuation.resume(false)
                }
        }
    }

    private suspend fun receiveFirstSmsMessage(): String? {
        // The receiver is registered inside the flow builder, so awaitClose unregisters it
        // whenever collection stops. first() takes the first emitted value, either a message or
        // null, and then cancels the flow, which runs that unregister. Cancelling the calling
        // coroutine also ends up there.
        return callbackFlow<String?> {
            val receiver = SmsBroadcastReceiver(
                onSuccess = { message ->
                    Timber.d(
                        "Received sms message.",
                        STLnwi.STLnxg(-1232999840, 1767036272, -327929478, -1406320505, byteArrayOf(), false)
                    )
                    trySend(message)
                },
                onTimeout = {
                    Timber.d(
                        STLnwi.STLnwz(1497418487, byteArrayOf(), -385205041, -1344218182, false),
                        STLnwi.STLnwv(byteArrayOf(), -1495040699, 1959770494, false)
                    )
                    trySend(null)
                }
            )
            registerSmsReceiver(receiver)

            awaitClose { unregisterSmsReceiver(receiver) }
        }.first()
    }

    private fun registerSmsReceiver(receiver: SmsBroadcastReceiver) {
        val filter = IntentFilter(STLnwi.STLnwy(byteArrayOf(), -1123687605, -1838566307, 1825765652, false))
        // From API 33 the overload with a flags argument is used, and RECEIVER_EXPORTED lets
        // broadcasts sent by other apps reach the receiver, limited by the permission passed as
        // the third argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(
                receiver,
                filter,
                STLnwi.STLnxc(byteArrayOf(), 7332086, 558689486, -1461992811, 99646025, false),
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            appContext.registerReceiver(
                receiver,
                filter,
                STLnwi.STLnxc(byteArrayOf(), 7332086, 558689486, -1461992811, 99646025, false),
                null
            )
        }
        Timber.d("Register sms broadcast receiver. (${receiver.hashCode()})", emptyMarker)
    }

    private fun unregisterSmsReceiver(receiver: SmsBroadcastReceiver) {
        Timber.d("Unregister sms broadcast receiver. (${receiver.hashCode()})", emptyMarker)
        // Must pair with an earlier registerSmsReceiver on the same instance, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        appContext.unregisterReceiver(receiver)
    }

    private fun parseAuthNumber(message: String, matchingStrings: List<String>): String? {
        // Example: if include holds two words and the message contains both, the first regex match
        // is returned. If either word is missing, the regex is never run and the result is null.
        // An empty include list always passes, since all on an empty list is true.
        return if (message.anyContainedIn(matchingStrings)) {
            Pattern.compile(STLnwi.STLnxf(1869868132, 2083354843, -903362858, byteArrayOf(), 1326218394, false)).matcher(message).run {
                if (find()) {
                    group()
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * sms 메시지에 include 의 모든 문자열이 포함되어 있는지
     */
    private fun String.anyContainedIn(include: List<String>): Boolean {
        return include.all { str -> this.contains(str) }
    }

    suspend fun receiveAuthNumber(include: List<String>): AuthNumberResult {
        return coroutineScope {
            val job: Deferred<AuthNumberResult> = async {
                startReceiveAuthNumber(include)
            }
            // Clears receiveJob once this call's Deferred finishes, whether it completes, fails or
            // is cancelled.
            job.invokeOnCompletion { receiveJob = null }
            // Cancel a receive that is still running.
            receiveJob?.let {
                it.cancel()
                Timber.d(STLnwi.STLnxc(byteArrayOf(), 1926941558, -1141941717, 1585016863, 749786686, false))
            }
            receiveJob = job
            // Awaiting inside coroutineScope means that cancelling the caller also cancels the
            // child, which unregisters the receiver through awaitClose.
            job.await()
        }
    }

    class SmsBroadcastReceiver(
        val onSuccess: (String) -> Unit,
        val onTimeout: () -> Unit,
    ) : BroadcastReceiver() {

        /**
         * Ignores intents with any other action, intents without extras and extras without a
         * Status. Status codes other than SUCCESS and TIMEOUT are dropped too, so the flow keeps
         * waiting.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val isSmsRetrievedAction =
                STLnwi.STLnwz(1356036079, byteArrayOf(), -1872888, 1149711889, false) == intent.action
            if (!isSmsRetrievedAction) {
                return
            }
            val intentExtras = intent.extras ?: return
            val status = intentExtras.getParcelable<Status>(
                STLnwi.STLnxd(-16527983, byteArrayOf(), -1075700572, 612548407, 344655459, false)
            ) ?: return

            when (status.statusCode) {
                // A missing message extra is replaced by a value from STLnwi.STLnxc, so onSuccess
                // always receives a non-null String.
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents.
                    onSuccess(
                        intentExtras.getString(
                            STLnwi.STLnxb(-1890245881, -1070096299, -1867575080, byteArrayOf(), false)
                        ) ?: STLnwi.STLnxc(ByteArray(0), 502073343, -1640021011, -275802990, 1014322387, false)
                    )
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    onTimeout()
                }
            }
        }
    }

}
