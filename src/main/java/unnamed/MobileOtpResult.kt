/*
 * Holds the outcome of a mobile OTP request: its type, success flag, result code and message.
 * version and otpNumber default to the same decoded string, and alias defaults to an empty list.
 */
package unnamed

import com.selrilia.data.mobileotp.model.MobileOTPType

data class MobileOtpResult(
    val type: MobileOTPType,
    val isSuccess: Boolean,
    val resultCode: String,
    val resultMsg: String,
    val version: String = StringDecoder.decodeH(
        1667005349,
        -1681010194,
        -635282126,
        byteArrayOf(),
        1589896363,
        false
    ),
    val otpNumber: String = StringDecoder.decodeH(
        1667005349,
        -1681010194,
        -635282126,
        byteArrayOf(),
        1589896363,
        false
    ),
    val alias: List<String> = emptyList(),
)
