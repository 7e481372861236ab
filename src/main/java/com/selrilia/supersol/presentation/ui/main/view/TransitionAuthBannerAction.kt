/*
 * Forwards each invocation straight to the activity's showMemberConversion and does nothing else.
 */
package com.selrilia.supersol.presentation.ui.main.view

/**
 * TransitionAuthBanner 콘텐츠 클릭 핸들러 — [SHPMainActivity.showMemberConversion] 호출.
 */
class TransitionAuthBannerAction(
    private val activity: SHPMainActivity,
) : () -> Unit {

    override fun invoke() = showMemberConversion()

    fun showMemberConversion() = activity.showMemberConversion()
}
