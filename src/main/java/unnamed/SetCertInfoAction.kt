/*
 * Reads one string from the request JSON and stores it through
 * SetShinhanCertPatternEnabledUseCase, which is obtained from a Hilt entry point. The string is
 * then answered with a fixed two-field JSON reply through superSolExclusiveResponse.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase
import org.json.JSONObject
import com.selrilia.supersol.presentation.di.ShinhanCertEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

private suspend fun setCertInfoAction(
    params: JSONObject,
    activity: FragmentActivity,
    authFlowManager: ShinhanCertBridge,
    userKey: String
) {
    // getString throws JSONException if the key is absent, in which case nothing is stored and no
    // reply is sent.
    val certInfo = params.getString(StringDecoder.decode(337331131, byteArrayOf(), -1752249561, false))
    val context: Context = activity.applicationContext

    // The use case is resolved from the application context through the entry point, since this
    // top-level function has no injected fields.
    val provider = EntryPointAccessors.fromApplication<ShinhanCertEntryPoint>(context)
    val useCase: SetShinhanCertPatternEnabledUseCase = provider.provideSetShinhanCertPatternEnabledUseCase()
    // The enabled flag comes from the string itself: an empty string gives (false, ""), while any
    // non-empty string gives true along with that string.
    useCase(certInfo.isNotEmpty(), certInfo)

    // The reply fields are constant and do not depend on certInfo.
    val result = JSONObject()
    JsonUtils.putString(
        result,
        StringDecoder.decode(-1645673451, byteArrayOf(), -1378933088, 1463853767, false),
        StringDecoder.decode(byteArrayOf(), 511355402, -174740827, false)
    )
    JsonUtils.putString(
        result,
        StringDecoder.decode(826749660, 472789687, 771009391, byteArrayOf(), false),
        StringDecoder.decode(byteArrayOf(), 977213756, -137709798, -497860215, -2102051340, false)
    )
    authFlowManager.superSolExclusiveResponse(userKey, result)
}
