package com.selrilia.supersol.presentation.ui.login.auth.sauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.supersol.presentation.model.UiText.StringResource

// Maps each flag of the source flow to the title shown on the pattern login screen.
class PatternLoginTitleFlow(
    private val source: Flow<Boolean>
) : Flow<StringResource> {
    override suspend fun collect(collector: FlowCollector<StringResource>) {
        source.collect(PatternLoginTitleCollector(collector))
    }
}
