package unnamed

import com.selrilia.supersol.presentation.model.LanteNiaInputResult

// The names under which the screens receive the result of the LanteNia secure keypad.
typealias Result2 = LanteNiaInputResult
typealias DataState = LanteNiaInputResult
typealias LanteNiaResult = LanteNiaInputResult
typealias LanteNiaClientResult = LanteNiaInputResult
