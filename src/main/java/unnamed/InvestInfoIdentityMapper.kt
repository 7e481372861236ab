package unnamed

import com.selrilia.data.remote.model.InvestInfoResponse

/** 투자 정보(InvestInfo) 응답 매퍼. 현재는 항등 매핑. */
object InvestInfoIdentityMapper :
    (InvestInfoResponse) -> InvestInfoResponse {
    override operator fun invoke(api: InvestInfoResponse): InvestInfoResponse = api
}
