package com.selrilia.supersol.presentation.ui

import android.app.Activity
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeActivity
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.OtpDialogFragment
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.OtpGuideBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.SecureCardDialogFragment
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.SecureCardWithSerialDialogFragment
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpActivity
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthActivity
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraActivity
import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeActivity
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaCharFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumDialogFragment
import com.selrilia.supersol.presentation.ui.lantenia.LanteNiaNumFragment
import com.selrilia.supersol.presentation.ui.login.LoginActivity
import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectFragment
import com.selrilia.supersol.presentation.ui.login.alimi.AlimPinLoginGuideDialogFragment
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginFragment
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginFragment
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginFragment
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginFragment
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginFragment
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthFragment
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthFragment
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideDialogFragment
import com.selrilia.supersol.presentation.ui.login.devci.DevCiListFragment
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginFragment
import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverActivity
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverActivity
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationActivity
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationActivity
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationActivity
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterFragment
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterFragment
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterFragment
import com.selrilia.supersol.presentation.ui.simplesign.AdditionalAuthBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The login and authentication screens, each started from its own intent or added to a host activity, on the
 * plain test application: where each stops. "hidden" is a number parsed from a hidden-string helper (the Hilt
 * injection of the screens extending Hilt_*, or the `unnamed` binding's inflate); "no layout" is a layout id of the
 * presentation R that src/main/res does not hold; "no Hilt component": the screen's view-model factory asks the
 * application for its Hilt entry point, which the plain test application does not hold (the screen's layout and binding
 * are already made).
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private fun stopOf(start: () -> Unit): String {
        val stop = runCatching(start).exceptionOrNull() ?: return "no stop"
        val frame = stop.stackTrace.first { it.className.startsWith("com.selrilia") || it.className.startsWith("unnamed") }
        val kind = when (stop) {
            is NumberFormatException -> "hidden"
            is Resources.NotFoundException -> "no layout"
            is IllegalStateException -> if ("GeneratedComponent" in stop.message.orEmpty()) "no Hilt component" else stop.toString()
            else -> stop.toString()
        }
        return "$kind in " + frame.className.substringAfterLast('.') + "." + frame.methodName
    }

    private fun open(type: Class<out Activity>) = stopOf { Robolectric.buildActivity(type).setup() }

    private fun add(fragment: Fragment) = stopOf {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        if (fragment is DialogFragment) fragment.showNow(host.supportFragmentManager, null)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test fun loginActivity() = assertEquals("hidden in Hilt_LoginActivity.inject", open(LoginActivity::class.java))
    @Test fun sAuthPinRegistration() = assertEquals("hidden in Hilt_SAuthPinRegistrationActivity.inject", open(SAuthPinRegistrationActivity::class.java))
    @Test fun sAuthBioRegistration() = assertEquals("hidden in Hilt_SAuthBioRegistrationActivity.inject", open(SAuthBioRegistrationActivity::class.java))
    @Test fun sAuthPatternRegistration() = assertEquals("hidden in Hilt_SAuthPatternRegistrationActivity.inject", open(SAuthPatternRegistrationActivity::class.java))
    @Test fun sAuthBioRecover() = assertEquals("hidden in Hilt_SAuthBioRecoverActivity.inject", open(SAuthBioRecoverActivity::class.java))
    @Test fun sAuthPatternRecover() = assertEquals("hidden in Hilt_SAuthPatternRecoverActivity.inject", open(SAuthPatternRecoverActivity::class.java))
    @Test fun faceCall() = assertEquals("hidden in Hilt_FaceCallAuthActivity.inject", open(FaceCallAuthActivity::class.java))
    @Test fun mobileOtp() = assertEquals("hidden in Hilt_MobileOtpActivity.inject", open(MobileOtpActivity::class.java))
    @Test fun alimiPinChange() = assertEquals("hidden in Hilt_AlimiPinChangeActivity.inject", open(AlimiPinChangeActivity::class.java))
    @Test fun idCardCamera() = assertEquals("hidden in Hilt_IdCardOcrCameraActivity.inject", open(IdCardOcrCameraActivity::class.java))
    @Test fun idCardRecognize() = assertEquals("hidden in Hilt_IdCardRecognizeActivity.inject", open(IdCardRecognizeActivity::class.java))

    @Test fun loginMethodSelect() = assertEquals("hidden in Hilt_LoginMethodSelectFragment.onAttach", add(LoginMethodSelectFragment()))
    @Test fun shinhanCertPinAuth() = assertEquals("no Hilt component in ShihanCertAuthViewModelFactoryKt\$ShinhanCertAuthViewModelFactory\$1.create", add(ShinhanCertPinAuthFragment()))
    @Test fun alimiPinLoginGuide() = assertEquals("hidden in Hilt_AlimPinLoginGuideDialogFragment.onAttach", add(AlimPinLoginGuideDialogFragment()))
    @Test fun alimiPinLogin() = assertEquals("hidden in Hilt_AlimiPinLoginFragment.onAttach", add(AlimiPinLoginFragment()))
    @Test fun sAuthPatternLogin() = assertEquals("hidden in Hilt_SAuthPatternLoginFragment.onAttach", add(SAuthPatternLoginFragment()))
    @Test fun sAuthPinLogin() = assertEquals("hidden in Hilt_SAuthPinLoginFragment.onAttach", add(SAuthPinLoginFragment()))
    @Test fun sAuthBioLogin() = assertEquals("hidden in Hilt_SAuthBioLoginFragment.onAttach", add(SAuthBioLoginFragment()))
    @Test fun sAuthAutoLogin() = assertEquals("hidden in FragmentSauthAutoLoginDialogBinding.inflate", add(SAuthAutoLoginFragment()))
    @Test fun shinhanCertPatternAuth() = assertEquals("no Hilt component in ShihanCertAuthViewModelFactoryKt\$ShinhanCertAuthViewModelFactory\$1.create", add(ShinhanCertPatternAuthFragment()))
    @Test fun shinhanCertBioAuth() = assertEquals("no Hilt component in ShihanCertAuthViewModelFactoryKt\$ShinhanCertAuthViewModelFactory\$1.create", add(ShinhanCertBioAuthFragment()))
    @Test fun devCiLogin() = assertEquals("hidden in Hilt_DevCiLoginFragment.onAttach", add(DevCiLoginFragment()))
    @Test fun devCiList() = assertEquals("hidden in Hilt_DevCiListFragment.onAttach", add(DevCiListFragment()))
    @Test fun otherLoginType() = assertEquals("hidden in TextFactoryKt.ofStrings", add(OtherLoginTypeBottomSheetDialogFragment()))
    @Test fun autoLoginGuide() = assertEquals("hidden in AutoLoginGuideDialogFragment.onCreate", add(AutoLoginGuideDialogFragment()))
    @Test fun sAuthBioRegister() = assertEquals("no Hilt component in SAuthViewModelFactories\$bioRegisterFactory\$1.create", add(SAuthBioRegisterFragment()))
    @Test fun sAuthPatternRegister() = assertEquals("hidden in SAuthPatternRegisterFragmentBinding.inflate", add(SAuthPatternRegisterFragment()))
    @Test fun sAuthPinRegister() = assertEquals("no Hilt component in SAuthViewModelFactories\$pinRegisterFactory\$1.create", add(SAuthPinRegisterFragment()))
    @Test fun sAuthPatternAuth() = assertEquals("no Hilt component in SAuthAuthViewModelFactoryKt\$SAuthPatternAuthViewModelFactory\$1.create", add(SAuthPatternAuthFragment()))
    @Test fun sAuthPinAuth() = assertEquals("hidden in SAuthPinAuthFragment.onCreate", add(SAuthPinAuthFragment()))
    @Test fun sAuthBioAuth() = assertEquals("no Hilt component in SAuthAuthViewModelFactoryKt\$SAuthBioAuthViewModelFactory\$1.create", add(SAuthBioAuthFragment()))
    @Test fun secureCard() = assertEquals("no Hilt component in SecurityMediaFactory\$factory\$1.create", add(SecureCardDialogFragment()))
    @Test fun otpGuide() = assertEquals("hidden in TextFactoryKt.ofStrings", add(OtpGuideBottomSheetDialogFragment()))
    @Test fun secureCardWithSerial() = assertEquals("hidden in SecurityCardSerialBinding.inflate", add(SecureCardWithSerialDialogFragment()))
    @Test fun otp() = assertEquals("hidden in FragmentOtpDialogBinding.inflateView", add(OtpDialogFragment()))
    @Test fun additionalAuth() = assertEquals("no Hilt component in AdditionalAuthViewModelFactoryKt\$AdditionalAuthViewModelFactory\$1.create", add(AdditionalAuthBottomSheetFragment()))
    @Test fun lanteNiaCharDialog() = assertEquals("hidden in LanteniaCharDialogBinding.inflate", add(LanteNiaCharDialogFragment()))
    @Test fun lanteNiaNum() = assertEquals("hidden in FragmentLanteniaNumDialogBinding.inflate", add(LanteNiaNumFragment()))
    @Test fun lanteNiaChar() = assertEquals("hidden in LanteniaCharDialogBinding.inflate", add(LanteNiaCharFragment()))
    @Test fun lanteNiaNumDialog() = assertEquals("hidden in FragmentLanteniaNumDialogBinding.inflate", add(LanteNiaNumDialogFragment()))
}
