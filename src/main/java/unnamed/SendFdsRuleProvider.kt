package unnamed

import com.selrilia.domain.usecase.SendFDSRuleUseCase

// region 이상탐지 규칙 전송하기
interface SendFdsRuleProvider {
    val sendFDSRuleUseCase: SendFDSRuleUseCase
}
// endregion
