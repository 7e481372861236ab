package com.selrilia.supersol.presentation.ui.sharedplatform

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selrilia.data.system.BarcodeDataSource
import com.selrilia.data.repository.BarcodeRepositoryImpl
import com.selrilia.domain.fake
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.usecase.CreateBarcodePngUseCase
import com.selrilia.domain.usecase.GetLoginInfoJsonStringUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginCommand
import com.selrilia.supersol.Hilt_SuperSolApp
import com.selrilia.supersol.SuperSolApp
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeActivity
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity
import com.selrilia.supersol.presentation.ui.pcpayment.PcPaymentActivity
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * The application's component as the bridges reach it: it notes each use case a bridge asks for and provides the
 * login-info and barcode use cases (the others stop there, as the app's own component stops on a hidden number).
 */
class BridgeTestApp : Application(), GeneratedComponentManager<Any> {
    val asked = mutableListOf<String>()
    private val login = fake<LoginRepository> { m, _ -> if (m == "getLoginInfo") "{\"userName\":\"kim\"}" else error(m) }
    override fun generatedComponent(): Any =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SPlusEntryPoint::class.java, GeneratedComponent::class.java)) { _, m, _ ->
            asked += m.name
            when (m.name) {
                "provideGetLoginInfoUseCase" -> GetLoginInfoJsonStringUseCase(login)
                "provideCreateBarcodePngUseCase" -> CreateBarcodePngUseCase(BarcodeRepositoryImpl(BarcodeDataSource()))
                else -> error(m.name)
            }
        }
}

