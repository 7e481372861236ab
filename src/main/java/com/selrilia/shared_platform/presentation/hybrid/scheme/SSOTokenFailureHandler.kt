/*
 * Reacts to the response of an SSO token request by reading dataHeader.resultCode and
 * resultMessage and choosing a recovery path. Code AON2000E stores a fresh encrypted SSO UUID and
 * goes straight to the SSO consent screen through pay. Three other codes hand off to showSsoAlert.
 * Every other code becomes a one-button alert whose text comes from pay's four error groups, and
 * dismissing it either reopens consent or closes the screen via the navigator.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.content.Context
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SSOTokenFailureHandler(
    private val context: Context,
    private val pay: SHPSchemeCardPay,
    private val parameter: JSONObject
) : (JSONObject) -> Unit {

    override fun invoke(response: JSONObject) {
        val dataHeader: JSONObject? = response.optJSONObject("dataHeader")
        // A missing dataHeader or resultCode gives an empty string, which matches none of the
        // fixed codes and so goes to the group lookup below.
        val resultCode = dataHeader?.optString("resultCode","")?:""
        val resultMessage = dataHeader?.optString("resultMessage","")?:""
        when(resultCode){
            "AON2000E" ->{
                //새 SSO UUID를 암호화해 저장
                context.getSharedPreferences( context.packageName + ".shared_platform", Context.MODE_PRIVATE).also { preference ->
                    preference.edit().also { editor ->
                        val uuid = UUID.randomUUID().toString()
                        // Only the encrypted form of the random UUID is kept, in the private
                        // preferences file named after the package plus ".shared_platform".
                        editor.putString("SSO_UUID",SHSPAES.getEncryptedString(uuid))
                        editor.apply()
                    }
                }
                pay.openSSOAgree(context, parameter)
            }
            "AON90001","AON90100","ABA00003"->{
                // The alert is launched on the main dispatcher so it is shown on the main thread
                // whatever thread invoke runs on.
                CoroutineScope(Dispatchers.Main).launch {
                    showSsoAlert(context,resultMessage,resultCode)
                }
            }
            else -> {
                var next = false
                // Groups are tested in order 1 to 4, so a code listed in several groups gets the
                // first group's text; a code in no group gets the generic text with the code
                // appended.
                val message = when(resultCode) {
                    in pay.errorType1 -> {
                        "일시적인 오류가 발생했습니다. 잠시후에 다시 시도해 주세요. 거래가 계속 원활치 않을경우 고객센터로 문의바랍니다"
                    }
                    in pay.errorType2 -> {
                        // Only this group sets next, which the OK handler reads later to reopen
                        // consent instead of closing the screen.
                        next = true
                        "예시그룹 계열사 서비스 연결을 위해 개인정보제공 동의가 필요합니다"
                    }
                    in pay.errorType3 -> {
                        "고객정보 업데이트가 필요합니다. 앱을 삭제 후 재설치해 주세요"
                    }
                    in pay.errorType4 -> {
                        "요청하신 거래가 정상적으로 이루어지지 않았습니다. 고객센터로 문의바랍니다"
                    }
                    else -> {
                        "요청하신 거래가 정상적으로 이루어지지 않았습니다. 고객센터로 문의바랍니다 (${resultCode})"
                    }
                }

                CoroutineScope(Dispatchers.Main).launch {
                    SHSPActionAlert().show(
                        context,
                        null,
                        message,
                        null,
                        null,
                        context.getString(
                            SHSPCommonUtil.getStringID(
                                "shsp_alert_ok"
                            )
                        ),
                        { _, _ ->
                            if(next){
                                pay.openSSOAgree(context,parameter)
                            }
                            else{
                                SHSPNavigator.instance().close(context,  null)
                            }

                        }
                        ,false
                    )
                }
            }
        }
    }
}
