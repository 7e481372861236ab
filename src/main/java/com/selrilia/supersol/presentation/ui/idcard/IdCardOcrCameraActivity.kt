/*
 * Runs the camera screen that captures an identity card, checks what the recognizer read, and
 * returns the outcome to the caller. onInitView builds an IdCardCameraController whose callbacks
 * lead back into this activity for layout setup, the camera-failure dialog, recognition results,
 * picture-based recognition and attempt counting. Once the permission is granted, the controller
 * is bound to the lifecycle and a loop that extends the login session starts. Valid results are
 * stored in IdCardOcrModelInstance before the activity finishes with RESULT_OK, and recognizer
 * errors finish it with RESULT_FIRST_USER. ocrAttemptCount, autoCaptureThreshold and ocrStartTime
 * are shared by the threshold callback and the cancel and success analytics events.
 */
package com.selrilia.supersol.presentation.ui.idcard

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.inzisoft.mobile.data.IDCardRecognizeResult
import com.inzisoft.mobile.data.RecognizeResult
import com.inzisoft.mobile.util.CommonUtils
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.idcard.widget.IDCardTypeOverlayResultView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.presentation.base.permission.ActivityPermissionHelper
import unnamed.createLauncher
import unnamed.Analytics
import com.selrilia.supersol.presentation.base.permission.FeaturePermission
import unnamed.CallDispatcher
import com.selrilia.supersol.presentation.ui.permission.DialogPermissionUiInteraction
import unnamed.IdCardCameraController
import com.selrilia.supersol.presentation.model.IdCardOcrModelInstance
import unnamed.IdCardOcrCameraBinding
import unnamed.IdCardResultMapper
import unnamed.MethodDispatcher
import com.selrilia.supersol.presentation.ui.permission.FeaturePermissionMessage
import com.selrilia.supersol.presentation.base.permission.FeaturePermissionImpl
import unnamed.PictureRoiHolder
import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeContract
import com.selrilia.supersol.presentation.ui.idcard.IdCardPictureRecognizeResult
import unnamed.StringDecoder
import unnamed.TextFactory
import unnamed.displaySize

