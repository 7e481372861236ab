/*
 * Replaces the confirm value in a MutableState. When the stored value ends up true, it writes a
 * Timber debug log and then calls onConfirm. The current value picks which decoded string is
 * parsed and the threshold it must exceed, 0 or 1, to give the new value.
 */
package unnamed

import androidx.compose.runtime.MutableState

import timber.log.Timber

/**
 * 기능: 인박스 카드 공용 위젯의 상태 전환 콜백
 * @param onConfirm 상태가 참이 되면 호출할 콜백
 */
class InBoxCardToggleCallback(
    private val onConfirm: () -> Unit,
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val nextUnitValue = if (!InBoxCardCommonWidget.getConfirmState(flag))
            Integer.parseInt(StringDecoder.decodeBytesLast(-1819584874, -272083901, -1502094286, -1289553514,
                byteArrayOf(15), false)) > 0
        else
            Integer.parseInt(StringDecoder.decodeBytesThird(-1830534637, -1851418526, byteArrayOf(-126), 1169941641,
                -526856760, false)) > 1
        InBoxCardCommonWidget.setConfirmState(flag, nextUnitValue)
        // The value is read back after setConfirmState, so the log and onConfirm run only when the
        // stored result is true.
        if (InBoxCardCommonWidget.getConfirmState(flag)) {
            // 상태가 참이면 로그를 남기고 콜백을 호출한다.
            Timber.d(
                StringDecoder.decodeBytesFirstShort(byteArrayOf(109, -97, 41, 69, 74, -110, 34, 124, 113, -120, 34),
                    892597475, 842912186, false),
                *arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decodeBytesThird(-1830534637, -1851418526, byteArrayOf(-126),
                            1169941641, -526856760, false)) > 1) 1 else 0
                )
            )
            onConfirm()
        }
    }
}
