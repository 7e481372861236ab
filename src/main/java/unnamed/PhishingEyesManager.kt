/*
 * Wraps the phishing-detection library's singleton (PeLibraryMain) for the app. It covers setup,
 * starting and stopping detection, the blocking switch, push-message routing, device IDs, tokens
 * and overlay reports. startDetection registers a callback. When the library delivers threat data,
 * that callback sorts results into two lists by status and category, builds one NativeRtnVal per
 * threat that has data, and passes all three lists to the caller. The instance keeps the
 * last-accepted result lists for the change checks in updateResults, a stored listener that
 * startDetect replays, and a local log file that gets one line per write. The listener must be set
 * before startDetect, or that call starts nothing.
 */
package unnamed

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.solvovio.pelib.PeLibraryMain
import com.solvovio.pelib.callback.PhishingEyesCallback
import com.solvovio.pelib.common.DetectingState
import com.solvovio.pelib.model.DetectionResult
import com.solvovio.pelib.model.ShinhanBankDetectionData
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.NativeRtnVal
import com.selrilia.domain.repository.DeviceUserTypeRepository
import com.selrilia.shared_platform.presentation.base.BaseActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects the application Context rather than an activity, and every
 * PeLibraryMain.getInstance call here receives that context.
 */
@Singleton
class PhishingEyesManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: DeviceUserTypeRepository
){

    /**
     * Last list accepted by updateResults for TYPE_PRIMARY; it is replaced as a whole only when an
     * incoming list is not equal to it.
     */
    private val primaryResults: MutableList<DetectionResult> = mutableListOf()
    /**
     * Same as primaryResults, for TYPE_SECONDARY.
     */
    private val secondaryResults: MutableList<DetectionResult> = mutableListOf()
    /**
     * Set only after the library's initialize returns; if that call throws, the flag stays false
     * and a later initialize tries again.
     */
    private var initialized = false
    var warnings: List<String> = emptyList()
    /**
     * Rewritten by each delivery that has threats: true if either sorted list got an entry;
     * deliveries without threats leave it as it was.
     */
    var hasDetections = false

    fun initialize() {
        if (initialized) return
        PeLibraryMain.getInstance(context).initialize(context)
        initialized = true
    }
    /**
     * Detection 시작 - 탐지 결과만 전달
     * @param callback (primaryResults: List<DetectionResult>, secondaryResults: List<DetectionResult>, rtnValList: List<NativeRtnVal>)
     */
    fun startDetection(
        callback: (List<DetectionResult>, List<DetectionResult>, List<NativeRtnVal>) -> Unit,
    ) {
        // The callback is registered before startDetecting runs at the end of this method, so
        // results from that run have a receiver.
        PeLibraryMain.getInstance(context).setPhishingEyesCallback(
            object : PhishingEyesCallback {
                override fun onPhishingEyesReady() {
                    Timber.d(STLnwi.STLnwx(1925703321, 603998476, byteArrayOf(), false))
                }

                override fun onPhishingEyesDetectingStateChanged(detectingState: DetectingState?) {
                    Timber.d(STLnwi.STLnxc(byteArrayOf(), 1040286748, -1704321871, -1378148769, -182101458, false))
                }

                override fun onPhishingEyesInitializationFailed() {
                    Timber.d(STLnwi.STLnxc(byteArrayOf(), -1125036819, -1542833744, -890194244, 989734171, false))
                    // Initialization failure is sent to the remote log with error code -2, in
                    // addition to the debug log.
                    logSplunkEvent(
                        errorCode = -2,
                        errorMessage = STLnwi.STLnxd(-435886489, byteArrayOf(), -1125273872, 1281909335, -964670082, false),
                        detailLog = STLnwi.STLnxb(-218881482, 1478643186, 1863597187, byteArrayOf(), false)
                    )
                }

                override fun onPhishingEyesUiFrameworkDetected() {
                    Timber.d(STLnwi.STLnww(1721992614, byteArrayOf(), -80591444, false))
                }

                override fun onPhishingEyesDetectionResults(detectionResult: ShinhanBankDetectionData?) {
                    Timber.d(STLnwi.STLnwz(-1214978204, byteArrayOf(), -1812178728, 1133028095, false))

                    // Null data, or a null or empty threats list, ends the delivery here: the
                    // callback is not invoked and hasDetections keeps its old value.
                    if (detectionResult != null) {
                        // 탐지 결과 추출
                        if (!detectionResult.threats.isNullOrEmpty()) {
                            val primaryList: MutableList<DetectionResult> = mutableListOf()
                            val secondaryList: MutableList<DetectionResult> = mutableListOf()
                            val detectionList = detectionResult.threats

                            // RtnVal 배열 생성 (결과가 있는 탐지만)
                            val rtnValList = detectionList.filter { it.data.isNotEmpty() }.map { detection ->
                                val resultCode = detection.category
                                val descriptionCode = detection.category

                                // Known category codes map to a label; unknown ones give null,
                                // which becomes an empty checkName below.
                                val displayName = resolveLabel(descriptionCode)
                                val gson = Gson()
                                // This mapping serializes each non-null result and also sorts it.
                                // A result with the matching status goes to the primary list when
                                // its threat's category matches a second fixed value, and to the
                                // secondary list otherwise. Results with any other status are
                                // serialized but not sorted.
                                val detectionsJson = gson.toJson(
                                    detection.data.filterNotNull().map { result ->
                                        val name = result.status
                                        if (name == STLnwi.STLnww(-1187350866, byteArrayOf(), -1790707589, false)) {
                                            if (detection.category == STLnwi.STLnxf(1976480328, -1215672373, 656602392, byteArrayOf(), -382633961, false)) {
                                                primaryList.add(result)
                                            } else {
                                                secondaryList.add(result)
                                            }
                                        }

                                        result
                                    }
                                )

                                // Produced once per threat with non-empty data: checkCode holds
                                // the raw category and result holds the JSON array of that
                                // threat's non-null results.
                                NativeRtnVal(
                                    checkCode = resultCode,
                                    checkName = displayName.orEmpty(),
                                    result = detectionsJson
                                )
                            }

                            // Example: threat A has no data, and threat B has one result with the
                            // matching status and a different category. rtnValList then has one
                            // entry, the secondary list has one entry, and hasDetections becomes
                            // true.
                            hasDetections = secondaryList.isNotEmpty() || primaryList.isNotEmpty()
                            // The lists are built fresh for each delivery and are not copied into
                            // primaryResults or secondaryResults.
                            callback(primaryList, secondaryList, rtnValList)

                        }
                    }
                }
            })
        PeLibraryMain.getInstance(context).startDetecting(context)
    }

    /**
     * 캡처 차단 설정
     * @param enabled 차단 여부
     */
    fun setCaptureBlocked(enabled: Boolean) {
        // Sets the same library flag that enableBlockingMode sets; passing false turns it off.
        PeLibraryMain.getInstance(context).setPhishingEyesActive(enabled)
    }

    /**
     * 차단 모드 활성화
     */
    fun enableBlockingMode() {
        PeLibraryMain.getInstance(context).setPhishingEyesActive(true)
    }

    /**
     * 오버레이 탐지 트리거
     */
    fun checkForOverlay() {
        // Starts detecting again without registering a callback, so results go to the callback the
        // library already holds.
        PeLibraryMain.getInstance(context).startDetecting(context)
    }

    /**
     * Push 메시지 처리 - 앱에서 수동 호출
     * @param message FCM에서 수신한 원본 메시지
     * @return true면 차단 작업 수행됨
     */
    fun handlePushMessage(message: RemoteMessage): Boolean {
        // Only messages the library recognizes as its own are passed on; for any other message the
        // method returns false and the caller handles it.
        val handled = PeLibraryMain.getInstance(context).isPeMessage(message)
        if (handled) {
            // 차단 모드 실행
            PeLibraryMain.getInstance(context).setActivityClass(BaseActivity::class.java)
            PeLibraryMain.getInstance(context).onMessageReceived(message)
        }
        return handled
    }

    /**
     * 전달받은 값을 라이브러리에 설정
     */
    fun setLibraryValue(value: String) {
        PeLibraryMain.getInstance(context).setValue(value)
    }

    /**
     * 탐지 코드에 해당하는 표시 문자열 반환, 해당 없으면 null
     */
    private fun resolveLabel(descriptionCode: String): String? {
        // Two codes share one label; any code not listed here returns null.
        return when (descriptionCode) {
            STLnwi.STLnwx(207167148, 245884605, byteArrayOf(), false) ->
                STLnwi.STLnwv(byteArrayOf(), 784251323, -843212574, false)
            STLnwi.STLnxb(-1145801162, 431437102, 1683373177, byteArrayOf(), false) ->
                STLnwi.STLnxd(-1058990214, byteArrayOf(), 1978109313, -767079854, -319015314, false)
            STLnwi.STLnwv(byteArrayOf(), 2038141574, 2031075435, false),
            STLnwi.STLnxa(-1079270595, 413492419, byteArrayOf(), 290939754, false) ->
                STLnwi.STLnxc(byteArrayOf(), 1931481412, -1323415838, -1697195245, 25331197, false)
            STLnwi.STLnxa(1714567038, 1800197295, byteArrayOf(), -993071430, false) ->
                STLnwi.STLnxc(byteArrayOf(), -1320623874, 809323581, -1077138177, -605705563, false)
            STLnwi.STLnxb(-369808438, -316747992, 694205105, byteArrayOf(), false) ->
                STLnwi.STLnxe(1262213192, 498092661, byteArrayOf(), 240802600, 1756573174, false)
            STLnwi.STLnwy(byteArrayOf(), -909544650, -1961348284, 1496843433, false) ->
                STLnwi.STLnxd(1701333421, byteArrayOf(), -519057353, -1741158601, -2074696658, false)
            else -> null
        }
    }

    /**
     * type에 해당하는 결과 목록을 교체
     * @return 목록이 바뀌었으면 true
     */
    fun updateResults(results: List<DetectionResult>, type: String): Boolean {
        // A type that is neither TYPE_PRIMARY nor TYPE_SECONDARY returns false and stores nothing.
        // List equality compares elements in order. Stored [a, b] with incoming [a, b] gives
        // false. Incoming [b, a] replaces the stored list and gives true. The incoming elements
        // are copied into the stored list, so later changes to the caller's list do not reach it.
        var changed = false
        if (type == TYPE_PRIMARY) {
            changed = primaryResults != results
            if (!changed) return changed
            primaryResults.clear()
            primaryResults.addAll(results)
        } else {
            if (type != TYPE_SECONDARY) return changed
            changed = secondaryResults != results
            if (!changed) return changed
            secondaryResults.clear()
            secondaryResults.addAll(results)
        }
        return changed
    }

    /**
     * 오버레이 탐지 결과 보고
     * originalJson은 로그 파일에 기록하고 translatedJson은 라이브러리에 보고
     */
    fun reportWithDetails(translatedJson: String, originalJson: String) {
        // The log write comes first, so a failed report still leaves the raw line on disk; if
        // appendText throws, the report is not sent.
        writeLog(originalJson)
        sendOverlayReport(translatedJson)
    }

    private fun sendOverlayReport(json: String) {
        PeLibraryMain.getInstance(context).reportOverlayDetection(json)
    }

    /**
     * Splunk 서버에 이벤트 로그 전송
     * @param errorCode 에러 코드 (예: -2)
     * @param errorMessage 에러 메시지
     * @param detailLog 상세 로그
     */
    fun logSplunkEvent(errorCode: Int, errorMessage: String, detailLog: String) {
        // Splunk 서버에 에러코드 전송 (suspend 함수이므로 코루틴 사용)
        CoroutineScope(Dispatchers.Main).launch {
            // The coroutine runs on the main dispatcher and waits for getDeviceUserType before
            // sending; NOT_REGISTERED gets one user-type string and every other type gets the
            // other.
            val userType = repository.getDeviceUserType()
            val userTypeStr = when (userType) {
                DeviceUserTypeModel.NOT_REGISTERED ->
                    STLnwi.STLnxf(1322014393, 257623975, -836935546, byteArrayOf(), -214315598, false)
                else -> STLnwi.STLnwy(byteArrayOf(), 177138650, -1364795025, 47910805, false)
            }

            // errorCode is sent as decimal text, so -2 becomes "-2"; the app code is the same for
            // every event.
            SplunkLogger.logErrorCode(
                appCode = STLnwi.STLnwy(byteArrayOf(), -1872942763, 1776351006, 97973557, false),
                errorCode = errorCode.toString(),
                errorMessage = errorMessage,
                detailLog = detailLog,
                userType = userTypeStr
            )
        }
    }

    /**
     * Lets startDetect begin detection without the caller passing the callback again; null until
     * setOnDetectListener runs.
     */
    private var detectListener: ((List<DetectionResult>, List<DetectionResult>, List<NativeRtnVal>) -> Unit)? = null
    /**
     * Only stored and returned by this class; null until setShownAppNames is called.
     */
    private var shownAppNames: List<String>? = null

    // The members SuperSolApp and FCMPushService call, on the ones above.
    fun initDetect() = initialize()

    fun setOnDetectListener(listener: (List<DetectionResult>, List<DetectionResult>, List<NativeRtnVal>) -> Unit) {
        detectListener = listener
    }

    fun startDetect() {
        // With no listener set, this returns without starting detection.
        detectListener?.let { startDetection(it) }
    }

    fun stopDetect() {
        PeLibraryMain.getInstance(context).destroy(context)
    }

    fun isNewDetection(results: List<DetectionResult>, type: String): Boolean = updateResults(results, type)

    /**
     * Writes one tab-separated line of state, count and json; state S with count 2 gives "S", tab,
     * "2", tab, then the JSON.
     */
    fun saveDetectionLog(count: Int, json: String, state: String) = writeLog("$state\t$count\t$json")

    fun getShownAppNames(): List<String>? = shownAppNames

    fun setShownAppNames(names: List<String>) {
        shownAppNames = names
    }

    fun setDeviceId(deviceId: String, userIdType: String) {
        // Both values go to the same library instance, one as the partner client ID and one as the
        // user ID type.
        PeLibraryMain.getInstance(context).setPartnerClientID(deviceId)
        PeLibraryMain.getInstance(context).setUserIDType(userIdType)
    }

    fun onNewToken(token: String) = PeLibraryMain.getInstance(context).onNewToken(token)

    // Appends one line to the detection log file (LOG_FILE_NAME under LOG_DIR_NAME in the app's files).
    private fun writeLog(line: String) {
        // mkdirs creates missing parent folders, and its result is ignored, so an existing
        // directory is fine; appendText creates the file on the first write and then appends.
        val dir = java.io.File(context.filesDir, LOG_DIR_NAME).apply { mkdirs() }
        java.io.File(dir, LOG_FILE_NAME).appendText(line + "\n")
    }

    companion object {
        @JvmField
        val LOG_DIR_NAME = STLnwi.STLnxc(byteArrayOf(), 575329195, 124016429, 1678226040, -408990694, false)

        @JvmField
        val LOG_FILE_NAME = STLnwi.STLnxa(-369918634, -1121675958, byteArrayOf(), 1444535310, false)

        /**
         * The keys updateResults uses to choose which stored list to compare and replace.
         */
        @JvmField
        val TYPE_PRIMARY = STLnwi.STLnxb(849450943, -1300904496, -1776597221, byteArrayOf(), false)

        @JvmField
        val TYPE_SECONDARY = STLnwi.STLnxf(1740339649, 141363018, -889792937, byteArrayOf(), 831603356, false)
    }
}
