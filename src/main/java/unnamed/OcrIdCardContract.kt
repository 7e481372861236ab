package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.model.IdCardOcrCameraArgs
import com.selrilia.supersol.presentation.model.IdCardOcrCameraResult
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraContract

/** What `ActivityResultFragment` hands the ID card OCR: the two return URLs and whether only the camera is offered. */
data class OcrIdCardInput(
    val mobileOtpReturnUrl: String,
    val certReturnUrl: String,
    val isCameraOnly: Boolean,
)

/**
 * The ID card OCR launched for a result (menu `OCR_ID_CARD`): the OCR camera screen through its own contract, a
 * first take. Its [IdCardOcrCameraResult] is what the bridge reads back from the result bundle. The camera screen
 * reads none of the input's fields.
 */
class OcrIdCardContract : ActivityResultContract<OcrIdCardInput, IdCardOcrCameraResult>() {
    private val camera = IdCardOcrCameraContract()

    override fun createIntent(context: Context, input: OcrIdCardInput): Intent =
        camera.createIntent(context, IdCardOcrCameraArgs(retake = false))

    override fun parseResult(resultCode: Int, intent: Intent?): IdCardOcrCameraResult =
        camera.parseResult(resultCode, intent)
}