/** The S+ bridges answering the actions that shared_platform hands on to the super app's responder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BridgeTestApp::class)
class SPlusBridgesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app = activity.application as BridgeTestApp
    private val answers = mutableListOf<HashMap<String, Any>>()

    @After
    fun tearDown() {
        SHSharedPlatform.instance().responder = null
        SHSPUser.instance().reset()
    }

    /** A platform action (as shared_platform's SHSPAction sends it) through the responder; its answers are kept. */
    private fun request(action: String, vararg param: Pair<String, Any>): HashMap<String, Any>? {
        SHSharedPlatform.instance().responder = SPlusResponder()
        val map = hashMapOf<String, Any>("CONTEXT" to activity, *param)
        return SHSPAction().request(action, map) { answers += it }.also { ShadowLooper.idleMainLooper() }
    }

    private fun result(i: Int = answers.lastIndex) = answers[i]["result"] as JSONObject
    private fun json(vararg pairs: Pair<String, Any>) = "parameter" to JSONObject(mapOf(*pairs))

    /** A page's command (plug-in -> platform action "Command.execute" -> responder -> Storage bridge) is answered. */
    @Test
    fun pageCommandReachesItsBridgeAndTheAnswerThePage() {
        SHSharedPlatform.instance().responder = SPlusResponder()
        val view = SHPHybridView(activity)

        SHPPluginCommand(view).execute("Storage.loginUserInfo", "{}", "cbOk", "cbFail")
        ShadowLooper.idleMainLooper()

        val script = shadowOf(view).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("try {_SHSPCallbackStatus[\"cbOk\"]("))
        assertTrue(script, script.contains("\"resultCode\":\"SUCCESS\"") && script.contains("\"userName\":\"kim\""))
    }

    /** A service no bridge serves, or a bridge that throws, is answered null; one name gives one bridge. */
    @Test
    fun unknownServiceAndFailingBridgeAnswerNull() {
        val responder = SPlusResponder()
        fun action(name: String) = hashMapOf<String, Any>(SHSPActionResponder.KEY_ACTION to name, "CONTEXT" to activity)

        assertNull(responder.onReceive(action("Nobody.open")))
        assertNull(responder.onReceive(action("Device.playSoundEffect")))
        val factory = SPlusBridgeFactory()
        assertSame(factory.get("Storage"), factory.get("Storage"))
        assertNull(factory.get("storage"))
    }

    /**
     * In the program the bridges ask SuperSolApp (EntryPointAccessors.fromApplication -> EntryPoints.get) for its
     * component, which its Hilt base fetches with a hidden number.
     */
    @Test
    fun theAppsEntryPointStopsOnAHiddenNumber() {
        val superSol = SuperSolApp()
        ReflectionHelpers.callInstanceMethod<Any>(Application::class.java, superSol, "attach",
            ReflectionHelpers.ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))

        val stop = runCatching { EntryPoints.get(superSol, SPlusEntryPoint::class.java) }
            .exceptionOrNull() as NumberFormatException
        assertEquals("generatedComponent", stop.stackTrace.first { it.className == Hilt_SuperSolApp::class.java.name }.methodName)
    }

    /** Bridges that answer by themselves, open a screen or reach a use case the test component provides. */
    @Test
    fun bridgesAnswerOrOpenTheirScreens() {
        assertEquals(true, request("Certification.getFinCertInfo")!!["finCertAvailable"])
        request("AdBrix.launchOption")
        assertTrue(result().has("resultCode"))
        request("Auth.checkRooting")
        assertEquals(0, answers.last()["isRooting"])
        request("Utils.barcodeToBase64EncodedString", "ONE_PARAM" to JSONObject(mapOf("barcode" to "1234", "width" to 200,
            "height" to 60, "formatName" to "png")))
        assertTrue(answers.last().toString(), (answers.last()["imageData"] as String).startsWith("data:image/png;base64,iVBOR"))
        request("Settings.goNotification")
        assertEquals("SUCCESS", result().getString("resultCode"))
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        request("MainModule.open", "INTENT" to Intent().putExtra("menu", "home"))
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(SHPMainActivity::class.java.name, main.component!!.className)
        assertEquals("home", main.getStringExtra("menu"))

        SHSPUser.instance().put("LOGIN", true)
        request("Navigator.openFood", json("dest" to "order"))
        assertEquals(FoodWebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The screens opened for a result: the PC payment code comes back to the page; the dialogs stop in their bindings. */
    @Test
    fun bridgesOpenScreensForTheirResults() {
        request("CardPay.openPCPayCode")
        val pcPay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PcPaymentActivity::class.java.name, pcPay.intent.component!!.className)
        shadowOf(activity).receiveResult(pcPay.intent, Activity.RESULT_OK,
            Intent().putExtra(PcPaymentActivity.OUTPUT_PAYMENT_CODE, "0420"))
        ShadowLooper.idleMainLooper()
        assertEquals("0420", result().getString("payCode"))

        request("AlimiPin.openPinChange")
        assertEquals(AlimiPinChangeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        fun bindingStop(action: String, vararg param: Pair<String, Any>) =
            assertThrows(NumberFormatException::class.java) { request(action, *param) }.stackTrace
                .first { it.className.endsWith("Binding") }.let { "${it.className}.${it.methodName}" }
        assertEquals("unnamed.AlertDialogBinding.inflate", bindingStop("Alert.show", "MESSAGE" to "hello"))
        assertEquals("unnamed.FragmentOtpDialogBinding.inflateView", bindingStop("SecureMethod.otp", json("nextServiceCode" to "X")))
    }

    /** Parameters a bridge refuses before it asks for anything. */
    @Test
    fun bridgesRefuseMissingOrUnknownParameters() {
        request("SignUp.complete", json())
        assertEquals("FAIL", result().getString("resultCode"))
        request("WebView.schemeAction", json("scheme" to "http://x"))
        assertEquals("Unknown scheme error.", answers.last()["resultMessage"])
        request("MainPopup.setting", json("type" to "nothing"))
        assertEquals("Invalid type : nothing", result().getString("resultMessage"))
        request("SAuth.regist", json("type" to "nothing"))
        assertTrue(result().getString("resultMessage").startsWith("Invalid parameters."))
        assertEquals(listOf<String>(), app.asked)
    }

    /** A Storage update without its value is answered FAIL, and nothing is stored. */
    @Test
    fun storageUpdatesWithoutTheirValueAnswerFail() {
        request("Storage.updateLoginUserInfo", json())
        assertEquals("FAIL", result().getString("resultCode"))
        request("Storage.setPushCount", json())
        assertEquals("FAIL", result().getString("resultCode"))
        assertEquals(listOf<String>(), app.asked)
    }

    /** Each of the other jobs reaches the use case it asks of the app component (where the program stops). */
    @Test
    fun bridgesAskTheirUseCases() {
        fun asks(useCase: String, action: String, vararg param: Pair<String, Any>) {
            app.asked.clear()
            request(action, *param)
            assertEquals(action, useCase, app.asked.firstOrNull())
        }
        asks("provideNotificationSoundUseCase", "Device.playSoundEffect", json("fileName" to "a1"))
        asks("provideCompleteSignOutUseCase", "SignOut.complete")
        asks("provideCompleteSignUpUseCase", "SignUp.complete", json("rowId" to "ci"))
        asks("provideReceiveSmsAuthNumberUseCase", "SMS.startAuthNumberReceiver", json("filterStrings" to JSONArray(listOf("SOL"))))
        asks("provideGetEnableNotificationSoundUseCase", "Settings.getNotificationSoundEnabled")
        asks("provideAppLinkUseCaseUseCase", "WebView.schemeAction", json("scheme" to "smailapp://main"))
        asks("provideGetDeviceUserUseCase", "MainPopup.required")
        asks("provideSetReIssueShinhanCertUseCase", "MainPopup.setting", json("type" to "reissueShinhanCert", "value" to "Y"))
        asks("provideMobileOtpUseCase", "MobileOtp.getVersion")
        asks("provideSPlusUseCase", "SecureKey.verify")
        asks("provideGetShinhanCertJoinInfoOrNullUseCase", "ShinhanCert.getCertInfo")
        asks("provideIsDeviceUserRegisteredUseCase", "Navigator.toLogin")
        asks("provideExtendLocalSessionTimerUseCase", "Auth.resetLocalSessionTimer")
    }
}
