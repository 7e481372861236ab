/*
 * Camera screen for platforms before API 21, using android.hardware.Camera. startCamera owns the
 * camera's lifecycle. It builds a SHSPCamera1API preview view inside the layout if there is none,
 * reopens camera 0 and hands it to that view, and enables the capture button only when the open
 * succeeded. onPause releases the camera and discards the view, so the next onResume builds both
 * again; a capture focuses first and forwards the result to the caller's callback.
 */
package com.selrilia.shared_platform.core.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class SHSPCameraUnderSDK21 extends SHSPCamera implements SHSPCamera.TakeCaptureCallback {

	private Camera mCamera;
	private SHSPCamera1API mCameraAPI;

	public SHSPCameraUnderSDK21(Context context, FrameLayout mCamreaLayout ){
		super(context, mCamreaLayout, null);
	}
	
	public SHSPCameraUnderSDK21(Context context, FrameLayout mCamreaLayout, SurfaceView surface ){
		super(context, mCamreaLayout, surface);
	}
	
	public SHSPCameraUnderSDK21(Context context, FrameLayout mCamreaLayout, SurfaceView surface, Button btn ){
		super(context, mCamreaLayout, surface, btn);
	}
	
	@Override
	public void init(Button btn) {
		mTakePictureBtn = btn; 
		startCamera();
	}

	/*
	 * autofocus 적용. 
	 */
	@Override
	public void takePicture(TakeCaptureCallback callback) {
		mCallback = callback;
		if(mCamera == null) return;
		if(mCameraAPI != null){
			// The view's own autofocus is turned off before the capture-time focus starts; the
			// picture is taken once focusing ends, whether or not it succeeded.
			mCameraAPI.setRunAutoFocus(false);
		}
		mCamera.autoFocus(new Camera.AutoFocusCallback() {
			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				mCameraAPI.takePicture(SHSPCameraUnderSDK21.this);
			}
		});
	}
	
	@Override
	public void autoFocus() {
		if(mCamera == null) return;
		// The focus result is ignored; this only serves the base class's tap-to-focus.
		mCamera.autoFocus(new Camera.AutoFocusCallback() {
			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				//none
			}
		});
	}
	
	@Override
	public void onResume() {
		// startCamera runs before mCameraAPI.onResume because it recreates the view that onPause
		// discarded.
		startCamera();
		mCameraAPI.onResume();
	}

	@Override
	public void onPause() {
		if (mCamera != null) {
			mCamera.stopPreview();
			// The view is detached from the camera before the camera is released.
			mCameraAPI.setCamera(null);
            mCamera.release();
            mCamera = null;
    		mCameraAPI.onPause();
        }
		
		// Removing and nulling the view makes the next startCamera create and add a new one.
		mView.removeView(mCameraAPI);
		mCameraAPI = null;
	}
	
	/*
	 * SurfaceView를 Layout에 설정하고 Camera를 실행.
	 */
	void startCamera() {
		if (mCameraAPI == null) {
			mCameraAPI = new SHSPCamera1API(mContext, mSurfaceView);
			mCameraAPI.setEncrypted(encryption);
			mCameraAPI.setLayoutParams(new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mView.addView(mCameraAPI);
			mCameraAPI.setKeepScreenOn(true);
			mCameraAPI.setAddRealImage(isAddRealImage);
		}
		// The view is detached and any previous camera released first, so at most one opened
		// camera is held at a time.
		mCameraAPI.setCamera(null);
		
		if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
		
		if (Camera.getNumberOfCameras() > 0) {
            try{
            // Camera 0 is opened with a 90-degree display orientation. A RuntimeException from
            // opening is swallowed and leaves mCamera null.
            mCamera = Camera.open(0);
    		mCamera.setDisplayOrientation(90); // 여기서 회전~
			Camera.Parameters params = mCamera.getParameters();
			params.setRotation(0);
            mCamera.startPreview();
            }catch(RuntimeException e){
            	
            }
        }		
		mCameraAPI.setCamera(mCamera);
        // The button is set on the UI thread and is disabled when no camera was opened, for
        // example when the device reports zero cameras.
        final boolean cameraOpened = mCamera != null;
        Activity mActivity = (Activity)mContext;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTakePictureBtn.setEnabled(cameraOpened);			
            }
        });
	}
	
	@Override
	public void captureCallback(byte[] jpegByteArray, byte[] realJpegByteArray) {
		mCallback.captureCallback(jpegByteArray,realJpegByteArray);
	}

}
