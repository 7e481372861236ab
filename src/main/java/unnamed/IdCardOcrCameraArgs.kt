/*
 * Holds a request ID, a type and a retake flag as immutable values.
 */
package unnamed

data class IdCardOcrCameraArgs(
    val reqID: String,
    val type: String,
    val retake: Boolean
) {
    companion object {
        const val DEFAULT_CODE = 0
    }
}
