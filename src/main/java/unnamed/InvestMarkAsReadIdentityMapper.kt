package unnamed

import com.selrilia.data.remote.model.EmptyBody

/** 투자 읽음 마킹 응답 매퍼. 현재는 항등 매핑. */
object InvestMarkAsReadIdentityMapper :
    (EmptyBody) -> EmptyBody {
    override operator fun invoke(api: EmptyBody): EmptyBody = api
}
