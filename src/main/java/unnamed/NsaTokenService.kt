package unnamed

import com.telrenor.android.nsa.NSAClient
import com.telrenor.android.nsa.listener.NSAResultListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

class NsaTokenService internal constructor() {

    // Set up by initClient before use
    private lateinit var client: NSAClient

    suspend fun checkStatus(): SettingState = coroutineScope {
        initClient(this)
        callbackFlow {
            client.getToken(StatusResultListener(this))
            awaitClose { }
        }.first()
    }

    suspend fun registerPattern(): Outcome<String> = suspendCoroutine { continuation ->
        client.getToken(RegisterListener(continuation))
    }

    private fun findClient(): NSAClient? {
        return NSAClient.getInstance()
    }

    private suspend fun initClient(scope: CoroutineScope): NsaSetting? {
        return withContext(scope.coroutineContext) {
            findClient()?.also { client = it }?.initAsync()?.await()
        }
    }

    internal class RegisterListener(private val continuation: Continuation<Outcome<String>>) : NSAResultListener
    {
        override fun onFail(code: String, msg: String) {
            Timber.w(STLnwi.STLnxe(656845661, -1048781929, byteArrayOf(), -1257458089, -1011046407, false))
            continuation.resume(Outcome.Failure(AppError.CodeMessageException(code, "Failed to Register SAuth Fail:$msg")))
        }

        override fun onSucc(res: String) {
            Timber.d("Register.NSAResultListener::onSucc : $res")
            continuation.resume(Outcome.Success(res))
        }
    }

    internal inner class StatusResultListener(
        private val producerScope: ProducerScope<SettingState>
    ): NSAResultListener {
        override fun onFail(code: String, msg: String) {

            Timber.tag("NSAResultListener").d("onFail:$code,$msg")
        }

        override fun onSucc(res: String) {

            Timber.tag("NSAResultListener").d("onSuccess:$res")
        }
    }

}
