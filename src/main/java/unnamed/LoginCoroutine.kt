/*
 * Starts a login for a caller and reports its result back, and runs a certificate login whose
 * outcome is published as JSON. `loginCoroutine` first checks that the device user is registered.
 * It then reads a password token and optional extra data from the params. It calls
 * `controller.login` or `controller.requestLogin` depending on the auto-login status. A shared
 * callback turns each `AuthResult` into a response map sent through `responseHandler` under `key`.
 * `LoginCoroutine.login` builds a `ShinhanCertLoginModel` and awaits the use case result. It then
 * emits a result JSON through `authFlowManager`, shows a session-error dialog, or does nothing,
 * depending on the result type.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import timber.log.Timber
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.ShinhanCertLoginModel
import com.selrilia.domain.model.ShinhanCertMethodModel
import com.selrilia.domain.usecase.LoginWithShinhanCertUseCase
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import LoginResultCollector

/**
 * Suspends only for the registration check. The login itself completes later through the callback,
 * so this function returns before any response is sent.
 */
suspend fun MainRouter.loginCoroutine(
    activity: FragmentActivity,
    controller: LoginController,
    params: Map<String, Any>,
    key: String,
) {
    val isRegistered = getUserMainStore(activity).isDeviceUserRegisteredUseCase()
        .invoke()
    // An unregistered device stops here after an error is shown on the controller, and
    // `responseHandler` is never called for this key.
    if (isRegistered.not()) {
        Timber.d(StringDecryptor.decrypt(byteArrayOf(), 1373386115, -1472134364, false))
        controller.showError(StringDecryptor.decrypt(662084640, 452239035, byteArrayOf(), false))
        return
    }

    // Converting the params to a `JSONObject` lets the optional fields be read with `opt*` calls.
    // `extraJson` is null when the field is absent or is not a JSON object.
    val paramsJson = params.toJsonObject()
    Timber.d("toLogin $paramsJson")
    val passwordToken = paramsJson.optNonNullString(
        StringDecryptor.decrypt(byteArrayOf(), -492727229, -197085112, -997404644, 1230487076, false)
    )
    val extraJson = paramsJson.optJSONObject(
        StringDecryptor.decrypt(1113139905, -888149935, byteArrayOf(), -10410244, false)
    )

    // This holds a use case, not a value; it is invoked in the `when` below, so the status is read
    // at the moment the login path is chosen.
    val autoLogin = getUserMainStore(activity).getAutoLoginStatusUseCase()
    // The same callback serves both login paths, so the response format does not depend on whether
    // auto-login was on.
    val loginCallback: (AuthResult) -> Unit = { authResult ->
        Timber.d("Received login result. $authResult")
        // A resolved goal handles the result itself, so the caller only gets a response otherwise.
        when (val goal = authResult.resolveLoginGoal(passwordToken, extraJson)) {
            null -> {
                // The response echoes every caller param, then adds three entries; because these
                // `put` calls come after `putAll`, they replace any caller param with the same
                // key.
                val result = hashMapOf<String, Any?>().apply {
                    putAll(params)
                    // Success and failure use fixed codes, with the failure message naming the
                    // reason; a cancelled result forwards its own `errorCode` and `errorMessage`
                    // unchanged.
                    val (authResultCode, authResultMessage) = when (authResult) {
                        is AuthResult.AuthSuccess -> StringDecryptor.decrypt(
                            byteArrayOf(), 193326345, -1085523172, 1785847063, -630170519, false
                        ) to StringDecryptor.decrypt(640878996, 861988013, byteArrayOf(), -416941360, false)
                        is AuthResult.AuthFailure -> StringDecryptor.decrypt(
                            -1128162013, byteArrayOf(), -2012257827, -1973917664, false
                        ) to "Cancelled cause by ${authResult.reason().name}."
                        is AuthResult.AuthCancelled -> authResult.errorCode to authResult.errorMessage
                    }

                    // This status entry comes from `isSuccess` alone, independent of the code and
                    // message pair chosen above.
                    put(
                        StringDecryptor.decrypt(-199620400, byteArrayOf(), 1556260312, 1044986622, -420327519, false),
                        if (authResult.isSuccess) {
                            StringDecryptor.decrypt(-1729577736, -1606357631, 1644070890, byteArrayOf(-25), 1239664828, false)
                        } else {
                            StringDecryptor.decrypt(2051252867, byteArrayOf(), -561904929, -1115233725, false)
                        },
                    )
                    put(
                        StringDecryptor.decrypt(-572534695, 1614091989, byteArrayOf(), -2067502568, false),
                        authResultCode,
                    )
                    put(
                        StringDecryptor.decrypt(-1170381542, -2142861758, -872459255, byteArrayOf(), false),
                        authResultMessage,
                    )
                }

                Timber.d("Goal .toLogin to response $result")
                // The response is routed by `key`, so the caller that passed that key receives it.
                responseHandler(key, result)
            }

            else -> Timber.d("Goal .toLogin to $goal. so no response action.")
        }
    }

    when {
        // Both branches pass identical `LoginArgs`; only the controller method differs. The extra
        // data is passed as its JSON text, or null when absent.
        autoLogin() -> controller.login(
            args = LoginArgs(
                dashboardDestination = LoginAction.RESPONDER,
                uiType = LoginUiType.LATEST,
                passwordToken = passwordToken,
                transactionExtraData = extraJson?.toString(),
            ),
            callback = loginCallback,
        )

        else -> controller.requestLogin(
            args = LoginArgs(
                dashboardDestination = LoginAction.RESPONDER,
                uiType = LoginUiType.LATEST,
                passwordToken = passwordToken,
                transactionExtraData = extraJson?.toString(),
            ),
            callback = loginCallback,
        )
    }
}

