/*
 * Chooses which menu page to open for a fund account, then wraps that menu id and the given JSON
 * parameters in a GoPage effect.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import org.json.JSONObject
import unnamed.StringDecoder

class HandleFundUiModelProductEffect(
    val fundUiModel: AccountUiModel.FundUiModel,
    val params: JSONObject
) : () -> Effect {
    override fun invoke(): Effect {
        // Menu depends on the product code first, then on the fund code
        val menuId = when {
            // Product code is compared first, so a fund with this product code gets this menu even
            // if its fund code would also match the next branch.
            fundUiModel.base.productCode == StringDecoder.decode(816716705, -588601842, -649500471, byteArrayOf(), false) -> {
                StringDecoder.decode(-352249698, 1817981245, 884094953, byteArrayOf(), 1655853747, false)
            }

            // Either of two fund codes leads to the same menu; == compares string values, not
            // references.
            fundUiModel.fundCode == StringDecoder.decode(
                byteArrayOf(),
                -218144588,
                1186741785,
                false
            ) || fundUiModel.fundCode == StringDecoder.decode(-699410146, 1437604614, 581361859, 1534130239, byteArrayOf(59), false) -> {
                StringDecoder.decode(-1051714053, -1187899381, 561370716, byteArrayOf(), false)
            }

            else -> {
                // A fund that matches none of the constant codes falls back to this menu.
                StringDecoder.decode(byteArrayOf(), 1555813778, 1186698125, false)
            }
        }
        return Effect.Navigation.GoPage(
            menuId = menuId,
            params = params,
        )
    }
}
