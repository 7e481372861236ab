package unnamed

import com.selrilia.data.remote.model.InvestAccountListResponse

/** 투자 계좌 목록 응답 매퍼. 현재는 항등 매핑. */
object InvestAccountListIdentityMapper :
    (InvestAccountListResponse) -> InvestAccountListResponse {
    override operator fun invoke(api: InvestAccountListResponse): InvestAccountListResponse = api
}
