/*
 * Sets up and drives the shared platform singleton for this app. setupPlatform builds an
 * SHSPProperty from InitializeData and ServerSettings.serverType, then hands it and the
 * application context to SHSharedPlatform.initialize; startPlatform later calls start on the same
 * instance. login writes user fields into the SHSPUser store, including a boolean flag entry that
 * isLoggedIn reads and that login checks to log out a previous session. Push token, badge count
 * and analytics trigger calls each build a JSONObject payload for the platform. The class also
 * starts DetectKillAppService when overlay permission is granted, and decides certificate display
 * from a date stored in SHSPPreference.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.selrilia.shared_platform.SHSPProperty
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPActivator
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPSimpleSignManager
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.supersol.common.def.ServerType
import com.selrilia.supersol.presentation.base.app.DetectKillAppService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Shared Platform 관리 클래스
 * - Shared Platform 초기화, 실행, 로그인 처리 담당
 */
class SharedPlatformManager @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    /**
     * Shared Platform 초기화
     * @param deviceInfo 초기화 데이터
     */
    fun setupPlatform(deviceInfo: InitializeData) {
        // Logs the device id before any platform property is built.
        Timber.d("initialize deviceId=${deviceInfo.deviceId}")

        // Every server type except PROD turns on the debugging, passCertification and development
        // flags together; PROD turns all three off.
        val isDebugMode = ServerSettings.serverType != ServerType.PROD
        val property = SHSPProperty().apply {
            debugging = isDebugMode
            passCertification = isDebugMode
            logging = false
            development = isDebugMode
            useLocalSystemFile = false
            fileLogging = false

            splunkMintEnabled = true

            // These five identity fields are copied unchanged from deviceInfo.
            appName = deviceInfo.appName
            clientID = deviceInfo.clientIdValue
            clientSecret = deviceInfo.clientSecret
            subChannel = deviceInfo.subChannelValue
            talkChannelID = deviceInfo.talkChannelIdValue

            // udid is the same deviceId logged at the start of the method.
            udid = deviceInfo.deviceId
            customerValidation = true

            //전체메뉴
            totalMenuEnabled = true
            totalMenuHomeEnabled = true
            totalMenuSettingEnabled = true
            totalMenuToolbarEnabled = true
            mainToolbarList = null
            captureEnabled = true

            // 인트로 화면 설정
            showIntro = false // 사용안함
            showIntroAnimation = false

            // 글씨체 자동 캐시
            fontCachingEnabled = true

            // Auto Delay
            autoDelayEnabled = false

            // statusBarColor and indicatorStatusBarColor are both assigned the result of the same
            // STLnwi.STLnxe call with identical arguments.
            internalFontPath = STLnwi.STLnwv(byteArrayOf(), -1563747932, -726122272, false)
            statusBarColor = STLnwi.STLnxe(1914428534, 1151141957, byteArrayOf(), 834547366, -1644082169, false)
            indicatorStatusBarColor = STLnwi.STLnxe(1914428534, 1151141957, byteArrayOf(), 834547366, -1644082169, false)

            // SAML 서버 오류 처리
            useSAMLServerError = true

            // This when is used as an expression and has no else branch, so it must cover every
            // ServerType; adding a ServerType will not compile until a branch is added here. Each
            // branch sets serverDispersion as a side effect, and its last expression becomes
            // environment. DEV and DEV_DISTRIBUTED pass the same arguments, as do STG and
            // DISTRIBUTED. serverDispersion is true only for the two distributed types.
            environment = when(ServerSettings.serverType) {
                ServerType.PROD -> {
                    // PROD, DEV and STG log the same message; the two distributed types log a
                    // different one.
                    Timber.d(STLnwi.STLnxb(-235499650, -503526510, 1741725321, byteArrayOf(), false))
                    serverDispersion = false

                    STLnwi.STLnxb(2017967546, -1081944270, -661510452, byteArrayOf(), false)
                }
                ServerType.DEV -> {
                    Timber.d(STLnwi.STLnxb(-235499650, -503526510, 1741725321, byteArrayOf(), false))
                    serverDispersion = false

                    STLnwi.STLnwy(byteArrayOf(), 416339660, -409176074, -2076609403, false)
                }
                ServerType.STG -> {
                    Timber.d(STLnwi.STLnxb(-235499650, -503526510, 1741725321, byteArrayOf(), false))
                    serverDispersion = false

                    STLnwi.STLnwv(byteArrayOf(), 1830967859, -911802842, false)
                }
                // DISTRIBUTED gets the same environment value as STG but with serverDispersion
                // turned on.
                ServerType.DISTRIBUTED -> {
                    Timber.d(STLnwi.STLnxc(byteArrayOf(), 576463791, -979326561, -1503043051, 1110579212, false))
                    serverDispersion = true

                    STLnwi.STLnwv(byteArrayOf(), 1830967859, -911802842, false)
                }
                // DEV_DISTRIBUTED gets DEV's environment value with serverDispersion turned on.
                ServerType.DEV_DISTRIBUTED -> {
                    Timber.d(STLnwi.STLnxc(byteArrayOf(), 576463791, -979326561, -1503043051, 1110579212, false))
                    serverDispersion = true

                    STLnwi.STLnwy(byteArrayOf(), 416339660, -409176074, -2076609403, false)
                }
            }

            // addProperty holds a single entry: deviceInfoSummaryValue, stored under a key
            // produced by STLnwi.STLnww.
            addProperty = JSONObject().apply {
                put(STLnwi.STLnww(1170019251, byteArrayOf(), -1195773545, false), deviceInfo.deviceInfoSummaryValue)
            } // 전달할 임의의 properties
        }

        // initialize receives the fully built property. setBaseContext and setDevProjectData are
        // then called on the same instance, in that order.
        SHSharedPlatform.instance().run {
            initialize(appContext, property)
            setBaseContext(appContext)

            // The stored dev data is converted to a String with toString before it is passed to
            // the platform.
            val projectData = DevDataStore(appContext).getDevData().toString()
            setDevProjectData(projectData)
        }
    }

    /**
     * 플랫폼 로그인 처리
     * @param userData 사용자 데이터 (null인 경우 로그인 상태를 false로 저장)
     */
    fun login(userData: UserData?) {
        // Logs the whole userData object through its toString.
        Timber.d("login $userData")
        // A null user only sets the logged-in flag to false. It makes no logout call, and no other
        // stored entry is touched.
        if (userData == null) {
            SHSPUser.instance().put(STLnwi.STLnwy(byteArrayOf(), 1174354952, -112591348, -946966142, false), false)
            return
        }

        // If the flag is already true, the platform is logged out before the new user's data is
        // written.
        if (SHSPUser.instance().getBoolean(STLnwi.STLnwy(byteArrayOf(), 1174354952, -112591348, -946966142, false))) {
            SHSharedPlatform.instance().logout()
        }

        // A JSONException from any put skips the remaining puts. Entries written before it stay,
        // including the logged-in flag, because that flag is written first.
        try {
            SHSPUser.instance().apply {
                // This key comes from the same STLnwi.STLnwy call that isLoggedIn and the checks
                // above use.
                put(STLnwi.STLnwy(byteArrayOf(), 1174354952, -112591348, -946966142, false), true)
                put(STLnwi.STLnwx(1202424327, 1677957177, byteArrayOf(), false), userData.userId)
                put(STLnwi.STLnwx(-567760970, -1387136377, byteArrayOf(), false), userData.name)
                put(STLnwi.STLnwv(byteArrayOf(), -1089818453, 184334980, false), userData.memberStatus)
                put(STLnwi.STLnxf(838513506, -1817234913, 441039569, byteArrayOf(), -719841988, false), userData.isAgreed)
                put(STLnwi.STLnwv(byteArrayOf(), 1955805308, 1165991919, false), userData.agreeSetText)
                put(STLnwi.STLnxf(-1279945975, -1047337086, -2141769766, byteArrayOf(), 65259004, false), userData.agreeTimestampText)
                put(STLnwi.STLnxg(-818929912, 37713584, -314694823, 1848751923, byteArrayOf(), false), userData.memberStatusText)
                put(STLnwi.STLnwx(2045165920, 2118983491, byteArrayOf(), false), userData.memberTypeText)

                // Bank fields are written only when bankUser is present. serialNo is passed
                // through TextCleaner.cleanText, while deviceSerial is stored as is.
                userData.bankUser?.let { bankUser ->
                    put(STLnwi.STLnwz(-1371161176, byteArrayOf(), 290197410, -626857514, false), TextCleaner.cleanText(bankUser.serialNo))
                    put(STLnwi.STLnww(696221494, byteArrayOf(), 773927206, false), bankUser.deviceSerial)
                }

                // An empty userCode is not written, so the key keeps whatever value it held
                // before.
                if (userData.userCode.isNotEmpty()) {
                    put(STLnwi.STLnwx(-1043501282, 934827382, byteArrayOf(), false), userData.userCode)
                }

                // A null or empty global id is skipped.
                userData.loginResultGlobalIdText?.let {
                    if (it.isNotEmpty()) {
                        put(STLnwi.STLnwv(byteArrayOf(), 869929020, 1853568780, false), it)
                    }
                }

                // This entry gets a fixed value from an STLnwi call, not a value from userData.
                put(STLnwi.STLnxb(-601851230, -840858755, 335387131, byteArrayOf(), false), STLnwi.STLnwv(byteArrayOf(), 1449690682, -628155954, false))
                // When this certificate field is present, its startDateTime is formatted by
                // DateUtils2.formatDateOrDefault, with a fallback value supplied by STLnwi.STLnxa.
                userData.shinhanCert?.let {
                    put(
                        STLnwi.STLnxe(1462099234, -823011969, byteArrayOf(), -439078119, 347835958, false),
                        DateUtils2.formatDateOrDefault(it.startDateTime, STLnwi.STLnxa(1132666839, -1256332747, byteArrayOf(), 1471436202, false))
                    )
                }
                // This uses the same key as setTestCiUser's push token, so whichever of the two
                // calls runs last sets the stored value.
                put(STLnwi.STLnxe(-303724517, 120161675, byteArrayOf(), -1297098020, -555396610, false), userData.pushToken)

                // On every successful login this key is reset to false.
                put(STLnwi.STLnwy(byteArrayOf(), -1376270852, 1909283830, -1618817056, false), false)
                // setSimpleSignMember receives one of two STLnwi values, chosen by the
                // isSimpleSignYnText boolean.
                setSimpleSignMember(
                    if (userData.isSimpleSignYnText) STLnwi.STLnxa(1068900354, -1005468334, byteArrayOf(), 1158640227, false)
                    else STLnwi.STLnxe(-833266923, -571711733, byteArrayOf(), -2037563954, -2058094959, false)
                )
            }
        } catch (e: JSONException) {
            // The exception is logged and traced but not rethrown, so the caller cannot tell that
            // login stopped partway.
            Timber.e(e, STLnwi.STLnxc(byteArrayOf(), 568344528, -1541520519, 1327020721, 993442130, false))
            SHSPLog.trace(e)
        }
    }

    /**
     * Shared Platform 실행
     */
    fun startPlatform() {
        // Only calls start; this method does not initialize, which setupPlatform does.
        Timber.d(STLnwi.STLnxe(-1917321656, -1110028500, byteArrayOf(), -1454986135, -1412223006, false))
        SHSharedPlatform.instance().start()
    }

    /**
     * 테스트용 사용자 설정
     * @param ciUser 사용자 정보
     */
    fun setTestCiUser(ciUser: CiUserData) {
        // Writes four entries and leaves the logged-in flag unchanged.
        Timber.d("Set test ci user $ciUser")
        SHSPUser.instance().apply {
            put(STLnwi.STLnxa(-1504961647, -446001656, byteArrayOf(), -1321118487, false), ciUser.ci)
            put(STLnwi.STLnwx(-1806444597, -649752583, byteArrayOf(), false), ciUser.phoneNumber)
            put(STLnwi.STLnxe(-303724517, 120161675, byteArrayOf(), -1297098020, -555396610, false), ciUser.pushToken)

            put(STLnwi.STLnwz(-713310442, byteArrayOf(), -1292732557, 1744636041, false), ciUser.deviceId)
        }
    }

    /**
     * 플랫폼에 바이트 데이터를 전달하고 결과 문자열을 반환
     * @param byteArray 바이트 데이터
     * @return 결과 문자열
     */
    fun getPlatformBytes(byteArray: ByteArray): String {
        // Passes the bytes straight to the platform and returns its String result unchanged.
        return SHSharedPlatform.instance().getPlatformBytes(byteArray)
    }

    /**
     * 푸시토큰 등록
     * @param token 푸시토큰
     */
    fun setPushToken(token: String) {
        // The token is sent only as a command payload and is not written into SHSPUser here; login
        // does write it. The listener ignores the result, so failures are not seen.
        Timber.d("Set push token. $token")
        JSONObject().apply {
            putNullableString(STLnwi.STLnxg(-1424672006, 909232249, -1552134301, 2098545338, byteArrayOf(), false), token)
            SHSharedPlatform.instance().executeCommand(STLnwi.STLnwv(byteArrayOf(), -1819172108, 929326922, false), this,  object : SHSPNavigator.CommandListener {
                override fun onResult(result: HashMap<String, Any>?) {
                    // nothing to do
                }
            })
        }
    }

    /**
     * 플랫폼 준비 상태 확인
     * @return 준비 상태
     */
    suspend fun isPlatformReady(): Boolean {
        // Suspends until the platform answers whether it is ready for appContext.
        return SHSharedPlatform.instance().isReady(appContext)
    }

    /**
     * Uses the same JSON-command pattern as setPushToken, with an integer entry; the result is
     * ignored.
     */
    fun setBadgeCount(count: Int) {
        Timber.d("Set ReceivePush (Badge Count) :  $count")
        JSONObject().apply {
            putNullableInt(STLnwi.STLnxe(1977330922, -1882132727, byteArrayOf(), 83914334, 741559238, false), count)
            SHSharedPlatform.instance().executeCommand(STLnwi.STLnxc(byteArrayOf(), 1796544357, 442630629, 162413657, -695325302, false), this,  object : SHSPNavigator.CommandListener {
                override fun onResult(result: HashMap<String, Any>?) {
                    // nothing to do
                }
            })
        }
    }

    /**
     * Reads the flag written by login, so it returns false after login(null).
     */
    fun isLoggedIn() : Boolean {
        return SHSPUser.instance().getBoolean(STLnwi.STLnwy(byteArrayOf(), 1174354952, -112591348, -946966142, false))
    }

    /**
     * Platform 정보 조회
     * @return Platform 정보
     */
    fun getPlatformInfo(): String {
        // Returns the platform's info string for appContext without changing it.
        return SHSharedPlatform.instance().getInfo(appContext)
    }

    /**
     * Shared Platform 액션 응답자 등록 (등록된 응답자가 없을 때만)
     * @param registeredObject 등록할 객체
     */
    fun registerActionResponder(registeredObject: Any) {
        // An existing responder is never replaced. If registeredObject is not an
        // SHSPActionResponder, the as? cast yields null and setActionResponder receives null.
        SHSharedPlatform.instance().run {
            if(getActionResponder() == null) {
                setActionResponder(registeredObject as? SHSPActionResponder)
            }
        }
    }

    /**
     * Reads the registration state straight from SHSPSimpleSignManager.isRegistered.
     */
    fun isSimpleSignRegistered(): Boolean {
        // 간편서명 등록 유무를 확인한다. 간편서명이 등록되어있지 않았으면 false
        return SHSPSimpleSignManager.isRegistered
    }

    /**
     * 오버레이 권한이 있고 DetectKillAppService 가 실행 중이 아니면 서비스를 시작
     */
    fun startKillDetectService() {
        // Nothing starts without overlay permission. The running check keeps a second startService
        // call from being made while the service runs.
        if (Settings.canDrawOverlays(appContext) && !isDetectKillServiceRunning(appContext)) {
            val intent = Intent(appContext, DetectKillAppService::class.java)
            appContext.startService(intent)
        }
    }

    /**
     * DetectKillAppService가 실행중인지 확인
     * @param context 컨텍스트
     * @return 실행 중이면 true, 아니면 false
     */
    private fun isDetectKillServiceRunning(context: Context): Boolean {
        // The system service name comes from an STLnwi call, and the result is cast to
        // ActivityManager outside the try block.
        val manager = context.getSystemService(STLnwi.STLnww(1183393346, byteArrayOf(), -1011305668, false)) as ActivityManager
        return try {
            // Integer.MAX_VALUE asks for every running service, and entries are matched by class
            // name. Any exception makes this return false, which lets startKillDetectService start
            // the service.
            manager.getRunningServices(Integer.MAX_VALUE).any { service ->
                service.service.className == DetectKillAppService::class.java.name
            }
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * 저장된 종료일 기준 노출 여부 확인
     * @return 표시 가능 여부
     */
    fun shouldShowCertificate(): Boolean {
        // The preference key is the package name plus ".shared_platform"; for package
        // "com.example.app" it is "com.example.app.shared_platform".
        val storage = SHSPPreference(appContext)
        val key = "${appContext.packageName}.shared_platform"
        // If the stored value is null or empty, the method skips the date check and returns true.
        val endDateStr = storage.getString(key, STLnwi.STLnxf(-550933925, 1377187133, -703397437, byteArrayOf(), -805923690, false))

        if(!endDateStr.isNullOrEmpty()) {
            try {
                // The same pattern both formats and parses today's date, so today is reduced to
                // whatever fields the pattern covers.
                val datePattern = STLnwi.STLnwy(byteArrayOf(), -1521695830, 290677098, 1358537576, false)
                val simpleDateFormat = SimpleDateFormat(datePattern, Locale.KOREA)
                val today = simpleDateFormat.parse(DateUtils2.formatCurrentDate(datePattern))
                // Only the first 8 characters of the stored value are parsed. A shorter value
                // throws from substring and ends in the catch, which returns true.
                val endDate = simpleDateFormat.parse(endDateStr.substring(0, 8))
                Timber.d("SHCERT_NOT_SHOW_DT: $endDateStr\nendDate: $endDate\ntoday: $today")
                // The isAfterDay result is returned only when both dates parse to non-null;
                // otherwise control falls through to the final true.
                today?.let { mToday  ->
                    endDate?.let { mEndDate ->
                        return DateUtils2.isAfterDay(mToday, mEndDate)
                    }
                }
            } catch (e: Exception) {
                // Any parse or formatting failure counts as shown.
                return true
            }
        }

        // Default for a missing value and for a null parse result.
        return true
    }

    /**
     * 분석 트리거 설정
     * @param triggerEvent 트리거 이벤트
     * @param klassName 클래스명
     * @param param1 추가 파라미터
     * @param param2 추가 파라미터
     * @param param3 추가 파라미터
     */
    fun setAnalyticsTrigger(
        triggerEvent: String, klassName: String, param1: String, param2: String, param3: String) {
        // The log line covers every argument except triggerEvent.
        Timber.d("setAnalyticsTrigger $klassName, $param1, $param2, $param3")
        JSONObject().apply {
            // Each of the five arguments goes in under its own key before the request is made.
            putNullableString(STLnwi.STLnwy(byteArrayOf(), -1856007955, 1794646665, -35597867, false), triggerEvent)
            putNullableString(STLnwi.STLnxg(223718101, 1062239682, -157855595, 986044504, byteArrayOf(), false), param1)
            putNullableString(STLnwi.STLnxa(-1563177153, -231833134, byteArrayOf(), -1495586679, false), klassName)
            putNullableString(STLnwi.STLnww(-1896739309, byteArrayOf(), -1512766707, false), param2)
            putNullableString(STLnwi.STLnxf(-552008910, 521063063, -224190744, byteArrayOf(), -909418804, false), param3)
            // Sends the built object with Action.TRIGGER_NEW. Exceptions are logged and not
            // rethrown, so the caller gets no failure signal.
            try {
                SHSPActivator.instance()
                    .request(SHSPActivator.Action.TRIGGER_NEW, this)
            } catch (e: Exception) {
                Timber.e(e, STLnwi.STLnxf(1877587799, -921152244, -1013406921, byteArrayOf(), 164384176, false))
            }
        }
    }
}
