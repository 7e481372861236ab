/*
 * Handles the top bar action in three steps, in order: it opens a screen, sets the view model's
 * new-push flag, and then executes an SHSPActionCommand with a one-entry JSONObject.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.shared_platform.core.action.SHSPActionCommand
import org.json.JSONObject
import unnamed.StringDecoder

/**
 * TopBar 액션 — 화면 이동 후 새 푸시 여부 설정 및 액션 커맨드 실행.
 */
class TopBarPushAction(
    private val activity: SHPMainActivity,
) : () -> Unit {

    override fun invoke() = openScreenAndSetPush()

    fun openScreenAndSetPush() {
        activity.openScreen(
            StringDecoder.decodeBytesThirdThreeKeys(1525598779, -1349685443, byteArrayOf(), -1178635911, false)
        )
        activity.viewModel.setNewPush(
            StringDecoder.decodeBytesThirdTwoKeys(1348263621, -558074192, byteArrayOf(0x79), false).toInt() > 1
        )
        // The JSON value is 1 or 0, from the same decode call and comparison passed to setNewPush
        // above, so it mirrors that flag. The final argument is null.
        SHSPActionCommand().execute(
            activity,
            StringDecoder.decodeBytesSecondFourKeys(-1391366682, byteArrayOf(), -1394463271, 951886324, -1672476883, false),
            JSONObject().put(
                StringDecoder.decodeBytesSecondFourKeys(-854223093, byteArrayOf(), 1361259366, 1291479651, -1340362593, false),
                if (StringDecoder.decodeBytesThirdTwoKeys(1348263621, -558074192, byteArrayOf(0x79), false)
                    .toInt() > 1
                ) 1 else 0
            ),
            null,
        )
    }
}
