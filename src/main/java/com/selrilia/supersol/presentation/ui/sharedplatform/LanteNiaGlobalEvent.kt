/*
 * Events sent on LanteNiaGlobalEventBus; Hide carries no data.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform

sealed class LanteNiaGlobalEvent {
    /**
     * Sent on LanteNiaGlobalEventBus.
     */
    data object Hide : LanteNiaGlobalEvent()
}
