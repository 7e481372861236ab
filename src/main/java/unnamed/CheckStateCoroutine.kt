/*
 * Asks the info use case for the current mobile OTP state, stores a status value in the caller's
 * resultMap and then reports to the coordinator under callbackKey. The status value depends on how
 * the stored serial compares with serialPrefix plus otpSerial. The info call receives the
 * coroutine's continuation, so run must be called from a coroutine and continues only after that
 * call completes.
 */
package unnamed

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.usecase.InfoMobileOTPUseCase
import com.selrilia.domain.usecase.MobileOtpUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * resultMap belongs to the caller. This class writes into that same instance and then hands it on,
 * so any entries the caller put in beforehand reach the callback too.
 */
class CheckStateCoroutine(private val mobileOtpUseCase: MobileOtpUseCase, private val serialPrefix: String, private val otpSerial: String, private val resultMap: HashMap<String, Any>, private val coordinator: MobileOtpCoordinator, private val callbackKey: String) {
    suspend fun run() {
        val infoUseCase = MethodDispatcher.dispatch(mobileOtpUseCase, MethodDispatcher.dispatchCodeInfoUseCase, arrayOfNulls<Any?>(if (StringDecoder.decode1(byteArrayOf(), -2043866385, 360176309, false).toInt() > 1) 1 else 0)) as InfoMobileOTPUseCase
        // The use case takes the current continuation as its last argument and may suspend
        val otp = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> MethodDispatcher.dispatch(infoUseCase, MethodDispatcher.dispatchCodeInfo, arrayOfNulls<Any?>(if (StringDecoder.decode4(-1569532543, 1106126440, -873883228, byteArrayOf(), false).toInt() <= 3) 2 else 3).apply { this[if (StringDecoder.decode1(byteArrayOf(), -2043866385, 360176309, false).toInt() > 1) 1 else 0] = StringDecoder.decode1(byteArrayOf(), -2043866385, 360176309, false).toInt() > 1; this[if (StringDecoder.decode3(1529562130, -1576210539, 1274615523, byteArrayOf(), -1528708293, false).toInt() > 0) 1 else 0] = continuation }) } as MobileOtp
        // Worked example: prefix "A" and otpSerial "123" give "A123". The matching branch is taken
        // only if otp.serialNumber is exactly "A123".
        val serialNo = serialPrefix + otpSerial
        // For any other MobileOtp subtype, resultMap is left unchanged, but the callback below
        // still fires.
        if (otp is MobileOtp.Info) {
            // The cases are checked in order. The first is an empty otpSerial, or one equal to a
            // fixed decoded value. The second is an exact, non-empty serial match, the only case
            // that passes a different status value to setMobileOTPValidStatusUseCase. The third is
            // an empty stored serial. The last is any other mismatch, which stores the same result
            // as the first case.
            resultMap[StringDecoder.decode2(1022260931, byteArrayOf(), -332117794, -1983768302, false)] = if (otpSerial.length == 0 || otpSerial == StringDecoder.decode5(-2020090289, byteArrayOf(), -630485254, -1617637319, -994213447, false)) { mobileOtpUseCase.setMobileOTPValidStatusUseCase.invoke(StringDecoder.decode3(22571027, -12152440, -1718997924, byteArrayOf(), 1263021134, false)); StringDecoder.decode4(-1002624102, 522615805, -1196124903, byteArrayOf(), false) } else { if (serialNo == otp.serialNumber && otp.serialNumber.length > 0) { mobileOtpUseCase.setMobileOTPValidStatusUseCase.invoke(StringDecoder.decode5(-1209813774, byteArrayOf(), 757110560, -1247867578, -2018870040, false)); StringDecoder.decode6(-1489209999, 1144897904, -1126656280, -1758329891, byteArrayOf(), false) } else { if (otp.serialNumber.isEmpty()) { mobileOtpUseCase.setMobileOTPValidStatusUseCase.invoke(StringDecoder.decode3(22571027, -12152440, -1718997924, byteArrayOf(), 1263021134, false)); StringDecoder.decode3(-1045781424, 1400651398, 542565557, byteArrayOf(), 1964222236, false) } else { mobileOtpUseCase.setMobileOTPValidStatusUseCase.invoke(StringDecoder.decode3(22571027, -12152440, -1718997924, byteArrayOf(), 1263021134, false)); StringDecoder.decode4(-1002624102, 522615805, -1196124903, byteArrayOf(), false) } } }
        }
        // The callback runs after the map write, so it sees the updated entry.
        coordinator.callback(callbackKey, resultMap)
    }
}
