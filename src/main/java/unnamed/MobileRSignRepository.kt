/*
 * Wraps one signing-library instance behind suspend functions that each return an RSignResult. The
 * instance is created and initialized with the application context on first use. Each public
 * operation then switches to a dispatcher obtained through KotlinCalls and invokes one library
 * operation through a helper's call with a selector constant. The returned Bundle becomes Success
 * when its code string equals the library's common-success code, and otherwise a Failure carrying
 * that code and message.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.lorvadex.mobilersign.command.MobileRSign
import com.lorvadex.mobilersign.constants.MobileRSignError
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Singleton scope gives one repository, and so one lazily initialized library instance, per
 * injection graph.
 */
@Singleton
class MobileRSignRepository @Inject constructor(
    @ApplicationContext private val appContext: Context
) {
    /**
     * Kotlin's lazy is synchronized by default, so initialize runs once even when several
     * coroutines make the first call together. Its result is only logged, not checked.
     */
    private val mobileRSignLazy = lazy {
        MobileRSign.getInstance().also {
            //결과값은 사용하지 않음
            StringDecoder.decode(-441597603, byteArrayOf(22), 1910642652, -2140134636, 1432757721, false).toInt()
            //초기화
            val rtn = it.initialize(appContext)
            Timber.d("Initialize Mobile RSign code=${rtn.getCode()}, msg=${rtn.getMsg()}")
        }
    }
    /**
     * The first call from any operation runs the initialization block above.
     */
    private fun getMobileRSign() = mobileRSignLazy.value
    /**
     * A Bundle with no code gets getCode's fallback and is compared against the success code like
     * any other value.
     */
    private fun Bundle.isSuccess() = this.getCode() == (ValueCalls.call(MobileRSignError.COMMON_SUCCESS, ValueCalls.ERROR_CODE, arrayOf<Any?>()) as String)
    /**
     * The fallback keeps the code non-null, so Failure always receives a String.
     */
    private fun Bundle.getCode() = this.getString(StringDecoder.decode(1508471157, -529064088, byteArrayOf(), -722521802, -83376078, false)) ?: StringDecoder.decode(1812443011, 2026110027, -1131244884, byteArrayOf(), 627366431, false)
    private fun Bundle.getMsg() = this.getString(StringDecoder.decode(718533144, byteArrayOf(), 822894365, false)) ?: StringDecoder.decode(1812443011, 2026110027, -1131244884, byteArrayOf(), 627366431, false)

    //인증서 발급하기
    suspend fun issueCert(): RSignResult<Unit> = withContext(KotlinCalls.call(null, KotlinCalls.GET_DISPATCHER, arrayOf<Any?>()) as CoroutineDispatcher) {
        // The cast throws ClassCastException if the helper returns anything other than a Bundle.
        val rtnVal = CertCalls.call(getMobileRSign(), CertCalls.ISSUE_CERT, arrayOf<Any?>()) as Bundle
        Timber.d("Issue cert. code=${rtnVal.getCode()}, msg=${rtnVal.getMsg()}")

        // Only the outcome matters here, so success carries Unit.
        if(rtnVal.isSuccess()) RSignResult.Success(Unit)
        else RSignResult.Failure(rtnVal.getCode(), rtnVal.getMsg())
    }

    //인증서 폐기하기
    suspend fun revokeCert(): RSignResult<Unit> = withContext(KotlinCalls.call(null, KotlinCalls.GET_DISPATCHER, arrayOf<Any?>()) as CoroutineDispatcher) {
        val rtnVal = CertCalls.call(getMobileRSign(), CertCalls.REVOKE_CERT, arrayOf<Any?>()) as Bundle
        Timber.d("Issue cert. code=${rtnVal.getCode()}, msg=${rtnVal.getMsg()}")

        if(rtnVal.isSuccess()) RSignResult.Success(Unit)
        else RSignResult.Failure(rtnVal.getCode(), rtnVal.getMsg())
    }

    //본인인증 요청정보 가져오기
    suspend fun makeLoginContent(oid: String): RSignResult<String> = withContext(KotlinCalls.call(null, KotlinCalls.GET_DISPATCHER, arrayOf<Any?>()) as CoroutineDispatcher) {
        // The oid is passed as the only argument to the library operation.
        val rtnVal = LoginContentCalls.call(getMobileRSign(), LoginContentCalls.MAKE_LOGIN_CONTENT, arrayOf<Any?>(oid)) as Bundle
        Timber.d("Make login content. code=${rtnVal.getCode()}, msg=${rtnVal.getMsg()}")

        // A success Bundle without the content key still yields Success, carrying the fallback
        // string rather than a Failure.
        if(rtnVal.isSuccess()) RSignResult.Success(rtnVal.getString(StringDecoder.decode(974201156, 1304103532, -1973782067, byteArrayOf(), -374542441, false)) ?: StringDecoder.decode(2070112992, byteArrayOf(), 2040537697, -1086740500, -1270715018, false))
        else RSignResult.Failure(rtnVal.getCode(), rtnVal.getMsg())
    }

    //전자서명 생성하기
    suspend fun makeSignedData(unsignedData: ByteArray): RSignResult<ByteArray> = withContext(KotlinCalls.call(null, KotlinCalls.GET_DISPATCHER, arrayOf<Any?>()) as CoroutineDispatcher) {
        val rtnVal = SignedDataCalls.call(getMobileRSign(), SignedDataCalls.MAKE_SIGNED_DATA, arrayOf<Any?>(unsignedData)) as Bundle
        Timber.d("Make singed data. code=${rtnVal.getCode()}, msg=${rtnVal.getMsg()}")

        // A success Bundle without the signature bytes yields Success with an empty array, so
        // callers must check the size to tell the difference.
        if(rtnVal.isSuccess()) RSignResult.Success(rtnVal.getByteArray(StringDecoder.decode(byteArrayOf(), -672494427, 512443295, -1883523407, 970151858, false)) ?: ByteArray(0))
        else RSignResult.Failure(rtnVal.getCode(), rtnVal.getMsg())
    }

    //전자서명 생성하기 (Digest 값 서명)
    suspend fun makeSignedDataWithDigest(unsignedData: ByteArray): RSignResult<ByteArray> = withContext(KotlinCalls.call(null, KotlinCalls.GET_DISPATCHER, arrayOf<Any?>()) as CoroutineDispatcher) {
        // Same flow as makeSignedData but with a different selector; the input bytes are passed
        // unchanged.
        val rtnVal = DigestSignCalls.call(getMobileRSign(), DigestSignCalls.MAKE_SIGNED_DATA_WITH_DIGEST, arrayOf<Any?>(unsignedData)) as Bundle
        Timber.d("Make singed data with digest. code=${rtnVal.getCode()}, msg=${rtnVal.getMsg()}")

        if(rtnVal.isSuccess()) RSignResult.Success(rtnVal.getByteArray(StringDecoder.decode(byteArrayOf(), 1417375554, -1671758184, -2081704861, false)) ?: ByteArray(0))
        else RSignResult.Failure(rtnVal.getCode(), rtnVal.getMsg())
    }

    //공개키 정보 가져오기
    suspend fun getPublicKey(): RSignResult<ByteArray> = withContext(KotlinCalls.call(null, KotlinCalls.GET_DISPATCHER, arrayOf<Any?>()) as CoroutineDispatcher) {
        val rtnVal = CertCalls.call(getMobileRSign(), CertCalls.GET_PUBLIC_KEY, arrayOf<Any?>()) as Bundle
        Timber.d("Get public key. code=${rtnVal.getCode()}, msg=${rtnVal.getMsg()}")

        // As with signing, a missing key on success gives Success with an empty array.
        if(rtnVal.isSuccess()) RSignResult.Success(rtnVal.getByteArray(StringDecoder.decode(-963348730, 1968857802, byteArrayOf(), false)) ?: ByteArray(0))
        else RSignResult.Failure(rtnVal.getCode(), rtnVal.getMsg())
    }
}
