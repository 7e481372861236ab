package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.lifecycle.ViewModelProvider
import unnamed.SecurityMediaFactory

/**
 * SecureCardWithSerialDialogFragment의 ViewModel을 생성하는 Factory 제공 클래스
 */
object SecureCardViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    /**
     * invoke 메서드: SecurityMediaFactory의 Factory 반환
     * @return SecurityMediaFactory가 제공하는 Factory
     */
    override fun invoke(): ViewModelProvider.Factory {
        return SecurityMediaFactory.factory
    }

}
