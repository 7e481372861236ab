package unnamed


import com.selrilia.supersol.presentation.model.LanteNiaInputResult as DataState
fun interface ResultCallback {
    fun onResult(result: DataState)
}
