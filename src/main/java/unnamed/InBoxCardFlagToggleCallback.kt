/*
 * Replaces a Boolean MutableState with a new value through InBoxCardCommonWidget's getter and
 * setter.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * 기능: 인박스 카드 공용 위젯의 상태 전환 콜백
 */
class InBoxCardFlagToggleCallback(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The current value only chooses which decoded string is parsed and which threshold it
        // must exceed: above 0 when false, above 1 when true.
        val nextUnitValue = if (!InBoxCardCommonWidget.getFlagState(flag))
            Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(-56), -1818831872, 1506490331, 1269818667,
                -1660619920, false)) > 0
        else
            Integer.parseInt(StringDecoder.decodeBytesThirdShort(-184782385, 171574652, byteArrayOf(80), false)) > 1
        InBoxCardCommonWidget.setFlagState(flag, nextUnitValue)
    }
}
