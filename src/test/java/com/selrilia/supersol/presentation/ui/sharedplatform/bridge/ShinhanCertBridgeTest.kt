package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.fake
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserAuthType
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.LoginUserType
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.usecase.LoginWithShinhanCertUseCase
import com.selrilia.domain.usecase.ProcessWithLoginResultUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.shared_platform.core.action.SHSPActionManager
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeFactory
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusEntryPoint
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The application's component as the certificate bridge reaches it: login and auto login on one repository. */
class CertBridgeTestApp : Application(), GeneratedComponentManager<Any> {
    val autoLogin = mutableListOf<Any?>()
    private val user = LoginUserModel(LoginUserType.SPLUS_APP_USER, "", "", "", "", true, true, false, false, "", true, "", "", "G",
        LoginUserAuthType.SPLUS_APP_USER_AUTH, "", "")
    private val login = fake<LoginRepository> { m, a ->
        when (m) {
            "loginWithShinhanCert" -> LoginResultModel.Success(LoginMethod.SHINHAN_CERT_PIN, "g", user, JsonObjectString("{}"), null, null, "N")
            "setAutoLoginStatus" -> autoLogin.add(a[0]).let { }
            else -> error(m)
        }
    }
    override fun generatedComponent(): Any =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SPlusEntryPoint::class.java, GeneratedComponent::class.java)) { _, m, _ ->
            when (m.name) {
                "provideLoginWithShinhanCertUseCase" -> LoginWithShinhanCertUseCase(login, ProcessWithLoginResultUseCase(login))
                "provideSetAutoLoginStatusUseCase" -> SetAutoLoginStatusUseCase(login)
                else -> error(m.name)
            }
        }
}

/** The certificate bridge's jobs (the default package's flows are other renderings of its methods), as the page asks for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CertBridgeTestApp::class)
class ShinhanCertBridgeTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val bridge = SPlusBridgeFactory().get("ShinhanCert")!!
    private val answers = mutableListOf<JSONObject>()

    /** One request of the page; its answers come back to the platform action it registered. */
    private fun ask(action: String, vararg parameter: Pair<String, Any>) {
        val actionId = SHSPActionManager.instance().registerAction(SHSPAction().apply {
            listener = SHSPAction.ResultListener { answers += it["result"] as JSONObject }
        })
        bridge.execute(SPlusBridgeCommand("ShinhanCert", action, actionId, mapOf("CONTEXT" to activity, "parameter" to JSONObject(mapOf(*parameter)))))
        ShadowLooper.idleMainLooper()
    }

    private fun answer() = answers.single().toString()

    /** A login the page asks for is answered; the page's LOGIN_DONE then hands the user's flags on to the login screens. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aLoginReachesTheLoginScreensWhenThePageSaysItIsDone() = runBlocking {
        ask("login", "signTxId" to "s", "certTxId" to "c", "autoLoginEnabled" to "N", "mediaType" to "SHINHANCERT_PIN")
        assertEquals("{\"resultCode\":\"SUCCESS\",\"resultMessage\":\"\"}", answer())
        assertEquals(listOf(false), (activity.application as CertBridgeTestApp).autoLogin)

        val published = CoroutineScope(Dispatchers.Unconfined).async {
            ShinhanCertGlobalEventBus.shinhanCertGlobalEvents.first { it is ShinhanCertGlobalEvent.CompleteLogin }
        }
        ask("event", "type" to "LOGIN_DONE")
        // The bus sends from its own thread; the bridge's collector runs on the main looper.
        repeat(100) {
            if (!published.isCompleted) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        }
        assertEquals(ShinhanCertGlobalEvent.CompleteLogin(LoginResult.Success(true, true, false, true, "G")), published.getCompleted())
    }

    /** (getCertInfo, the other entry-point job of the kind, is SPlusBridgesTest's.) */
    @Test
    fun clearingAutoLoginTurnsItOffAndAnswersSuccess() {
        ask("clearAutoLogin")
        assertEquals(listOf(false), (activity.application as CertBridgeTestApp).autoLogin)
        assertEquals("{\"resultCode\":\"SUCCESS\",\"resultMessage\":\"성공\"}", answer())
    }

    /** Biometrics this device can't use: the alert's confirm answers the page with the registration result. */
    @Test
    fun bioAuthOnADeviceWithoutBiometricsAnswersOnTheAlertsConfirm() {
        // The alert itself stops in its binding's inflate (a hidden number); its answer is registered before.
        val stop = assertThrows(NumberFormatException::class.java) { ask("auth", "type" to "SHINHANCERT_BIO", "action" to "LOGIN") }
        assertEquals(AlertDialogFragment::class.java.name, stop.stackTrace.first { it.className.startsWith("com.selrilia") }.className.substringBefore('$'))
        assertEquals(0, answers.size)
        AlertDialogFragment.pendingResults.getValue(activity.supportFragmentManager.fragments.single().tag)(AlertDialogResult.POSITIVE)
        // The bio SDK's check fails under Robolectric (no key store): a failure with no message.
        assertEquals("{\"resultCode\":\"FAIL\",\"resultMessage\":\"\"}", answer())
    }

    /** The pattern screen opens; its view-model factory asks for `ShinhanCertEntryPoint`, which the test application's component does not give. */
    @Test
    fun patternAuthOpensThePatternScreen() {
        assertThrows(ClassCastException::class.java) { ask("auth", "type" to "SHINHANCERT_PATTERN", "action" to "LOGIN") }
        assertEquals(listOf(ShinhanCertPatternAuthFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }
}
