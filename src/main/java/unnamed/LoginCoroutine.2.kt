package unnamed

import androidx.fragment.app.FragmentActivity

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
    suspend fun login() {
        // Convert UI ShinhanCertMethod to domain ShinhanCertMethodModel
        val methodModel: ShinhanCertMethodModel = CertMethodMapper.toCertMethodModel(method)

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

        when (result) {
            is LoginResultModel.Success -> {
                // Hand Loading events to the result collector, bound to the activity's lifecycle
                FilteredFlow(GlobalEventBus.events).collectWithLifecycle(
                    activity,
                    LoginResultCollector(
                        result
                    )
                )
                authFlowManager.emitResult(loginUrl, JSONObject().apply {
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
                when (error) {
                    is StrictError -> {
                        val model = error.toStrictErrorModel()
                        ErrorDialogPresenter.showSessionError(
                            model,
                            activity.supportFragmentManager
                        )
                    }
                    else -> {
                        authFlowManager.emitResult(loginUrl, JSONObject().apply {
                            JSONObjectExt.putNullableString(
                                this,
                                StringDecoder.decode(494674653, -1382431400, byteArrayOf(), -1772833889, 979378556, false),
                                StringDecoder.decode(-1204532375, byteArrayOf(), 131154584, -1999206448, false)
                            )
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
