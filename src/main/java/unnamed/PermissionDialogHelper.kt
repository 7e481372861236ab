/*
 * Shows permission prompts as bottom-sheet dialogs on the given FragmentManager and reports the
 * user's choice through the Boolean listener. Both methods build the same dialog: a shared title
 * and button labels, the caller's rationale as the message, and no way to close it except its two
 * buttons.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.permission.FeaturePermissionUiInteraction
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment

/**
 * 권한 다이얼로그 헬퍼
 *
 * [AlertBottomSheetDialogFragment] 사용으로 모달 다이얼로그 표시
 *
 * @property fragmentManager 다이얼로그를 표시할 FragmentManager
 */
internal class PermissionDialogHelper(
    private val fragmentManager: FragmentManager
) : FeaturePermissionUiInteraction {

    override fun confirmRequestPermissionRationale(rationale: CharSequence, listener: (Boolean) -> Unit) {
        // Because setCancelable and setCancelableOnCloseClick are both false, the listener is
        // invoked only from the positive or negative button, each passing the Boolean computed in
        // its own lambda.
        AlertBottomSheetDialogFragment.Builder(fragmentManager)
            .setTitle(TextFactory.ofResId(R.string.feature_permission_guide_title))
            .setMessage(TextFactory.ofText(rationale.toString()))
            .setPositiveButton(TextFactory.ofResId(R.string.feature_permission_ok_label)) {
                listener(STLnwi.STLnwx(-1306092310, 1792400580, byteArrayOf(-75), false).toInt() > 0)
            }
            .setNegativeButton(TextFactory.ofResId(R.string.feature_permission_cancel_label)) {
                listener(STLnwi.STLnww(1996606205, byteArrayOf(25), -533100026, false).toInt() > 1)
            }
            .setCancelableOnCloseClick(false)
            .setCancelable(false)
            .show()
    }

    /**
     * Builds the same non-dismissable sheet as confirmRequestPermissionRationale; the two methods
     * differ only in the constant arguments used to compute the Boolean that each button passes to
     * the listener.
     */
    override fun confirmGoAppDetailsSettings(rationale: CharSequence, listener: (Boolean) -> Unit) {
        AlertBottomSheetDialogFragment.Builder(fragmentManager)
            .setTitle(TextFactory.ofResId(R.string.feature_permission_guide_title))
            .setMessage(TextFactory.ofText(rationale.toString()))
            .setPositiveButton(TextFactory.ofResId(R.string.feature_permission_ok_label)) {
                listener(STLnwi.STLnwx(-1433246782, -335479817, byteArrayOf(-31), false).toInt() > 0)
            }
            .setNegativeButton(TextFactory.ofResId(R.string.feature_permission_cancel_label)) {
                listener(
                    STLnwi.STLnxc(byteArrayOf(-45), 252606049, 222838205, 111380990, 1925695309, false).toInt() > 1
                )
            }
            .setCancelableOnCloseClick(false)
            .setCancelable(false)
            .show()
    }

}
