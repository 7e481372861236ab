/*
 * Wraps a successful login outcome, LoginResult.Success, in the sealed Result8 type.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.login.LoginResult

sealed class Result8 {

    data class Success(val result: LoginResult.Success) : Result8()

}
