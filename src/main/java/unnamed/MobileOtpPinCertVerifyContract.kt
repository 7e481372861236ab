package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpActivity

/**
 * Opens the mobile OTP screen for the certificate check, the return URLs as string-keyed extras (as
 * `SecurityMediaContract` passes its codes). Its result codes are read as `SecurityMediaContract` reads them:
 * 7 with the encrypted password is verified, RESULT_CANCELED and 7 without a password are cancelled, any other
 * code (reissue, fatal error) failed.
 */
class MobileOtpPinCertVerifyContract : ActivityResultContract<MobileOtpPinCert.Input, MobileOtpPinCertResult>() {
    override fun createIntent(context: Context, input: MobileOtpPinCert.Input): Intent =
        Intent(context, MobileOtpActivity::class.java).apply {
            putExtra("mobileOtpReturnUrl", input.mobileOtpReturnUrl)
            putExtra("certReturnUrl", input.certReturnUrl)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): MobileOtpPinCertResult = when (resultCode) {
        7 -> intent?.getStringExtra("encPassword")?.let { MobileOtpPinCertResult.Success(it) }
            ?: MobileOtpPinCertResult.Canceled
        Activity.RESULT_CANCELED -> MobileOtpPinCertResult.Canceled
        else -> MobileOtpPinCertResult.Failed
    }
}
