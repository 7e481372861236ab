/*
 * Sealed hierarchy whose only case carries the boolean `registerOk` flag, so `when` matches need
 * no else branch.
 */
package unnamed

sealed class LoginContentRegister {

    data class LoginContentRegisterDone(val registerOk: Boolean) : LoginContentRegister()
}
