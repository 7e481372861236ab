/*
 * Collects a set of popup flags for the given activity and reports them through a callback
 * supplied by the handler. run gets a PopupScope from the handler and takes each use case from it.
 * It computes one flag per popup in a fixed order and writes each flag into a JSONObject through
 * putPopupFlag. It then stores that object under a single key in a HashMap and passes the map to
 * the handler's callback together with callbackId.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.repository.CheckMainPopupExpiredUseCase
import com.selrilia.domain.usecase.CheckCertExpiredPopupUseCase
import com.selrilia.domain.usecase.CheckOtpReIssuePopupUseCase
import com.selrilia.domain.usecase.CheckOverseasLoginPopupUseCase
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase
import com.selrilia.domain.usecase.GetServerBizDateUseCase
import com.selrilia.domain.usecase.IsOnNotificationSettingUseCase

import org.json.JSONObject

class CheckPopupCoroutine(
    private val handler: PopupActionHandler,
    private val activity: FragmentActivity,
    private val callbackId: String
) {
    /**
     * Because this is a suspend function, the callback is reached only after every check has
     * finished, so an exception thrown by any use case means the callback is never called.
     */
    suspend fun run() {
        val CheckPopupPSSFlag: PopupScope = handler.getPopupScope(activity)

        // The device user is fetched before any flag is computed, but only the certificate branch
        // below reads it.
        val deviceUserResult = CheckPopupPSSFlag.GetDeviceUser().invoke()

        val checkOtpReIssuePopup: CheckOtpReIssuePopupUseCase = CheckPopupPSSFlag.CheckOtpReIssuePopup()
        val getServerBizDate: GetServerBizDateUseCase = CheckPopupPSSFlag.GetServerBizDate()
        val checkCertExpiredPopup: CheckCertExpiredPopupUseCase = CheckPopupPSSFlag.CheckCertExpiredPopup()
        val checkOverseasLoginPopup: CheckOverseasLoginPopupUseCase = CheckPopupPSSFlag.CheckOverseasLoginPopup()
        val getDeviceUserType: GetDeviceUserTypeUseCase = CheckPopupPSSFlag.GetDeviceUserType()
        val checkMainPopupExpired: CheckMainPopupExpiredUseCase = CheckPopupPSSFlag.CheckMainPopupExpired()
        val isOnNotificationSetting: IsOnNotificationSettingUseCase = CheckPopupPSSFlag.IsOnNotificationSetting()

        val resultHm = HashMap<String, Any>()
        val resultObj = JSONObject()

        // Each key comes from an STLnwi call with fixed arguments. The branches for one flag
        // repeat the same call, so every branch writes to the same key.
        val otpKey = STLnwi.STLnxb(2078660450, -1730144079, -693322869, byteArrayOf(), false)
        // The flag is true only when both checks pass. GetReIssueMobileOtp is invoked only if the
        // reissue check returns true; otherwise the flag is false.
        val otpFlag = if (checkOtpReIssuePopup.invoke()) {
            val mobileOtp = CheckPopupPSSFlag.GetReIssueMobileOtp().invoke()
            checkMainPopupExpired.invoke(mobileOtp)
        } else {
            false
        }
        putPopupFlag(resultObj, otpKey, otpFlag)

        // Both legacy device user types always get false; every other type runs the setting check.
        when (getDeviceUserType.invoke()) {
            DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE, DeviceUserTypeModel.LEGACY_USER_UPGRADED -> putPopupFlag(
                resultObj,
                STLnwi.STLnxd(-1111902926, byteArrayOf(), -300804880, 186783265, 829610194, false),
                false
            )

            else -> {
                val notificationKey = STLnwi.STLnxd(-1111902926, byteArrayOf(), -300804880, 186783265, 829610194, false)
                val notificationSetting = CheckPopupPSSFlag.GetNotificationSetting().invoke()
                // An empty setting always sets the flag; otherwise it depends on the expiry check and the notification state
                val notificationFlag = if (notificationSetting.isNotEmpty()) {
                    // For a non-empty setting that passes checkMainPopupExpired, the flag is false
                    // when notifications are on and true when they are off.
                    if (checkMainPopupExpired.invoke(notificationSetting)) !isOnNotificationSetting.invoke() else false
                } else {
                    true
                }
                putPopupFlag(resultObj, notificationKey, notificationFlag)
            }
        }

        // getDeviceUserType is invoked a second time instead of reusing the first result, so the
        // two flags rest on separate reads.
        when (getDeviceUserType.invoke()) {
            DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE, DeviceUserTypeModel.LEGACY_USER_UPGRADED -> putPopupFlag(
                resultObj,
                STLnwi.STLnxa(-278812261, 1548367338, byteArrayOf(), -1471619446, false),
                false
            )

            else -> {
                val superSolKey = STLnwi.STLnxa(-278812261, 1548367338, byteArrayOf(), -1471619446, false)
                val superSolSetting = CheckPopupPSSFlag.GetSuperSolNotificationSetting().invoke()
                // This follows the same rule as the notification flag: an empty value gives true,
                // and the non-empty case also consults isOnNotificationSetting.
                val superSolFlag = if (superSolSetting.isNotEmpty()) {
                    if (checkMainPopupExpired.invoke(superSolSetting)) !isOnNotificationSetting.invoke() else false
                } else {
                    true
                }
                putPopupFlag(resultObj, superSolKey, superSolFlag)
            }
        }

        // Only Empty and Success write the certificate key. Any other output falls to the empty
        // else branch, and the key is then absent from resultObj.
        when (val output = getServerBizDate.invoke()) {
            GetServerBizDateUseCase.Output.Empty -> putPopupFlag(
                resultObj,
                STLnwi.STLnxe(-1663017759, 863407473, byteArrayOf(), 1984626525, -879789439, false),
                false
            )

            is GetServerBizDateUseCase.Output.Success -> {
                // A failed device user lookup becomes null, which fails the SharedPlatform test
                // below and writes false.
                val deviceUser = when (deviceUserResult) {
                    is DomainResult.Success -> deviceUserResult.data
                    is DomainResult.Failure -> null
                }
                if (deviceUser is DeviceUserModel.SharedPlatform) {
                    val certKey = STLnwi.STLnxe(-1663017759, 863407473, byteArrayOf(), 1984626525, -879789439, false)
                    val cert = deviceUser.spDeviceUserModel.shinhanCertJoinInfo.cert
                    // Without a certificate the flag is left as null
                    val certFlag: Boolean? = if (cert != null) {
                        // The flag is true only when the check on the server business date and the
                        // certificate's expireDate passes and the stored reissue value also passes
                        // checkMainPopupExpired.
                        if (checkCertExpiredPopup.invoke(output.bizDate, cert.expireDate)) {
                            val shinhanCert = CheckPopupPSSFlag.GetReIssueShinhanCert().invoke()
                            checkMainPopupExpired.invoke(shinhanCert)
                        } else {
                            false
                        }
                    } else {
                        null
                    }
                    putPopupFlag(resultObj, certKey, certFlag)
                } else {
                    putPopupFlag(
                        resultObj,
                        STLnwi.STLnxe(-1663017759, 863407473, byteArrayOf(), 1984626525, -879789439, false),
                        false
                    )
                }
            }

            else -> {}
        }

        val overseasKey = STLnwi.STLnxg(-123459005, 2131627712, -589473507, 717145596, byteArrayOf(), false)
        // This uses the same two-step pattern as the OTP flag: the stored overseas login value is
        // read only when the first check returns true.
        val overseasFlag = if (checkOverseasLoginPopup.invoke()) {
            val overseasLogin = CheckPopupPSSFlag.GetHasOverseasLogin().invoke()
            checkMainPopupExpired.invoke(overseasLogin)
        } else {
            false
        }
        putPopupFlag(resultObj, overseasKey, overseasFlag)

        // resultHm holds a single entry: the JSON object with every flag written above.
        resultHm.put(STLnwi.STLnxc(byteArrayOf(), 266092155, -627918668, 259717901, -449582531, false), resultObj)

        // The callback is fetched from the handler only after all flags are set, and it receives
        // the callbackId given at construction along with the map.
        val callback: (String, HashMap<String, Any>) -> Unit = handler.getCallback()
        callback(this.callbackId, resultHm)
    }
}
