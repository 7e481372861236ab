/*
 * Login-completion callback that reuses the caller's intent to open FoodWebViewActivity when the
 * result code matches.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity

internal class OpenFoodLambda(private val activity: FragmentActivity, private val intent: Intent) : Function1<LoginResult, Unit> {
    override fun invoke(result: LoginResult) {
        // setClass and setFlags change the passed intent itself, and setFlags overwrites any
        // earlier flags with one of two values picked by comparing a parsed string to 67239935.
        if (result.code == (Integer.parseInt(STLnwi.STLnxg(-618636989, -661684407, -921661377, 1222280320, byteArrayOf(102), false)) > 0)) activity.startActivity(intent.setClass(activity, FoodWebViewActivity::class.java).setFlags(if (Integer.parseInt(STLnwi.STLnwv(byteArrayOf(), -1655042486, -2133389790, false)) > 67239935) 67239936 else 67239935))
    }
}
