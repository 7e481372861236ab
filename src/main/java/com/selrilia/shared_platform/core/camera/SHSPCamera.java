/*
 * Base for the camera screens. It makes the given layout request focus on touch and asks for the
 * camera permission; only when that is granted does it call the subclass's init to build the
 * preview, so fields set in init stay unset until then. Subclasses supply preview, capture and
 * focus for their camera API and report captures through TakeCaptureCallback. The encryption and
 * real-image flags are plain fields that subclasses copy into their camera wrapper, and encrypt
 * and writeFile help store the captured bytes.
 */
package com.selrilia.shared_platform.core.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.jni.SharedJNI;
import com.selrilia.shared_platform.core.permission.Permission;
import com.selrilia.shared_platform.core.permission.PermissionListener;
import com.selrilia.shared_platform.core.security.SHSPAESCrypto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public abstract class SHSPCamera {

	public static final String EXTRA_IMAGE_KEY = "IMAGE_KEY";
	public static final String EXTRA_CAEMRA_RESULT_MSG = "CAMERA_RESULT_MSG";
	public static final String EXTRA_IMAGE_KEY_ORIGINAL = "realOriginal";

	public static final int MAX_IMAGE_SIZE = 2500000;
	public static final int REQUIRE_IMAGE_WIDTH = 1920;
	public static final int REQUIRE_IMAGE_HEIGHT = 1080;
	
	protected Context mContext;
	protected FrameLayout mView;
	protected SurfaceView mSurfaceView;
	protected Button mTakePictureBtn;
	protected TakeCaptureCallback mCallback;
	/**
	 * Defaults to true. Subclasses copy this and isAddRealImage into a camera wrapper only when
	 * they create it, so a setter called afterwards does not reach a wrapper that already exists.
	 */
	protected boolean encryption = true;
	protected boolean isAddRealImage = false;

	/**
	 * Static, so one value is shared by every camera instance.
	 */
	public static boolean resizeImageEnabled = true;
		
	public abstract void onResume();
	public abstract void onPause();
	public abstract void init(Button btn);
	public abstract void takePicture(TakeCaptureCallback callback);
	public abstract void autoFocus();
	
	/**
	 * The first two constructors pass no button, so initCamera leaves mTakePictureBtn null.
	 */
	public SHSPCamera(Context context, FrameLayout mCamreaLayout  ){
		this.initCamera( context, mCamreaLayout, null);
	}

	public SHSPCamera(Context context, FrameLayout mCamreaLayout, SurfaceView surface  ){
		// Assigned before initCamera, whose permission callback calls init();
		// SHSPCameraUnderSDK21's init passes mSurfaceView to its preview view.
		this.mSurfaceView = surface;
		this.initCamera( context, mCamreaLayout, null);
	}
	
	public SHSPCamera(Context context, FrameLayout mCamreaLayout, SurfaceView surface, Button btn ){
		this.mSurfaceView = surface;
		this.mTakePictureBtn = btn;
		this.initCamera( context, mCamreaLayout, btn);
	}
	
	public void setEncryption(boolean opt) {
		encryption = opt;
	}

	public void setAddRealImage(boolean addReal) {
		isAddRealImage = addReal;
	}

	private void initCamera(Context context, FrameLayout mCamreaLayout,  Button btn) {

		this.mContext = context;
		this.mView = mCamreaLayout;
		this.mTakePictureBtn = btn;
		
		mCamreaLayout.setClickable(true);
		// Each touch on the camera layout calls the subclass's autoFocus, and returning true
		// consumes the touch.
		mCamreaLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				autoFocus();
				return true;
			}
		});

        // Once the camera permission is granted, the subclass init runs with the stored button. On
        // denial a settings prompt is shown, and either answer finishes the Activity; confirm also
        // sets RESULT_OK.
        new Permission(mContext)
        .setPermissions(Manifest.permission.CAMERA)
        .setNeedAppExit( true )
        .setPermissionListener(
            new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    SHSPCamera.this.init(mTakePictureBtn);
                }

                @Override
                public void onPermissionDenied(ArrayList<String> permissions) {
                    try {
                        new Permission(mContext).permissionSettingInfo(Manifest.permission.CAMERA,
							new Permission.SHSPPermissionAlertListener(){
                                @Override
								public void onCancel() {
                                    ((Activity) mContext).finish();
								}

								@Override
								public void onConfirm() {
									Intent i = new Intent();
									((Activity) mContext).setResult(Activity.RESULT_OK, i);
									((Activity) mContext).finish(); //실행 activity finish
								}

							});
                    } catch ( Exception e ) {
                        SHSPLog.trace( e );
                    }
                }
        })
        .check();

	}
	
	/**
	 * Encrypts with SHSPAESCrypto using the bytes of the key string from SharedJNI; any failure is
	 * logged and null is returned.
	 */
	protected byte[] encrypt(byte[] data){
		byte[] secureByteArray = null;
		
		try {
			secureByteArray = SHSPAESCrypto.encrypt(SharedJNI.instance().getSHSPNoFaceSecretKey().getBytes(), data);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
		
		return secureByteArray;
	}
	
	/**
	 * Replaces whatever is at path: the old file is deleted and recreated, then the bytes are
	 * written. IO errors are only logged, so a failed write still returns normally.
	 */
	protected void writeFile(final byte[] data, String path){
		
		File file = new File(path);
		try{
			file.delete();
		    file.createNewFile();
		}catch (IOException e){
			SHSPLog.trace(e);
		}
		
        FileOutputStream fos = null;
        
        try {
        	fos = new FileOutputStream(file);
            fos.write(data);
        } catch (IOException e) {
        	SHSPLog.trace(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
		
	}
	
	/**
	 * Both subclasses implement this themselves and hand it to their camera wrapper, then forward
	 * each result to the caller's callback stored in mCallback.
	 */
	public interface TakeCaptureCallback{
		public void captureCallback(byte[] jpegByteArray, byte[] realJpegByteArray);
	}

}
