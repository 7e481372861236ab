package com.selrilia.supersol.presentation.ui.intro

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.IntroModel
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The launcher's intro steps, run by IntroViewModel over its use cases (repositories answer as [answer] says). */
@RunWith(RobolectricTestRunner::class)
class IntroViewModelTest {

    private val calls = mutableListOf<String>()

    private fun answer(method: String, args: List<Any?>): Any? {
        calls += (listOf(method) + args).joinToString(" ")
        return when (method) {
            "fetchIntro" -> DomainResult.Success(IntroModel(isKoreaIp = true, forceUpdateYn = false, hasAppNoti = false, appNotiForceEnd = false))
            "fetchSPlusIntro" -> DomainResult.Success(Unit)
            "getPermissionGuideAgreeVersion" -> 1
            "getPermissionGuideCurrentVersion" -> 2
            "isCheckedNotificationPermission" -> false
            "getDeviceId" -> "device"
            "setVersion" -> true
            "getDeviceUserType" -> DeviceUserTypeModel.NOT_REGISTERED
            else -> null
        }
    }

    /** Builds a class through its constructor, each interface it takes (repositories, providers) answering [answer]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> build(type: Class<T>): T = if (type.isInterface) {
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            answer(m.name, a.orEmpty().filter { it !is Continuation<*> })
        } as T
    } else {
        val constructor = type.constructors.first { !it.isSynthetic }
        constructor.newInstance(*constructor.parameterTypes.map { build(it) }.toTypedArray()) as T
    }

    /**
     * Intro fetched (no update, no notice), the guide shown and agreed, the mandatory and the optional permissions
     * asked, the shared platform started; an unregistered device then goes to sign-up.
     */
    @Test
    fun introGoesThroughGuideAndPermissionsToSignUp() = runBlocking {
        val viewModel = build(IntroViewModel::class.java)

        viewModel.startIntro(null)
        ShadowLooper.idleMainLooper()
        assertEquals(IntroProgressEvent.ShowPermissionGuide, viewModel.introProgressEvent.first())
        viewModel.onPermissionGuideResult(true)
        ShadowLooper.idleMainLooper()
        viewModel.onPermissionCheckResult(true)
        ShadowLooper.idleMainLooper()
        viewModel.onPermissionCheckResult(true)
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(
                IntroProgressEvent.HidePermissionGuide,
                IntroProgressEvent.CheckMandatoryPermission,
                IntroProgressEvent.CheckOptionalPermission,
            ),
            viewModel.introProgressEvent.take(3).toList(),
        )
        assertEquals(IntroGoalEvent.GoSignUp, viewModel.introGoalEvent.first())
        assertEquals(
            listOf("setPermissionGuideAgreeVersion 2", "setNotificationPermissionCheck", "initialize", "setProcessDone true"),
            calls.filter { it.startsWith("set") && it != "setVersion" || it == "initialize" },
        )
    }
}
