package unnamed

import androidx.compose.runtime.MutableState

/**
 * 기능: 인박스 카드 공용 위젯에 전달된 값을 상태에 반영하는 콜백
 */
class InBoxCardFlagConsumer(private val flag: MutableState<Boolean>) :
    (Boolean) -> Unit {
    /**
     * Stores the value the widget passes in directly into the flag.
     */
    override fun invoke(value: Boolean) {
        InBoxCardCommonWidget.setFlagState(flag, value)
    }
}
