import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserAuthType
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.LoginUserType
import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.shared_platform.core.action.SHSPActionManager
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthFragment
import unnamed.AuthResult
import unnamed.GlobalEventBus

/** The default package's login flows (the certificate bridge's jobs written as their own classes). */
@RunWith(RobolectricTestRunner::class)
class LoginFlowsTest {
    private val bridge = ShinhanCertBridge()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun stop(t: Throwable, type: Class<*>) = t.stackTrace.first { it.className.startsWith(type.name) }.methodName

    @Test
    fun theBioStatusAnswerGoesBackToTheWebPageAsTheAuthResult() {
        val answers = mutableListOf<HashMap<String, Any>>()
        val token = SHSPActionManager.instance().registerAction(SHSPAction().apply { listener = SHSPAction.ResultListener { answers += it } })
        val result = AuthResult.Success("pin", "simple-token", null)

        BioStatusCallback(bridge, token, result)(AlertDialogResult.POSITIVE)

        assertEquals(result.toJson().toString(), (answers.single()["result"] as JSONObject).toString())
    }

    @Test
    fun aCompletedLoginIsPublishedWithTheUsersFlags() = runBlocking {
        val user = LoginUserModel(LoginUserType.SPLUS_APP_USER, "", "", "", "", true, true, false, false, "", true, "", "", "G",
            LoginUserAuthType.SPLUS_APP_USER_AUTH, "", "")
        val published = CoroutineScope(Dispatchers.Unconfined).async { GlobalEventBus.events.first() }

        LoginResultCollector<Unit>(LoginResultModel.Success(LoginMethod.SHINHAN_CERT_PIN, "g", user, JsonObjectString("{}"), null, null, "N"))
            .emit(ShinhanCertGlobalEvent.NotifyCompleteLogin)

        assertEquals(ShinhanCertGlobalEvent.CompleteLogin(LoginResult.Success(true, true, false, true, "G")), withTimeout(5_000) { published.await() })
    }

    /** Both read the app's entry point, which the plain test application does not hold (the real one stops before it). */
    @Test
    fun clearingAutoLoginAndTheCertInfoStopAtTheAppsEntryPoint() {
        val clear = assertThrows(IllegalStateException::class.java) { runBlocking { AutoLoginClearFlow(bridge, activity, "t")(this) } }
        assertEquals("invoke", stop(clear, AutoLoginClearFlow::class.java))
        val info = assertThrows(IllegalStateException::class.java) { runBlocking { CertInfoFlow(bridge, activity, "t")(this) } }
        assertEquals("invoke", stop(info, CertInfoFlow::class.java))
    }

    @Test
    fun certificateAuthStopsOnTheBioModesHiddenNumberAndOpensThePatternScreen() {
        val bio = assertThrows(NumberFormatException::class.java) {
            runBlocking { ShinhanCertAuthFlow(ShinhanCertBridge.AuthType.BIO, bridge, "t", activity, ShinhanCertAuthActionType.LOGIN)(this) }
        }
        assertEquals("invoke", stop(bio, ShinhanCertAuthFlow::class.java))

        runBlocking { ShinhanCertAuthFlow(ShinhanCertBridge.AuthType.PATTERN, bridge, "t", activity, ShinhanCertAuthActionType.LOGIN)(this) }
        val shown = assertThrows(IllegalStateException::class.java) { ShadowLooper.idleMainLooper() }
        assertEquals("getViewModel", stop(shown, ShinhanCertPatternAuthFragment::class.java))
        assertEquals(listOf(ShinhanCertPatternAuthFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }
}
