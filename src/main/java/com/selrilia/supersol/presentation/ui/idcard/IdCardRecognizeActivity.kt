/*
 * Runs an ID card recognition screen. It reads a picture ROI rect from the launching intent,
 * builds a RecognizeInterface around it with the view model's result callback, and starts
 * auto-crop recognition at once. After that the view model drives the screen. Its event flow tells
 * the activity to start auto or manual cropping or to finish with success or failure. Its UI state
 * flow toggles views, the confirm button and recognizer pausing. The caller gets RESULT_OK with an
 * empty intent, or result code 1 carrying an error code extra.
 */
package com.selrilia.supersol.presentation.ui.idcard

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.inzisoft.mobile.recogdemolib.RecognizeInterface
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.IdCardRecognizeBinding
import unnamed.PictureRoiHolder
import unnamed.STLnwi
import unnamed.collectIn
import unnamed.dpToPxSystem

@AndroidEntryPoint
class IdCardRecognizeActivity :
    Hilt_IdCardRecognizeActivity<IdCardRecognizeBinding>() {

    companion object {
        const val MODE_ONE = 1
        const val RESULT_SUCCESS = -1
        const val DEFAULT_MODE = 0

        @JvmField
        val DEFAULT_TEXT: String =
            STLnwi.STLnxd(2068902739, byteArrayOf(), -1722568975, -1193630383, -103920743, false)

        // Intent extra key of the picture ROI rect
        @JvmField
        val DEFAULT_LABEL: String =
            STLnwi.STLnwy(byteArrayOf(), -1167181405, 748211409, 807079257, false)

        // Result extra key of the error code
        @JvmField
        val DEFAULT_TITLE: String =
            STLnwi.STLnxd(-1644005156, byteArrayOf(), 1429853756, 509560112, -1095960325, false)
    }

    private lateinit var recognizeInterface: RecognizeInterface

    private val viewModel by viewModels<IdCardRecognizeViewModel>()

    override fun getBindingInflater(): (LayoutInflater) -> IdCardRecognizeBinding = IdCardRecognizeBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf()

    override fun onInitView(savedInstanceState: Bundle?) {
        // A recreated activity closes instead of rebuilding the recognizer, so recognition only
        // ever runs from a fresh launch.
        if (savedInstanceState != null) {
            finish()
            return
        }

        val intent = intent

        // Without the ROI extra the screen logs and closes without setting a result, so the caller
        // receives the default canceled result.
        val idCardRecognizeArgs = getIdCardRecognizeArgs(intent) ?: run {
            Timber.e(STLnwi.STLnwv(byteArrayOf(), -1260099582, 919617421, false), DEFAULT_TEXT)
            finish()
            return
        }

        // Must be assigned before initView and before any event arrives, because both call into
        // the recognizer unguarded.
        recognizeInterface =
            RecognizeInterface(this,
                idCardRecognizeArgs.pictureRoi,
                1,
                viewModel::onRecognizeResult)

        initView()

        viewModel.startRecognizeViaAutoCrop()
    }

    override fun onCollectUiEvent() {
        viewModel.uiState.collectIn(this) { setUiState(it) }
    }

    /**
     * Each event maps to one recognizer call or to finishing with a result; any other event type
     * is ignored.
     */
    override fun onCollectUiState() {
        viewModel.event.collectIn(this) {
            Timber.d("onEventReceived $it", STLnwi.STLnxb(1376424699, 1170962677, 426828466, byteArrayOf(), false))
            when (it) {
                is IdCardRecognizeEvent.Failure -> sendErrorResult(it)
                IdCardRecognizeEvent.StartRecognizeViaAutoCrop -> recognizeInterface.startRecognizeAutoCrop()
                IdCardRecognizeEvent.StartRecognizeViaManualCrop -> recognizeInterface.startRecognizeViaManuallyCrop()
                IdCardRecognizeEvent.Success -> sendSuccessResult()
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // The early finish paths in onInitView leave the recognizer unassigned, so release is
        // skipped in that case.
        if (this::recognizeInterface.isInitialized) {
            recognizeInterface.release()
        }
        super.onDestroy()
    }

    /**
     * Returns null only when the rect extra is absent, which makes onInitView abort.
     */
    private fun getIdCardRecognizeArgs(intent: Intent): PictureRoiHolder? {
        val rect =
            intent.getParcelableExtra<Rect>(DEFAULT_LABEL) ?: return null
        return PictureRoiHolder(rect)
    }

    private fun initView() {
        // Confirm goes through the view model; in the code shown, the recognizer is started only
        // by the matching event in onCollectUiState.
        binding.confirmButton.setOnClickListener {
            viewModel.startRecognizeViaManualCrop()
        }
        // Cancel and close both finish without setting a result, like a back press.
        binding.cancelButton.setOnClickListener {
            finish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.cardPointView.apply {
            setCropDotImage(
                R.drawable.ic_id_card_ocr_recognition_green_circle,
                R.drawable.ic_id_card_ocr_recognition_green_circle
            )
            setCropLineColor(
                1,
                66,
                39,
                255,
                130,
                1.dpToPxSystem
            )
        }
        // Attaches the recognizer to the card point view after its crop dots and line styling are
        // set.
        recognizeInterface.initLayout(binding.cardPointView)

    }

    /**
     * Sends the first component of the failure as the error code under result code 1, then closes.
     */
    private fun sendErrorResult(failure: IdCardRecognizeEvent.Failure) {
        // 에러 시, 실패 데이터 전송
        val resultIntent = Intent().putExtra(DEFAULT_TITLE, failure.component1()) // 뒷화면으로 데이터 전달

        setResult(MODE_ONE, resultIntent)
        finish()
    }

    private fun sendSuccessResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Hidden views use GONE, so they also give up their layout space, and recognition is paused or
     * resumed from the state's focusable flag on every update.
     */
    private fun setUiState(uiState: IdCardRecognizeUiState) {
        binding.titleText.visibility = if (uiState.isVisibleManualCropDescriptionTextView) View.VISIBLE else View.GONE

        binding.constraintLayout.visibility = if (uiState.isVisibleManualCropStartButton) View.VISIBLE else View.GONE

        binding.progressBar.visibility = if (uiState.isVisibleRecognizedCroppedIdCardImage) View.VISIBLE else View.GONE

        binding.confirmButton.isEnabled = uiState.isClickableRecognizeStartButton
        recognizeInterface.setPauseRecognize(uiState.isFocusableRecognizeStartButton)
    }
}
