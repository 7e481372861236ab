/*
 * Shows the auto-login guide dialog on the activity's fragment manager and wires in an
 * AutoLoginGuideCallback that reports the choice to the bridge under resultKey.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideDialogFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

/**
 * 자동로그인 안내 다이얼로그 표시
 */
internal class AutoLoginGuideShower(
    private val activity: FragmentActivity,
    private val authFlowManager: ShinhanCertBridge,
    private val resultKey: String
) {
    suspend fun invoke() {
        val fragmentManager = activity.supportFragmentManager
        // Each call builds a new callback that carries this instance's bridge and resultKey.
        AutoLoginGuideDialogFragment.show(fragmentManager, AutoLoginGuideCallback(authFlowManager, resultKey))
    }
}
