package unnamed

import com.selrilia.supersol.presentation.model.LanteNiaErrorMessage as InputChange

interface InputListener {
    fun onShow()
    fun onHide()
    fun onInputChange(inputChange: InputChange)
    fun onClear()
}
