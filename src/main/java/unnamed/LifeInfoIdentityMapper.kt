package unnamed

import com.selrilia.data.remote.model.LifeInfoResponse

/** 라이프(LifeInfo) 응답 매퍼. 현재는 항등 매핑. */
object LifeInfoIdentityMapper :
    (LifeInfoResponse) -> LifeInfoResponse {
    override operator fun invoke(api: LifeInfoResponse): LifeInfoResponse = api
}
