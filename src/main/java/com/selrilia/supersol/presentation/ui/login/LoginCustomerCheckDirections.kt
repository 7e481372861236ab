/*
 * Turns a customer check result into a JSON object of navigation parameters, writing each key with
 * the project's putString and putObject extensions.
 */
package com.selrilia.supersol.presentation.ui.login

import com.selrilia.supersol.common.extension.putObject
import com.selrilia.supersol.common.extension.putString
import org.json.JSONObject

/**
 * 고객여부 확인 결과를 네비게이션 파라미터로 전달하는 경우.
 */
object LoginCustomerCheckDirections {

    fun createNavParams(
        needSmartBankingTermsAgree: Boolean,
        needFdsAuth: Boolean,
        nextMenuId: String? = null,
        nextMenuParams: JSONObject? = null,
        blklstAprcNalwGS1: String
    ) : JSONObject {

        return JSONObject().also { json ->
            json.putString("sbankTerms", if (needSmartBankingTermsAgree) "Y" else "N")
            json.putString("fdsAuth", if (needFdsAuth) "Y" else "N")
            json.putString("nextMenuId", nextMenuId ?: "MAIN")
            json.putObject("nextMenuParams", nextMenuParams)
            json.putString("blklstAprcNalwGS1", blklstAprcNalwGS1)
        }
    }
}
