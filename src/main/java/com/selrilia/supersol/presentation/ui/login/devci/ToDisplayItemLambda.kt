/*
 * Zero-argument click callback that binds one TestCiModel to DevCiLoginViewModel; invoke forwards
 * to invokeItemClick, which calls onItemClick with the captured item.
 */
package com.selrilia.supersol.presentation.ui.login.devci

import com.selrilia.domain.model.TestCiModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ToDisplayItemLambda(
    private val viewModel: DevCiLoginViewModel,
    private val item: TestCiModel,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        invokeItemClick()
    }

    fun invokeItemClick() {
        viewModel.onItemClick(item)
    }
}
