/*
 * Supplies CreationExtras for ViewModel creation: it uses a caller-supplied producer first, then
 * the lazily resolved owner's default extras, then an empty set.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras를 반환하는 Lambda 클래스
 */
class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * invoke 메서드: extrasProducer 호출 또는 owner로부터 default extras 반환
     * @return CreationExtras 인스턴스
     */
    override fun invoke(): CreationExtras {
        if (extrasProvider != null) {
            // The result is typed nullable, so a null result falls through to the owner-based
            // fallback, just like a null provider.
            val extras: CreationExtras? = extrasProvider.invoke()
            if (extras != null) {
                return extras
            }
        }
        // The Lazy owner is resolved only when the producer gives no extras.
        val owner: ViewModelStoreOwner = ownerLazy.value
        val hasExtras: Any? = if ((owner is HasDefaultViewModelProviderFactory)) owner else null
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty.
        return (if ((hasExtras != null)) (hasExtras as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty)
    }

}
