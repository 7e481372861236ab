/*
 * Sets up process-wide startup work and runs per-activity security checks for the app. In the main
 * process, onCreate starts push-token and device-id setup on the IO dispatcher. It then registers
 * the class as both a process lifecycle observer and an activity lifecycle callback, sets the
 * server type, and configures logging and notification channels. Every created activity is given a
 * phishing-detection listener and an intro-completion check, and triggers the kill-app service;
 * every started FragmentActivity starts detection. The listener handles virus apps first, then
 * remote apps, then usage apps: it dismisses or shows a non-cancelable bottom sheet and reports to
 * the FDS rule use case. Process foreground and background events reset the shared fdsNotified
 * flag, drive the session timer and stop detection.
 */
package com.selrilia.supersol

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.solvovio.pelib.model.DetectionResult
import com.selrilia.domain.model.NativeRtnVal
import com.selrilia.domain.model.PushSoundModel
import com.selrilia.domain.usecase.ApplyPushTokenSPlusUseCase
import com.selrilia.domain.usecase.GetDeviceIdUseCase
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase
import com.selrilia.domain.usecase.LifecycleSessionTimerUseCase
import com.selrilia.domain.usecase.NotificationGetSoundUriStringUseCase
import com.selrilia.domain.usecase.SendFDSRuleUseCase
import com.selrilia.domain.usecase.StartDetectKillAppService
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.deeplink.EntryActivity
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Provider
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AppComponent
import unnamed.AppComponentOwner
import com.selrilia.supersol.presentation.di.AppContainer
import unnamed.KipeNotification
import unnamed.LogUtil
import unnamed.NotificationChannelManager
import unnamed.PhishingEyesManager
import unnamed.ProcessNameHelper
import unnamed.STLnwi
import unnamed.ScreenNavigator
import unnamed.ServerConfig
import unnamed.ServerSettings
import com.selrilia.supersol.common.def.ServerInfo
import unnamed.TB
import unnamed.toPlainText
import unnamed.toResourceText

/**
 * Hilt injects the fields below during super.onCreate(), so they are only usable after that call,
 * while the companion instance exists from construction onward.
 */
