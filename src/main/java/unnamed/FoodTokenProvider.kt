/*
 * Lets implementers supply callers with a GetFoodTokenUseCase through a single method.
 */
package unnamed

import com.selrilia.domain.usecase.GetFoodTokenUseCase

interface FoodTokenProvider {
    fun getFoodTokenUseCase(): GetFoodTokenUseCase
}
