package unnamed

import com.selrilia.domain.usecase.GetAppInfoUseCase
import com.selrilia.domain.usecase.GetKr1LanteNiaUseCase

interface UseCases {
    val keypadUseCase: GetKr1LanteNiaUseCase
    val domainDependency: DomainDependency
    val inputValidator: LanteniaInputValidator
    val appInfo: GetAppInfoUseCase
}
