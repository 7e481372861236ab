package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import android.os.Bundle
import unnamed.StringDecoder
import unnamed.DoneState

/**
 * Function2를 구현하여 FragmentResultListener 호출 시 결과를 처리하는 클래스
 * 
 * @param callback DoneState 결과를 처리하는 콜백
 */
class ShowResultListener(
    private val callback: ((DoneState) -> Unit)
) : ((String, Bundle) -> Unit) {
    /**
     * FragmentResultListener 호출 시 실행되는 메서드
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        val key = StringDecoder.decodeC(1747092354, -166794884, byteArrayOf(), -1784824405, -10286566, false)
        // 디코딩한 문자열을 정수로 변환하지만 결과는 사용하지 않음
        StringDecoder.decodeD(byteArrayOf(-95), 1284527650, 127490408, 1412873748, -218923880, false).toInt()
        // Bundle에서 DoneState 객체를 추출
        val result: DoneState = bundle.getParcelable(key)!!
        // 콜백 함수에 전달
        callback.invoke(result)
    }
}
