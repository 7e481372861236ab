/*
 * Camera screen for API 21 and later. Once the permission is granted, init adds an
 * AutoFitTextureView to the layout and drives capture through SHSPCamera2API. Any SurfaceView
 * passed in is hidden. The class registers itself as the wrapper's capture callback and forwards
 * each result to the callback given to takePicture.
 */
package com.selrilia.shared_platform.core.camera;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.selrilia.shared_platform.view.allplus.camera.SHSPCameraActivity;

public class SHSPCameraOverSDK21 extends SHSPCamera implements SHSPCamera.TakeCaptureCallback {

    private SHSPCamera2API			mCamera;	
    private AutoFitTextureView		mTextureView;
    
    public SHSPCameraOverSDK21(Context context, FrameLayout mCamreaLayout ){
    	// Passes a null surface, so mSurfaceView stays null; the texture view built in init is
    	// used instead.
    	super(context, mCamreaLayout,null);
    }

    public SHSPCameraOverSDK21(SHSPCameraActivity context, FrameLayout mCamreaLayout, SurfaceView surface ){
		super(context, mCamreaLayout,null);
		// Only the four-argument constructor hands the surface to the base class, and every
		// constructor hides it.
		if(surface != null)
			surface.setVisibility(View.GONE);
	}
	
	public SHSPCameraOverSDK21(SHSPCameraActivity context, FrameLayout mCamreaLayout, SurfaceView surface, Button btn ){
		super(context, mCamreaLayout, surface, btn);
		if(surface != null)
			surface.setVisibility(View.GONE);
	}
    
	/**
	 * mCamera exists only after init, which waits for the permission grant, so both lifecycle
	 * calls check for null first.
	 */
	@Override
	public void onResume() {
		if(mCamera != null)
			mCamera.onResume();
	}

	@Override
	public void onPause() {
		if(mCamera != null)
			mCamera.onPause();
	}
	

	/*
	 * mView(Layout)안에 Textureview를 설정하고, mCamera안에 Camera2API를 생성.
	 */
	@Override
	public void init(Button btn) {
		//Textureview를 mView에 설정함.
		mTextureView = new AutoFitTextureView(mContext); 
		mTextureView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT , FrameLayout.LayoutParams.WRAP_CONTENT));
		mView.addView(mTextureView);
		
		//Camera2API 생성.
		mCamera = new SHSPCamera2API(mContext, mTextureView,btn);
		mCamera.setEncrypted(encryption);
		mCamera.setAddRealImage(isAddRealImage);
	}

	/**
	 * Stores the caller's callback and registers this object with the wrapper, so the result comes
	 * back through captureCallback below.
	 */
	@Override
	public void takePicture(TakeCaptureCallback callback) {
		mCallback = callback;
		mCamera.takePicture(this);		
	}

	/**
	 * The base class's tap-to-focus does nothing here.
	 */
	@Override
	public void autoFocus() {
		
	}

	@Override
	public void captureCallback(byte[] jpegByteArray, byte[] realJpegByteArray) {
		mCallback.captureCallback(jpegByteArray,realJpegByteArray);
	}

	
}
