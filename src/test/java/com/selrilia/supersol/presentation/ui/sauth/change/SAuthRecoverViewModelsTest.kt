package com.selrilia.supersol.presentation.ui.sauth.change

import com.selrilia.supersol.presentation.ui.ViewModelFlows
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The SAuth recover (change) screens' view models, as their Hilt factories make them. */
@RunWith(RobolectricTestRunner::class)
class SAuthRecoverViewModelsTest : ViewModelFlows() {
    @Test
    fun aNewPatternIsHandedOnOnlyWhenTheConfirmationMatches() {
        val model = SAuthPatternRecoverViewModel_Factory.newInstance()
        val events = mutableListOf<SAuthPatternRecoverUiEvent>()
        scope.launch { model.uiEvent.collect { events += it } }
        model.start(LanteNiaEndpoint.SUPER_SOL)
        model.performInput("simple", tooSimple = true)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>(R.string.pattern_too_simple), key(model.errorMessage.value))
        assertEquals(SAuthPatternRecoverUiEvent.ResetPattern(true), events.last())

        model.performInput("pattern-1", tooSimple = false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>(R.string.pattern_registration_confirm_title), key(model.commonMessage.value))
        model.performInput("pattern-2", tooSimple = false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>(R.string.pattern_registration_not_match_msg), key(model.errorMessage.value))
        assertEquals(listOf<Any>(R.string.pattern_recover_first_title), key(model.commonMessage.value))

        model.performInput("pattern-3", tooSimple = false)
        model.performInput("pattern-3", tooSimple = false)
        ShadowLooper.idleMainLooper()
        assertEquals(SAuthPatternRecoverUiEvent.PatternChecked("pattern-3"), events.last())
    }

    @Test
    fun theBiometricRecoverStopsOnAHiddenNumberInItsText() {
        val stop = assertThrows(NumberFormatException::class.java) { SAuthBioRecoverViewModel_Factory.newInstance() }
        assertTrue(stop.stackTrace.any { it.className == "unnamed.TextFactoryKt" && it.methodName == "ofStrings" })
    }
}
