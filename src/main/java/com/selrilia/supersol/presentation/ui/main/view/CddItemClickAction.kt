package com.selrilia.supersol.presentation.ui.main.view

/**
 * 편집 모드가 아닐 때 CDD 화면 열기 실행
 */
class CddItemClickAction(private val activity: SHPMainActivity) : () -> Unit {
	override fun invoke() {
		activity.clickNotEditMode {
			OpenCddScreenAction(activity = activity).invoke()
		}
	}
}
