/*
 * Callback contract for an input's show, hide, change and clear events.
 */
package unnamed

import com.selrilia.supersol.presentation.model.LanteNiaErrorMessage

interface InputListener {
    fun onShow()
    fun onHide()
    fun onInputChange(inputChange: LanteNiaErrorMessage)
    fun onClear()
}
