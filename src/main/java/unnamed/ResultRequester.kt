/*
 * Takes an input and returns its output through a callback instead.
 */
package unnamed

fun interface ResultRequester<I, O> {
    fun request(input: I, callback: (O) -> Unit)
}
