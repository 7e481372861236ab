package com.selrilia.supersol.presentation.ui.intro

// SPlus 초기화 UseCase 를 실행함.
internal suspend fun IntroViewModel.initSPlusAsync() {
    initSPlusUseCase()
}
