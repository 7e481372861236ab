/*
 * Hilt entry point on the singleton component, letting code outside injection fetch these four
 * dependencies, for example through EntryPoints.get with the application context.
 */
package unnamed

import com.selrilia.domain.usecase.GetAppInfoUseCase
import com.selrilia.domain.usecase.GetKr1LanteNiaUseCase
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaResultTransformation
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// The keypad view model's dependencies (ViewModelFactories), in its constructor's order.
@EntryPoint
@InstallIn(SingletonComponent::class)
interface UseCases {
    /**
     * Hilt generates these getters, so each type needs a binding reachable from
     * SingletonComponent.
     */
    val keypadUseCase: GetKr1LanteNiaUseCase
    val domainDependency: LanteNiaResultTransformation
    val inputValidator: LanteniaInputValidator
    val appInfo: GetAppInfoUseCase
}
