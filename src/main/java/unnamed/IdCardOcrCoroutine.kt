/*
 * Runs one identity-card OCR round trip and reports the outcome to a page callback. run reads four
 * optional inputs from the values map, logs a start trace, and passes them with the tag to
 * OcrSessionLauncher. It then suspends until a result key and bundle come back. The
 * ParcelableResult in that bundle becomes a flat result map: failure entries for an error, missing
 * or unrecognized data, or the OTHER card type, and personal and issue fields for resident
 * registration and driving licence cards. The map is tagged, an end trace is logged, and
 * AppActionHandler.pageCallback receives it.
 */
package unnamed

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.model.IdCardType
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraActivity
import org.json.JSONObject

/**
 * Holds one request's inputs. The tag is sent to the camera screen, written into both trace logs
 * and the result map, and passed to pageCallback, so it links every part of one run.
 */
class IdCardOcrCoroutine(
    private val values: Map<String, Any?>,
    private val handler: AppActionHandler,
    private val activity: FragmentActivity,
    private val tag: String,
    private val launcher: OcrSessionLauncher,
) {
    /**
     * Must be called from a coroutine because launcher.launch suspends until the camera flow
     * returns. The steps run in a fixed order: read inputs, log start, launch, build the result,
     * add the tag, log end, then the callback. If nothing throws, pageCallback is reached once per
     * call on every branch.
     */
    suspend fun run() {
        // Each input uses a safe cast, so a missing key or a value of another type becomes null
        // instead of throwing. The same four keys are used again in the launch bundle below.
        val imageInfo = values[StringDecryptor.decrypt(-608070857, -140540027, -759956996, -1675793591,
            byteArrayOf(), false)] as? JSONObject
        val cardTypeCode = values[StringDecryptor.decrypt(-1676700203, -72421030, byteArrayOf(),
            -1990295642, -392929401, false)] as? String
        val isEnabled = values[StringDecryptor.decrypt(byteArrayOf(), 1234389473, -218817095, false)] as? Boolean
        val extraInfo = values[StringDecryptor.decrypt(-1353179085, byteArrayOf(), 1207445703, false)] as? JSONObject
        // The map is HashMap<String, Any>, so every value written into it must be non-null. Each
        // branch fills its own set of keys before the common tag entry is added.
        val result = hashMapOf<String, Any>()
        // The session is fetched before launching even though only the two successful card
        // branches use it, to encrypt image bytes.
        val session = handler.getSession(activity)
        // The log label comes from IdCardOcrCameraActivity.getIDCardType when a card type code was
        // supplied. If cardTypeCode is null, or the lookup gives null, the elvis falls back to a
        // fixed string.
        val logType = cardTypeCode?.let { IdCardOcrCameraActivity.getIDCardType(it) }
            ?: StringDecryptor.decrypt(-273044925, -1953129750, -1853750277, 1613726619, byteArrayOf(), false)

        // Start trace for this tag and card label. It pairs with the end trace written just before
        // the callback.
        TraceLogger.log(tag, logType, StringDecryptor.decrypt(-914381346, byteArrayOf(), -741832274, false))
        // Each input is forwarded under the same key it was read from, plus the tag. extraInfo is
        // turned into text with toString, so a null extraInfo is sent as the text "null" and not
        // as an absent value.
        val (resultKey, resultData) = launcher.launch(
            StringDecryptor.decrypt(1575753271, byteArrayOf(), 1175107180, -1993016300, false),
            bundleOf(
                StringDecryptor.decrypt(byteArrayOf(), -1117128009, 253143539, -1232861845, -188262010, false) to tag,
                StringDecryptor.decrypt(-608070857, -140540027, -759956996, -1675793591,
                    byteArrayOf(), false) to imageInfo,
                StringDecryptor.decrypt(byteArrayOf(), 1234389473, -218817095, false) to isEnabled,
                StringDecryptor.decrypt(-1676700203, -72421030, byteArrayOf(),
                    -1990295642, -392929401, false) to cardTypeCode,
                StringDecryptor.decrypt(-1353179085, byteArrayOf(), 1207445703, false) to extraInfo.toString(),
            )
        )
        // A missing entry gives null and falls to the final else branch. The cast is unchecked, so
        // a stored Parcelable that is not a ParcelableResult throws ClassCastException here, and
        // no callback is made.
        val idCardInfo = resultData.getParcelable<Parcelable>(resultKey) as ParcelableResult?
        when (idCardInfo) {
            is ParcelableResult.ErrorResult -> {
                // Error path: the flag is false and the error code is stored as a string, next to
                // a fixed message.
                result[StringDecryptor.decrypt(byteArrayOf(), 45399207, -87930820, 1603234210, false)] = false
                result[StringDecryptor.decrypt(byteArrayOf(), 1372952997, -1068814368, 147442487, false)] =
                    idCardInfo.errorCode.toString()
                result[StringDecryptor.decrypt(byteArrayOf(), -717236154, 1069925701, false)] =
                    StringDecryptor.decrypt(-1687666553, -1059030345, byteArrayOf(), 865307633, false)
            }
            is ParcelableResult.DataResult -> {
                // data is nullable. If it is null, data?.cardType is null and the else branch
                // below handles it.
                val data = idCardInfo.data
                // Only RESIDENT_REGISTRATION and DRIVING_LICENSE produce card fields. OTHER, null
                // and any other card type produce failure entries.
                when (data?.cardType) {
                    IdCardType.RESIDENT_REGISTRATION -> { // 주민등록증
                        // Success entries: the flag is true, followed by fixed code and message
                        // strings. The same three writes are repeated in the licence branch.
                        result[StringDecryptor.decrypt(byteArrayOf(), 45399207, -87930820, 1603234210, false)] = true
                        result[StringDecryptor.decrypt(byteArrayOf(), 1372952997, -1068814368, 147442487, false)] =
                            StringDecryptor.decrypt(801762070, -125025847, byteArrayOf(), -1092506809, false)
                        result[StringDecryptor.decrypt(byteArrayOf(), -717236154, 1069925701, false)] =
                            StringDecryptor.decrypt(byteArrayOf(), -1830016674, 1667361285, false)
                        result[StringDecryptor.decrypt(162566845, byteArrayOf(), -468924339, -1251301885, false)] =
                            data!!.isVerified
                        // Each personal field passes through SecureTextUtil.toPlainText before it
                        // goes into the map. The ID number is stored under the same key that was
                        // used to read isEnabled from the inputs.
                        result[StringDecryptor.decrypt(byteArrayOf(), -64730895, 190165300, 1930914299, -207238508, false)] =
                            SecureTextUtil.toPlainText(data.personalInfo.name)
                        result[StringDecryptor.decrypt(byteArrayOf(), 1234389473, -218817095, false)] =
                            SecureTextUtil.toPlainText(data.personalInfo.idNumber)
                        result[StringDecryptor.decrypt(1461234017, byteArrayOf(), 1963908252, false)] =
                            SecureTextUtil.toPlainText(data.personalInfo.address)
                        result[StringDecryptor.decrypt(512749405, 1158998028, 94961948, 1036054147, byteArrayOf(), false)] =
                            SecureTextUtil.toPlainText(data.personalInfo.birthDate)
                        // Issue details are grouped into one JSONObject under a single result key.
                        // Only the image bytes are encrypted. The issuer, image type and issue
                        // date are stored as they are.
                        val jsonObject = JSONObject().apply {
                            put(
                                StringDecryptor.decrypt(1910875766, 1102245519, 1784892295, 847247464, byteArrayOf(), false),
                                data.issueInfo.issuer
                            )
                            put(
                                StringDecryptor.decrypt(byteArrayOf(), -1259984772, 451792843, 884016018, false),
                                session.sharedPlatformEncryptionUseCase().encAES256Str(data.issueInfo.imageBytes) // 이미지 값 (encrypt)
                            )
                            put(
                                StringDecryptor.decrypt(220490925, 668333348, -1219959428, -1583432376, byteArrayOf(), false),
                                data.issueInfo.imageType
                            )
                            put(
                                StringDecryptor.decrypt(byteArrayOf(), -1858713626, -603259716, 307241715, false),
                                data.issueInfo.issueDate
                            )
                        }
                        result[StringDecryptor.decrypt(byteArrayOf(), -959961431, 1118732405, false)] = jsonObject
                    }
                    // Same entries as the resident registration branch, except the issue JSON also
                    // holds the licence image and licence number.
                    IdCardType.DRIVING_LICENSE -> { // 운전면허증
                        result[StringDecryptor.decrypt(byteArrayOf(), 45399207, -87930820, 1603234210, false)] = true
                        result[StringDecryptor.decrypt(byteArrayOf(), 1372952997, -1068814368, 147442487, false)] =
                            StringDecryptor.decrypt(801762070, -125025847, byteArrayOf(), -1092506809, false)
                        result[StringDecryptor.decrypt(byteArrayOf(), -717236154, 1069925701, false)] =
                            StringDecryptor.decrypt(byteArrayOf(), -1830016674, 1667361285, false)
                        result[StringDecryptor.decrypt(162566845, byteArrayOf(), -468924339, -1251301885, false)] =
                            data!!.isVerified
                        result[StringDecryptor.decrypt(byteArrayOf(), -64730895, 190165300, 1930914299, -207238508, false)] =
                            SecureTextUtil.toPlainText(data.personalInfo.name)
                        result[StringDecryptor.decrypt(byteArrayOf(), 1234389473, -218817095, false)] =
                            SecureTextUtil.toPlainText(data.personalInfo.idNumber)
                        result[StringDecryptor.decrypt(1461234017, byteArrayOf(), 1963908252, false)] =
                            SecureTextUtil.toPlainText(data.personalInfo.address)
                        result[StringDecryptor.decrypt(512749405, 1158998028, 94961948, 1036054147, byteArrayOf(), false)] =
                            SecureTextUtil.toPlainText(data.personalInfo.birthDate)
                        val jsonObject = JSONObject().apply {
                            put(
                                StringDecryptor.decrypt(1910875766, 1102245519, 1784892295, 847247464, byteArrayOf(), false),
                                data.issueInfo.issuer
                            )
                            put(
                                StringDecryptor.decrypt(byteArrayOf(), -1259984772, 451792843, 884016018, false),
                                session.sharedPlatformEncryptionUseCase().encAES256Str(data.issueInfo.imageBytes) // 이미지 값 (encrypt)
                            )
                            put(
                                StringDecryptor.decrypt(220490925, 668333348, -1219959428, -1583432376, byteArrayOf(), false),
                                data.issueInfo.imageType
                            )
                            // 면허 이미지가 없으면 null 로 넣는다
                            put(
                                StringDecryptor.decrypt(byteArrayOf(), 724111416, 793983568, false),
                                data.issueInfo.licenseImageBytes?.let {
                                    // The licence image is encrypted the same way as the card
                                    // image. When licenseImageBytes is null, let is skipped and
                                    // put receives null, and org.json's put then leaves the name
                                    // out of the object.
                                    session.sharedPlatformEncryptionUseCase().encAES256Str(it)
                                }
                            )
                            put(
                                StringDecryptor.decrypt(948355548, -1957703989, 21883462, byteArrayOf(), false),
                                data.issueInfo.licenseNumber
                            )
                            put(
                                StringDecryptor.decrypt(byteArrayOf(), -1858713626, -603259716, 307241715, false),
                                data.issueInfo.issueDate
                            )
                        }
                        // Written under the same key as the resident registration issue JSON, so
                        // consumers read both card types from one place.
                        result[StringDecryptor.decrypt(byteArrayOf(), -959961431, 1118732405, false)] = jsonObject
                    }
                    IdCardType.OTHER -> { // 기타
                        // OTHER counts as a failure. Its second entry is written under a key that
                        // no other branch uses, next to a fixed message.
                        result[StringDecryptor.decrypt(byteArrayOf(), 45399207, -87930820, 1603234210, false)] = false
                        result[StringDecryptor.decrypt(18790917, byteArrayOf(), -251018718, false)] =
                            StringDecryptor.decrypt(685279424, -387461945, byteArrayOf(), 1167517197, 67073262, false)
                        result[StringDecryptor.decrypt(byteArrayOf(), -717236154, 1069925701, false)] =
                            StringDecryptor.decrypt(-520338605, 288027755, 1270270235, byteArrayOf(), 335615682, false)
                    }
                    else -> {
                        // A DataResult with null data or an unmatched card type gets the failure
                        // flag and fixed strings, but no error code from the OCR screen.
                        result[StringDecryptor.decrypt(byteArrayOf(), 45399207, -87930820, 1603234210, false)] = false
                        result[StringDecryptor.decrypt(byteArrayOf(), 1372952997, -1068814368, 147442487, false)] =
                            StringDecryptor.decrypt(685279424, -387461945, byteArrayOf(), 1167517197, 67073262, false)
                        result[StringDecryptor.decrypt(byteArrayOf(), -717236154, 1069925701, false)] =
                            StringDecryptor.decrypt(-1687666553, -1059030345, byteArrayOf(), 865307633, false)
                    }
                }
            }
            else -> {
                // Covers a null result, which happens when the bundle has no entry under
                // resultKey, and any other ParcelableResult subtype.
                result[StringDecryptor.decrypt(byteArrayOf(), 45399207, -87930820, 1603234210, false)] = false
                result[StringDecryptor.decrypt(byteArrayOf(), 1372952997, -1068814368, 147442487, false)] =
                    StringDecryptor.decrypt(685279424, -387461945, byteArrayOf(), 1167517197, 67073262, false)
                result[StringDecryptor.decrypt(byteArrayOf(), -717236154, 1069925701, false)] =
                    StringDecryptor.decrypt(-1687666553, -1059030345, byteArrayOf(), 865307633, false)
            }
        }
        // The tag is added after the branching, so every outcome carries it back to the page.
        result[StringDecryptor.decrypt(byteArrayOf(), 1298705665, -1084081448, -1604230489, false)] = tag
        // End trace, written once the result map is complete. It pairs with the start trace above.
        TraceLogger.log(tag, logType, StringDecryptor.decrypt(byteArrayOf(), 61425292, 834621195, false))
        // Delivers the finished map to the handler under this tag. This is the last step, so the
        // caller sees no partial result.
        handler.pageCallback(tag, result)
    }
}
