package com.selrilia.supersol.presentation.ui.sharedplatform

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.fake
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.usecase.GetLoginInfoJsonStringUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginCommand
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The application's component as the bridges reach it: here it provides only the login-info use case. */
class BridgeTestApp : Application(), GeneratedComponentManager<Any> {
    private val login = fake<LoginRepository> { m, _ -> if (m == "getLoginInfo") "{\"userName\":\"kim\"}" else error(m) }
    override fun generatedComponent(): Any =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SPlusEntryPoint::class.java, GeneratedComponent::class.java)) { _, m, _ ->
            if (m.name == "provideGetLoginInfoUseCase") GetLoginInfoJsonStringUseCase(login) else error(m.name)
        }
}

/** The S+ bridges answering the actions that shared_platform hands on to the super app's responder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BridgeTestApp::class)
class SPlusBridgesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun tearDown() {
        SHSharedPlatform.instance().responder = null
    }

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
        // Device.playSoundEffect asks the component for a use case it does not provide here.
        assertNull(responder.onReceive(action("Device.playSoundEffect")))
        val factory = SPlusBridgeFactory()
        assertSame(factory.get("Storage"), factory.get("Storage"))
        assertNull(factory.get("storage"))
    }
}
