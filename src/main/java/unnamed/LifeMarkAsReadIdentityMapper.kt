package unnamed

import com.selrilia.data.remote.model.LifeMarkAsReadResponse

/** 라이프 읽음 마킹 응답 매퍼. 현재는 항등 매핑. */
object LifeMarkAsReadIdentityMapper :
    (LifeMarkAsReadResponse) -> LifeMarkAsReadResponse {
    override operator fun invoke(api: LifeMarkAsReadResponse): LifeMarkAsReadResponse = api
}
