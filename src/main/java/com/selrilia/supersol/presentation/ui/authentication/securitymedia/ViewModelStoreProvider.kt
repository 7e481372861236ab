package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStore를 반환하는 Lambda 클래스
 */
class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * invoke 메서드: owner의 ViewModelStore 반환
     * @return ViewModelStore 인스턴스
     */
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
