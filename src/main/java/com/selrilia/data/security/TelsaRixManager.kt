/*
 * Wraps a third-party security engine SDK to run a virus scan, a periodic remote-access check and
 * engine updates, and merges their outcomes into one stream of SecurityData. Every entry point
 * goes through initialize, which sets up the SDK under the instance monitor and then requests an
 * engine update without waiting for it. Three MutableStateFlows are combined into
 * securityStatusFlow: whether an update has completed, the latest remote-check state and the
 * latest virus state. A scan is refused until an update has completed in this process. Certain
 * update errors trigger a restore that re-initializes the SDK, and check and scan results are sent
 * to Splunk tagged with the device's registration type.
 */
package com.selrilia.data.security

import android.content.Context
import com.telsarix.enginesdk.AntiVirus
import com.telsarix.enginesdk.OptionElement
import com.telsarix.enginesdk.RootChecker
import com.telsarix.enginesdk.SDKManager
import com.telsarix.enginesdk.Updater
import com.telsarix.enginesdk.av.ListScanElement
import com.telsarix.enginesdk.av.ListScanResult
import com.telsarix.enginesdk.rc.RootCheckCallback
import com.telsarix.enginesdk.rc.RootCheckElement
import com.telsarix.enginesdk.rc.RootCheckInfo
import com.telsarix.enginesdk.up.UpdateCallback
import com.telsarix.enginesdk.up.UpdateElement
import com.telsarix.enginesdk.up.UpdateResult
import com.selrilia.data.security.model.SecurityData
import com.selrilia.data.security.model.ThreatInfo
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.repository.DeviceUserTypeRepository
import com.selrilia.supersol.common.splunk.SplunkMint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import timber.log.Timber

