/*
 * Records a user's progress through server-defined scenarios as JSON step records, stores them one
 * per line in an app-private file, and uploads them in batches. initialize builds lookup maps from
 * the scenario response. request filters each action and, under _synchronizer, lets process either
 * start a new record (createStep or createAnalyticsStep) or update the current one. Every change
 * to mCurrentStep is serialized and queued on the single-thread save executor, which appends a
 * line or rewrites the last line. A flush renames the file to a timestamped name and queues it on
 * the send executor, which turns each line into a grid row and posts it through openAPI, only for
 * a logged-in user who has agreed.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import android.text.TextUtils

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.ResponseActivityData
import com.selrilia.shared_platform.domain.model.entity.ResponseActivityItem
import com.selrilia.shared_platform.domain.model.entity.ResponseInItem
import com.selrilia.shared_platform.domain.model.entity.ResponseStepItem
import com.selrilia.shared_platform.utils.SHSPFileUtil

import java.security.KeyStore
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 활동정보 기록 클래스
 */
class SHSPAnalytics {
    /**
     * _synchronizer guards the scenario maps and mCurrentStep; _analyticsSynchronizer serializes
     * the file reads and writes in saveStep against the delete in processSend.
     */
    private val _analyticsSynchronizer = "_analyticsSynchronizer"
    private val _synchronizer = "_synchronizer"

    /**
     * Line count at which an append first flushes the existing file for upload; with 1, any
     * non-empty file is sent before the next record is appended, so a new record starts a fresh
     * file.
     */
    var MAX_ROW = 1
    /**
     * One JSON record per line; the file is resolved through SHSPFileUtil and getFileStreamPath on
     * the application context.
     */
    private val FILE_NAME = "SHSPAnalytics.dat"

    /**
     * The three maps are null until initialize and after clear: scenarios keyed by activity code,
     * start steps keyed by step code, inflow items keyed by menuId.
     */
    private var mScenarios    : MutableMap<String, ResponseActivityItem>? = null
    private var mStartSteps   : MutableMap<String, ResponseStepItem     >? = null
    private var mInList       : MutableMap<String, ResponseInItem       >? = null
    /**
     * Record being built or continued; its string form is what saveStep writes as the file's
     * newest line.
     */
    private var mCurrentStep  : JSONObject?         = null
    /**
     * Single-thread executors keep saves in submission order, so an overwrite never overtakes the
     * append it follows; uploads and debug dumps run on the separate send thread.
     */
    private val mSaveService  : ExecutorService     = Executors.newSingleThreadExecutor()
    private  val mSendService  : ExecutorService     = Executors.newSingleThreadExecutor()

    companion object {
        const val TAG: String = "SHSPAnalytics"

        @JvmStatic
        fun instance(): SHSPAnalytics {
            // Returns the stored instance, creating and storing one on first use.
            val lInstance = __instance ?: SHSPAnalytics()
            __instance = lInstance
            return lInstance
        }

        // Keys read from request parameters: item code and name for the event, FROM for the inflow
        // code, SCENARIO_CODE to name the scenario an ANALYTICS_SET belongs to.
        const val ANALYTICS_KEY_ITEM_CODE = "ANALYTICS_ITEM_CODE"
        const val ANALYTICS_KEY_ITEM_NAME = "ANALYTICS_ITEM_NAME"
        const val ANALYTICS_KEY_FROM      = "ANALYTICS_FROM"
        const val ANALYTICS_KEY_SCENARIO_CODE = "ANALYTICS_SCENARIO_CODE"

        @Volatile
        private var __instance: SHSPAnalytics? = null

        // Field names of a stored record; processSend reads them back by the same literal names
        // when building grid rows.
        private const val KEY_ID        = "id"
        private const val KEY_DEVICE_OS = "deviceOs"
        private const val KEY_SUB_CHANNEL = "subChannel"

        private const val KEY_ACTIVITY  = "activity"
        private const val KEY_TYPE      = "type"
        private const val KEY_CATEGORY  = "category"
        private const val KEY_STEP      = "step"
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_DATE      = "date"
        private const val KEY_TIME      = "time"
        private const val KEY_IN        = "in"
        private const val KEY_EXIT      = "exit"
        private const val KEY_ITEM_CODE = "itemCode"
        private const val KEY_ITEM_NAME = "itemName"
        private const val KEY_LINK      = "link"

        @JvmStatic var testModeEnabled: Boolean = false
    }

