package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreOwner를 반환하는 Lambda 클래스
 */
class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * invoke 메서드: ownerProducer를 호출하여 ViewModelStoreOwner 반환
     * @return ViewModelStoreOwner 인스턴스
     */
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke()
    }
}
