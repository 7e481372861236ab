/*
 * Opens the secure card dialog with a model built from accountNo, cardNo and userKey. Each finish
 * state goes to a SecureCardResultCallback, which reports it to verifyHandler under resultKey.
 */
package unnamed

import com.selrilia.supersol.presentation.model.SecurityMediaInputModel
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.selrilia.supersol.presentation.ui.authentication.securitymedia.SecureCardDialogFragment

suspend fun FragmentActivity.verifyThreeSecureCardSuspend(accountNo: String, cardNo: String, userKey: String, verifyHandler: SecureVerifyHandler, resultKey: String) {
    // The fragment manager is obtained through the call dispatcher
    val fragmentManager = CallDispatcher.dispatch(this, CallDispatcher.GET_FRAGMENT_MANAGER_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString7(byteArrayOf(18), -34748344, 742324295, 1569339558, false)) > 1) 1 else 0)) as FragmentManager
    val secureCardModel = SecurityMediaInputModel.SecurityMediaSecureCardModel(StringDecoder.decodeString8(-1024929586, 1204744306, 1926560286, byteArrayOf(39), false), accountNo, cardNo, userKey)

    SecureCardDialogFragment.show(fragmentManager, secureCardModel, SecureCardResultCallback(verifyHandler, resultKey))
}
