/*
 * Wraps callback-based SE2E operations in coroutines. Encryption and the health check each get an
 * SE2EMulti instance, hand it a SEResultListener, and suspend until the listener resumes them.
 * getKr1WithHealthCheck initializes DSInitUtil, then runs the health check and calls getKr1 only
 * when the check succeeds. Failures are logged and return null instead of throwing, and each
 * MultiNetworkClient is built from the current coroutine scope and the TokenService.
 */
package unnamed

import android.content.Context
import com.telrenor.android.sauth.connector.SEResultListener
import com.telrenor.android.setoe.SE2EMulti
import com.telrenor.lib.core.exception.DSException
import com.telrenor.lib.core.util.DSInitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SE2EClient(
    private val appContext: Context,
    private val tokenService: TokenService
) {
            /**
             * Runs on the IO dispatcher and returns the string passed to onSuccess, or null when
             * onFail is called.
             */
            suspend fun encSE2E(plainText: String): String? =
        withContext(Dispatchers.IO) {
            // The client receives the IO-dispatcher scope as its first argument, so it is tied to
            // this withContext block.
            val client = MultiNetworkClient(this, tokenService)
            
            val cipherText =
                suspendCoroutine<String?> { continuation ->
                    val se2EMulti =
                        MethodDispatcher.dispatch(null, MethodDispatcher.se2eInstanceCall, arrayOf<Any?>()) as SE2EMulti
                    val sEResultListener =
                        object : SEResultListener {
                            override fun onFail(errCode: String) {
Timber.e("Fail encrypt SE2E. $errCode")
                                continuation.resume(null)
                            }

                            override fun onSuccess(result: String) {
Timber.d("Success encrypt SE2E. $result")
                                continuation.resume(result)
                            }
                        }
                    // The encryption result is delivered asynchronously through the listener
                    CallDispatcher.dispatch(se2EMulti, CallDispatcher.se2eEncryptCall, arrayOf<Any?>(appContext, client, plainText, sEResultListener))
                }
            cipherText
        }

            /**
             * Resumes with true on onSuccess and false on onFail, and the result string is only
             * logged.
             */
            private suspend fun checkHealthE2E(client: MultiNetworkClient): Boolean =
        suspendCoroutine { continuation ->
            val se2EMulti = MethodDispatcher.dispatch(null, MethodDispatcher.se2eInstanceCall, arrayOf<Any?>()) as SE2EMulti
            val sEResultListener =
                object : SEResultListener {
                    override fun onFail(errCode: String) {
Timber.e("Fail SE2E health check. $errCode")
                        continuation.resume(false)
                    }

                    override fun onSuccess(result: String) {
Timber.d("Success SE2E health check. $result")
                        continuation.resume(true)
                    }
                }
            MethodDispatcher.dispatch(se2EMulti, MethodDispatcher.se2eHealthCheckCall, arrayOf<Any?>(appContext, client, sEResultListener))
        }

    suspend fun getKr1WithHealthCheck(): ByteArray? =
        withContext(Dispatchers.IO) {
            try {
                // If initialization throws DSException, no client is created and no health check
                // runs.
                DSInitUtil.init()
            } catch (e: DSException) {
                val _s=StringDecoder.STLnwz(-484993664,byteArrayOf(),-1282837606,-246923221,false);
                
Timber.e(e, _s)
                return@withContext null
            }

            try {
                val client = MultiNetworkClient(this, tokenService)
                // Suspends until the listener answers, and a false result skips getKr1 and yields
                // null.
                val isHealth = checkHealthE2E(client)
                if (isHealth) {
                    // Uses the same client that passed the health check.
                    SE2EMulti.getInstance()
                        .getKr1(client)
                } else {
                    null
                }
            } catch (e: Exception) {
                val _s=StringDecoder.STLnxb(-1353675783,-1545443596,-1749960648,byteArrayOf(),false);
                
Timber.e(e, _s)
                null
            }
        }
}
