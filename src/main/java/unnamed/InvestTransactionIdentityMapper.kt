package unnamed

import com.selrilia.data.remote.model.InvestTransactionResponse

/** 투자 거래내역 응답 매퍼. 현재는 항등 매핑. */
object InvestTransactionIdentityMapper :
    (InvestTransactionResponse) -> InvestTransactionResponse {
    override operator fun invoke(api: InvestTransactionResponse): InvestTransactionResponse = api
}
