package unnamed

import com.selrilia.domain.model.IntroModel
import com.selrilia.supersol.presentation.model.DoNotSeeType
import com.selrilia.supersol.presentation.model.NoticeUiModel

/**
 * 인트로 모델 매퍼
 * 
 * 이 mapper는:
 * 1. Domain 모델을 Presentation NoticeOptionModel로 변환
 * 2. Domain 모델을 Presentation NoticeUiModel로 변환
 */
object IntroModelMapper {
    
    /**
     * IntroModel을 NoticeOptionModel로 변환
     */
    @JvmStatic
    fun toNoticeOptionModel(domain: IntroModel): NoticeOptionModel {
        return NoticeOptionModel(
            id = domain.id,
            title = domain.title,
            url = domain.url,
            isVisibleSettingOption = domain.isVisibleSettingOption
        )
    }
    
    /**
     * IntroModel을 NoticeUiModel로 변환
     */
    @JvmStatic
    fun toNoticeUiModel(domain: IntroModel): NoticeUiModel {
        return NoticeUiModel(
            id = domain.id,
            title = domain.title,
            isVisible = domain.isVisible,
            noticeBody = domain.noticeBody,
            isShowing = domain.isShowing,
            doNotSeePeriod = domain.doNotSeePeriod,
            doNotSeeType = convertDoNotSeePeriod(domain.doNotSeePeriod)
        )
    }
    
    /**
     * 다시 보지 않기 기간 코드(Int)를 DoNotSeeType으로 변환
     * - 1: UNTIL_NEVER, 2: UNTIL_1WEEK, 그 외: NOT_USED
     */
    private fun convertDoNotSeePeriod(code: Int): DoNotSeeType {
        return when (code) {
            1 -> DoNotSeeType.UNTIL_NEVER
            2 -> DoNotSeeType.UNTIL_1WEEK
            else -> DoNotSeeType.NOT_USED
        }
    }
}