@AndroidEntryPoint
class IdCardOcrCameraActivity :
    Hilt_IdCardOcrCameraActivity<IdCardOcrCameraBinding>() {

    /**
     * Used here only by the session loop, which calls extendLoginSession on it.
     */
    internal val viewModel by viewModels<IdCardOcrCameraViewModel>()

    /**
     * Assigned in onInitView after the restore check, so an instance finished on restore never
     * gets one; onConfigurationChanged guards for that.
     */
    private lateinit var cameraController: IdCardCameraController
    /**
     * Created in initCameraView, which the controller calls back; handleRecognizeResult and the
     * retake branch rely on that callback having run first.
     */
    private lateinit var overlayView: IDCardTypeOverlayResultView

    override fun getBindingInflater(): (LayoutInflater) -> IdCardOcrCameraBinding = IdCardOcrCameraBinding::inflate
    override fun getBaseViewModels(): Array<BaseViewModel> = emptyArray()

    /**
     * Lazy, so the intent extras are read on first use rather than during construction.
     */
    private val args by lazy { getArgs(intent) }

    /**
     * Built during construction, before onInitView calls grant(), with the rationale and settings
     * texts taken from resources at request time.
     */
    private val permissionManager: FeaturePermission = provideRequiredPermission()
    /**
     * Results arrive in the callback passed to request in goIdCardPictureRecognize.
     */
    private val recognizeLauncher = createLauncher(this, IdCardRecognizeContract())

    /**
     * Starts at -1, so the first threshold callback brings it to 0 and returns without touching
     * the threshold.
     */
    private var ocrAttemptCount = -1
    /**
     * Holds the next threshold to apply, so the analytics events report it minus 0.1; if nothing
     * was ever applied, they report about 0.2.
     */
    private var autoCaptureThreshold = 0.3

    /**
     * Taken when the activity object is created; getOcrDurationTime measures from here.
     */
    private var ocrStartTime = System.currentTimeMillis() // 화면 시작 시간

    override fun isSecureScreen(): Boolean = true

    override fun onCollectUiState() = Unit
    override fun onCollectUiEvent() = Unit

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The preview is restarted on every configuration change, but only once onInitView has
        // created the controller.
        if (::cameraController.isInitialized) {
            cameraController.restartCameraPreview()
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // A restored instance is finished instead of rebuilt, so the camera and controller are set
        // up only on a fresh launch.
        if (savedInstanceState != null) {
            finish()
            return
        }
        // The back press logs the cancel event with the current attempt count, threshold and
        // elapsed seconds.
        onBackPressedDispatcher.addCallback(this) {
            sendOcrCancelEvent()
        }
        // The cancel button asks for confirmation first; only a positive answer logs the cancel
        // event.
        binding.firstImageButton.setOnClickListener {
            AlertDialogFragment.show(
                supportFragmentManager,
                message = TextFactory.ofStrings(
                    R.string.id_card_take_picture_cancel
                ),
                positiveLabel = TextFactory.ofStrings(R.string.yes_label),
                negativeLabel = TextFactory.ofStrings(R.string.no_label),
                onResult = ::handleCancelDialogResult
            )
        }
        // The same initCameraView reference is passed as both of the first two callbacks.
        cameraController = IdCardCameraController(
            this,
            ::initCameraView,
            ::initCameraView,
            ::showCameraFailedDialog,
            ::handleRecognizeResult,
            ::goIdCardPictureRecognize,
            ::setOcrCameraAutoCaptureThreshold
        )
        // grant() suspends until the user answers; the session loop and lifecycle binding start
        // only on a grant, and a denial finishes the screen.
        lifecycleScope.launch {
            if (permissionManager.grant()) {
                startExtendLoginSessionTimer()
                cameraController.bindLifecycle(lifecycle)
            } else {
                finish()
            }
        }

        // Logged at once, without waiting for the permission result, using the type string from
        // the intent.
        Analytics.logEvent(
            args.reqID,
            getIDCardType(args.type),
            EVENT_SCREEN_OPEN
        )
    }

    /**
     * Used only by the picture-recognition failure dialog: a positive answer closes the screen,
     * and any other answer leaves the camera running with auto-capture already re-enabled.
     */
    private fun handleRecognizeDialogResult(result: AlertDialogResult) {
        when (result) {
            AlertDialogResult.POSITIVE -> {
                finish()
            }

            else ->{

            }
        }

    }

    private fun handleCancelDialogResult(result: AlertDialogResult) {
        when (result) {
            AlertDialogResult.POSITIVE -> {
                sendOcrCancelEvent()
            }

            else ->{

            }
        }

    }

    /**
     * Missing request ID or type extras fall back to a decoded default string, and a missing
     * retake flag counts as false.
     */
    private fun getArgs(intent: Intent): IdCardCameraArgs {
        return IdCardCameraArgs(
            intent.getStringExtra(EXTRA_REQ_ID)
                ?: StringDecoder.decode(byteArrayOf(), -482980346, -735655383, -2039547418, false),
            intent.getStringExtra(EXTRA_TYPE)
                ?: StringDecoder.decode(byteArrayOf(), -482980346, -735655383, -2039547418, false),
            intent.getBooleanExtra(EXTRA_FROM_RETAKE, false)
        )
    }

    /**
     * Creates the overlay and attaches it to the preview. It then reads the overlay's guide
     * rectangle and bottom bar to size three views.
     */
    private fun initCameraView() {
        val displayMetrics = resources.displayMetrics
        overlayView = IDCardTypeOverlayResultView(
            this,
            false,
            displayMetrics
        )
        cameraController.attachOverlay(
            binding.secondImageButton,
            overlayView,
            R.id.camera_preview
        )
        //region change the size of CameraPreview depending on square size of BaseOverlayView
        val realSize = windowManager.displaySize
        // The preview image is given the guide rectangle's size and is moved down by the
        // rectangle's top.
        val previewImageParams = (binding.previewImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = overlayView.guideRect.width()
            height = overlayView.guideRect.height()
            topMargin = overlayView.guideRect.top
        }
        binding.previewImage.layoutParams = previewImageParams

        // The guide layout ends where the overlay's bottom bar ends; the overlay layout gets the
        // rest of the display height, e.g. a 2400-pixel display with the bar ending at 1600 leaves
        // 800.
        val guideParams = (binding.guideLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = overlayView.bottomOverlayBarDim.bottom
        }
        binding.guideLayout.layoutParams = guideParams
        val overlayParams = (binding.overlayLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = realSize.y - overlayView.bottomOverlayBarDim.bottom
        }
        binding.overlayLayout.layoutParams = overlayParams

        // On a retake launch, the error frame and the retake guide text show from the start.
        if (args.fromRetake) {
            overlayView.setSquareStatus(R.drawable.ic_id_card_ocr_error_frame)
            binding.guideText.setText(R.string.id_card_camera_guide_01_retake_msg)
        }
    }

    /**
     * Requests a single decoded permission and shows its rationale and settings prompts as dialogs
     * through the fragment manager.
     */
    private fun provideRequiredPermission() = FeaturePermissionImpl(
        ActivityPermissionHelper(this),
        arrayOf(StringDecoder.decode(-618688755, 1126336691, 1150742418, byteArrayOf(), false)),
        { permissions ->
            FeaturePermissionMessage.getRationaleMessage(resources, permissions)
        },
        { permissions ->
            FeaturePermissionMessage.getSettingMessage(resources, permissions)
        },
        DialogPermissionUiInteraction(supportFragmentManager)
    )

    /**
     * RESULT_FIRST_USER, with the recognizer's code as an extra, lets the caller tell a
     * recognition error apart from RESULT_OK.
     */
    private fun sendErrorResult(idCardResultCode: Int) {
        val resultIntent = Intent().putExtra(EXTRA_RESULT_CODE, idCardResultCode)
        setResult(RESULT_FIRST_USER, resultIntent)
        finish()
    }

    /**
     * Only logs the event; the attempt count and threshold are reported the same way as in
     * sendSuccessResult.
     */
    fun sendOcrCancelEvent() {
        val recognizeCount = ocrAttemptCount
        val threshold = (autoCaptureThreshold - 0.1).toFloat()
        Analytics.logEvent(
            args.reqID,
            getIDCardType(args.type),
            EVENT_OCR_CANCEL,
            recognizeCount,
            threshold,
            getOcrDurationTime()
        )
    }


    /**
     * Reads the card result, its type code and the error code through the dispatchers. Any error
     * code other than the success code ends the screen through sendErrorResult. Otherwise the
     * fields are checked by card type. A failed check resets the frame, shows a toast and keeps
     * scanning. A passed check vibrates, re-enables auto-capture and launches sendSuccessResult.
     */
    fun handleRecognizeResult(rawResult: RecognizeResult) {
        val idCardRecognizeResult = CallDispatcher.dispatch(
            rawResult, CallDispatcher.ID_CARD_RESULT, emptyArray<Any?>()
        ) as IDCardRecognizeResult
        val idCardTypeCode = MethodDispatcher.dispatch(
            rawResult, MethodDispatcher.ID_CARD_TYPE, emptyArray<Any?>()
        ) as Int
        val errorCode = MethodDispatcher.dispatch(
            rawResult, MethodDispatcher.ERROR_CODE, emptyArray<Any?>()
        ) as Int
        // check Error Code against the recognizer's success code
        val successCode = if (StringDecoder.decode(
                -24788149, byteArrayOf(), 663416008, -794590099, -1020241692, false
            ).toInt() > 353637663
        ) 353637664 else 353637663
        // The recognizer's own error code is passed on as the result code.
        if (errorCode != successCode) {
            sendErrorResult(errorCode)
            return
        }

        // check result info
        val licenseLength = MethodDispatcher.dispatch(
            idCardRecognizeResult, MethodDispatcher.LICENSE_NUMBER_LENGTH, arrayOf<Any?>(applicationContext)
        ) as Int
        val rrnLength = MethodDispatcher.dispatch(
            idCardRecognizeResult, MethodDispatcher.RRN_LENGTH, arrayOf<Any?>(applicationContext)
        ) as Int
        // The serial number length only goes into the warning log.
        val serialNumberLength = (CallDispatcher.dispatch(
            idCardRecognizeResult, CallDispatcher.SERIAL_NUMBER, emptyArray<Any?>()
        ) as String).length
        val issueDate = CallDispatcher.dispatch(
            idCardRecognizeResult, CallDispatcher.ISSUE_DATE, emptyArray<Any?>()
        ) as String?
        val valid = if (idCardTypeCode == 11) {
            // Type code 11 needs a 13-character number and a license number of at least 12
            // characters; e.g. lengths 13 and 12 pass, while 13 and 11 fail.
            val validLicense = rrnLength == 13 && licenseLength >= 12
            if (!validLicense) {
                Timber.w(
                    "Invalid driving license recognize result. rrnLength=$rrnLength" +
                            ", licenseLength=$licenseLength, serialLength=$serialNumberLength",
                    LOG_TAG
                )
            }
            validLicense
        } else {
            // Every other type code needs a 13-character number and an issue date that is neither
            // null nor blank and passes CommonUtils.isDigit.
            val validResident = rrnLength == 13 &&
                    !issueDate.isNullOrBlank() &&
                    CommonUtils.isDigit(issueDate)
            if (!validResident) {
                Timber.w(
                    "Invalid resident registration number recognize result. rrnLength=$rrnLength" +
                            ", issueDate=$issueDate",
                    LOG_TAG
                )
            }
            validResident
        }
        if (!valid) {
            // Restarting the preview lets scanning go on in the same screen instead of ending it.
            cameraController.startPreview()
            overlayView.setSquareStatus(R.drawable.ic_id_card_ocr_check_frame)
            binding.guideText.setText(R.string.id_card_camera_guide_01_default_msg)
            Toast.makeText(this, getString(R.string.id_card_ocr_fail_msg), Toast.LENGTH_SHORT).show()
            return
        }
        overlayView.setSquareStatus(R.drawable.ic_id_card_ocr_take_picture_frame)
        cameraController.vibrate()
        cameraController.setAutoCaptureEnabled()
        // sendSuccessResult suspends, so it runs in lifecycleScope; it is what finishes the screen
        // on success.
        lifecycleScope.launch {
            sendSuccessResult(rawResult)
        }
    }

    /**
     * Counts attempts. On every 10th attempt (10, 20, 30…), the current threshold is applied and
     * then raised by 0.1 while it is at most 0.4. So attempt 10 applies 0.3, attempt 20 applies
     * 0.4, and from attempt 30 on it stays at about 0.5 without being applied again.
     */
    fun setOcrCameraAutoCaptureThreshold() {
        ocrAttemptCount++
        if (ocrAttemptCount == 0) {
            return
        }
        if (ocrAttemptCount % AUTO_CAPTURE_STEP == 0) {
            if (autoCaptureThreshold <= 0.4) {
                cameraController.setAutoCaptureThreshold(autoCaptureThreshold.toFloat())
                autoCaptureThreshold += 0.1
            }
        }
    }

    /**
     * The dialog has only a close button, whose positive result finishes the screen.
     */
    fun showCameraFailedDialog() {
        AlertDialogFragment.show(
            supportFragmentManager,
            message = TextFactory.ofStrings(R.string.idc_card_camera_can_not_open),
            positiveLabel = TextFactory.ofStrings(R.string.close_label)
        )
        { result: AlertDialogResult ->
            when (result) {
                AlertDialogResult.POSITIVE -> {
                    finish()
                }

                else ->{

                }
            }
        }
    }

    fun goIdCardPictureRecognize(pictureROI: Rect?) {
        // A null region returns before anything is launched.
        recognizeLauncher.request(IdCardRecognizeArgs(pictureROI ?: return)) { resultState ->
            Timber.d(
                "goIdCardPictureRecognize $resultState",
                StringDecoder.decode(-1689562911, 1591233798, 593233073, byteArrayOf(), false)
            )
            when (resultState) {
                IdCardPictureRecognizeResult.Ok -> {
                    // On Ok, the result is read back from RecognizeResult.getInstance() and passes
                    // through the same checks as a camera result.
                    val idCardRecognizeResult = RecognizeResult.getInstance()
                    handleRecognizeResult(idCardRecognizeResult)
                }

                is IdCardPictureRecognizeResult.Failure -> {
                    // Auto-capture is re-enabled before the dialog shows, so if the dialog is
                    // dismissed without a positive answer, capturing resumes.
                    cameraController.setAutoCaptureEnabled()
                    AlertDialogFragment.show(
                        supportFragmentManager,
                        message = TextFactory.ofText(
                            getString(R.string.id_card_image_processing_popup_fail_msg)
                        ),
                        cancelable = false,
                        positiveLabel = TextFactory.ofStrings(R.string.ok_label),
                        onResult = ::handleRecognizeDialogResult
                    )
                }

                IdCardPictureRecognizeResult.Retake -> {
                    // The retake state shows the second button, the error frame and the retake
                    // text, then restarts the camera.
                    binding.secondImageButton.visibility = View.VISIBLE
                    overlayView.setSquareStatus(R.drawable.ic_id_card_ocr_error_frame)
                    binding.guideText.setText(R.string.id_card_camera_guide_01_retake_msg)
                    cameraController.restartCamera()
                }

                else -> {
                }
            }
        }
    }

    private fun startExtendLoginSessionTimer(timeoutMillis: Long = SESSION_EXTEND_TIMEOUT_MILLIS) {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop when the screen leaves RESUMED and restarts it on
            // resume, so each resume waits a full timeout before the next extension.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    delay(timeoutMillis)
                    viewModel.extendLoginSession()
                }
            }
        }
    }

    private fun getOcrDurationTime(): Long {
        val now = System.currentTimeMillis()
        // Integer division truncates to whole seconds; e.g. 59,999 ms gives 59.
        return (now - ocrStartTime) / 1000
    }

    private suspend fun sendSuccessResult(rawResult: RecognizeResult) {
        // The mapped result is stored before clearAll runs on the raw result; the caller gets it
        // from this holder, since the result intent is empty.
        IdCardOcrModelInstance.instance = IdCardCameraMapper().mapInZiResultToOcrIdCardCameraResult(rawResult)

        val recognizeCount = ocrAttemptCount
        val threshold = (autoCaptureThreshold - 0.1).toFloat()
        val idCardTypeCode = MethodDispatcher.dispatch(
            rawResult, MethodDispatcher.ID_CARD_TYPE, emptyArray<Any?>()
        ) as Int
        Analytics.logEvent(
            args.reqID,
            getIDCardType(idCardTypeCode.toString()),
            EVENT_OCR_RESULT,
            recognizeCount,
            threshold,
            getOcrDurationTime()
        )
        rawResult.clearAll()
        setResult(RESULT_OK, Intent())

        finish()
    }

    /**
     * Runs the three clearing steps on the recognizer result in a fixed order.
     */
    private fun RecognizeResult.clearAll() {
        MethodDispatcher.dispatch(this, MethodDispatcher.CLEAR_ALL_FIRST_STEP, emptyArray<Any?>())
        MethodDispatcher.dispatch(this, MethodDispatcher.CLEAR_ALL_SECOND_STEP, emptyArray<Any?>())
        MethodDispatcher.dispatch(this, MethodDispatcher.CLEAR_ALL_THIRD_STEP, emptyArray<Any?>())
    }

    companion object {
        const val VALUE_ONE = 1
        const val NOT_STARTED = -1
        const val VALUE_ZERO = 0
        /**
         * 2 × 60 × 1000 = 120,000 ms between session extensions.
         */
        const val SESSION_EXTEND_TIMEOUT_MILLIS = 2 * 60 * 1000L
        /**
         * The threshold changes only on attempt counts that are multiples of this value.
         */
        const val AUTO_CAPTURE_STEP = 10

        @JvmField
        val LOG_TAG = StringDecoder.decode(-894203442, 1639691303, -420229317, byteArrayOf(), false)

        @JvmField
        val EXTRA_REQ_ID = StringDecoder.decode(1646018367, 2016385640, 1689986577, byteArrayOf(), false)

        @JvmField
        val EXTRA_TYPE = StringDecoder.decode(-355071237, byteArrayOf(), -1591653378, 1000142202, false)

        @JvmField
        val EXTRA_FROM_RETAKE = StringDecoder.decode(1919040034, -1301876819, byteArrayOf(), 1973109062, false)

        @JvmField
        val EXTRA_RESULT_CODE = StringDecoder.decode(byteArrayOf(), 2020876230, 1494381642, false)

        @JvmField
        val EVENT_SCREEN_OPEN =
            StringDecoder.decode(byteArrayOf(), 11798614, -1904807185, -1171763595, 1049090925, false)

        @JvmField
        val EVENT_OCR_CANCEL =
            StringDecoder.decode(-933642023, -1399894586, byteArrayOf(), 1860896318, -1908909869, false)

        @JvmField
        val EVENT_OCR_RESULT =
            StringDecoder.decode(713996989, byteArrayOf(), 222201970, 934710417, 80904837, false)

        /**
         * Two pairs of codes each map to one label, and any other code is returned unchanged. It
         * receives both the intent's type string and the numeric type code as a string.
         */
        fun getIDCardType(code: String): String {
            var idCardType = code
            when (code) {
                StringDecoder.decode(byteArrayOf(), -783542962, 279479206, -189330133, false),
                StringDecoder.decode(-816992011, 18846046, byteArrayOf(), false) -> {
                    idCardType = StringDecoder.decode(
                        616630206, 907423332, -1090057435, 1676240461, byteArrayOf(), false
                    )
                }

                StringDecoder.decode(byteArrayOf(), -2086936111, 553575259, -1489911960, false),
                StringDecoder.decode(2013131595, 455723417, -981485112, -905356564, byteArrayOf(), false) -> {
                    idCardType = StringDecoder.decode(
                        byteArrayOf(), -1325261233, 84472395, -1030078161, -1670515144, false
                    )
                }
            }
            return idCardType
        }
    }
    /**
     * Holds the values read from the launch intent; fromRetake decides the starting frame and
     * guide text.
     */
    data class IdCardCameraArgs(
        val reqID: String,
        val type: String,
        val fromRetake: Boolean = false
    )
}
