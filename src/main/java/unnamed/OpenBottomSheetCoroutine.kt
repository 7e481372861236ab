/*
 * Shows the additional-auth bottom sheet only when the JSON's type field equals one expected
 * value, and ignores every other type.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.ui.simplesign.AdditionalAuthBottomSheetFragment
import org.json.JSONObject

suspend fun openBottomSheetCoroutine(json: JSONObject, activity: FragmentActivity) {
    // getString throws JSONException when the key is missing, so a JSON without a type stops here.
    val type = json.getString(STLnwi.STLnwz(1653326012, byteArrayOf(), -1781795397, -2073350370, false))

    if (type == STLnwi.STLnwx(-1461007937, 113675584, byteArrayOf(), false)) {
        val fm = activity.supportFragmentManager

        AdditionalAuthBottomSheetFragment.show(fm, json)
    }
}
