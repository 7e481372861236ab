package unnamed

/**
 * A view item of the type returned by ViewTypes.textType() that holds one Int value for its text.
 */
class TextState(private val text: Int) : ViewItem(ViewTypes.textType()) {

    /**
     * Returns the Int given to the constructor unchanged.
     */
    fun getText(): Int {
        return text
    }
}