// Logs in with a Shinhan certificate and reports the result as JSON
class LoginCoroutine(
    private val useCase: LoginWithShinhanCertUseCase,
    private val userId: String,
    private val certData: String,
    private val method: ShinhanCertMethod,
    private val autoLoginSetting: AutoLoginSettingValue,
    private val activity: FragmentActivity,
    private val authFlowManager: AuthFlowManager,
    private val loginUrl: String?
) {
    /**
     * Suspends until the use case returns a `LoginResultModel`. Every reported outcome goes to
     * `authFlowManager` under `loginUrl`, except strict errors, which show a dialog instead.
     */
    suspend fun login() {
        // Convert UI ShinhanCertMethod to domain ShinhanCertMethodModel
        val methodModel: ShinhanCertMethodModel = CertMethodMapper.toCertMethodModel(method)

        // Arguments are positional: user id, certificate data, mapped method, then the auto-login
        // setting.
        val loginModel = ShinhanCertLoginModel(
            userId,
            certData,
            methodModel,
            autoLoginSetting
        )

        // The use case is called through the dispatcher, so the continuation is passed explicitly
        val result = (suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            MethodDispatcher.dispatch(
                useCase,
                MethodDispatcher.loginWithShinhanCertId,
                arrayOf(loginModel, continuation)
            )
        } as LoginResultModel?)

        // A null result, or any result type not listed here, reaches the empty `else` branch, and
        // nothing is emitted.
        when (result) {
            is LoginResultModel.Success -> {
                // Hand Loading events to the result collector, bound to the activity's lifecycle
                FilteredFlow(GlobalEventBus.events).collectWithLifecycle(
                    activity,
                    LoginResultCollector(
                        result
                    )
                )
                // The collector is attached before the success JSON is emitted. The two keys
                // written here are the same two keys used by both failure emissions below.
                authFlowManager.emitResult(loginUrl, JSONObject().apply {
                    // Both entries on this success path are fixed values; no field of `result`
                    // goes into the JSON.
                    JSONObjectExt.putNullableString(
                        this,
                        StringDecoder.decode(494674653, -1382431400, byteArrayOf(), -1772833889, 979378556, false),
                        StringDecoder.decode(-1253851429, byteArrayOf(), 1006060961, false)
                    )
                    JSONObjectExt.putNullableString(
                        this,
                        StringDecoder.decode(-224362196, 2119012801, -2013413084, byteArrayOf(), -738197085, false),
                        StringDecoder.decode(114573441, byteArrayOf(), 811611437, -1172409232, false)
                    )
                })
            }
            is LoginResultModel.Exception -> {
                // Strict errors show a dialog; any other error is reported as a failure
                val error = (MethodDispatcher.dispatch(result, MethodDispatcher.exceptionErrorId, arrayOf()) as DomainError?)
                // A `StrictError` only shows the session-error dialog and emits nothing for
                // `loginUrl`. Any other error, including null, is emitted as a failure.
                when (error) {
                    is StrictError -> {
                        val model = error.toStrictErrorModel()
                        ErrorDialogPresenter.showSessionError(
                            model,
                            activity.supportFragmentManager
                        )
                    }
                    else -> {
                        // The first entry uses the same key and value as the invalid-credential
                        // branch, so callers see one failure status for both cases.
                        authFlowManager.emitResult(loginUrl, JSONObject().apply {
                            JSONObjectExt.putNullableString(
                                this,
                                StringDecoder.decode(494674653, -1382431400, byteArrayOf(), -1772833889, 979378556, false),
                                StringDecoder.decode(-1204532375, byteArrayOf(), 131154584, -1999206448, false)
                            )
                            // The message comes from `authFlowManager.errorMessage`, which gets
                            // both the result and the activity.
                            JSONObjectExt.putNullableString(
                                this,
                                StringDecoder.decode(-224362196, 2119012801, -2013413084, byteArrayOf(), -738197085, false),
                                authFlowManager.errorMessage(result, activity)
                            )
                        })
                    }
                }
            }
            is LoginResultModel.InvalidCredential -> {
                // The failure message is the text dispatched from the result. It may be null,
                // which `putNullableString` accepts.
                authFlowManager.emitResult(loginUrl, JSONObject().apply {
                    JSONObjectExt.putNullableString(
                        this,
                        StringDecoder.decode(494674653, -1382431400, byteArrayOf(), -1772833889, 979378556, false),
                        StringDecoder.decode(-1204532375, byteArrayOf(), 131154584, -1999206448, false)
                    )
                    JSONObjectExt.putNullableString(
                        this,
                        StringDecoder.decode(-224362196, 2119012801, -2013413084, byteArrayOf(), -738197085, false),
                        (MethodDispatcher.dispatch(result, MethodDispatcher.invalidCredentialTextId, arrayOf()) as String?)
                    )
                })
            }
            else -> {}
        }
    }
}
