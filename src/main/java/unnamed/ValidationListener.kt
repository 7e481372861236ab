/*
 * Declares input checking with callbacks, in plain and asynchronous variants.
 */
package unnamed

interface ValidationListener {
    fun checkInput(input: CharSequence, callback: (Boolean) -> Unit)

    fun checkInputAsync(input: CharSequence, callback: (Boolean) -> Unit)
}
