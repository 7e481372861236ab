package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelProvider.Factory를 반환하는 Lambda 클래스
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * invoke 메서드: owner의 default Factory가 있으면 반환하고, 없으면 fragment의 default Factory 반환
     * @return ViewModelProvider.Factory 인스턴스
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerLazy.value
        val hasFactoryApi: HasDefaultViewModelProviderFactory? = if ((owner is HasDefaultViewModelProviderFactory)) owner else null

        // owner의 default ViewModelProvider.Factory 사용
        if (hasFactoryApi != null) {
            val factory: ViewModelProvider.Factory? = hasFactoryApi.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }

}
