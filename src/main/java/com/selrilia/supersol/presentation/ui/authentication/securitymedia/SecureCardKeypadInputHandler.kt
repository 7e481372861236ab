package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import com.selrilia.supersol.presentation.model.LanteNiaInputResult
/**
 * SecureCardWithSerialDialogFragment의 키패드 입력을 처리하는 핸들러 클래스
 * 
 * Keypad의 키 입력을 받아서 SecureCardWithSerialDialogFragment.handleInput으로 전달합니다.
 */
class SecureCardKeypadInputHandler(
    private val receiver: SecureCardWithSerialDialogFragment
) : ((LanteNiaInputResult) -> Unit) {
    /**
     * 키패드 입력을 처리하는 메서드
     * @param result 키패드 입력값
     */
    override fun invoke(result: LanteNiaInputResult) {
        receiver.handleInput(result)
    }

}
