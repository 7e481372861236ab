/*
 * Runs one bridge authentication request: it logs the request, works out which authentication
 * screen to use, then shows that screen with a handler that answers the bridge under the given
 * tag. The screen type comes from the latest stored login method when authType equals one decoded
 * constant; otherwise it is parsed from authType as a code. A code that cannot be parsed sends an
 * error to the bridge, and nothing is shown. Each screen opens on the activity's fragment manager,
 * with arguments that mark the flow as started from the bridge and finishing after authentication.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthFragment

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge as AuthClient

internal class SAuthBridgeAuthCoroutine(
    private val params: JSONObject,
    private val authType: String?,
    private val client: AuthClient,
    private val activity: FragmentActivity,
    private val tag: String
) {
    suspend fun run() {
        // Logs the raw parameters before any checks, so requests that fail later are recorded too.
        SplunkLogger.log(
            body = StringDecoder.decode(126039326, byteArrayOf(), 1671021636, false),
            metaData = hashMapOf(
                StringDecoder.decode(byteArrayOf(), 1152255558, -1532631500, -2121444151, false) to StringDecoder.decode(byteArrayOf(), -1615634558, 1862094380, false),
                StringDecoder.decode(1344417407, byteArrayOf(), 1995063396, 1388906226, 1490687778, false) to params.toString()
            )
        )

        val type: AuthClient.SAuthType

        if (authType == StringDecoder.decode(-1483347993, -344584450, 1475435700, -1721369393, byteArrayOf(), false)) {
            // Use the most recent login method, falling back to PIN when none is stored
            val useCase: GetLatestLoginMethodOrNullUseCase = client.getApplicationEntryPoint(activity).provideGetLatestLoginMethodOrNullUseCase()
            val method = useCase() ?: LoginMethod.SAUTH_PIN
            // The bridge's extension maps the domain login method onto a bridge auth type, so both
            // branches produce the same kind of value.
            type = with(client) { method.toSAuthType() }
        } else {
            // When parseCode returns null, the error quotes the request's type parameter, and the
            // return leaves run before any screen is shown.
            type = AuthClient.SAuthType.parseCode(authType!!) ?: run {
                client.sendError(tag, "type = " + params.optString(StringDecoder.decode(-315458483, -1995160957, 1117854580, byteArrayOf(), false)))
                return
            }
        }

        // org.json's getString throws when this key is missing. The action is only logged and
        // plays no part in choosing the screen.
        params.getString(StringDecoder.decode(-2120830036, -884579302, byteArrayOf(), 1092994851, 1170363767, false)).let {
            action ->
            Timber.d("SAuthBridge.auth : $authType, action = $action, authType = $type")
            // PIN, pattern and bio each get their own fragment and matching event handler. Any
            // other type shows nothing and sends no reply to the bridge.
            when (type) {
                AuthClient.SAuthType.SAUTH_PIN -> SAuthPinAuthFragment.show(
                    activity.supportFragmentManager,
                    SAuthPinArgs(authFlow = AuthFlow(AuthFrom.BRIDGE, NextAfterAuth.FINISH)),
                    AuthEventHandler(
                        client,
                        tag
                    )
                )
                AuthClient.SAuthType.SAUTH_PATTERN -> SAuthPatternAuthFragment.show(
                    activity.supportFragmentManager,
                    SAuthPatternArgs(authFlow = AuthFlow(AuthFrom.BRIDGE, NextAfterAuth.FINISH)),
                    PatternAuthEventHandler(
                        client,
                        tag
                    )
                )
                AuthClient.SAuthType.SAUTH_BIO -> SAuthBioAuthFragment.show(
                    activity.supportFragmentManager,
                    SAuthBioArgs(authFlow = AuthFlow(AuthFrom.BRIDGE, NextAfterAuth.FINISH)),
                    BioAuthEventHandler(
                        client,
                        tag
                    )
                )
                else -> {}
            }
        }
    }
}
