/*
 * Waits for one SMS delivered through the Play services SMS Retriever and extracts a six-digit
 * code from it. receiveAuthNumber starts the retriever, registers a broadcast receiver, and
 * suspends until the first message or timeout arrives. The receiver is unregistered when the flow
 * closes. A message missing any filter string, or with no six digits, still yields Success with an
 * empty string.
 */
package com.selrilia.data.local.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.selrilia.data.local.model.SmsAuthNumberData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.regex.Pattern

@Singleton
class SmsAuthNumberReceiver @Inject constructor(
  @ApplicationContext private val context: Context
) {

  /**
   * Holds the most recent wait so that a new call can cancel it. The completion handler clears it.
   */
  private var currentJob: Job? = null

  suspend fun receiveAuthNumber(filterStrings: List<String>): SmsAuthNumberData = coroutineScope {
    val job = async {
      startReceiveAuthNumber(filterStrings)
    }.apply {
      invokeOnCompletion { currentJob = null }
    }

    // Cancelling the earlier wait ends its callbackFlow, whose awaitClose unregisters its
    // receiver. Only the newest caller receives a result.
    currentJob?.let {
      it.cancel()
      Timber.d("Cancelled previous receive auth number.", TAG)
    }
    currentJob = job
    job.await()
  }

  private suspend fun startReceiveAuthNumber(filterStrings: List<String>): SmsAuthNumberData {
    // NotSupport is returned before any receiver is registered.
    if (!startSmsRetriever()) return SmsAuthNumberData.NotSupport

    Timber.d("Wait 5 minutes for receive sms.", TAG)
    // A null here comes only from the retriever's TIMEOUT broadcast.
    val rawSmsMessage = receiveFirstSmsMessage() ?: return SmsAuthNumberData.Timeout

    val authNumber = parseAuthNumber(rawSmsMessage, filterStrings)
    Timber.d("Parsed auth number.", TAG)

    // A null parse result becomes Success(""), not a failure. For example, "code 12345" has only
    // five digits and gives Success("").
    return SmsAuthNumberData.Success(authNumber ?: "")
  }

  private suspend fun startSmsRetriever(): Boolean {
    // suspendCoroutine is not cancellable, so a cancelled caller still waits here until one of the
    // Task listeners resumes it.
    return suspendCoroutine { continuation ->
      val client = SmsRetriever.getClient(context)
      val task = client.startSmsRetriever()

      task.addOnSuccessListener {
        Timber.d("Started sms retriever.", TAG)
        continuation.resume(true)
      }.addOnFailureListener {
        Timber.w("Failed to start sms retriever. cause by ${it.message}.", TAG)
        continuation.resume(false)
      }
    }
  }

  private suspend fun receiveFirstSmsMessage(): String? {
    // first() takes the first value, whether a message or a timeout null, then cancels the flow,
    // which triggers awaitClose.
    return callbackFlow<String?> {
      val receiver = SmsBroadcastReceiver(
        onSuccess = {
          Timber.d("Received sms message.", TAG)
          trySend(it)
        },
        onTimeout = {
          Timber.d("Waiting for sms timed out (5 minutes).", TAG)
          trySend(null)
        }
      )
      registerSmsReceiver(receiver)
      awaitClose {
        unregisterSmsReceiver(receiver)
      }
    }.first()
  }

  private fun registerSmsReceiver(receiver: SmsBroadcastReceiver) {
    val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    // The permission argument limits senders to holders of SEND_PERMISSION. The RECEIVER_EXPORTED
    // flag, available from Android 13, lets the Play services broadcast reach this receiver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(
        receiver,
        intentFilter,
        SmsRetriever.SEND_PERMISSION,
        null,
        Context.RECEIVER_EXPORTED
      )
    } else {
      context.registerReceiver(
        receiver,
        intentFilter,
        SmsRetriever.SEND_PERMISSION,
        null
      )
    }
    Timber.d("Register sms broadcast receiver. (${receiver.hashCode()})", TAG)
  }

  private fun unregisterSmsReceiver(receiver: SmsBroadcastReceiver) {
    Timber.d("Unregister sms broadcast receiver. (${receiver.hashCode()})", TAG)
    context.unregisterReceiver(receiver)
  }

  private fun parseAuthNumber(message: String, filterStrings: List<String>): String? {
    if (!validateMessage(filterStrings, message)) return null

    // 6 digit
    val auth6Pattern = Pattern.compile("[0-9]{6}")
    val matcher = auth6Pattern.matcher(message)
    var authNumber: String? = null
    if (matcher.find()) {
      authNumber = matcher.group()
    }
    return authNumber
  }

  // The message is valid only if it contains every filter string.
  private fun validateMessage(filterStrings: List<String>, message: String): Boolean {
    // An empty filter list accepts every message.
    return filterStrings.all { message.contains(it) }
  }

  private class SmsBroadcastReceiver(
    val onSuccess: (String) -> Unit,
    val onTimeout: () -> Unit
  ) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return

      // Broadcasts without extras or a status are ignored, and the flow keeps waiting.
      val bundle = intent.extras ?: return
      val status = bundle.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) ?: return

      when (status.statusCode) {
        // A missing message text becomes "", which parses to no code. Status codes other than
        // SUCCESS and TIMEOUT are ignored.
        CommonStatusCodes.SUCCESS -> (bundle.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: "").let(onSuccess)
        CommonStatusCodes.TIMEOUT -> onTimeout.invoke()
      }
    }
  }

  companion object {
    private const val TAG = "SmsAuthNumberReceiverImpl"
  }
}
