/*
 * Effect builder in which the caller supplies both the target menu id and the JSON parameters;
 * invoking it just packs them into a GoPage.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject

class HandleLoanUiModelEffect1(val menuId: String, val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = menuId,
            params = params,
        )
    }
}
