package com.selrilia.shared_platform

import android.content.Context
import android.util.Base64
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.usecase.interf.ReqBXMNewAppUseCase
import com.selrilia.shared_platform.domain.usecase.interf.ReqBXMPlusUseCase
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

open class SHSharedPlatform {

    /**
     * 요청 대상 서버
     */
    enum class RequestTarget(val server: String) {
        /**
         * The server text is the name of the back end each target reaches. SNT goes through the
         * NewApp use case and SGP through the Plus one.
         */
        SNT("NewApp"),
        SGP("Plus")
    }

    /**
     * Exactly one state is emitted per collection. If applicationContext is missing, None is
     * emitted and nothing is logged or sent. The call itself runs on IO.
     */
    fun request(context: Context?, target: RequestTarget, trxCd: String, dataHeader: JSONObject?,
                dataBody: JSONObject?, indicator: Boolean, error: Boolean, noRetry: Boolean): Flow<RequestState<JSONObject>> = flow {
        // applicationContext가 없는 경우
        if (applicationContext == null) return@flow emit(RequestState.None())
        // !REQUEST IN START SPLUNK MINT
        setBXMSplunkMintIn(trxCd, noRetry)

        val response: RequestState<JSONObject>? = when (target) {
            RequestTarget.SNT -> {
                val bxmNewAppUseCase: ReqBXMNewAppUseCase = Module.provideReqBXMNewAppUseCase()
                // Any throwable from the call ends up in onFailure and becomes Error, not an
                // exception out of the flow.
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        callNewAppRequest(trxCd, dataHeader, dataBody, bxmNewAppUseCase, this@SHSharedPlatform, noRetry)
                    }
                }
                result.fold(
                    onSuccess = {
                        // 성공
                        when {
                            // A null dataHeader becomes the text "null", so it lands in Fail.
                            // Locale.ROOT keeps the case-insensitive match on "SUCCESS" from
                            // depending on the device locale.
                            it.dataHeader?.get("result").toString().uppercase(Locale.ROOT) == "SUCCESS" -> {
                                RequestState.Success(JSONObject(hashMapOf("dataHeader" to it.dataHeader, "dataBody" to it.dataBody))
                                    .also { data -> SHSPLog.d("CHW_LOG", "response(), data = $data") })
                            }

                            else -> {
                                // BXM요청 후 실패 처리, SplunkMint !ERROR LOG!
                                SHPCommonUtil.setSplunkMintError(
                                    null,
                                    "SharedPlatform.request() Fail , trxCd : $trxCd , dataheader : ${it.dataHeader}",
                                    null
                                )
                                // Fail keeps only dataHeader and drops dataBody.
                                RequestState.Fail(JSONObject(hashMapOf("dataHeader" to it.dataHeader))
                                    .also { data -> SHSPLog.d("CHW_LOG", "response(), data = $data") })
                            }
                        }
                    },
                    onFailure = {
                        // 실패
                        // BXM요청 후 실패 처리, SplunkMint !ERROR LOG!
                        SHSPLog.trace(Exception(it))
                        SHPCommonUtil.setSplunkMintError(
                            null,
                            "SharedPlatform.request() Error , trxCd : $trxCd",
                            it
                        )
                        RequestState.Error(message = it.message)
                            .also { data -> SHSPLog.d("CHW_LOG", "response(), data = ${data.message}") }
                    }
                )
            }

