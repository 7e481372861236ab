package unnamed

import com.selrilia.data.remote.model.CardTransactionResponse

/** 카드 거래내역 응답 매퍼. 현재는 항등 매핑. */
object CardTransactionIdentityMapper :
    (CardTransactionResponse) -> CardTransactionResponse {
    override operator fun invoke(api: CardTransactionResponse): CardTransactionResponse = api
}
