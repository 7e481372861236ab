package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.supersol.presentation.di.ShinhanCertEntryPoint
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthViewModel
import dagger.hilt.android.EntryPointAccessors

/**
 * One shared factory for three view models. Each call builds a new instance by hand, passing use
 * cases taken from the Hilt entry point.
 */
val ShinhanCertAuthViewModelFactory = object : ViewModelProvider.Factory {
    // The cast to T is unchecked because the when yields a ViewModel. It holds because each branch
    // runs only when modelClass accepts that class. Branch order matters: a broad modelClass such
    // as ViewModel itself matches the first branch.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // 1. Hilt EntryPoint를 통해 의존성 가져오기
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
            ?: throw IllegalStateException("Required value was null.")

        // This needs a Hilt-enabled application. Otherwise fromApplication throws. The entry point
        // is looked up again on every create call.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            application.applicationContext, ShinhanCertEntryPoint::class.java
        )

        // 2. ViewModel 인스턴스 생성 및 반환
        return when {
            // `modelClass`가 `ShinhanCertPatternAuthViewModel`의 상위 클래스이거나 동일한 클래스인 경우
            modelClass.isAssignableFrom(ShinhanCertPatternAuthViewModel::class.java) -> {
                ShinhanCertPatternAuthViewModel(
                    hiltEntryPoint.provideTranslateToSimpleTokenUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideGetShinhanCertPatternEnabledUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideGetShinhanCertPatternFailCountUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideSetShinhanCertPatternFailCountUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideSetAutoLoginStatusUseCase(),
                    hiltEntryPoint.provideGetAutoLoginStatusUseCase()
                )
            }
            modelClass.isAssignableFrom(ShinhanCertBioAuthViewModel::class.java) -> {
                ShinhanCertBioAuthViewModel(
                    hiltEntryPoint.provideTranslateToSimpleTokenUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideGetAuthBioRegisteredUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideSetAutoLoginStatusUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideGetAutoLoginStatusUseCase(), // 필요한 UseCase 인스턴스
                )
            }
            modelClass.isAssignableFrom(ShinhanCertPinAuthViewModel::class.java) -> {
                // This view model lives in a different package but is built by this factory too.
                // It takes the most use cases of the three.
                ShinhanCertPinAuthViewModel(
                    hiltEntryPoint.provideRequestAuthPinUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideRegisterSimpleTokenUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideUnregisterSimpleTokenUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideRegisterSAuthPatternAndAutoUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideRegisterSAuthBioUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideSetShinhanCertPatternFailCountUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideSetShinhanCertPatternEnabledUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideSetAuthBioRegisteredUseCase(), // 필요한 UseCase 인스턴스
                    hiltEntryPoint.provideAutoLoginStatusUseCase(), // 필요한 UseCase 인스턴스
                )
            }
            else -> {
                // Any class not listed above fails here. A new view model that uses this factory
                // needs its own branch.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        } as T
    }
}
