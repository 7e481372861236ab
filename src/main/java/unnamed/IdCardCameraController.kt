/*
 * Wraps a third-party ID-card recognition preview so that an activity can drive it through plain
 * callbacks. The constructor configures the shared reader profile, then builds the preview with
 * listeners that forward recognition events to the host lambdas. After construction, the host
 * attaches the overlay view and binds a lifecycle, whose events open, pause, resume and tear down
 * capture. The remaining public methods pass calls straight through for manual control, and
 * vibrate pairs haptic feedback with the beep pool that init loads.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.inzisoft.mobile.camera.module.CameraAPILevelHelper
import com.inzisoft.mobile.data.MIDReaderProfile
import com.inzisoft.mobile.data.RecognizeResult
import com.inzisoft.mobile.recogdemolib.CameraPreviewInterface
import com.inzisoft.mobile.util.BeepSoundPool
import com.inzisoft.mobile.view.overlay.CameraOverlayView

/**
 * 신분증 카메라 인식을 담당하는 컨트롤러.
 * 카메라 초기화·생명주기·인식 결과 관리를 캡슐화한다.
 */
class IdCardCameraController(
    private val activity: Activity,
    val onCreateCamera: () -> Unit,
    val onRestartCamera: () -> Unit,
    val onStartCameraFailed: () -> Unit,
    val onIdCardRecognized: (RecognizeResult) -> Unit,
    val onMoveToRecognize: (Rect) -> Unit,
    val setOcrCameraAutoCaptureThreshold: () -> Unit
) {
    /**
     * Each time recognition starts, the host lambda runs, so the host can push a new score
     * threshold back through setAutoCaptureThreshold.
     */
    private val previewRecognizeListener = object : CameraPreviewInterface.PreviewRecognizeListener {
        override fun onRecognitionStarted() {
            setOcrCameraAutoCaptureThreshold()
        }

        override fun onRecognitionEnded() {
            // The result comes from the library's getInstance accessor rather than from a
            // parameter, and it goes to the host unchanged.
            val result = RecognizeResult.getInstance()
            onIdCardRecognized(result)
        }
    }

    private val moveToRecognizeActivityListener = object : CameraPreviewInterface.MoveToRecognizeActivityListener {
        // Only the region of interest reaches the host; resultCode is ignored.
        override fun callback(pictureROI: Rect, resultCode: Int) {
            onMoveToRecognize(pictureROI)
        }

        override fun onCameraStarted() {}
    }

    private val cameraPreview: CameraPreviewInterface

    init {
        // The profile is fetched through getInstance and changed in place before the preview
        // object below is constructed.
        val profile = MIDReaderProfile.getInstance().apply {
            SET_USER_SCREEN_PORTRAIT = true
            USE_DEEP_LEARNING = true
            DEBUGABLE = false
            FIND_EDGE_ON_PREVIEW = true
        }

        // Devices that pass the API-28 check use deep-learning crop and evaluate every frame;
        // other devices turn crop off and evaluate one frame in five.
        if (CameraAPILevelHelper.isSupportAPI28()) {
            profile.USE_DEEP_LEARNING_AUTO_CROP = true
            profile.PASS_FRAMES_PER_USE = 1 // 몇 개의 프레임마다 평가할지 설정
        } else {
            profile.USE_DEEP_LEARNING_AUTO_CROP = false
            profile.PASS_FRAMES_PER_USE = 5 // 몇 개의 프레임마다 평가할지 설정
        }

        cameraPreview = CameraPreviewInterface(activity, moveToRecognizeActivityListener).apply {
            setPictureDesireResolution(3000000) // 이미지 저장 시 크기
            setRecogType(0x01) // 신분증
            setFocusAndTakePictureEnable(false)
            setStartCameraFailedListener { onStartCameraFailed() }

            setAutoCaptureThreshold(0.1f)
            setTakePictureDelayTime(0) // 촬영 지연 대기 시간
            setAutoCaptureWaitTime(0) // 자동 촬영 임계치를 넘긴 후 촬영 전 몇 ms 대기
            setPreviewRecognizeListener(previewRecognizeListener)
            // Auto capture starts disabled, and within this class only setAutoCaptureEnabled
            // passes true to setAutoCapture.
            setAutoCaptureEnable(false)
            setPreviewPictureRecogEnable(true)
        }

        // The beep pool is created here so that vibrate can play from it later.
        BeepSoundPool.getInstance().createSoundPool(activity.applicationContext)
    }

    fun attachOverlay(parent: View, overlay: CameraOverlayView, orientation: Int) {
        cameraPreview.createView(parent, overlay, orientation)
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // The host callback runs before the camera restarts, so host setup comes before
                // the first camera start.
                Lifecycle.Event.ON_CREATE -> {
                    onCreateCamera()
                    cameraPreview.restartCamera()
                }
                Lifecycle.Event.ON_RESUME -> cameraPreview.autoCaptureStart()
                // Pausing only turns auto capture off; the camera itself is released only on
                // ON_DESTROY.
                Lifecycle.Event.ON_PAUSE -> cameraPreview.setAutoCapture(false)
                Lifecycle.Event.ON_DESTROY -> cameraPreview.destroyCamera()
                else -> {}
            }
        })
    }

    fun startPreview() {
        cameraPreview.openCamera()
    }

    fun resumeCameraPreview() {
        cameraPreview.autoCaptureStart()
    }

    /**
     * Makes the same call as resumeCameraPreview.
     */
    fun restartCameraPreview() {
        cameraPreview.autoCaptureStart()
    }

    /**
     * Follows the ON_CREATE branch: the host callback runs first, then the camera restarts.
     */
    fun restartCamera() {
        onRestartCamera()
        cameraPreview.restartCamera()
    }

    fun setAutoCaptureEnabled() {
        cameraPreview.setAutoCapture(true)
    }

    fun setAutoCaptureThreshold(threshold: Float) {
        cameraPreview.setAutoCaptureScoreThreshold(threshold)
    }

    @Suppress("DEPRECATION")
    fun vibrate() {
        val duration = 200L
        // API 26 and later use a one-shot VibrationEffect at default amplitude; older versions use
        // the deprecated duration overload, which is why the deprecation warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
            val vibrator = activity.getSystemService(Vibrator::class.java)
            vibrator.vibrate(effect)
        } else {
            val vibrator = activity.getSystemService(Vibrator::class.java)
            vibrator.vibrate(duration)
        }

        // The beep plays on every call, whichever branch ran.
        BeepSoundPool.getInstance().play()
    }
}
