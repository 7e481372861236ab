/*
 * Expression-bodied identity function for BankEtcMsgDetailResponse values that returns its
 * argument unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.BankEtcMsgDetailResponse

object BankEtcMsgDetailResponseChecker : (BankEtcMsgDetailResponse) -> BankEtcMsgDetailResponse {
    override fun invoke(response: BankEtcMsgDetailResponse):BankEtcMsgDetailResponse = response
}
