package com.selrilia.supersol.presentation.ui.idcard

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
 * 신분증 스캔을 위한 Inzisoft Camera Helper 클래스.
 *
 * 카메라 메서드
 *  - 카메라 객체 Lifecycle 이벤트 동기화: [bindToLifecycle]
 *  - 카메라 View 바인딩: [bindView]
 *  - 카메라 실행/정지: [resumeCameraByUser], [pauseCameraByUser]
 *
 * 카메라 이벤트 리스너
 *  - 카메라 실패 여부 전달: [onStartCameraFailed]
 *  - 신분증 인식 결과 전달: [onIdCardRecognized]
 *  - 인식 범위 전달: [onMoveToRecognize]
 */
class IdCardCameraHelper(
    private val activity: Activity,
    val onCreateCamera: () -> Unit,
    val onRestartCamera: () -> Unit,
    val onStartCameraFailed: () -> Unit,
    val onIdCardRecognized: (RecognizeResult) -> Unit,
    val onMoveToRecognize: (Rect) -> Unit
) {
    /**
     * 이미지 카메라 인식 패키지
     */
    private val cameraPreviewInterface: CameraPreviewInterface

    /**
     * Profile values are written before CameraPreviewInterface is constructed below.
     */
    init {
        // 카메라 기능 설정
        MIDReaderProfile.getInstance().apply {
            // 화면 방향 강제 지정
            SET_USER_SCREEN_PORTRAIT = true

            // 딥러닝 인식 사용 여부
            USE_DEEP_LEARNING = true

            // 개발모드
            DEBUGABLE = false

            // 프리뷰 윤곽선 검색 여부
            FIND_EDGE_ON_PREVIEW = true

            // API 28 지원 여부에 따라 딥러닝 자동 크롭 사용 여부와 프레임 간격 설정
            if (CameraAPILevelHelper.isSupportAPI28()) {
                // Only these two settings depend on API 28 support; the other profile values are
                // the same on every device.
                USE_DEEP_LEARNING_AUTO_CROP = true
                PASS_FRAMES_PER_USE = 1
            } else {
                USE_DEEP_LEARNING_AUTO_CROP = false
                PASS_FRAMES_PER_USE = 5
            }
        }

        // 카메라 인식 객체 초기화
        cameraPreviewInterface = CameraPreviewInterface(
            activity,
            object : CameraPreviewInterface.MoveToRecognizeActivityListener {
                override fun callback(pictureROI: Rect?, resultCode: Int) {
                    // Requires a non-null pictureROI; resultCode is not consulted.
                    onMoveToRecognize(pictureROI!!)
                }

                override fun onCameraStarted() {}
            }
        ).apply {

            // 해상도 설정
            setPictureDesireResolution(3000000);

            // 인식 타입 설정
            setRecogType(1)

            // 미리 보기에서 감지 인증 기능 비활성화
            setFocusAndTakePictureEnable(false)

            // 카메라 시작 실패
            setStartCameraFailedListener {
                onStartCameraFailed()
            }

            // 딥러닝 임계치
            setAutoCaptureThreshold(0.1f)

            // 촬영 대기 시간
            setTakePictureDelayTime(0);
            setAutoCaptureWaitTime(0)

            // 미리 보기 인식 종료 시 결과 전달
            setPreviewRecognizeListener(object : CameraPreviewInterface.PreviewRecognizeListener {
                override fun onRecognitionStarted() {}

                override fun onRecognitionEnded() {
                    // 결과 가져오기
                    val recognizeResult = RecognizeResult.getInstance()
                    // The result is read from RecognizeResult.getInstance() when recognition ends,
                    // not taken from the listener's arguments.
                    onIdCardRecognized(recognizeResult)
                }
            })

            // 자동 인식 기능
            setAutoCaptureEnable(false)

            // 실시간 인식 기능
            setPreviewPictureRecogEnable(true)
        }


        // 카메라 사운드 풀링
        BeepSoundPool.getInstance().createSoundPool(activity.applicationContext)
    }

    /**
     * Camera View 바인딩
     */
    fun bindView(
        takePictureButton: View,
        overlayView: CameraOverlayView,
        previewId: Int
    ) {
        cameraPreviewInterface.initLayout(takePictureButton, overlayView, previewId)
    }

    /**
     * Camera Lifecycle 바인딩
     */
    fun bindToLifecycle(lifecycle: Lifecycle) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // onCreateCamera runs before the camera's own onCreate; restartCamera keeps
                    // the same order.
                    onCreateCamera()
                    cameraPreviewInterface.onCreate()
                }

                Lifecycle.Event.ON_RESUME -> {
                    cameraPreviewInterface.onResume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    // Lifecycle pauses pass false while pauseCameraByUser passes true; both the
                    // lifecycle and user resume paths call the same onResume.
                    cameraPreviewInterface.onPause(false)

                }

                Lifecycle.Event.ON_DESTROY -> {
                    cameraPreviewInterface.release()
                }

                else -> {}
            }
        }

        // LifecycleRegistry replays the events already passed to a newly added observer, so
        // binding after ON_CREATE still runs onCreateCamera and cameraPreviewInterface.onCreate
        // once.
        lifecycle.addObserver(lifecycleEventObserver)
    }

    /**
     * 인식 성공 후 미리 보기 인식을 계속 진행
     */
    fun continuePreviewRecognition() {
        cameraPreviewInterface.setContinuePreviewRecognition();
    }

    /**
     * 사용자에 의한 Camera instance 정지
     */
    fun pauseCameraByUser() {
        cameraPreviewInterface.onPause(true)
    }

    /**
     * 사용자에 의한 Camera instance 재시작
     */
    fun resumeCameraByUser() {
        cameraPreviewInterface.onResume()
    }

    /**
     * Camera instance 재시작.
     */
    fun restartCamera() {
        onRestartCamera()
        cameraPreviewInterface.onCreate()
    }

    /**
     * 카메라 화면 방향 전환
     */
    fun onConfigurationChanged() {
        // An orientation change only resumes the preview again; the camera is not recreated.
        cameraPreviewInterface.onResume()
    }

    /**
     * 카메라 인식 성공 시 진동 및 청각 효과
     */
    fun playSuccessRecognitionEffect() {
        // 진동 효과
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A 200 ms one-shot at default amplitude; the pre-26 branch keeps the same duration
            // through vibrate(long). Both paths need the VIBRATE permission.
            val vibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            activity.getSystemService(Vibrator::class.java).vibrate(vibrationEffect)
        } else {
            @Suppress("NewApi")
            activity.getSystemService(Vibrator::class.java).vibrate(200)
        }

        // 청각 효과
        BeepSoundPool.getInstance().playBeepSound()
    }

    companion object {
        private const val TAG = "InziCameraHelper"
    }
}
