/*
 * Writes a Boolean into the given MutableState through InBoxCardCommonWidget: true only if a
 * decoded string parses to a number above 1.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * 기능: 인박스 카드 공용 위젯의 상태 설정 콜백
 */
class InBoxCardSetFlagCallback(private val flag: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        InBoxCardCommonWidget.setFlagState(
            flag,
            Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(-4), 1223250253, -1168488430, -876404343,
                -346080918, false)) > 1
        )
    }
}
