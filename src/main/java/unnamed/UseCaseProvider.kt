package unnamed

import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.RegisterSAuthBioUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternAndAutoUseCase
import com.selrilia.domain.usecase.RegisterShinhanCertSimpleTokenUseCase
import com.selrilia.domain.usecase.RequestAuthPinUseCase
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledBooleanUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.domain.usecase.UnregisterSimpleTokenUseCase

interface UseCaseProvider {
  val authBioRegisteredUseCase: GetAuthBioRegisteredUseCase

  fun registerShinhanCertSimpleTokenUseCase(): RegisterShinhanCertSimpleTokenUseCase

  fun unregisterSimpleTokenUseCase(): UnregisterSimpleTokenUseCase

  val autoLoginStatusUseCase: GetAutoLoginStatusUseCase

  fun shinhanCertPatternEnabledUseCase(): GetShinhanCertPatternEnabledUseCase

  val shinhanCertPatternFailCountUseCase: GetShinhanCertPatternFailCountUseCase

  fun setShinhanCertPatternFailCountUseCase(): SetShinhanCertPatternFailCountUseCase

  val registerSAuthPatternAndAutoUseCase: RegisterSAuthPatternAndAutoUseCase

  val registerSAuthBioUseCase: RegisterSAuthBioUseCase

  fun setShinhanCertPatternEnabledUseCase(): SetShinhanCertPatternEnabledUseCase

  fun setShinhanCertPatternEnabledBooleanUseCase(): SetShinhanCertPatternEnabledBooleanUseCase

  val setAuthBioRegisteredUseCase: SetAuthBioRegisteredUseCase

  val requestAuthPinUseCase: RequestAuthPinUseCase

  val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase

  val setAutoLoginStatusUseCase: SetAutoLoginStatusUseCase

  val setAutoLoginStatusAlternateUseCase: SetAutoLoginStatusUseCase

}
