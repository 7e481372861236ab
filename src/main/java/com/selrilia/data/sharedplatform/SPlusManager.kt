/*
 * Configures and drives the shared platform singleton from the app, where initialize builds an
 * SHSPProperty from the current server type and the given init data. Login state lives in the
 * SHSPUser singleton under the LOGIN key: login writes it, loggedIn reads it, and login checks it
 * to log the platform out before a new login. Other methods forward the push token, badge count,
 * analytics triggers and encryption to the platform. The class also starts a service that watches
 * for the app being killed, and decides from a stored preference whether a certificate popup is
 * shown.
 */
package com.selrilia.data.sharedplatform

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.selrilia.data.sharedplatform.model.SPlusInitializeData
import unnamed.CiUserData
import unnamed.UserData
import com.selrilia.shared_platform.SHSPProperty
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPActivator
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPSimpleSignManager
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.data.api.Environment
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.supersol.common.def.ServerInfo
import com.selrilia.supersol.common.def.ServerType
import com.selrilia.supersol.common.extension.format
import com.selrilia.supersol.common.extension.putInt
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.common.extension.toNumericString
import com.selrilia.supersol.presentation.base.app.DetectKillAppService
import dagger.hilt.android.qualifiers.ApplicationContext
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import unnamed.STLnwi
import unnamed.DateUtils2.formatCurrentDate
import unnamed.DateUtils2.isAfterDay

/**
 * Holds only the application context, and all user and login state is kept in the platform
 * singletons, so separate instances share it.
 */
class SPlusManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * SPlus 초기화
     */
    fun initialize(data: SPlusInitializeData) {
        Timber.d("initialize deviceId=${data.deviceId}")
        val property = SHSPProperty().apply {

            // SPlus 개발/운영 모드 설정
            setDebugging(ServerInfo.currentServerType != ServerType.PROD)
            setPassCertification(ServerInfo.currentServerType != ServerType.PROD)

            // SPlus 사용 로그 설정
            setLogging(false)
            setDevelopment(ServerInfo.currentServerType != ServerType.PROD)
            setUseLocalSystemFile(false)
            setFileLogging(false)
            setSplunkMintEnabled(true) //splunkmint log 수집

            //베이스 SPlus 설정
            setAppName(data.appName)
            setClientID(data.clientId)
            setClientSecret(data.clientSecret)
            setSubChannel(data.subChannel) // 서브 채널
            setTalkChannelID(data.talkChannelId) // APP 채널
            setUdid(data.deviceId) // 고유디바이스 uuid 설정

            //고객정보 검증 체크 하려면 true
            setCustomerValidation(true)

            //햄버거 메뉴 기능 설정
            setTotalMenuEnabled(true)
            setTotalMenuHomeEnabled(true)
            setTotalMenuSettingEnabled(true)

            //Toolbar 관련 설정
            setTotalMenuToolbarEnabled(true)
            setMainToolbarList(null)

            //SPlus 마스킹/캡쳐방어 안되도록
            setCaptureEnabled(true)

            //SPlus 인트로 및 애니메이션 제거
            setShowIntro(false)
            setShowIntroAnimation(false)

            setFontCachingEnabled(true)
            setAutoDelayEnabled(false)
            setInternalFontPath("fonts")     // 폰트 경로

            // StatusBar 색상, Indicator 색상 설정
            setStatusBarColor("#FFFFFF")
            setIndicatorStatusBarColor("#FFFFFF")

            setUseSAMLServerError(true)

            // 분산 서버 관련 설정
            val environment = when (ServerInfo.currentServerType) {
                ServerType.PROD -> {
                    Timber.d("Disable distributed server")
                    setServerDispersion(false)
                    Environment.PRODUCT
                }

                ServerType.DEV -> {
                    Timber.d("Disable distributed server")
                    setServerDispersion(false)
                    Environment.DEVELOP
                }

                ServerType.STG -> {
                    Timber.d("Disable distributed server")
                    setServerDispersion(false)
                    Environment.TEST
                }

                ServerType.DISTRIBUTED -> {
                    Timber.d("Enable distributed server")
                    setServerDispersion(true)
                    Environment.TEST
                }

                ServerType.DEV_DISTRIBUTED -> {
                    Timber.d("Enable distributed server")
                    setServerDispersion(true)
                    Environment.DEVELOP
                }
            }
            setEnvironment(environment)

            // 추가 기능 설정
            val property = JSONObject()
            property.put("SHBDeviceInfoSummary", data.deviceInfoSummary) // 단말 summary
            setAddProperty(property)

        }

        // 스플러스 초기화
        SHSharedPlatform.instance().initialize(context, property)
        SHSharedPlatform.instance().setBaseContext(context)
    }

    /**
     * Copies the app's user data into the SHSPUser map, and a null user only sets LOGIN to false
     * without calling the platform's logout.
     */
    fun login(userInfo: UserData?) {
        Timber.d("login $userInfo")

        if (userInfo == null) {
            SHSPUser.instance().put("LOGIN", false)
            return
        }

        // 이미 로그인 상태인 경우 로그아웃 후 재로그인
        if (SHSPUser.instance().getBoolean("LOGIN")) {
            SHSharedPlatform.instance().logout();
        }

        // A JSONException from any put is logged and traced, which keeps the fields written before
        // it and skips the rest, including the simple-sign flag.
        try {
            val user = SHSPUser.instance()
            user.put("LOGIN", true)
            user.put("CI", userInfo.userId)
            user.put("NAME", userInfo.name)
            user.put("KEYOWRD", userInfo.keyword)
            user.put("AGREE", userInfo.agree)
            user.put("GCN", userInfo.agreeSet)
            user.put("RSN", userInfo.agreeTimestamp)
            user.put("AGREE_MEMBER", userInfo.member)
            user.put("AGREE_MEMBER_STATUS", userInfo.memberStatus)
            // The login date and journal number are written only when bankUser is present, and the
            // date goes through toNumericString.
            userInfo.bankUser?.run {
                user.put("로그인_일자", loginDt.toNumericString())
                user.put("로그인_저널번호", serialNo)
            }
            // The customer number and global ID are written only when non-empty, and the global ID
            // may also be null.
            if (userInfo.userCode.isNotEmpty()) {
                user.put("고객번호", userInfo.userCode)
            }
            if (!userInfo.loginResultGlobalId.isNullOrEmpty()) {
                user.put("글로벌ID", userInfo.loginResultGlobalId)
            }
            user.put("CIF", "")

            // The certificate expiry is stored as a yyyyMMddHHmmss string, and only when
            // issuerCert is present.
            userInfo.issuerCert?.run {
                user.put("신한인증서만료일자", certExpireDataTime.format("yyyyMMddHHmmss"))
            }

            user.put("단말토큰", userInfo.pushToken)

            // The Boolean simpleSignYn becomes the string Y or N for the platform.
            user.setSimpleSignMember(if (userInfo.simpleSignYn) "Y" else "N")
        } catch (e: JSONException) {
            Timber.e(e, "Failed to login splus.")
            SHSPLog.trace(e)
        }
    }

    fun logout() {
        Timber.d("logout SharedPlatform")
        SHSharedPlatform.instance().logout()
    }

    /**
     * Writes test user fields directly into SHSPUser without touching the LOGIN flag or logging
     * out first.
     */
    fun setTestCiUser(user: CiUserData) {
        Timber.d("Set test ci user $user")
        val shpUser = SHSPUser.instance()
        shpUser.put("사용자번호", user.ci)
        shpUser.put("휴대폰번호", user.phoneNumber)
        shpUser.put("단말토큰", user.pushToken)
        shpUser.put("단말고유번호", user.deviceId)
    }

    fun encryptDefaultAES(byteArray: ByteArray): String {
        return SHSharedPlatform.instance().encryptDefaultAES(byteArray)
    }

    /**
     * PUSH TOKEN 업데이트
     */
    fun setPushToken(token: String) {
        Timber.d("Set push token. $token")
        val json = JSONObject()
        json.putString("pushToken", token)
        // The command listener's result is ignored, so the caller gets no confirmation that the
        // token was applied.
        SHSharedPlatform.instance()
            .executeCommand("SET_PUSH_TOKEN", json, object : SHSPNavigator.CommandListener {
                override fun onResult(resultData: HashMap<String, Any>?) {
                }
            })
    }

    /**
     * Suspends on the platform's version call with the application context and returns its Boolean
     * unchanged.
     */
    suspend fun setSPVersion(): Boolean {
        return SHSharedPlatform.instance().version(context)
    }

    /**
     * Set ReceivePush (Badge Count)
     */
    fun setReceivePush(badgeCount: Int) {
        Timber.d("Set ReceivePush (Badge Count) :  $badgeCount")
        val json = JSONObject()
        json.putInt("badge", badgeCount)
        // Like setPushToken, this is a fire-and-forget command: the count goes under badge and the
        // empty listener drops the result.
        SHSharedPlatform.instance()
            .executeCommand("RECEIVE_PUSH", json, object : SHSPNavigator.CommandListener {
                override fun onResult(resultData: HashMap<String, Any>?) {
                }
            })
    }

    /**
     * Reads the same LOGIN flag that login writes, so it reflects SHSPUser rather than any state
     * in this class.
     */
    val loggedIn: Boolean
        get() = SHSPUser.instance().getBoolean("LOGIN")

    fun getVPNConnection(): String {
        return SHSharedPlatform.instance().getVPNConnection(context)
    }

    /**
     * Only the first responder set on the platform is kept, and later calls are ignored while one
     * is present. An argument that is not an SHSPActionResponder is cast to null.
     */
    fun setResponder(responder: Any) {
        val spResponder = responder as? SHSPActionResponder
        if (SHSharedPlatform.instance().responder == null) {
            SHSharedPlatform.instance().responder = spResponder
        }
    }

    val isSimpleSign: Boolean
        get() = SHSPSimpleSignManager.isSimpleSign()

    /**
     * Starts DetectKillAppService once: only with the overlay permission and while it is not running.
     */
    fun startDetectKillAppService() {
        if (Settings.canDrawOverlays(context) && !isDetectKillServiceRunning()) {
            context.startService(Intent(context, DetectKillAppService::class.java))
        }
    }

    /**
     * Scans running services for a class name equal to DetectKillAppService. Any exception from
     * the query is logged and reported as not running, which lets startDetectKillAppService try to
     * start it.
     */
    private fun isDetectKillServiceRunning(): Boolean {
        val manager = context.getSystemService(STLnwi.STLnww(1183393346, byteArrayOf(), -1011305668, false)) as ActivityManager
        return try {
            manager.getRunningServices(Integer.MAX_VALUE).any { service ->
                service.service.className == DetectKillAppService::class.java.name
            }
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * Analytics trigger event; the five values go under the shared platform's trigger keys.
     */
    fun setAnalyticsTrigger(triggerEvent: String, klassName: String, param1: String, param2: String, param3: String) {
        Timber.d("setAnalyticsTrigger $klassName, $param1, $param2, $param3")
        JSONObject().apply {
            putString(STLnwi.STLnwy(byteArrayOf(), -1856007955, 1794646665, -35597867, false), triggerEvent)
            putString(STLnwi.STLnxg(223718101, 1062239682, -157855595, 986044504, byteArrayOf(), false), param1)
            putString(STLnwi.STLnxa(-1563177153, -231833134, byteArrayOf(), -1495586679, false), klassName)
            putString(STLnwi.STLnww(-1896739309, byteArrayOf(), -1512766707, false), param2)
            putString(STLnwi.STLnxf(-552008910, 521063063, -224190744, byteArrayOf(), -909418804, false), param3)
            try {
                SHSPActivator.instance().request(SHSPActivator.Action.TRIGGER_NEW, this)
            } catch (e: Exception) {
                Timber.e(e, STLnwi.STLnxf(1877587799, -921152244, -1013406921, byteArrayOf(), 164384176, false))
            }
        }
    }

    /**
     * The certificate popup shows unless the stored "do not show" end date is still ahead of today.
     */
    fun shouldShowCertificate(): Boolean {
        val storage = SHSPPreference(context)
        val key = "${context.packageName}.shared_platform"
        // A missing or empty stored value falls through to the final true, so the popup shows when
        // nothing was saved.
        val endDateStr = storage.getString(key, STLnwi.STLnxf(-550933925, 1377187133, -703397437, byteArrayOf(), -805923690, false))
        if (!endDateStr.isNullOrEmpty()) {
            try {
                val datePattern = STLnwi.STLnwy(byteArrayOf(), -1521695830, 290677098, 1358537576, false)
                val simpleDateFormat = SimpleDateFormat(datePattern, Locale.KOREA)
                val today = simpleDateFormat.parse(formatCurrentDate(datePattern))
                // Only the first eight characters of the stored value are parsed, and a shorter
                // string throws; like any parse failure, it is caught and yields true.
                val endDate = simpleDateFormat.parse(endDateStr.substring(0, 8))
                Timber.d("SHCERT_NOT_SHOW_DT: $endDateStr\nendDate: $endDate\ntoday: $today")
                // The outcome comes from isAfterDay on today and the stored date, and if either
                // parse returns null the method falls through to true.
                if (today != null && endDate != null) return isAfterDay(today, endDate)
            } catch (e: Exception) {
                return true
            }
        }
        return true
    }
}
