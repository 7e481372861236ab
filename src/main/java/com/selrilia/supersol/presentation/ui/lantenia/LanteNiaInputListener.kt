package com.selrilia.supersol.presentation.ui.lantenia

import com.selrilia.supersol.presentation.model.LanteNiaInputResult

fun interface LanteNiaInputListener {

    /**
     * One callback carries every outcome through LanteNiaInputResult.
     */
    fun onResultState(state: LanteNiaInputResult)

}