@HiltAndroidApp
class SuperSolApp : Hilt_SuperSolApp(), Application.ActivityLifecycleCallbacks, LifecycleEventObserver,
    AppComponentOwner {

    /**
     * Use cases are held as Providers so nothing is resolved at injection; each one is obtained
     * with get() at the moment it is needed.
     */
    @Inject
    lateinit var isDeviceUserRegisteredUseCaseProvider: Provider<IsDeviceUserRegisteredUseCase>

    @Inject
    lateinit var getSoundUriStringUseCaseProvider: Provider<NotificationGetSoundUriStringUseCase>

    @Inject
    lateinit var sessionTimerUseCaseProvider: Provider<LifecycleSessionTimerUseCase>

    @Inject
    lateinit var applyPushTokenSPlusUseCaseProvider: Provider<ApplyPushTokenSPlusUseCase>

    @Inject
    lateinit var sendFDSRuleProvider: Provider<SendFDSRuleUseCase>

    @Inject
    lateinit var isIntroProcessDoneUseCase: Provider<IsIntroProcessDoneUseCase>

    @Inject
    lateinit var startDetectKillAppService: Provider<StartDetectKillAppService>

    @Inject
    lateinit var deviceIdUseCaseProvider: Provider<GetDeviceIdUseCase>

    /**
     * Shared by every activity; checkPhishingEyes installs a listener on it for each qualifying
     * created activity, and that listener closes over that activity.
     */
    @Inject
    lateinit var phishingEyesManager: PhishingEyesManager

    /**
     * Built on first access and returned as-is by getSimpleAuthCore.
     */
    override val appContainer: AppContainer by lazy { AppContainer() }

    init {
        // Assigned in the constructor, so getInstance works even before onCreate runs, though
        // injected fields are not ready yet.
        instance = this
    }

    companion object {
        const val VIRUS_APPS_DIALOG_TAG = "virusAppsDialog"
        const val REMOTE_APPS_DIALOG_TAG = "remoteAppsDialog"

        private var instance: SuperSolApp? = null

        /**
         * Process-wide flag: cleared on every process ON_START and set only in the usage-apps
         * branch of the detection listener, so it spans all activities in one foreground session.
         */
        var fdsNotified = false

        fun getInstance(): SuperSolApp {
            // Throws instead of returning null when the application object has not been
            // constructed yet.
            return instance ?: throw NullPointerException(STLnwi.STLnwx(-31033013, -1936953479, byteArrayOf(), false))
        }
    }

    /**
     * Detection is stopped first so no further dialog callbacks fire during teardown;
     * finishAffinity closes the task's activities, and exitProcess(0) ends the process, so nothing
     * after it runs.
     */
    internal fun appFinish(activity: Activity) {
        phishingEyesManager.stopDetect()
        activity.finishAffinity()
        exitProcess(0)
    }

    private fun checkIntroData(activity: Activity) {
        // Activities that are not FragmentActivity, or whose class name is in the skip list, are
        // never checked; for the rest, an unfinished intro logs the activity class name and
        // redirects.
        if (activity is FragmentActivity && !activity.isSkipActivity()) {
            if (!isIntroProcessDoneUseCase.get().invoke()) {
                TB.log(
                    STLnwi.STLnwz(-1495169464, byteArrayOf(), -278731250, 2078625756, false),
                    HashMap<String, String>().apply {
                        put(
                            STLnwi.STLnxb(1821047033, 1066778360, 1447036265, byteArrayOf(), false),
                            activity.javaClass.name
                        )
                    }
                )
                ScreenNavigator(activity).navigate(STLnwi.STLnwx(-861123736, -472867991, byteArrayOf(), false))
            }
        }
    }

    /**
     * Non-Fragment activities and EntryActivity get no detection listener; every other created
     * activity re-initialises detection and installs a listener bound to itself.
     */
    private fun checkPhishingEyes(activity: Activity) {
        if (activity !is FragmentActivity) {
            return
        }
        if (activity is EntryActivity) {
            return
        }
        phishingEyesManager.initDetect()
        phishingEyesManager.setOnDetectListener { remoteApps, virusApps, usageApps ->
            Timber.e("virusApps.size=${virusApps.size}, remoteApps.size=${remoteApps.size}")

            Timber.e("detectionResult virusApps = ${Gson().toJson(virusApps)}")
            // Virus apps take priority: when any are found, remote apps in the same callback are
            // ignored entirely.
            if (virusApps.isNotEmpty()) {
                // The tag passed here is the one the remote-app branch shows its sheet under, so
                // an open remote-app sheet is dismissed before the virus sheet is handled.
                checkPreShowingDialog(
                    activity,
                    STLnwi.STLnxf(125804094, -1094564535, 1852064735, byteArrayOf(), 1103130724, false)
                )
                // The FDS report and the saved detection log happen only when isNewDetection
                // returns true, while showPEDialog below runs on every callback that has virus
                // apps.
                if (phishingEyesManager.isNewDetection(
                        virusApps,
                        STLnwi.STLnwx(600513981, -404031151, byteArrayOf(), false)
                    )
                ) {
                    sendFDS(activity, usageApps, STLnwi.STLnwx(963167454, 290022348, byteArrayOf(), false))

                    // The log stores the count and the JSON form of the detected list.
                    phishingEyesManager.saveDetectionLog(
                        virusApps.size,
                        Gson().toJson(virusApps),
                        STLnwi.STLnxe(194643234, -708870808, byteArrayOf(), -1851935186, -51799415, false)
                    )
                }
                showPEDialog(
                    activity,
                    virusApps,
                    STLnwi.STLnww(-1358191849, byteArrayOf(), -1620336631, false)
                ) { apps, tag -> showVirusAppDialog(activity, apps, tag) }
            } else {
                Timber.e("detectionResult remoteApps = ${Gson().toJson(remoteApps)}")
                // Reached only when no virus apps were found; the tag used here is the virus
                // sheet's tag, so an open virus sheet is dismissed first.
                if (remoteApps.isNotEmpty()) {
                    checkPreShowingDialog(
                        activity,
                        STLnwi.STLnww(-1358191849, byteArrayOf(), -1620336631, false)
                    )
                    if (phishingEyesManager.isNewDetection(
                            remoteApps,
                            STLnwi.STLnxg(1149755726, -1031868005, -150662069, 1544919717, byteArrayOf(), false)
                        )
                    ) {
                        sendFDS(
                            activity,
                            usageApps,
                            STLnwi.STLnxb(112555871, -1089435821, 1465417367, byteArrayOf(), false)
                        )

                        phishingEyesManager.saveDetectionLog(
                            remoteApps.size,
                            Gson().toJson(remoteApps),
                            STLnwi.STLnxe(-75850440, -249594923, byteArrayOf(), 731010939, -1915128465, false)
                        )
                    }
                    showPEDialog(
                        activity,
                        remoteApps,
                        STLnwi.STLnxf(125804094, -1094564535, 1852064735, byteArrayOf(), 1103130724, false)
                    ) { apps, tag -> showRemoteAppDialog(activity, apps, tag) }
                } else {
                    // 탐지된 보호앱 사용 정보는 포그라운드 세션당 한 번만 FDS로 보낸다.
                    if (!fdsNotified && usageApps.isNotEmpty()) {
                        // Set before sending, so later callbacks in the same session skip the
                        // report whatever the outcome of this send.
                        fdsNotified = true
                        Timber.e("위협 정보 탐지 결과: ${Gson().toJson(usageApps)}")
                        sendFDS(
                            activity,
                            usageApps,
                            STLnwi.STLnwz(1178218389, ByteArray(0), 1326305436, 50334191, false)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only a shownState of 0 leads to dismissal; any other state leaves the fragment alone. A
     * missing fragment or one that is not a DialogFragment is skipped.
     */
    private fun checkPreShowingDialog(activity: Activity, tag: String) {
        if (activity !is FragmentActivity) {
            return
        }
        val dialogTag = tag

        AlertBottomSheetDialogFragment.shownState(
            activity, activity.supportFragmentManager, dialogTag
        ).also { state ->
            if (state == 0) {
                activity.supportFragmentManager.findFragmentByTag(dialogTag)?.let {
                    if (it is DialogFragment) {
                        it.dismiss()
                    }
                }
            }
        }
    }

    private fun initServerType() {
        ServerInfo.setServerTypeByName(ServerConfig.serverType.name)
        ServerSettings.setServerType(ServerConfig.serverType.name) // the same choice, as the network module reads it
    }

    /**
     * The default process is named after the package, so any other process of this app returns
     * true and skips initialisation.
     */
    private fun isNotDefaultApplicationProcess(): Boolean {
        return ProcessNameHelper.currentProcessName(this) != packageName
    }

    // Activities by class name that skip the intro check
    private fun Activity.isSkipActivity(): Boolean {
        // Matches exact class names only, so a subclass of a listed activity is still checked.
        return when (this.javaClass.name) {
            STLnwi.STLnwy(byteArrayOf(), 1442221656, 409243050, -1832521388, false),
            STLnwi.STLnwz(-2082231883, byteArrayOf(), -627620090, -1119572209, false),
            STLnwi.STLnwy(byteArrayOf(), -1200018550, 2107519088, -1947198571, false),
            STLnwi.STLnxf(1475980885, -1995242517, -1979013736, byteArrayOf(), -1431648984, false),
            -> {
                true
            }

            else -> {
                false
            }
        }
    }

    private fun printConfigLog() = com.selrilia.supersol.printConfigLog(this)

    /**
     * Runs in the activity's lifecycleScope, so the send is cancelled if the activity is destroyed
     * first; non-Fragment activities send nothing.
     */
    private fun sendFDS(activity: Activity, usageApps: List<NativeRtnVal>, state: String) {
        if (activity !is FragmentActivity) {
            return
        }
        activity.lifecycleScope.launch {
            sendFDSRuleProvider.get().invoke(usageApps, state)
        }
    }

    /**
     * With shownState 0, the open sheet is replaced only if its recorded app names differ from the
     * new ones. For example, if the sheet lists [A] and the detection is [A, B], the sheet is
     * dismissed and shown again with A and B after 300 ms; a repeat detection of [A] leaves it
     * untouched. Any other state shows the sheet directly.
     */
    private fun showPEDialog(
        activity: Activity,
        usageApps: List<DetectionResult>,
        tag: String,
        listener: (List<DetectionResult>, String) -> Unit,
    ) {
        if (activity !is FragmentActivity) {
            return
        }
        with(activity) {
            val data = usageApps.map { it.appName }

            AlertBottomSheetDialogFragment.shownState(
                activity, this.supportFragmentManager, tag
            ).also { state ->
                Timber.e("tag >> $tag, state >> $state")
                if (state == 0) {
                    val fragment = this.supportFragmentManager.findFragmentByTag(tag)
                    if (data != phishingEyesManager.getShownAppNames() && fragment is DialogFragment) {
                        fragment.dismiss()
                        // The delay lets the dismissal go through before a new sheet with the same
                        // tag is added.
                        val ui = Handler(Looper.getMainLooper())
                        ui.postDelayed({
                            listener(usageApps, tag)
                        }, 300L)
                    }
                } else {
                    val ui = Handler(Looper.getMainLooper())
                    // Posting to the main looper makes the show run on the main thread, whatever
                    // thread delivered the detection.
                    ui.post {
                        listener(usageApps, tag)
                    }
                }
            }
        }
    }

    /**
     * Offers only an exit button and cannot be cancelled, so the user can leave it only by closing
     * the app.
     */
    internal fun showRemoteAppDialog(activity: Activity, remoteApps: List<DetectionResult>, tag: String) {
        if (activity !is FragmentActivity) {
            return
        }
        val appNameString = remoteApps.joinToString(STLnwi.STLnww(327585078, byteArrayOf(), 1427927264, false)) {
            it.appName
        }
        Timber.e("showRemoteAppDialog >> $appNameString")

        // These recorded names are what showPEDialog compares against when deciding whether to
        // replace an open sheet.
        phishingEyesManager.setShownAppNames(remoteApps.map { detectionResult ->
            detectionResult.appName
        })

        activity.supportFragmentManager.let { fm ->
            AlertBottomSheetDialogFragment.Builder(fm)
                .setTitle(R.string.alert_title_phishing_eyes_remote.toResourceText())
                .setMessage(
                    activity.getString(R.string.alert_msg_phishing_eyes_remote_access, appNameString).toPlainText()
                )
                .setPositiveButton(R.string.alert_btn_txt_exit.toResourceText()) {
                    appFinish(activity)
                }
                .setCancelable(false)
                .also { dialog ->
                    dialog.show(tag)
                }
        }
    }

    /**
     * Non-cancelable sheet: the negative button closes the app, and the positive button requests
     * uninstalling every listed app.
     */
    internal fun showVirusAppDialog(activity: Activity, virusApps: List<DetectionResult>, tag: String) {
        if (activity !is FragmentActivity) {
            return
        }
        val appNameString = virusApps.joinToString(STLnwi.STLnww(327585078, byteArrayOf(), 1427927264, false)) {
            it.appName
        }
        Timber.e("showVirusAppDialog >> $appNameString")

        phishingEyesManager.setShownAppNames(virusApps.map { detectionResult ->
            detectionResult.appName
        })

        activity.supportFragmentManager.let { fm ->
            AlertBottomSheetDialogFragment.Builder(fm)
                .setTitle(R.string.alert_title_phishing_eyes_virus.toResourceText())
                .setMessage(
                    activity.getString(R.string.alert_msg_phishing_eyes_virus_detected, appNameString).toPlainText()
                )
                .setNegativeButton(R.string.alert_btn_txt_exit.toResourceText()) {
                    appFinish(activity)
                }
                .setPositiveButton(R.string.alert_btn_txt_virus_del.toResourceText()) {
                    // Starts one ACTION_DELETE intent per app, using appId as the package name, so
                    // several apps produce several uninstall screens.
                    virusApps.forEach { app ->
                        activity.startActivity(
                            Intent(Intent.ACTION_DELETE, Uri.parse("package:${app.appId}"))
                        )
                    }
                }
                .setCancelable(false)
                .also { dialog ->
                    dialog.show(tag)
                }
        }
    }

    /**
     * Called on every activity creation, not once per process.
     */
    private fun startDetectKillAppService() {
        startDetectKillAppService.get().invoke()
    }

    override fun getSimpleAuthCore(): AppComponent {
        return appContainer
    }

    /**
     * The detection listener is installed before the intro check, which may navigate away, and the
     * kill-app service is started last.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        checkPhishingEyes(activity)
        checkIntroData(activity)
        startDetectKillAppService()
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Detection is started again on each activity start; the launch belongs to the activity's
     * scope and is cancelled when that activity is destroyed.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity !is FragmentActivity) {
            return
        }
        activity.lifecycleScope.launch {
            phishingEyesManager.startDetect()
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * super.onCreate() runs first so injection happens even in secondary processes, which then
     * return before any app setup.
     */
    override fun onCreate() {
        super.onCreate()
        if (isNotDefaultApplicationProcess()) {
            LogUtil.logInfo(
                STLnwi.STLnxc(byteArrayOf(), -1387695211, -410263415, 1189634327, 948404162, false),
                "Created in this process ${ProcessNameHelper.currentProcessName(this)}. so skip init for the app."
            )
            return
        }

        // The process-wide scope outlives any activity; the push token is applied first, and the
        // device id is then passed to detection, one after the other on the IO dispatcher.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            applyPushTokenSPlusUseCaseProvider.get().invoke()
            phishingEyesManager.setDeviceId(
                deviceIdUseCaseProvider.get().invoke(),
                STLnwi.STLnwz(-571929601, byteArrayOf(), -2101555268, 1364028849, false)
            )
        }

        // Registers for process-level ON_START/ON_STOP, which arrive in onStateChanged.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)

        initServerType()

        // TB is given the application context before its channel is configured.
        TB.setContext(this, TB.setType())
        TB.channel(
            STLnwi.STLnww(1063290253, byteArrayOf(), 214814558, false),
            STLnwi.STLnwx(819886117, -239395278, byteArrayOf(), false)
        )

        KipeNotification.initializeNotificationChannel(this)

        // Notification channels exist only on API 26 and above, so the channel update is limited
        // to those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelManager.updateChannels(
                this,
                getSoundUriStringUseCaseProvider.get().invoke(
                    PushSoundModel.Sound(
                        STLnwi.STLnxe(1304921173, -1433129698, byteArrayOf(), -1783089879, -1385152321, false)
                    )
                )
            )
        }

        printConfigLog()
    }

    /**
     * Receives only process-level events: ON_START when the app enters the foreground and ON_STOP
     * when it leaves it.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Clearing the flag here allows one usage-app FDS report per foreground session.
                fdsNotified = false
                sessionTimerUseCaseProvider.get().resumeSessionTimer()
            }
            Lifecycle.Event.ON_STOP -> {
                sessionTimerUseCaseProvider.get().pauseSessionTimer()
                // Detection stops in the background and resumes through onActivityStarted on the
                // next activity start.
                phishingEyesManager.stopDetect()
            }
            else -> {}
        }
    }

    /**
     * Android calls onTerminate only in emulated environments, so this unregistering does not run
     * on real devices.
     */
    override fun onTerminate() {
        Timber.d(STLnwi.STLnxd(-1299301808, byteArrayOf(), 237617087, 1617716393, 680970281, false))
        unregisterActivityLifecycleCallbacks(this)
        super.onTerminate()
    }
}
