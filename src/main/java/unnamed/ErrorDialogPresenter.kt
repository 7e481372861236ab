/*
 * Shows the dialog or bottom sheet that matches a service alert, using the given fragment manager.
 * Message text is wrapped through TextFactory: from a string resource, or from text carried by the
 * alert. Unspecified alerts show nothing.
 */
@file:JvmName("ErrorDialogPresenter")

package unnamed

import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.error.DuplicateLoginDialogFragment
import com.selrilia.supersol.presentation.ui.error.RestrictServiceDialogFragment
import com.selrilia.supersol.presentation.ui.session.SessionExpiredBottomSheetFragment

fun showSessionError(alert: Alert.ServiceAlert, manager: FragmentManager) {
    when (alert) {
        // 중복 로그인 알림
        is Alert.ServiceAlert.DuplicateLogin -> {
            // Duplicate login uses a fixed resource string, while duplicate sign-up below reuses
            // this same dialog with the alert's own message.
            DuplicateLoginDialogFragment
                .show(manager, TextFactory.ofStrings(R.string.duplicate_login_error_msg))
        }

        is Alert.ServiceAlert.DuplicateSignUp -> {
            DuplicateLoginDialogFragment
                .show(manager, TextFactory.ofText(alert.message))
        }

        // 서비스 제한 알림
        is Alert.ServiceAlert.RestrictService -> {
            val message = alert.message
            RestrictServiceDialogFragment
                .show(manager, TextFactory.ofText(message))
        }

        // 세션 만료 알림
        is Alert.ServiceAlert.SessionExpired -> {
            // Session expiry carries no message text and goes through showIfNotShown instead of
            // show.
            SessionExpiredBottomSheetFragment.showIfNotShown(manager)
        }

        // 알림 없음
        Alert.ServiceAlert.Unspecified -> Unit
    }
}
