/*
 * Models a setting as one of three states; a when over SettingState can cover Disabled, Enabled
 * and Error without an else branch.
 */
package unnamed

sealed class SettingState {
    data class Disabled(
        val bioStatus: AuthStatus2,
        val pinStatus: AuthStatus2,
        val patternStatus: AuthStatus2,
        val autoStatus: AuthStatus2
    ) : SettingState()
    data class Enabled(
        val bioStatus: AuthStatus2,
        val pinStatus: AuthStatus2,
        val patternStatus: AuthStatus2,
        val autoStatus: AuthStatus2
    ) : SettingState()
    /**
     * Unlike Disabled and Enabled, Error holds no AuthStatus2 values.
     */
    data class Error(val errorCode: String, val errorMessage: String) : SettingState()
}
