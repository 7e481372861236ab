/*
 * Callback receiving one LanteNiaInputResult; as a fun interface, a Kotlin lambda can implement
 * it.
 */
package unnamed


import com.selrilia.supersol.presentation.model.LanteNiaInputResult
fun interface ResultCallback {
    fun onResult(result: LanteNiaInputResult)
}
