package com.selrilia.supersol.presentation.ui.idcard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

/** The ID-card recognize screen's view model (as its Hilt factory makes it) reads the OCR engine's result codes. */
@RunWith(RobolectricTestRunner::class)
class IdCardRecognizeViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        Timber.uprootAll()
    }

    @Test
    fun aRecognizedCardSucceedsAnUnknownCodeFailsAndManualCropStopsOnAHiddenNumber() {
        val stops = mutableListOf<Throwable>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { stops += it } }
        })
        val model = IdCardRecognizeViewModel_Factory.newInstance()
        val events = mutableListOf<IdCardRecognizeEvent>()
        scope.launch { model.event.collect { events += it } }
        model.onRecognizeResult(353637664)
        ShadowLooper.idleMainLooper()
        model.onRecognizeResult(7)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(IdCardRecognizeEvent.Success, IdCardRecognizeEvent.Failure(7)), events)

        // A card the engine could not crop asks for the manual crop: its button states are hidden numbers.
        model.onRecognizeResult(707275328)
        ShadowLooper.idleMainLooper()
        assertTrue(stops.single() is NumberFormatException)
        assertTrue(stops.single().stackTrace.any { it.methodName == "setUiStateToManualCrop" })
    }
}
