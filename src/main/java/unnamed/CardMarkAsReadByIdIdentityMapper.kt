package unnamed

import com.selrilia.data.remote.model.EmptyBody

/** 카드 단건 읽음 마킹 응답 매퍼. 현재는 항등 매핑. */
object CardMarkAsReadByIdIdentityMapper :
    (EmptyBody) -> EmptyBody {
    override operator fun invoke(api: EmptyBody): EmptyBody = api
}
