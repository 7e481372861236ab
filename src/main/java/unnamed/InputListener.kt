package unnamed

interface InputListener {
    fun onShow()
    fun onHide()
    fun onInputChange(inputChange: InputChange)
    fun onClear()
}