    /**
     * 시나리오 초기화
     */
    fun initialize(aScenarios: ResponseActivityData?) {
        synchronized(_synchronizer) {
            // Clearing first drops the previous configuration even when aScenarios is null, in
            // which case every map stays null and request returns early.
            clear()
            aScenarios?.let {
                try {
                    // Items with a null menuId are keyed under ""; for duplicate keys associateBy
                    // keeps the last item.
                    mInList = it.inList?.associateBy { it.menuId ?: "" }
                        ?.toMutableMap()
                } catch (ex: JSONException) {
                    SHSPLog.trace(ex)
                }
                try {
                    mScenarios =
                        aScenarios.activity?.let {
                            // Activities with a null code are keyed under ""; a later activity
                            // with the same code replaces an earlier one.
                            it.associateBy { it.code ?: "" }
                                .toMutableMap()
                        }
                } catch (ex: JSONException) {
                    SHSPLog.trace(ex)
                }
                // 시작 메뉴 저장
                mStartSteps = mutableMapOf()
                // Every step whose isStart is not false becomes a start step; its scenario field
                // is set to the owning activity code on the shared response object, and only
                // non-null codes are stored, a later activity overwriting an earlier one with the
                // same step code.
                aScenarios.activity?.forEach {
                    // True for a null or non-empty list; a null list is then skipped by the safe
                    // call below.
                    if (it.step?.isEmpty() != true) {
                        it.step?.forEach { step ->
                            if (step.isStart != false && (step.code == null || step.code!!.isNotEmpty())) {
                                step.scenario = it.code
                                step.code?.let { code ->
                                    mStartSteps?.put(code, step)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 시나리오 지움
     */
    private fun clear() {
        synchronized(_synchronizer) {
            mScenarios = null
            mStartSteps = null
            mInList = null
            mCurrentStep = null
        }
    }

    /**
     * 새로운 단계 이동을 시작함
     */
    fun clearCurrentStep() {
        synchronized(_synchronizer) {
            // With no current record, the next request that passes its checks goes down process's
            // createStep path instead of continuing a scenario.
            mCurrentStep = null
        }
    }

    /**
     * 실행요청
     */
    fun request(
        aAction : SHSPActivator.Action?,
        aParam  : JSONObject?
    ) {
        // Preconditions: initialize has run, parameters exist, IGNORE_SAVE is not true, and MENU
        // is non-empty, even for actions whose step code comes from CODE.
        if (mScenarios == null) return
        if (aParam == null) return
        if (aParam.optBoolean("IGNORE_SAVE", false)) {
            return
        }
        if (aParam.optString("MENU", "").isEmpty()) return
        try {
            // NAVIGATE and NAVIGATE_BACK take the step code from MENU; API_REQUEST, TRIGGER,
            // TRIGGER_NEW and ANALYTICS_SET take it from CODE, which is "" when absent; any other
            // action, including null, is ignored.
            var lStepCode: String = when (aAction) {
                SHSPActivator.Action.NAVIGATE,
                SHSPActivator.Action.NAVIGATE_BACK -> {
                    aParam.optString("MENU")
                }
                SHSPActivator.Action.API_REQUEST,
                SHSPActivator.Action.TRIGGER,
                SHSPActivator.Action.TRIGGER_NEW,
                SHSPActivator.Action.ANALYTICS_SET -> {
                    aParam.optString("CODE")
                }
                else -> return
            }
            // process and everything it calls run inside this lock, so they change mCurrentStep
            // without locking again; saveStep only snapshots its string.
            synchronized(_synchronizer) {
                process(aAction, lStepCode, aParam)
            }
        } catch (aException : Exception) {
            // Catches what escapes process, such as the empty-steps exception thrown by
            // findStepIndex during continuation.
            SHSPLog.trace(aException)
        }
    }


    /**
     * 실행처리
     */
    private fun process(
        aAction : SHSPActivator.Action?,
        aStepCode : String,
        aParam : JSONObject
    ) {
        val ACTIVITY_TRIGGER = "ANALYTICS_SCENARIO_CODE"
        val ACTIVITY_EXIT = "exit"
        val ACTIVITY_CODE = "activity"

        // ANALYTICS_SET skips the continuation logic below and is handled by createAnalyticsStep
        // alone.
        if (SHSPActivator.Action.ANALYTICS_SET == aAction) {
            createAnalyticsStep(aAction, aStepCode, aParam)
            return
        }

        // Continues only while the current record's exit flag is true or missing; setStepData sets
        // it false at a scenario's last step. Example: 3 steps, current record at the third, so
        // exit is false and a new record is started.
        if (mCurrentStep != null && mCurrentStep?.optBoolean(ACTIVITY_EXIT, true) != false) {
            val lActivityCode : String? = mCurrentStep?.optString(ACTIVITY_CODE, "")
            var lScenario: ResponseActivityItem? = null
            // 외부시나리오 실행체크
            if (aAction === SHSPActivator.Action.TRIGGER ||
                aAction === SHSPActivator.Action.TRIGGER_NEW) {
                if (lActivityCode != aParam.optString(ACTIVITY_TRIGGER)) {
                    createStep(aAction, aStepCode, aParam)
                } else {
                    val lItemCode =  aParam.optString(ANALYTICS_KEY_ITEM_CODE, "")
                    if (mCurrentStep?.optString(KEY_ITEM_CODE, "") != lItemCode) {
                        createStep(aAction, aStepCode, aParam)
                    } else {
                        lScenario = mScenarios?.get(lActivityCode)
                    }
                }
            } else {
                lScenario = mScenarios?.get(lActivityCode)
            }
            // lScenario is set only on the continuation paths. A step code found in the scenario
            // updates step and exit and rewrites the last file line instead of appending;
            // otherwise a new record is attempted.
            if (lScenario != null) {
                if (findStepIndex(lScenario.step, aStepCode) >= 0) {
                    setStepData(lScenario, aStepCode)
                    overwriteStep()
                } else {
                    createStep(aAction, aStepCode, aParam)
                }
            }
        } else {
            createStep(aAction, aStepCode, aParam)
        }
    }

    /**
     * 이동단계 생성
     */
    private fun createStep(
        aAction : SHSPActivator.Action?,
        aStepCode : String,
        aParam : JSONObject
    ) {
        try {
            // Only registered start steps can open a record; any other code is dropped silently
            // and mCurrentStep stays unchanged.
            if ((mStartSteps ?: return).containsKey(aStepCode) == false) return
            // The scenario comes from the activity code that initialize stored on the start step.
            val lScenario = (mScenarios ?: return)[mStartSteps?.get(aStepCode)?.scenario] ?: return
            SHSPLog.d("DevLog", "[SHSPAnalytics] createStep, action : $aAction , param : $aParam")

            // A fresh object, so no field of the previous record carries over; the setters below
            // then fill it in order before it is appended.
            mCurrentStep = JSONObject()
            setScenarioData(lScenario)
            setStepData(lScenario, aStepCode)
            setInData(aParam)
            // TRIGGER_NEW stores item code and name; TRIGGER stores the code only when non-empty;
            // all other cases store empty strings.
            if (SHSPActivator.Action.TRIGGER_NEW == aAction) {
                setItemData(
                    aParam.optString(ANALYTICS_KEY_ITEM_CODE, ""),
                    aParam.optString(ANALYTICS_KEY_ITEM_NAME, ""), false
                )
            } else if (SHSPActivator.Action.TRIGGER == aAction &&
                !TextUtils.isEmpty(aParam.optString(ANALYTICS_KEY_ITEM_CODE, ""))
            ) {
                setItemData(aParam.optString(ANALYTICS_KEY_ITEM_CODE, ""), "", false)
            } else {
                setItemData("", "", false)
            }
            setCommonData()
            clearLinkData()
            appendStep()
        } catch (aException: Exception) {
            // Resetting means the next request starts a new record instead of continuing a
            // half-built one.
            SHSPLog.trace(aException)
            mCurrentStep = null
        }
    }


    /**
     * Handles ANALYTICS_SET. With a current record and a non-start step code, it may only refine
     * that record: both scenario codes must be non-empty and equal, otherwise it returns with
     * nothing changed. Otherwise, with no current record or a start step code, it builds and
     * appends a new record for the scenario named in the parameters.
     */
    private fun createAnalyticsStep(
        aAction : SHSPActivator.Action?,
        aStepCode : String,
        aParam : JSONObject
    ) {
        try {
            SHSPLog.d("DevLog", "[SHSPAnalytics] createAnalyticsStep, action : $aAction , stepCode : $aStepCode , param : $aParam ")
            var lItemCode = aParam.optString(ANALYTICS_KEY_ITEM_CODE, "")
            var lItemName = aParam.optString(ANALYTICS_KEY_ITEM_NAME, "")

            var bCreateFlag = true
            if(mCurrentStep != null && mCurrentStep!!.toString().isNotEmpty()) {
                if (mStartSteps?.containsKey(aStepCode) != true) {
                    val lCurItemCode = mCurrentStep?.optString(KEY_ITEM_CODE, "")
                    val lCurItemName = mCurrentStep?.optString(KEY_ITEM_NAME, "")
                    val lCurActivityCode = mCurrentStep?.optString(KEY_ACTIVITY, "") ?: ""
                    val lActivityCode = aParam.optString(ANALYTICS_KEY_SCENARIO_CODE, "") ?: ""

                    if (lCurActivityCode.isEmpty()) {
                        return
                    }

                    if (lActivityCode.isEmpty() || lCurActivityCode != lActivityCode) {
                        return
                    }

                    //파라미터로 이벤트코드와 이벤트명이 넘어오지 않았다면
                    //이전 값을 사용해서 현재 값 생성
                    if (!lCurItemCode.isNullOrEmpty()) {
                        if (lItemCode.isEmpty()) {
                            if (lItemName.isEmpty()) {
                                lItemName = lCurItemName
                            }
                            lItemCode = lCurItemCode
                        }
                    }

                    // Marks the refinement case, so the rebuilt record overwrites the last line
                    // instead of adding one.
                    bCreateFlag = false
                }
            }

            val lActivityCode = aParam.optString(ANALYTICS_KEY_SCENARIO_CODE, "") ?: ""

            // An unknown or empty scenario code returns here, after the checks above and before
            // any change.
            var lScenario =
                (mScenarios ?: return)[lActivityCode] ?: return
            mCurrentStep = JSONObject()
            setScenarioData(lScenario)
            // A step code not in this scenario yields index -1, so the record gets step 0 and exit
            // true (if the scenario has steps).
            setStepData(lScenario, aStepCode)
            setInData(aParam)
            setItemData(lItemCode, lItemName, false)
            setCommonData()
            clearLinkData()
            if (bCreateFlag)
                appendStep()
            else
                overwriteStep()
        }
        catch (aException: Exception) {
            SHSPLog.trace(aException)
            mCurrentStep = null
        }
    }

    /**
     * 이벤트 정보 설정
     */
    fun setItemData(
        aItemCode : String?,
        aItemName : String?,
        aOverwrite : Boolean
    ) {
        // Null arguments are stored as "". Internal callers pass false and save afterwards
        // themselves; an external caller passes true to persist at once. The lock is re-entrant,
        // so the nested call from a locked path is fine.
        synchronized(_synchronizer) {
            mCurrentStep?.apply {
                this.putOpt(KEY_ITEM_CODE, aItemCode ?: "")
                this.putOpt(KEY_ITEM_NAME, aItemName ?: "")
                if (aOverwrite) { overwriteStep() }
            }
        }
    }


    /**
     * 링크사실 추가
     */
    fun setLinkData(aLinkInfo: String?) {
        // Does nothing without a current record; otherwise the link is stored and the newest file
        // line is rewritten.
        synchronized(_synchronizer) {
            mCurrentStep?.apply {
                this.putOpt(KEY_LINK, aLinkInfo ?: "")
                overwriteStep()
            }
        }
    }

    /**
     * 링크사실 초기화
     */
    private fun clearLinkData() {
        // Makes the link key present as "" in every new record until setLinkData sets it.
        mCurrentStep?.putOpt(KEY_LINK, "")
    }

    /**
     * 공통정보 설정
     */
    private fun setCommonData() {
        // putOpt skips null values, so a missing GCN or subChannel leaves that key out of the
        // record.
        mCurrentStep?.apply {
            putOpt(KEY_ID, SHSPUser.instance().getString("GCN"))
            putOpt(KEY_DEVICE_OS, "01")
            putOpt(KEY_SUB_CHANNEL, SHSharedPlatform.instance().stringProperty("subChannel"))
        }
        setTimeData()
    }
    /**
     * 시간 설정
     */
    private fun setTimeData() {
        // Date and time are read from the clock separately from the millisecond timestamp;
        // continuation overwrites do not call this, so they keep the record's original time.
        mCurrentStep?.apply {
            putOpt(KEY_DATE, getCurrentFormatTime("yyyyMMdd"))
            putOpt(KEY_TIME, getCurrentFormatTime("HHmmss"))
            putOpt(KEY_TIMESTAMP, System.currentTimeMillis())
        }
    }
    /**
     * 시나리오 정보 설정
     */
    private fun setScenarioData(aScenario: JSONObject) {
        // Missing fields default to "" here, unlike the typed overload, where a null field is left
        // out.
        mCurrentStep?.apply {
            putOpt(KEY_ACTIVITY, aScenario.optString("code", ""))
            putOpt(KEY_TYPE, aScenario.optString("type", ""))
            putOpt(KEY_CATEGORY, aScenario.optString("category", ""))
        }
    }

    /**
     * 시나리오 정보 설정
     */
    private fun setScenarioData(aScenario: ResponseActivityItem) {
        mCurrentStep?.apply {
            putOpt(KEY_ACTIVITY, aScenario.code)
            putOpt(KEY_TYPE, aScenario.type)
            putOpt(KEY_CATEGORY, aScenario.category)
        }
    }
    /**
     * 유입코드 설정
     */
    private fun setInData(aParam: JSONObject) {
        // Inflow code order: ANALYTICS_FROM inside the "PAREMETER" object; the top-level
        // ANALYTICS_FROM only when that object is absent; then the mInList code for the PREV menu;
        // else "05". A present object without the key gives "", so the top-level value is not
        // read.
        val lParameters = aParam.optJSONObject("PAREMETER")
        var inCode: String? = lParameters?.optString(ANALYTICS_KEY_FROM, "")
            ?: aParam.optString(ANALYTICS_KEY_FROM, "")
        val lPrev  = aParam.optString("PREV", "")
        if (TextUtils.isEmpty(inCode)) {
            inCode =
                if (!TextUtils.isEmpty(lPrev)) mInList?.get(lPrev)?.code else null
        }
        if (TextUtils.isEmpty(inCode)) {
            inCode = "05"
        }
        mCurrentStep?.putOpt(KEY_IN, inCode)
    }
    /**
     * 단계 설정
     */
    private fun setStepData(
        aScenario: ResponseActivityItem,
        aStepCode: String
    ) {
        // Step is the 1-based position and exit stays true while later steps remain. Example: 3
        // steps, code at index 1 gives step 2, exit true; index 2 gives step 3, exit false.
        val lLastStep = (aScenario.step?.size ?: 0) - 1
        val lIndex = findStepIndex(aScenario.step, aStepCode)
        if (lIndex < -1) throw Exception("not found step.")

        mCurrentStep?.apply {
            putOpt(KEY_STEP, (lIndex + 1))
            putOpt(KEY_EXIT, !(lIndex >= lLastStep))
        }
    }
    /**
     * 단계찾기
     */
    private fun findStepIndex(
        aSteps: List<ResponseStepItem>?,
        aCode: String
    ): Int {
        // Returns the first matching index or -1, and throws when the list is null or empty.
        if (aSteps == null || aSteps.isEmpty()) throw java.lang.Exception("steps is empty!")
        for ((index, step) in aSteps.withIndex()) {
            if (aCode == step?.code) return index
        }
        return -1
    }


    /**
     * 이동단계 정보 추가
     */
    private fun appendStep() { saveStep(true) }
    /**
     * 이동단계 정보 갱신
     */
    private fun overwriteStep() { saveStep(false) }
    /**
     * 이동단계 정보 저장
     * @param aMode 저장모드
     */
    private fun saveStep(aMode : Boolean) {
        // The record string is taken on the caller's thread, so later changes to mCurrentStep do
        // not alter a write already queued.
        val lContext : Context? = SHSharedPlatform.instance().applicationContext
        val lStep    : String   = mCurrentStep.toString()

        mSaveService.execute {
            synchronized(_analyticsSynchronizer) {
                var lLines: ArrayList<String>?
                try {
                    // A read failure is treated as no existing file, so append writes the line
                    // directly and overwrite writes the file as this record alone.
                    lLines = SHSPFileUtil.readLines(lContext, FILE_NAME)
                } catch (aExcpetion: Exception) {
                    lLines = null
                }
                try {
                    if (aMode) {
                        // 이동단계 데이터 추가
                        lLines?.apply {
                            // The old lines are renamed away and queued for upload before the new
                            // line is appended, so the new record starts a fresh file; clear only
                            // empties the local list.
                            if (this.size >= MAX_ROW) {
                                sendAnalytics(
                                    prepareSend()
                                )
                                this.clear()
                            }
                        }
                        SHSPFileUtil.append(lContext, FILE_NAME, lStep + "\n")
                    } else {
                        // 이동단계 데이터 갱신
                        if (lLines != null) {
                            if (lLines!!.size > 0) {
                                lLines!![lLines!!.size - 1] = lStep
                                val lBuffer = StringBuffer()
                                for (lStr in lLines!!) {
                                    lBuffer.append(lStr).append("\n")
                                }
                                SHSPFileUtil.write(lContext, FILE_NAME, lBuffer.toString())
                            } else {
                                SHSPFileUtil.write(lContext, FILE_NAME, lStep)
                            }
                        } else {
                            SHSPFileUtil.write(lContext, FILE_NAME, lStep)
                        }
                    }

                    // When the logging property is on, a debug dump of the pretty-printed record
                    // and the file's current line count is queued on the send thread.
                    if (SHSharedPlatform.instance().booleanProperty("logging")) {
                        mSendService.execute {
                            var lLines2: ArrayList<String>?
                            try {
                                lLines2 = SHSPFileUtil.readLines(lContext, FILE_NAME)
                            } catch (aExcpetion: Exception) {
                                lLines2 = null
                            }
                            SHSPLog.d(
                                    TAG,
                                    "-------------------------------------------------------------------------------------------------------------------------"
                            )
                            SHSPLog.d(TAG, "[ 활동정보 로컬 저장 ]")
                            SHSPLog.d(TAG, " * Type  : " + (if (aMode) "append" else "overwrite"))
                            var lTempStep: String? = lStep
                            try {
                                val jsonData = JSONObject(lStep)
                                lTempStep = jsonData.toString(1)
                            } catch (aNException: JSONException) {
                            }
                            SHSPLog.d(TAG, " * Data  : ")
                            SHSPLog.d(TAG, lTempStep ?: lStep)
                            SHSPLog.d(TAG, " * Count : " + (if (lLines2 == null) 0 else lLines2.size))
                            SHSPLog.d(
                                    TAG,
                                    "-------------------------------------------------------------------------------------------------------------------------"
                            )
                        }
                    }

                } catch (ex: Exception) {
                    SHSPLog.trace(ex)
                }
            }
        }
    }

    fun sendAnalytics() {
        // Queued on the save executor, so the flush runs after every write already submitted.
        mSaveService.execute { sendAnalytics(
                prepareSend()
        ) }
    }

    private fun prepareSend(): String? {
        val lContext: Context? = SHSharedPlatform.instance().applicationContext
        // Renaming lets new records start a fresh FILE_NAME while the timestamped copy is
        // uploaded; null when the rename fails, as with no file, and sendAnalytics then does
        // nothing.
        val renamedFile = FILE_NAME + "_" + System.currentTimeMillis()
        return if (SHSPFileUtil.renameFile(lContext, FILE_NAME, renamedFile)) {
            renamedFile
        } else null
    }

    private fun sendAnalytics(fileName: String?) {
        val lContext: Context = SHSharedPlatform.instance().applicationContext ?: return
        if (fileName == null) return
        val lUser = SHSPUser.instance()
        SHSPLog.d(TAG, "sendAnalytics 호출, isLogin : " + lUser.isLogin() + " , isAgree : " + lUser.isAgree())
        // Without login and agreement the file is renamed back to FILE_NAME, so its records remain
        // and later appends add to it.
        if (!lUser.isLogin() || !lUser.isAgree()) {
            SHSPLog.d(TAG, "활동정보 서버 전송 불가, 파일명 원복.")
            SHSPFileUtil.renameFile(lContext, fileName, FILE_NAME)
            return
        }
        val lFile = lContext.getFileStreamPath(fileName)
        if (lFile.exists() == false) {
            SHSPLog.d("DevLog", "[] sendAnalytics: not exists $fileName")
            return
        }
        // processSend runs on the send thread, off the save thread.
        mSendService.execute { processSend(fileName) }
    }
    private fun processSend(
        aFileName: String
    ) {
        SHSPLog.d(
                TAG,
                "-------------------------------------------------------------------------------------------------------------------------"
        )
        SHSPLog.d(TAG, "[ 활동정보 서버 저장 ]")
        try {
            // Each line must parse as JSON; a bad line throws before the delete below, so the file
            // stays in place. After the delete the data exists only in mData.
            val mData = SHSPFileUtil.readLines(SHSharedPlatform.instance().applicationContext, aFileName)
            val mDataList = JSONArray()
            for (i in mData) {
                val jsonobject = JSONObject(i)
                mDataList.put(jsonobject)
            }
            synchronized(_analyticsSynchronizer) {
                SHSPFileUtil.delete(SHSharedPlatform.instance().applicationContext, aFileName)
            }
            // 전문 파라미터 처리
            CoroutineScope(Dispatchers.IO).launch {
                SHSPLog.d("TraceLog", "Call openAPI(), RSAON6419A01")
                val platform = SHSharedPlatform.instance()
                val srvcCode = "BANK.RSAON6419A01"
                val params = JSONObject()
                val dvdBody = JSONObject()
                // grid01Cnt is the record count as a string; each record becomes one row, with the
                // boolean exit mapped to "1" or "0" and the other fields copied as strings (""
                // when missing).
                dvdBody.put("grid01Cnt", mData.size.toString())
                val gridArray = JSONArray()
                for (data in mData) {
                    val jsonData = JSONObject(data)
                    val gridData = JSONObject()
                    gridData.put("shpScnroId", jsonData.optString("activity"))
                    gridData.put("shpPrdtG", jsonData.optString("type"))
                    gridData.put("shpCtgrG", jsonData.optString("category"))
                    gridData.put("shpUibG", jsonData.optString("in"))
                    gridData.put("shpTrmG", jsonData.optString("deviceOs"))

                    // 활동시간 추가
                    gridData.put("timestamp", jsonData.optString("timestamp"))

                    // 링크사실 추가
                    gridData.put("shpEvtCntctC", jsonData.optString("link"))

                    gridData.put("shpEventnm", jsonData.optString("itemName"))
                    gridData.put("shpBryG", if (jsonData.optBoolean("exit")) "1" else "0")
                    gridData.put("date", jsonData.optString("date"))
                    gridData.put("time", jsonData.optString("time"))
                    gridData.put("shpScnroStepSno", jsonData.optString("step"))
                    gridData.put("shpEvtId", jsonData.optString("itemCode"))
                    gridArray.put(gridData)
                }
                dvdBody.put("grid01", gridArray)
                SHSPLog.d("TraceLog", "JSONObject = $dvdBody")
                // params stays empty; all record data travels in dvdBody.
                platform.openAPI(srvcCode, params, dvdBody, false, false)
            }
        } catch (ex: Exception) {
            SHSPLog.trace(ex)
            SHSPLog.d(TAG, "SHSPAnalytics error " + ex.message)
        }
        SHSPLog.d(
                TAG,
                "-------------------------------------------------------------------------------------------------------------------------"
        )
    }

    /**
     * 현재 시간 정보 포맷별 조회
     * @return 현재 시간 정보
     */
    private fun getCurrentFormatTime(aFormat: String): String {
        return try {
            // Locale.US keeps the digits ASCII whatever the device locale; a new formatter per
            // call avoids sharing SimpleDateFormat across threads; any failure yields "".
            val dt = SimpleDateFormat(aFormat, Locale.US)
            dt.format(Date(System.currentTimeMillis()))
        } catch (aException: Exception) {
            ""
        }
    }

    /**
     * 시스템 신뢰 인증서 기반 기본 SSL 설정
     */
    fun trustAllHosts() {
        try {
            // Trust managers that validate certificate chains against the system trust store
            val lFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            lFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = lFactory.trustManagers
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, trustManagers, SecureRandom())
            // Replaces the process-wide default socket factory for HttpsURLConnection; on any
            // exception the existing default stays in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
        } catch (aException: Exception) { }
    }

    /**
     * 전문 발송 추가
     */
    fun extraSendAnalytics() {
        SHSPLog.d(TAG, "[SHSPAnalytics] extraSendAnalytics: >>>>>>>>>>>>>>>")
        // Runs on the caller's thread, not on the save executor, so unlike sendAnalytics() it is
        // not ordered after pending writes and does not take _analyticsSynchronizer.
        sendAnalytics(prepareSend())
    }
}
