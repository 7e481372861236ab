package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.runtime.MutableState

// Waits two seconds, then marks the filter as clicked again.
internal suspend fun filterScreenClickEffect(isClicked :MutableState<Boolean>){
    // delay is cancellable, so if the calling coroutine is cancelled within these 2000 ms, the
    // flag is never set.
    kotlinx.coroutines.delay(2000)
    // Reached only after the full wait completes; Compose readers of this state then recompose.
    isClicked.value = true
}
