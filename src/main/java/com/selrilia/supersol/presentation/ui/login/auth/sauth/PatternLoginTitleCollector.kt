/*
 * Sits between a Boolean flow and a downstream collector, converting each flag into a title string
 * resource and forwarding it in order.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.TextFactory
import com.selrilia.supersol.presentation.model.UiText.StringResource

class PatternLoginTitleCollector(
    private val collector: FlowCollector<StringResource>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // For example, emit(true) forwards login_sauth_pattern_title, while emit(false) forwards
        // pattern_title.
        val title = if (value) {
            TextFactory.ofStrings(R.string.login_sauth_pattern_title)
        } else {
            TextFactory.ofStrings(R.string.pattern_title)
        }
        collector.emit(title)
    }
}
