/*
 * Wraps a callback-based NSA client in coroutine suspend functions, so that each SDK listener
 * callback resumes a suspended caller. checkStatus builds a fresh client on the IO dispatcher by
 * initialising the core library, creating network clients, awaiting a health check and then
 * constructing NSAClient, before it queries user status. Registration, signing and revocation
 * calls switch to Dispatchers.IO and hand this service and their arguments to helper objects whose
 * run() gives the Result. translateKey runs synchronously and turns NSAException into a failure
 * value.
 */
package unnamed

import com.selrilia.data.remote.error.ApiError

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
import android.content.Context
import com.selrilia.data.remote.model.SAuthTypeData
import com.telrenor.android.nsa.util.NSAUniqueValueTranslator
import com.telrenor.android.setoe.SE2EMulti
import com.telrenor.lib.core.exception.DSException
import com.telrenor.lib.core.util.DSInitUtil
import com.telrenor.lib.nsa.exception.NSAException
import kotlinx.coroutines.Dispatchers
import app.error.AppException

class NsaTokenService constructor (
    private val context: Context,
    private val authConfig: TokenService,
    private val sessionDataSource: SessionDataSource
) {

    // Set up by initClient before use
    private lateinit var client: NSAClient

    /**
     * Suspends until RegisterListener resumes the continuation from onFail or onSucc, so the SDK
     * must call exactly one of them once.
     */
    suspend fun registerPattern(): Outcome<String> = suspendCoroutine { continuation ->
        client.getToken(RegisterListener(continuation))
    }

    private fun findClient(): NSAClient? {
        return NSAClient.getInstance()
    }

    /**
     * Failures become Outcome.Failure holding an ApiError.SAuthResponse with the SDK code and a
     * prefixed message, and successes pass the raw result string through.
     */
    internal class RegisterListener(private val continuation: Continuation<Outcome<String>>) : NSAResultListener
    {
        override fun onFail(code: String, msg: String) {
            Timber.w(STLnwi.STLnxe(656845661, -1048781929, byteArrayOf(), -1257458089, -1011046407, false))
            continuation.resume(Outcome.Failure(ApiError.SAuthResponse(code, "Failed to Register SAuth Fail:$msg")))
        }

        override fun onSucc(res: String) {
            Timber.d("Register.NSAResultListener::onSucc : $res")
            continuation.resume(Outcome.Success(res))
        }
    }

    /**
     * Inner class, so it keeps a reference to the enclosing service as well as the producer scope.
     */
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




    /**
     * Replaced on every initClient call, so each checkStatus call works with the client built
     * during that call.
     */
    private var nsaClient: NSAClient? = null

    /**
     * The steps run in order: core init, then the network client, then the awaited health check,
     * then NSAClient built from the SE2EMulti singleton and two network clients tied to the
     * caller's scope. A DSException from init is only logged, so construction still goes ahead.
     */
    private suspend fun initClient(scope: CoroutineScope) {
        try {
            DSInitUtil.init()
        } catch (e: DSException) {
            Timber.e(e, STLnwi.STLnxg(89102598, -1296610528, -1986497449, -1581901148, byteArrayOf(), false))
        }
        val multiNetwork = MultiNetworkClient(scope, authConfig)
        // The health check only has to finish before the client is built; its result is not used.
        checkHealthE2E(multiNetwork)
        nsaClient = NSAClient(SE2EMulti.getInstance(), multiNetwork, SessionNetworkClient(scope, sessionDataSource), context)
    }

    /**
     * Resumes with whatever Boolean HealthE2eListener hands back.
     */
    private suspend fun checkHealthE2E(multiNetwork : MultiNetworkClient): Boolean = suspendCoroutine { cont ->
        SE2EMulti.getInstance().checkHealth(context, multiNetwork, HealthE2eListener(cont))
    }

    /**
     * Both delegate directly to the session data source.
     */
    internal suspend fun fetchToken() = sessionDataSource.fetchToken()
    internal suspend fun fetchTokenResult() = sessionDataSource.fetchTokenResult()

    /**
     * Passes the withContext scope to initClient, so the network clients are bound to this call's
     * scope. The status comes from NSAUserStatusListener resuming the continuation, together with
     * package and signature details read from the context.
     */
    suspend fun checkStatus(): SettingState = withContext(Dispatchers.IO) {
        initClient(this)
        val client = nsaClient
        if (client != null) {
            suspendCoroutine { continuation ->
                client.userStatus(NSAUserStatusListener(continuation), AppPackageAndSignature(context))
            }
        } else {
            SettingState.Exception(Exception("NSA Client 생성 실패"))
        }
    }

    /**
     * Only NSAException is caught; it becomes a failure carrying its code and a message that
     * repeats all three inputs. Any other exception propagates to the caller.
     */
    fun translateKey(translateKey: String, uniqueValue: String, isRegister: Boolean): Result<String> {
        return try {
            val simpleToken = NSAUniqueValueTranslator.translate(translateKey, uniqueValue, isRegister, context)
            Result.Success(simpleToken)
        } catch (e: NSAException) {
            val message = "Failed to translate to simple token. translateKey = $translateKey, uniqueValue = $uniqueValue, isRegister = $isRegister\""
            Timber.e(e, message)
            Result.Failure(AppException.CodeMessageException(e.code, message))
        }
    }

    /**
     * Each operation from here on runs its helper on the IO dispatcher, and null arguments are
     * passed through unchanged.
     */
    suspend fun registerPin(authKey: String?, uniqueValue: String?): Result<String> = withContext(Dispatchers.IO) {
        RegisterPinCoroutine(this@NsaTokenService, authKey, uniqueValue).run()
    }

    suspend fun registerPattern(authKey: String?, uniqueValue: String?): Result<String> = withContext(Dispatchers.IO) {
        RegisterPatternCoroutine(this@NsaTokenService, authKey, uniqueValue).run()
    }

    suspend fun addAuthTypePin(authKey: String?, authTypeData: SAuthTypeData?, uniqueValue: String? = null): Result<String> = withContext(Dispatchers.IO) {
        AddAuthTypePinSuspendLambda(this@NsaTokenService, authTypeData, authKey, uniqueValue).run()
    }

    /**
     * The argument order changes at the helper: authTypeData, newAuthTypeData, translateKey,
     * authKey.
     */
    suspend fun addAuthType(translateKey: String?, authTypeData: SAuthTypeData?, authKey: String? = null, newAuthTypeData: SAuthTypeData? = null): Result<String> = withContext(Dispatchers.IO) {
        AddAuthTypeSuspendLambda(this@NsaTokenService, authTypeData, newAuthTypeData, translateKey, authKey).run()
    }

    suspend fun sign(authTypeData: SAuthTypeData?, authKey: String?, message: String?): Result<String> = withContext(Dispatchers.IO) {
        SignCoroutine(this@NsaTokenService, authTypeData, authKey, message).run()
    }

    suspend fun shortSign(authTypeData: SAuthTypeData?, authKey: String?, message: String?): Result<String> = withContext(Dispatchers.IO) {
        ShortSignCoroutine(this@NsaTokenService, authTypeData, authKey, message).run()
    }

    suspend fun revoke(authTypeData: SAuthTypeData?): Result<String> = withContext(Dispatchers.IO) {
        RevokeCoroutine(this@NsaTokenService, authTypeData).run()
    }

    /**
     * The helper gets only this service and no other arguments.
     */
    suspend fun revokeAll(): Result<String> = withContext(Dispatchers.IO) {
        RevokeAllCoroutine(this@NsaTokenService).run()
    }
}
