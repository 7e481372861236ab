package com.selrilia.supersol.presentation.ui

import com.selrilia.supersol.presentation.model.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.robolectric.shadows.ShadowLooper

/** What the view-model tests share: their flows collected into lists, the main looper run, a text's resource key. */
abstract class ViewModelFlows {
    protected val scope = CoroutineScope(Dispatchers.Unconfined)
    protected fun <T> Flow<T>.into(list: MutableList<T>) = scope.launch { collect { list += it } }
    protected fun idle() = ShadowLooper.idleMainLooper()

    protected fun key(text: UiText): List<Any> = (text as UiText.StringResource).let { listOf<Any>(it.id) + it.args }

    @After
    fun cancelScope() = scope.cancel()
}
