package com.selrilia.supersol.presentation.ui.login.auth.sauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.supersol.presentation.model.UiText.StringResource as PatternTitle

// Maps each flag of the source flow to the title shown on the pattern login screen.
class PatternLoginTitleFlow(
    private val source: Flow<Boolean>
) : Flow<PatternTitle> {
    override suspend fun collect(collector: FlowCollector<PatternTitle>) {
        source.collect(PatternLoginTitleCollector(collector))
    }
}
