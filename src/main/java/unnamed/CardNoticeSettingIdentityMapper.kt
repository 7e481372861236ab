package unnamed

import com.selrilia.data.remote.model.CardNoticeSettingResponse

/** 카드 알림 설정 응답 매퍼. 현재는 항등 매핑. */
object CardNoticeSettingIdentityMapper :
    (CardNoticeSettingResponse) -> CardNoticeSettingResponse {
    override operator fun invoke(api: CardNoticeSettingResponse): CardNoticeSettingResponse = api
}
