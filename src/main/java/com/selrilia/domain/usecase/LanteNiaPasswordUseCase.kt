package com.selrilia.domain.usecase

import javax.inject.Inject

/**
 * lanteNia 비밀번호 설정에 관한 비지니스 로직
 */
class LanteNiaPasswordUseCase @Inject constructor(
    val checkFirstStrength: CheckLanteNiaFirstPasswordStrengthUseCase,
    val checkSecondMatch: CheckLanteNiaSecondPasswordMatchUseCase
)
