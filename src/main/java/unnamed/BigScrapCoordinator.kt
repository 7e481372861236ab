/*
 * Runs a multi-item scrap for a platform callback and reports the outcome to SHSharedPlatform
 * under that callback's id. scrapingShinhan passes the incoming items to startMultiBigScrap. That
 * method rewrites each item with normalizeScrapItem, sends a push when hasMatchingItem finds a
 * match, and then collects the StartMultiScrapUseCase flow. ScrapState is shared with other code:
 * it is marked scraping when collection starts and cleared when it ends, and its callback is reset
 * to null both times. Requests for extra information pause collection in uiInteraction until the
 * UI answers through UiPort.
 */
package unnamed

import android.util.Base64
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.usecase.RequestSendPushExceptUseCase
import com.selrilia.domain.usecase.ScrapUseCase
import com.selrilia.domain.usecase.StartMultiScrapUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent as LoginState

/**
 * Each dependency has one job: uiPort for extra-info screens, scrapUseCase for the crypto steps in
 * item normalization, startMultiScrapUseCase for the scrap flow, and pushUseCase for the push sent
 * before scraping.
 */
class BigScrapCoordinator(
    private val uiPort: UiPort,
    private val scrapUseCase: ScrapUseCase,
    private val startMultiScrapUseCase: StartMultiScrapUseCase,
    private val pushUseCase: RequestSendPushExceptUseCase,
) {


    /**
     * Progress and ExtraInfoRequest outputs call neither callback. The function returns only when
     * the flow completes.
     */
    private suspend fun startMultiBigScrap(jsonArraySequence: JSONArray, onResult: (JSONArray) -> Unit, onError: (String) -> Unit) {
        var scrapingArray = JSONArray()
        // Items are normalized in input order and must be JSONObjects, because getJSONObject
        // throws JSONException for any other element.
        for (i in 0 until jsonArraySequence.length()) {
            val jsonObject = jsonArraySequence.getJSONObject(i)
            scrapingArray.put(normalizeScrapItem(jsonObject))
        }
        val scrapArray = JSONArray()
        // The normalized items are wrapped as one inner array, so the use case receives a
        // two-level array such as [[item1, item2]]. This is the shape that sequenceScrapingJob
        // flattens.
        scrapArray.put(scrapingArray)
        if (hasMatchingItem(scrapArray)) {
            // The push is requested before the scrap flow starts, and only once however many items
            // match.
            pushUseCase()
        }
        Timber.d("scraping > scraping=${scrapingArray.length()}")
        startMultiScrapUseCase(StringDecoder.decode(-1934539426, -83182974, 1860976758, 1186679824, byteArrayOf(), false), JsonConverter.encodeArray(scrapArray))
            .onStart {
                // onStart runs before the first emission, so ScrapState reports scraping while any
                // output is handled.
                ScrapState.setScraping(true)
                ScrapState.setCallback(null)
            }.onCompletion {
                // onCompletion runs on normal end, on exception and on cancellation, so the
                // scraping flag does not stay set.
                ScrapState.setScraping(false)
                ScrapState.setCallback(null)
                Timber.d(StringDecoder.decode(-265240353, -995283938, 854098245, byteArrayOf(), false))
            }.collect { res ->
                when (res) {
                    is StartMultiScrapUseCase.Output.Progress -> {
                        // Each job becomes "jobId - current / max", and jobs are joined with the
                        // separator from StringDecoder. For example, job j1 at 3 of 10 gives "j1 -
                        // 3 / 10".
                        val debugMessage = res.items.joinToString(StringDecoder.decode(-236266293, -1664783075, 276659920, byteArrayOf(), false)) { scrap ->
                            "${scrap.jobId} - ${scrap.current} / ${scrap.max}"
                        }
                        Timber.d("Progress ${res.total}\n\t$debugMessage")
                    }

                    is StartMultiScrapUseCase.Output.Complete -> {
                        Timber.d("Complete ${res.result}")
                        onResult.invoke(JsonConverter.toArray(res.result))
                    }

                    is StartMultiScrapUseCase.Output.ExtraInfoRequest -> {
                        Timber.d("ExtraInfoRequest ${res.request}")
                        // uiInteraction suspends inside collect, so no further outputs are
                        // processed until the UI step resumes it.
                        uiInteraction(res)
                    }

                    is StartMultiScrapUseCase.Output.Failure -> {
                        Timber.e("Failed to start scrap. ${res.error}")
                        when (val ee = res.error) {
                            is ScrapErrorModel.BigScrapException -> {
                                onError.invoke(ee.message)
                            }

                            is ScrapErrorModel.InvalidParam -> {
                                onError.invoke(ee.message)
                            }
                        }
                    }
                }
            }
    }

    /**
     * 두 번째 값이 비어 있지 않으면 복호화 후 Base64 디코딩해 첫 번째 값과 합쳐 다시 암호화해 넣고,
     * 원래의 두 키는 지운다. 기본 키가 없으면 기본값을 채운다.
     */
    private fun normalizeScrapItem(jsonObject: JSONObject): JSONObject {
        // getString throws JSONException when either key is absent, so every item must carry both
        // fields, even if the second one is empty.
        val password = jsonObject.getString(StringDecoder.decode(byteArrayOf(), -17185531, -1208699804, 2060363090, -1222345467, false))
        val callbackUrl = jsonObject.getString(StringDecoder.decode(566268257, byteArrayOf(), -1932321041, -1648783740, false))
        if (callbackUrl.isNotEmpty()) {
            // The value is decrypted, Base64-decoded and read as UTF-8, in that order. The text is
            // then appended to the first field's value and the result is encrypted. For example,
            // "ab" and decoded "cd" are encrypted as "abcd".
            val decrypted = scrapUseCase.decryptForEccClientSPlusUseCase(callbackUrl)
            val decoded = Base64.decode(decrypted, Base64.DEFAULT)
            jsonObject.put(
                StringDecoder.decode(-1789173468, byteArrayOf(), -773131651, -1744597612, 667906733, false),
                scrapUseCase.encryptBigScrapUseCase(password + String(decoded, Charsets.UTF_8))
            )
        }
        // Only a missing key gets the default value; an existing value, even an empty one, is
        // kept.
        if (!jsonObject.has(StringDecoder.decode(-932933938, 2095812095, byteArrayOf(), -1666276978, false))) {
            jsonObject.put(StringDecoder.decode(-932933938, 2095812095, byteArrayOf(), -1666276978, false), StringDecoder.decode(-172629485, byteArrayOf(), -253070689, -1748494533, false))
        }
        // Both source fields are removed only after the combined value has been written. Items
        // with an empty second field keep both fields unchanged.
        if (callbackUrl.isNotEmpty()) {
            jsonObject.remove(StringDecoder.decode(byteArrayOf(), -17185531, -1208699804, 2060363090, -1222345467, false))
            jsonObject.remove(StringDecoder.decode(566268257, byteArrayOf(), -1932321041, -1648783740, false))
        }
        // The same object is changed in place and returned, so the caller's input array also sees
        // the changes.
        return jsonObject
    }

    /**
     * 중첩 배열 안의 모든 JSONObject를 하나의 시퀀스로 펼친다.
     */
    private fun sequenceScrapingJob(jsonArray: JSONArray): Sequence<JSONObject> {
        // For example, [[a, b], [c]] yields a, b, c in that order.
        return JsonSequences.asArraySequence(jsonArray).flatMap { JsonSequences.asObjectSequence(it) }
    }

    /**
     * 펼친 항목 중 지정한 키의 값이 기대값과 같은 것이 하나라도 있으면 참이다.
     */
    private fun hasMatchingItem(jsonArray: JSONArray): Boolean {
        // any stops at the first match. getString throws if a flattened item lacks the compared
        // key.
        return sequenceScrapingJob(jsonArray).any {
            it.getString(StringDecoder.decode(-329799536, -1827723264, byteArrayOf(), false)) ==
                StringDecoder.decode(byteArrayOf(), -1017555672, 1148875406, -1705286332, false)
        }
    }

    /**
     * 추가 정보 요청을 화면 이동으로 처리하고, 결과를 받을 때까지 일시 중단한다.
     */
    private suspend fun uiInteraction(extraInfoRequestModel: StartMultiScrapUseCase.Output.ExtraInfoRequest) {
        // Every branch must resume the continuation exactly once. Without a resume, the scrap
        // flow's collection waits forever, and a second resume throws IllegalStateException.
        suspendCoroutine<Unit> { continuation ->
            when (val request = extraInfoRequestModel.request) {
                is ScrapExtraInfoRequestModel.SimpleShinhan -> {
                    val route = StringDecoder.decode(-1404556269, byteArrayOf(), 1166696252, false)
                    val extras = JSONObject()
                    JsonSequences.putNullableString(extras, StringDecoder.decode(-1687421678, byteArrayOf(), 792823070, 1438890123, 302210955, false), request.orgCode)
                    JsonSequences.putNullableString(extras, StringDecoder.decode(237593180, 853283347, 15415634, byteArrayOf(), false), request.data)
                    JsonSequences.putNullableString(extras, StringDecoder.decode(byteArrayOf(), -961053043, -2085133109, false), StringDecoder.decode(1020429422, 1515333479, 1076728727, byteArrayOf(), false))
                    uiPort.navigate(
                        route = route,
                        extras = extras,
                        isTarget = {
                            it is LoginState.ScrapAuthDone
                        },
                        onResult = { it ->
                            Timber.d("uiInteraction onNavigated $it")
                            if (it is LoginState.ScrapAuthDone) {
                                // The flow gets the outcome through onResult before the coroutine
                                // resumes. Any event other than ScrapAuthDone is reported as
                                // false.
                                extraInfoRequestModel.onResult(ScrapExtraInfoResultModel.SimpleShinhan(it.data))
                            } else {
                                extraInfoRequestModel.onResult(ScrapExtraInfoResultModel.SimpleShinhan(false))
                            }
                            continuation.resume(Unit)
                        }
                    )
                }

                is ScrapExtraInfoRequestModel.Captcha -> {
                    Timber.d(" not implemented Captcha $extraInfoRequestModel")
                    // Unsupported requests are answered with null, and collection then continues
                    // at once.
                    extraInfoRequestModel.onResult.invoke(null)
                    continuation.resume(Unit)
                }

                else -> {
                    Timber.d(" not implemented $extraInfoRequestModel")
                    extraInfoRequestModel.onResult.invoke(null)
                    continuation.resume(Unit)
                }
            }
        }
    }


    /**
     * BigScrap 결과 또는 오류 메시지를 SHSharedPlatform 응답으로 보낸다.
     */
    suspend fun scrapingShinhan(callbackId: String, items: JSONArray) {
        Timber.d("scrapingShinhan ${items.length()}")

        // Both callbacks answer the same callbackId. Which one fires depends on whether the flow
        // emits Complete or one of the two handled Failure types.
        startMultiBigScrap(items, {
            Timber.d("onResult $it")
            val resultMap = HashMap<String, Any>()
            resultMap[StringDecoder.decode(byteArrayOf(), -1743608543, -2107427716, 1708775008, false)] = StringDecoder.decode(1403618276, byteArrayOf(), 1941779503, 221052746, false)
            resultMap[StringDecoder.decode(2028445410, 158173673, -1996678450, byteArrayOf(), -199582370, false)] = StringDecoder.decode(byteArrayOf(), -1443149643, -83931795, false)
            resultMap[StringDecoder.decode(byteArrayOf(), -812420730, 53733418, -171426267, false)] = it
            Timber.d("onResult resultMap $resultMap")
            // The result is stored as the JSONArray itself, not as its string form.
            SHSharedPlatform.instance().responseAction(callbackId, resultMap)
        }, {
            val resultMap = HashMap<String, Any>()
            resultMap[StringDecoder.decode(1329929022, -515705082, byteArrayOf(), false)] = StringDecoder.decode(186344072, -312812923, byteArrayOf(), -1561465315, false)
            resultMap[StringDecoder.decode(-1234543742, 1707855928, byteArrayOf(), 427013845, false)] = it
            // Failure responses carry an empty JSONArray, so the receiver gets an array value in
            // both cases.
            resultMap[StringDecoder.decode(2076825474, 762884709, -1790677010, byteArrayOf(), false)] = JSONArray()
            Timber.d("onResult resultMap $resultMap")
            SHSharedPlatform.instance().responseAction(callbackId, resultMap)
        })
    }
}
