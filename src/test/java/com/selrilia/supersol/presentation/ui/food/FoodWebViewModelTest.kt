package com.selrilia.supersol.presentation.ui.food

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The food web view's model: the screen hands it the page to open, which its log tag's dispatch sizes with a hidden number. */
@RunWith(RobolectricTestRunner::class)
class FoodWebViewModelTest {
    @Test
    fun settingThePageToOpenStopsOnAHiddenNumber() {
        val model = FoodWebViewModel()

        val stop = assertThrows(NumberFormatException::class.java) { model.setInitUrlState("https://food.example/order") }

        assertEquals("setInitUrlState", stop.stackTrace.first { it.className == FoodWebViewModel::class.java.name }.methodName)
        assertEquals("", model._initUrlStateFlow.value)
    }
}
