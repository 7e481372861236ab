/*
 * Runs a multi-job scraping request for a shared-platform action and reports the outcome through
 * SHSharedPlatform.responseAction. scrapingShinhan passes the incoming job array to
 * startMultiBigScrap. That method rewrites each job's fields, wraps the jobs in an outer array,
 * may invoke the push use case, and collects the StartMultiScrapUseCase flow. While the flow runs,
 * ScrapingShinhanCertAuthCache is marked as scraping, and its stored auth result is cleared at
 * both start and end. Extra-info requests from the flow suspend collection in uiInteraction until
 * a navigated screen or a fallback supplies the result.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.helper

import android.util.Base64
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.usecase.RequestSendPushExceptUseCase
import com.selrilia.domain.usecase.ScrapUseCase
import com.selrilia.domain.usecase.StartMultiScrapUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.common.extension.sequenceArray
import com.selrilia.supersol.common.extension.sequenceObject
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.mapper.toJsonArray
import com.selrilia.supersol.presentation.mapper.toJsonString
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SPlusScraping(
    private val navigator: Navigator,
    private val scrapUseCase: ScrapUseCase,
    private val multiBigScrapUseCase: StartMultiScrapUseCase,
    private val requestSendPushExceptUseCase: RequestSendPushExceptUseCase,
) {
    /**
     * Suspends until the request has been answered through extraInfo.onResult, so the collector in
     * startMultiBigScrap does not take the next emission before then. Each branch must resume the
     * continuation exactly once, because a second resume from suspendCoroutine throws
     * IllegalStateException.
     */
    private suspend fun uiInteraction(extraInfo: StartMultiScrapUseCase.Output.ExtraInfoRequest) {
        return suspendCoroutine { continuation ->
            when (val request = extraInfo.request) {
                is ScrapExtraInfoRequestModel.SimpleShinhan -> {
                    // Only ScrapAuthDone passes onFilter, so the false result in the else branch
                    // below is reported only if some other event still reaches onEmitted.
                    navigator.navigateToSPlusForGlobalEventResultOnce(
                        menuId = "ACMWM03040480",
                        params = JSONObject().apply {
                            putString("signTxId", request.reqTxId)
                            putString("certTxId", request.cxId)
                            putString("history", "SINGLE")
                        },
                        onFilter = { it is ShinhanCertGlobalEvent.ScrapAuthDone },
                        onEmitted = {
                            Timber.d("uiInteraction onNavigated $it")
                            if (it is ShinhanCertGlobalEvent.ScrapAuthDone) {
                                extraInfo.onResult(ScrapExtraInfoResultModel.SimpleShinhan(it.authOk))
                            } else {
                                extraInfo.onResult(ScrapExtraInfoResultModel.SimpleShinhan(false))
                            }
                            continuation.resume(Unit)
                        }
                    )
                }

                is ScrapExtraInfoRequestModel.Captcha -> {
                    Timber.d(" not implemented Captcha $extraInfo")
                    // Answering null lets the scraping flow go on without the extra information
                    // instead of waiting forever.
                    extraInfo.onResult(null)
                    continuation.resume(Unit)
                }

                else -> {
                    Timber.d(" not implemented $extraInfo")
                    extraInfo.onResult(null)
                    continuation.resume(Unit)
                }
            }
        }
    }

    /**
     * actionId ties every response to the pending platform action. Each Complete emission answers
     * SUCCESS with the result array. Each BigScrapException or InvalidParam failure answers FAIL
     * with the error message and an empty array.
     */
    suspend fun scrapingShinhan(actionId: String, tasks: JSONArray) {
        Timber.d("scrapingShinhan ${tasks.length()}")
        startMultiBigScrap(
            tasks,
            {
                Timber.d("onResult $it")
                val resultMap = hashMapOf(
                    "resultCode" to "SUCCESS",
                    "resultMessage" to "성공",
                    "result" to it
                )
                Timber.d("onResult resultMap $resultMap")
                SHSharedPlatform.instance().responseAction(actionId, resultMap)
            },
            {
                val resultMap = hashMapOf(
                    "resultCode" to "FAIL",
                    "resultMessage" to it,
                    "result" to JSONArray()
                )
                Timber.d("onResult resultMap $resultMap")
                SHSharedPlatform.instance().responseAction(actionId, resultMap)
            }
        )

    }

    private suspend fun startMultiBigScrap(
        param: JSONArray,
        onSuccess: (JSONArray) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // transformEccToBigscrap edits each job object in place, so the objects inside param carry
        // the same changes afterwards.
        val scrapingParam = JSONArray().apply {
            for (i in 0 until param.length()) {
                val job = param.getJSONObject(i)
                put(transformEccToBigscrap(job))
            }
        }
        // All jobs form a single group. For three input jobs, tasks is [[job1, job2, job3]], the
        // nested shape that sequenceScrapingJob flattens.
        val tasks = JSONArray().apply { put(scrapingParam) }

        // Runs once, before the flow starts, and only when at least one job uses the "SH_simple"
        // login method.
        if (hasShinhanSignJob(tasks)) {
            requestSendPushExceptUseCase.invoke()
        }
        Timber.d("scraping > scraping=${scrapingParam.length()}")
        tasks
            .let { multiBigScrapUseCase("https://scrap.example/down/mws/big/service/", it.toJsonString()) }
            .onStart {
                // onStart runs when collect begins, before the use case emits anything.
                ScrapingShinhanCertAuthCache.inScraping = true
                ScrapingShinhanCertAuthCache.successAuthResult = null
            }
            .onCompletion {
                // onCompletion runs on normal completion, on an exception and on cancellation, so
                // the flag is reset in each of these cases.
                ScrapingShinhanCertAuthCache.inScraping = false
                ScrapingShinhanCertAuthCache.successAuthResult = null
                Timber.d("Clear success shinhan cert auth result.")
            }
            .collect {
                when (it) {
                    is StartMultiScrapUseCase.Output.Complete -> {
                        Timber.d("Complete ${it.result}")
                        onSuccess(it.result.toJsonArray())
                    }

                    is StartMultiScrapUseCase.Output.Progress -> {
                        Timber.d("Progress ${it.total}\n\t${it.items.joinToString("\n\t") { progress -> "${progress.jobId} - ${progress.current} / ${progress.max}" }}")
                    }

                    is StartMultiScrapUseCase.Output.ExtraInfoRequest -> {
                        Timber.d("ExtraInfoRequest ${it.request}")
                        // Because this call suspends, the collector takes no later Progress,
                        // Complete or Failure emission until uiInteraction returns.
                        uiInteraction(it)
                    }

                    is StartMultiScrapUseCase.Output.Failure -> {
                        Timber.e("Failed to start scrap. ${it.error}")
                        val error = it.error
                        // These two error types are the only ones that produce a FAIL response;
                        // any other failure is only logged.
                        if (error is ScrapErrorModel.BigScrapException) {
                            onFailure(error.message)
                        }
                        if (error is ScrapErrorModel.InvalidParam) {
                            onFailure(error.message)
                        }
                    }
                }
            }
    }

    /**
     * The encrypted back part is decrypted with decryptForEccClientSPlusUseCase and
     * Base64-decoded. It is then appended to the "주민번호앞자리" value, re-encrypted with
     * encryptBigScrapUseCase and stored under "주민번호_enc". The same object is mutated and returned.
     */
    private fun transformEccToBigscrap(param: JSONObject): JSONObject {

        val wJumin = param.optString("주민번호앞자리")
        val jumin = param.optString("주민번호뒷자리_enc")
        val juminDecodedEcc2 = if (jumin.isNotEmpty()) {
            String(
                Base64.decode(
                    scrapUseCase.decryptForEccClientSPlusUseCase(jumin),
                    Base64.DEFAULT
                )
            )
        } else {
            null
        }
        // juminDecodedEcc2 is non-null exactly when jumin is non-empty, so this step and the key
        // removal below always happen together.
        if (null != juminDecodedEcc2) {
            param.put(
                "주민번호_enc",
                scrapUseCase.encryptBigScrapUseCase(wJumin + juminDecodedEcc2)
            )
        }
        // The default "60000" is added only when the key is absent; an existing value is kept as
        // it is.
        if (false == param.has("타임아웃")) {
            param.put("타임아웃", "60000")
        }
        // The separate parts are removed only after the combined value is stored. A job without
        // "주민번호뒷자리_enc" keeps its "주민번호앞자리" field unchanged.
        if (jumin.isNotEmpty()) {
            param.remove("주민번호앞자리")
            param.remove("주민번호뒷자리_enc")
        }

        return param
    }

    private fun sequenceScrapingJob(array: JSONArray): Sequence<JSONObject> {
        // Flattens an array of arrays into one sequence of job objects, e.g. [[a, b], [c]] yields
        // a, b, c.
        return array.sequenceArray().flatMap { it.sequenceObject() }
    }

    private fun hasShinhanSignJob(array: JSONArray): Boolean {
        // The check stops at the first matching job. A job that lacks "로그인방식" does not match.
        return sequenceScrapingJob(array).any {
            it.optString("로그인방식") == "SH_simple"
        }
    }

}