class TelsaRixManager @Inject constructor(
    @ApplicationContext private val application: Context,
    private val deviceUserTypeRepository: DeviceUserTypeRepository,
) {
    /**
     * Assigned only inside initialize, so unloadEngine does nothing until the first
     * initialization.
     */
    private lateinit var sdkManager: SDKManager
    /**
     * Fetched once and only while uninitialized, so a later SDK restore keeps this same checker
     * instance.
     */
    private lateinit var remoteAccessChecker: RootChecker

    /**
     * Engine 업데이트 여부를 감지하기 위한 query
     *  - 앱 실행 중 최초 Engine 업데이트 될 시 true, 이외는 false
     * 미리 업데이트 필요
     */
    private val _engineUpdatedFlow = MutableStateFlow(false)

    /**
     * Both result states start as Secure, and each new result overwrites them, so the latest
     * result wins.
     */
    private val _remoteStateFlow = MutableStateFlow<SecurityData>(SecurityData.Secure)
    internal val _virusStateFlow = MutableStateFlow<SecurityData>(SecurityData.Secure)

    /**
     * The three flows are StateFlows, so combine emits as soon as it is collected and again on any
     * change; distinctUntilChanged drops repeats, such as two periodic checks that both map to the
     * same status.
     */
    val securityStatusFlow: Flow<SecurityData> = combine(
        _engineUpdatedFlow,
        _remoteStateFlow,
        _virusStateFlow,
        securityStatusTransform(),
    ).distinctUntilChanged()

    private val json = Json { telsaRixManagerJsonConfig() }
    internal var isTreatAppChecked: Boolean? = null

    /**
     * Written from the update callbacks and read in updateEngine, so it is volatile; it stops a
     * second update request while one is still running.
     */
    @Volatile
    private var isEngineUpdating = false

    /**
     * Set by restoreAll to force initialize to call SDKManager.initialize again even though
     * sdkManager is already assigned; initialize clears it at the start of that re-initialization.
     */
    @Volatile
    private var isRestored = false

    /**
     * Used as a busy flag rather than a queue: scanVirus returns at once when it is locked, and in
     * this class it is released only in scanVirus's catch block.
     */
    internal val virusMutex = Mutex(locked = false)

    /**
     * Example: the first call assigns sdkManager and requests an update; a second call made while
     * that update runs skips the SDK setup, and updateEngine returns because isEngineUpdating is
     * true.
     */
    private fun initialize() {
        synchronized(this) {
            if (!::sdkManager.isInitialized || isRestored) {
                isRestored = false
                val optionBuilder = OptionElement.Builder()
                optionBuilder.setUseMemCheck(false)
                optionBuilder.setBlindDetection(true)
                val optionElement = optionBuilder.build()

                SDKManager.initialize(application, clientId, optionElement)
                sdkManager = SDKManager.getInstance()

            }
            // The engine update is requested until one completes, while the monitor is held.
            updateEngine()
        }
    }

    /** ========================================================= *
     *                 VIRUS SCAN Module
     * ========================================================= */

    /**
     * 바이러스 검사를 진행하고, 결과를 식별합니다.
     *
     * 1. 디바이스 바이러스 검사 (List Scan API 사용)
     * 2. 추가로 MDTI를 활용하여, 단말위협앱 식별 추가 구현
     */
    suspend fun scanVirus() {
        // A concurrent caller returns without scanning and without touching _virusStateFlow.
        if (virusMutex.isLocked) return
        virusMutex.lock()

        try {
            // The update that initialize requests reports through a callback, so if it has not
            // completed by the check below, this scan ends with an Error state.
            initialize()

            val scanOption = ListScanElement.Builder(application)
                .setTargetAppScope(2)
                .setScanScope(1)
                .setMdtiScan(true)  // MDTI scan 기능 활성화 (단말위협앱)
                .build()

            // Any failure here, including a failed cast of engine 1 to AntiVirus, lands in the
            // catch block below.
            val antiVirus = sdkManager.getEngine(1) as AntiVirus

            if (_engineUpdatedFlow.value) {
                antiVirus.scan(scanOption, ScanVirusCallback(this))
            } else {
                // Throwing sends the not-updated case down the same path as real failures: the
                // mutex is released, the virus state becomes Error, and a Splunk error event is
                // sent.
                throw Exception("V3 engine not updated yet")
            }
        } catch (e: Exception) {
            Timber.e("scanVirus SDKManager initialize exception: ${e.message}")
            // Releasing here means a later scanVirus call is not rejected by the isLocked check.
            virusMutex.unlock()
            _virusStateFlow.update { SecurityData.Error }
            SplunkMint.errorEvent(
                "antivirus",
                "",
                e.message ?: "Exception Occurred While Scanning Virus",
                "V3 바이러스 검사 중 에러 발생 = $e",
            )
        }
    }

    /** ========================================================= *
     *                 ROOTING CHECK Module
     * ========================================================= */

    /**
     * 원격 접근 검사 엔진을 초기화합니다.
     */
    private fun initializeRemoteAccessChecker() {
        // initialize takes the same monitor. It is called before this block, and JVM monitors are
        // reentrant anyway.
        initialize()
        synchronized(this) {
            if (!::remoteAccessChecker.isInitialized) {
                // Rooting, Hooking, Debugger, Remote Checker Module
                remoteAccessChecker = sdkManager.getEngine(2) as RootChecker
            }
        }
    }

    /**
     * The interval is passed unchanged to the SDK.
     */
    fun startCheckingRemoteAccess(interval: Int) {
        try {
            initializeRemoteAccessChecker()

            val checkOption = RootCheckElement.Builder(application)
                .setCheckScope(32)      // 원격제어앱 체크
                .setOptions(65545)
                .setInterval(interval)
                .build()

            // Stopping first makes a repeat call restart the periodic check with the new options.
            remoteAccessChecker.stopCheck()
            remoteAccessChecker.startCheck(checkOption, object : RootCheckCallback() {
                override fun onCheck(
                    result: Int,
                    rootCheckElement: RootCheckElement,
                    rootCheckInfo: RootCheckInfo,
                ) {
                    // Examples: result 0 with ruleID 0 gives Secure; result 0, ruleID 120 and
                    // detectedType 16 gives RemoteAccess; result 0, ruleID 120 and detectedType 1
                    // gives Error; any non-zero result gives Error.
                    val state: SecurityData = when (result) {
                        0 -> {
                            if (rootCheckInfo.ruleID == 0) {
                                SecurityData.Secure
                            } else if (rootCheckInfo.ruleID >= 100 && rootCheckInfo.detectedType == 16) {
                                // 원격제어 앱 발견
                                Timber.e(
                                    "Access from remote control application is detected. (" + rootCheckInfo.ruleID + ")" +
                                            " description = (" + rootCheckInfo.description + ") reason = (" + rootCheckInfo.reason + ")",
                                )
                                SecurityData.RemoteAccess
                            } else {
                                SecurityData.Error
                            }
                        }

                        else -> SecurityData.Error
                    }

                    Timber.d("CheckRemoteAccess completed, state = $state, result = $result")
                    _remoteStateFlow.update { state }

                    // Called for every check, but the function sends nothing unless ruleID is at
                    // least 100, so Secure results are not logged.
                    sendRemoteCheckSplunkLog(rootCheckInfo, result)
                }

                override fun onStop() {
                    Timber.d("onStop Check Periodic Remote Access")
                }
            })
        } catch (e: Exception) {
            Timber.e("Error occurred while check if device is rooted: ${e.message}")
            // Any setup failure marks the remote state Error, which flows into securityStatusFlow.
            _remoteStateFlow.update { SecurityData.Error }
            SplunkMint.errorEvent(
                "rootingCheck",
                "",
                e.message ?: "Exception Occurred While Remote Checking",
                "V3 원격 프로그램 검사 중 에러 발생 = $e",
            )
        }
    }

    fun stopCheckingRemoteAccess() {
        // Does nothing if checking was never started.
        if (!::remoteAccessChecker.isInitialized) return
        remoteAccessChecker.stopCheck()
    }

    /**
     * Does not reset sdkManager or isRestored, so a later initialize skips SDKManager.initialize
     * and reuses the existing manager.
     */
    fun unloadEngine() {
        if (!::sdkManager.isInitialized) return

        sdkManager.unloadAll { ret ->
            Timber.d("TelsaRix SdkManager unloaded all. result = $ret")
        }
    }

    /** ========================================================= *
     *                   UPDATE Module
     * ========================================================= */
    private fun updateEngine() {
        // Once an update has completed in this process, later initializations skip updating. After
        // a cancel or error the flag stays false, so the next initialization requests it again.
        if (_engineUpdatedFlow.value || isEngineUpdating) {
            return
        }

        _engineUpdatedFlow.update { false }

        val updateOption = UpdateElement.Builder(application)
            .setCountryCode(82)
            .setNetworkOpt(0)
            .setStableEngineUpdate(true) // 안정화 엔진 버전만 업데이트
            .build()

        // Engine 3 is cast to Updater.
        val updater = sdkManager.getEngine(3) as Updater
        // Set before update() so that a callback firing before update() returns still clears the
        // flag afterwards.
        isEngineUpdating = true
        updater.update(updateOption, object : UpdateCallback {
            override fun onUpdateProgress(
                progress: Int,
                currentStep: Int,
                currentDownCount: Int,
                totalDownCount: Int,
                currentCopyCount: Int,
                totalCopyCount: Int,
            ) {
                Timber.d("Updating on 'TelsaRix SdkManager Engine', currentStep: $currentStep, progress: $progress")
            }

            override fun onComplete(ret: Int, updateResult: UpdateResult) {
                Timber.d("Update on 'TelsaRix SdkManager Engine' completed.")
                // This is the only place the flag turns true, which unblocks scanVirus and changes
                // securityStatusFlow's input.
                _engineUpdatedFlow.update { true }
                isEngineUpdating = false
            }

            override fun onCancel(ret: Int, updateResult: UpdateResult) {
                Timber.d("Update 'TelsaRix SdkManager Engine' cancelled.")
                _engineUpdatedFlow.update { false }
                isEngineUpdating = false
            }

            override fun onError(ret: Int, updateResult: UpdateResult) {
                Timber.e("An Error occurred 'TelsaRix SdkManager Engine' cancelled., $ret")
                _engineUpdatedFlow.update { false }
                isEngineUpdating = false

                // 오류 코드 -3017, -401 발생 시 백신 복구
                if (ret == -3017 || ret == -401) {
                    // Runs on the callback's thread. Both flags are already false, so the
                    // re-initialization inside restoreAll requests a fresh update.
                    restoreAll() // 엔진 복구
                }
            }
        })
    }

    /**
     * A negative result from SDKManager.restoreAll leaves the SDK as it is and skips
     * re-initialization.
     */
    private fun restoreAll() {
        synchronized(this) {
            val result = SDKManager.restoreAll(application)
            if (result >= 0) {
                // restore 성공하여 SDK 재 초기화 진행
                isRestored = true
                initialize()
            }
        }
    }

    /** ========================================================= *
     *                   Splunk Module
     * ========================================================= */

    /**
     * 바이러스 검사 결과를 스플렁크에 전송합니다.
     */
    internal fun sendVirusScanSplunkLog(
        result: Int,
        logMessage: String,
        type: String,
    ) {
        // Launched in a new Main-dispatcher scope that no lifecycle cancels, because the
        // repository lookup is a suspend call. NOT_REGISTERED maps to "unregistered" and every
        // other value to "registered".
        CoroutineScope(Dispatchers.Main).launch {
            val userType = when (deviceUserTypeRepository.getDeviceUserType()) {
                DeviceUserTypeModel.NOT_REGISTERED -> "unregistered"
                else -> "registered"
            }

            SplunkMint.sendV3Event(
                service = "antivirus",
                result = result,
                logMessage = logMessage,
                type = type,
                userType = userType,
            )
        }
    }

    private fun sendRemoteCheckSplunkLog(rootCheckInfo: RootCheckInfo?, result: Int) {
        if (rootCheckInfo != null && rootCheckInfo.ruleID >= 100) {
            // Example: detectedType 8 is labelled "Debugger", and any value other than 1, 2, 8 or
            // 16 is labelled "Unknown".
            val rootCheckInfoType: String = when (rootCheckInfo.detectedType) {
                1 -> "Rooting"
                2 -> "Hooking"
                8 -> "Debugger"
                16 -> "Remote"
                else -> "Unknown"
            }

            // In a raw string, \n stays a literal backslash and n, so the message holds those
            // characters as well as the real line breaks; trimIndent removes the shared leading
            // indentation.
            val splunkLog = """
            V3 RootChecker 검사 결과 아래와 같은 취약성이 발견되었습니다.
            \n탐지 타입 : $rootCheckInfoType
            \nDescription : ${rootCheckInfo.description}
        """.trimIndent()


            CoroutineScope(Dispatchers.Main).launch {
                val userType = when (deviceUserTypeRepository.getDeviceUserType()) {
                    DeviceUserTypeModel.NOT_REGISTERED -> "unregistered"
                    else -> "registered"
                }

                // send splunk rooting check log
                SplunkMint.sendV3Event(
                    service = "rootingCheck",
                    result = result,
                    logMessage = splunkLog,
                    type = rootCheckInfoType,
                    userType = userType,
                )
            }
        }
    }

    companion object {
        private const val clientId = "YOUR_TELSARIX_LICENSE_KEY"
    }

    /**
     * Reads the array under "mobileDeviceThreatInfo", turns it back into text and decodes it with
     * the configured Json; getJSONArray throws JSONException when that key is missing.
     */
    internal fun decodeThreatAppJsonToArray(threatAppInfoJson: JSONObject) = json.decodeFromString<List<ThreatInfo>>(threatAppInfoJson.getJSONArray("mobileDeviceThreatInfo").toString())

    /**
     * Declared inside the class, so it can be called only where this manager is in scope. Example:
     * two detections produce blocks numbered VIRUS 0 and VIRUS 1, followed by the threat-app count
     * and the threatAppInfo text.
     */
    internal fun ListScanResult.toVirusScanDescription(): String = StringBuilder().apply {
        append("감지된 바이러스 개수 : $detectedCount").appendLine()

        for ((index, malwareInfo) in detectedList.withIndex()) {
            append("===== VIRUS $index =====").appendLine()
            append("malwareType : ${malwareInfo.malwareType}").appendLine()
            append("packageName : ${malwareInfo.pkgName}").appendLine()
            append("signatureName : ${malwareInfo.signatureName}").appendLine()
            append("filePath : ${malwareInfo.filePath}").appendLine()
            append("==================").appendLine()
        }

        append("단말위협정보 개수 : $threatAppCnt").appendLine()
        append(threatAppInfo.toString())
    }.toString()
}
