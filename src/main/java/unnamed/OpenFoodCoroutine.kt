/*
 * Starts a login request and, once it completes, passes the result to OpenFoodLambda along with
 * the same activity and intent.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import com.solvovio.pelib.api.dto.v2.LoginRequest

private suspend fun openFoodCoroutine(activity: FragmentActivity, intent: Intent) {
    LoginLauncher(activity).requestLogin(LoginRequest(LoginAction.RESPONDER, LoginUiType.LATEST, null, null), onComplete = OpenFoodLambda(activity, intent))
}