            RequestTarget.SGP -> {
                val bxmPlusUseCase: ReqBXMPlusUseCase = Module.provideReqBXMNewPlusUseCase()
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        callPlusRequest(trxCd, dataHeader, dataBody, bxmPlusUseCase, this@SHSharedPlatform, noRetry)
                    }
                }
                result.fold(
                    onSuccess = {
                        // 성공
                        when {
                            it.dataHeader?.get("result").toString().uppercase(Locale.ROOT) == "SUCCESS" -> {
                                RequestState.Success(JSONObject(hashMapOf("dataHeader" to it.dataHeader, "dataBody" to it.dataBody))
                                    .also { data -> SHSPLog.d("CHW_LOG", "response(), data = $data") })
                            }

                            else -> {
                                // BXM요청 후 실패 처리, SplunkMint !ERROR LOG!
                                SHPCommonUtil.setSplunkMintError(
                                    null,
                                    "SharedPlatform.request() Fail , trxCd : $trxCd , dataheader : ${it.dataHeader}",
                                    null
                                )
                                RequestState.Fail(JSONObject(hashMapOf("dataHeader" to it.dataHeader))
                                    .also { data -> SHSPLog.d("CHW_LOG", "response(), data = $data") })
                            }
                        }
                    },
                    onFailure = {
                        // 실패
                        // BXM요청 후 실패 처리, SplunkMint !ERROR LOG!
                        SHSPLog.trace(Exception(it))
                        SHPCommonUtil.setSplunkMintError(
                            null,
                            "SharedPlatform.request() Error , trxCd : $trxCd",
                            it
                        )
                        RequestState.Error(message = it.message)
                            .also { data -> SHSPLog.d("CHW_LOG", "response(), data = ${data.message}") }
                    }
                )
            }
        }

        // 에러메시지노출
        val errorMessage = when (response) {
            is RequestState.Fail -> {
                // Fail shows dataHeader.resultMsg.ERR_DEFAULT_MSG1. A missing key gives "" rather
                // than null, so the dialog still opens for every Fail and Error, but never for
                // Success.
                response.data?.optJSONObject("dataHeader")
                    ?.takeIf { it.has("resultMsg") }
                    ?.optJSONObject("resultMsg")
                    ?.takeIf { it.has("ERR_DEFAULT_MSG1") }
                    ?.optString("ERR_DEFAULT_MSG1") ?: ""
            }

            is RequestState.Error -> response.message ?: ""

            else -> null
        }

        // The error flag and a non-null context must both hold before anything is shown. The
        // dialog runs on Main because the flow itself runs on Default.
        if (errorMessage != null && context != null && error) {
            withContext(Dispatchers.Main) {
                showFailMessage(context, errorMessage)
            }
        }

        // REQUEST OUT END SPLUNK MINT
        setBXMSplunkMintOut(trxCd, response)

        // None is emitted only when no state was built.
        emit(response ?: RequestState.None())
    }.flowOn(Dispatchers.Default)

    /**
     * !ENCRYPT REQUEST AES! 암호화 결과를 Base64(NO_WRAP) 문자열로 반환합니다.
     */
    @Throws(
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * NO_WRAP keeps the Base64 text on one line with no newlines, so it can be sent as a single
     * field.
     */
    fun encryptDefaultAES(plain: ByteArray): String {
        val enc = SHSPAES.encrypt(plain)
        return Base64.encodeToString(enc, Base64.NO_WRAP)
    }

    /**
     * !TRACK IN 설정! (subChannel이 "03"인 경우)
     * case : SHARED REQUEST 파라미터 트랙킹
     */
    private fun setBXMSplunkMintIn(trxCd: String, noRetry: Boolean) {
        if ("03" == instance().stringProperty("subChannel")) {
            // This is fire-and-forget on its own scope. The request never waits for it, and
            // collecting or cancelling the flow does not stop it.
            CoroutineScope(Dispatchers.Default).launch {
                sendSplunkMintIn(noRetry, trxCd)
            }
        }
    }

    /**
     * !TRACK OUT 설정! (subChannel이 "03"인 경우)
     * case : SHARED 응답 로그 트랙킹
     */
    private fun setBXMSplunkMintOut(trxCd: String, response: RequestState<JSONObject>?) {
        if ("03" == instance().stringProperty("subChannel")) {
            // This also runs detached, so the out log may be sent after the result has already
            // been emitted.
            CoroutineScope(Dispatchers.Default).launch {
                sendSplunkMintOut(response, trxCd)
            }
        }
    }
}
