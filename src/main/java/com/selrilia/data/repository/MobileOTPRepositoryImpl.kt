package com.selrilia.data.repository

import android.content.Context
import com.selrilia.data.mobileotp.MobileOTPManager
import com.selrilia.data.mobileotp.model.MobileOTPType
import com.selrilia.data.mobileotp.model.MobileOtpResult
import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.MobileOTPRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The mobile OTP jobs on [MobileOTPManager] (the OTP SDK), made for this device's id on first use; each SDK answer
 * becomes the domain's [MobileOtp] of its kind. The constructor is the one `MobileOTPRepositoryImpl_Factory` calls.
 */
class MobileOTPRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deviceRepository: DeviceRepository,
    // The login the re-issue check would read its validity from (see checkOtpReIssuePopup).
    private val loginRepository: LoginRepository,
) : MobileOTPRepository {

    private var manager: MobileOTPManager? = null

    private suspend fun manager(): MobileOTPManager =
        manager ?: MobileOTPManager(context, deviceRepository.getDeviceId()).also { manager = it }

    override suspend fun getInfo(): MobileOtp = manager().getInfo().toModel()

    override suspend fun getAllInfo(): MobileOtp = manager().getInfoAll().toModel()

    override suspend fun initialize(): MobileOtp = manager().initialize().toModel()

    override suspend fun getVersion(): MobileOtp = manager().getVersion().toModel()

    override suspend fun generate(otpTime: String, serialNum: String, isEncrypt: Boolean, journalNo: String): MobileOtp =
        manager().generate(otpTime, serialNum, isEncrypt, journalNo).toModel()

    override suspend fun existIssuedData(serialNum: String): MobileOtp = manager().existIssuedData(serialNum).toModel()

    override suspend fun issue(serialNum: String, otpKey1: String, otpKey2: String): MobileOtp =
        manager().issue(serialNum, otpKey1, otpKey2).toModel()

    override suspend fun deIssue(serialNum: String): MobileOtp = manager().deIssue(serialNum).toModel()

    // 유효기간 체크 일: the interface pairs this check with the validity value below; the re-issue popup is asked for
    // once the OTP bridge's state check has written that the issued OTP is not valid ("N").
    override suspend fun checkOtpReIssuePopup(): Boolean = getMobileOTPValidStatus() == "N"

    // The "Y"/"N" the OTP bridge's state check writes, kept on the device; "" until written.
    override fun getMobileOTPValidStatus(): String =
        preferences().getString(KEY_VALID_STATUS, "").orEmpty()

    override fun setMobileOTPValidStatus(status: String) {
        preferences().edit().putString(KEY_VALID_STATUS, status).apply()
    }

    private fun preferences() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun MobileOtpResult.toModel(): MobileOtp = when (type) {
        MobileOTPType.INITIALIZE -> MobileOtp.Initialize(isSuccess, resultCode, resultMsg)
        MobileOTPType.VERSION -> MobileOtp.Version(isSuccess, resultCode, resultMsg, version)
        // The device holds one issued OTP at a time (issue removes the others first): its serial is the first alias.
        MobileOTPType.INFO -> MobileOtp.Info(isSuccess, resultCode, resultMsg, version, alias.firstOrNull().orEmpty())
        MobileOTPType.EXISTISSUE -> MobileOtp.ExistIssue(isSuccess, resultCode, resultMsg)
        MobileOTPType.ISSUED -> MobileOtp.Issued(isSuccess, resultCode, resultMsg)
        MobileOTPType.DEISSUED -> MobileOtp.DeIssued(isSuccess, resultCode, resultMsg)
        MobileOTPType.GENERATE -> MobileOtp.Generate(isSuccess, resultCode, resultMsg, otpNumber)
    }

    private companion object {
        const val PREFERENCES_NAME = "MobileOTPRepository"
        const val KEY_VALID_STATUS = "mobileOTPValidStatus"
    }
}
