/*
 * Runs an SAuth login from a JSON request and reports the outcome for loginId through authClient.
 * loginWithSAuth first records the latest login method when the auth type parses, then maps the
 * auto-login field to a setting and stops early on an unknown value. It then calls the PIN login
 * use case and turns each result into a two-field JSON sent with sendFailureLog. A StrictError is
 * the exception: it opens a session error dialog instead.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginModel
import com.selrilia.domain.model.SAuthTypeModel
import org.json.JSONObject
import timber.log.Timber

private suspend fun loginWithSAuth(
        data: JSONObject,
        authClient: AuthClient,
        activity: FragmentActivity,
        loginId: String
    ) {
        // getString throws a JSONException when the key is missing, so a request without the auth
        // type field fails before anything is stored or logged.
        val authTypeString = data.getString(
            StringCipher.decrypt(byteArrayOf(), 435898047, 1394275736, 1506215475, -1016743910, false)
        )
        // parseCode returns null for an unknown code; the let block is then skipped and the login
        // still goes ahead.
        val authType = AuthClient.SAuthType.parseCode(authTypeString)
        authType?.let { type ->
            val setLatestLoginMethodUseCase = authClient.getUseCaseProvider(activity).setLatestLoginMethodUseCase
            // The when has no else branch, so every SAuthType value must map to exactly one
            // LoginMethod here.
            val loginMethod = when (type) {
                AuthClient.SAuthType.SAUTH_PIN -> LoginMethod.SAUTH_PIN
                AuthClient.SAuthType.SAUTH_PATTERN -> LoginMethod.SAUTH_PATTERN
                AuthClient.SAuthType.SAUTH_BIO -> LoginMethod.SAUTH_BIO
            }

            Timber.e("SAuth.lgoin :: mediaType >> $loginMethod")
            // The method is stored before the auto-login check, so it stays recorded even if that
            // check later returns early.
            setLatestLoginMethodUseCase(loginMethod)
        }

        // Only the two decrypted values below are accepted; any other string sends a failure
        // report and ends the function without calling the login use case.
        val autoLoginSetting = when (data.getString(
            StringCipher.decrypt(-1486714193, -1883588981, 845932331, 1589451001, byteArrayOf(), false)
        )) {
            StringCipher.decrypt(byteArrayOf(69), -1982122358, -931077517, false) -> AutoLoginSettingValue.ENABLE
            StringCipher.decrypt(-1199310430, byteArrayOf(-127), 82754438, false) -> AutoLoginSettingValue.DISABLE
            else -> {
                // Every failure report reuses the same two keys: the first holds one constant
                // shared by all failure branches, and the second holds the detail.
                authClient.sendFailureLog(loginId, JSONObject().apply {
                    putValue(
                        StringCipher.decrypt(73356878, 1114967406, byteArrayOf(), false),
                        StringCipher.decrypt(929457560, byteArrayOf(), 237531769, 1716506098, false)
                    )
                    putValue(
                        StringCipher.decrypt(544478398, byteArrayOf(), 1509683132, 782933730, 1136558001, false),
                        StringCipher.decrypt(-440770602, 1527264720, 659022552, 1284059205, byteArrayOf(), false)
                    )
                })
                return
            }
        }

        // The login itself always goes through the PIN use case, whatever the auth type is.
        val result = authClient.getUseCaseProvider(activity).loginWithSAuthPinUseCase(
            SAuthLoginModel(SAuthTypeModel.PIN, AuthClient.getSAuthKey(), autoLoginSetting)
        )
        when (result) {
            is LoginResultModel.Success -> {
                // The value saved here comes from the same decrypt arguments used for the second
                // field of the response below.
                AuthClient.saveAuthResult(StringCipher.decrypt(493622427, 1036674307, byteArrayOf(), false))
                val resultJson = JSONObject().apply {
                    putValue(
                        StringCipher.decrypt(73356878, 1114967406, byteArrayOf(), false),
                        StringCipher.decrypt(1838740654, byteArrayOf(), -1030244571, 1544250223, -287230344, false)
                    )
                    putValue(
                        StringCipher.decrypt(544478398, byteArrayOf(), 1509683132, 782933730, 1136558001, false),
                        StringCipher.decrypt(493622427, 1036674307, byteArrayOf(), false)
                    )
                }
                // The success response is sent through sendFailureLog as well, but its first field
                // carries a different constant from the failure branches.
                authClient.sendFailureLog(loginId, resultJson)
            }
            is LoginResultModel.InvalidCredential -> {
                authClient.sendFailureLog(
                    loginId,
                    JSONObject().apply {
                        putValue(
                            StringCipher.decrypt(73356878, 1114967406, byteArrayOf(), false),
                            StringCipher.decrypt(929457560, byteArrayOf(), 237531769, 1716506098, false)
                        )
                        putValue(
                            StringCipher.decrypt(544478398, byteArrayOf(), 1509683132, 782933730, 1136558001, false),
                            result.displayMessage
                        )
                    }
                )
            }
            is LoginResultModel.Exception -> {
                val ex = result.error
                // A StrictError shows a dialog on the activity's fragment manager and sends no
                // JSON response for loginId.
                if (ex is StrictError) {
                    ErrorDialogPresenter.showSessionError(ex.toStrictErrorModel(), activity.supportFragmentManager)
                } else {
                    authClient.sendFailureLog(
                        loginId,
                        JSONObject().apply {
                            putValue(
                                StringCipher.decrypt(73356878, 1114967406, byteArrayOf(), false),
                                StringCipher.decrypt(929457560, byteArrayOf(), 237531769, 1716506098, false)
                            )
                            putValue(
                                StringCipher.decrypt(544478398, byteArrayOf(), 1509683132, 782933730, 1136558001, false),
                                authClient.getExceptionMessage(result, activity)
                            )
                        }
                    )
                }
            }
        }
    }
