/*
 * Holds process-wide mutable login data: the last LoginResult.Success, or null, and an on/off flag
 * that starts false.
 */
package unnamed

object GlobalState {
    var current: LoginResult.Success? = null
    var enabled: Boolean = false
}
