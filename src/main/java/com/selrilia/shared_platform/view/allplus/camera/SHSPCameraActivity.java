/*
 * Shows a camera preview screen and returns a captured photo to the caller. onCreate reads the
 * JSON "option" extra to choose the layout, the encryption setting and student ID card mode. It
 * also picks the Camera1-based or newer camera implementation by matching the device model.
 * Lifecycle calls and the shutter button are passed to that camera object, which reports back
 * through captureCallback. A capture finishes with RESULT_OK and holder keys for the image data.
 * The close button or back key finishes with RESULT_CANCELED and a cancel message.
 */
package com.selrilia.shared_platform.view.allplus.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.camera.SHSPCamera;
import com.selrilia.shared_platform.core.camera.SHSPCameraOverSDK21;
import com.selrilia.shared_platform.core.camera.SHSPCameraUnderSDK21;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPAnimationUtils;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <ul>
 *   <li>모듈명: 카메라 컨트롤러</li>
 *   <li>설명: 카메라 화면을 생성한다.</li>
 * </ul>
 * 
 */
public class SHSPCameraActivity extends SHSPBaseActivity
    implements SHSPCamera.TakeCaptureCallback, View.OnClickListener {
  /**
   * Camera implementation chosen in onCreate. onResume, onPause and the take-picture button all
   * call into it, so it must be set before the first onResume.
   */
  SHSPCamera mCarmera;
    /**
     * Starts as an empty object, so the optString and optBoolean calls fall back to their defaults
     * when the "option" extra is absent or fails to parse. It is sent back to the caller in the
     * capture result.
     */
    JSONObject mOption = new JSONObject();

    /**
     * Camera1 API를 사용해야 하는 모델
     */
    private static final String[] API_1_MODEL = {
    		"SM-G900",
    		"LG-F320",
    		"TG-L800S",
    		"LM-X410",
    		"LM-X415"
    };


    /**
     * Default layout, replaced by the life layout when the option "life" is "Y".
     */
    int layoutId = R.layout.shsp_activity_camera;
    RelativeLayout rel_CameraActivity;
    Button mTakePicture;
    ImageButton mCloseCamera;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	  setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      super.onCreate(savedInstanceState);

      String optionStr = getIntent().getStringExtra("option");
      if (optionStr != null) {
          // A parse failure is swallowed and mOption stays empty, so the default layout and
          // default option values apply.
          try {
              mOption = new JSONObject(optionStr);
              String life = mOption.optString("life", "N");
              if ("Y".equals(life))
                  layoutId = R.layout.shsp_activity_camera_life;
          } catch (Exception e) {
          }
      }
      setContentView(layoutId);


      FrameLayout frame = (FrameLayout) findViewById(R.id.shsp_cam_main);
      mTakePicture = (Button) findViewById(R.id.take_picture);
      mTakePicture.setOnClickListener(this);

        // Both branches set encryption the same way, defaulting to true when the option leaves it
        // out.
        if (!mustUseCamera1Api()) {
            mCarmera = new SHSPCameraOverSDK21(this, frame, (SurfaceView)findViewById(R.id.surfaceView), mTakePicture);
            mCarmera.setEncryption(mOption.optBoolean("encryption", true));
        } else {
            mCarmera = new SHSPCameraUnderSDK21(this, frame, (SurfaceView)findViewById(R.id.surfaceView), mTakePicture);
            mCarmera.setEncryption(mOption.optBoolean("encryption", true));
        }

      mCloseCamera = (ImageButton) findViewById(R.id.shsp_id_close_camera);
      mCloseCamera.setOnClickListener(this);

      SHSPAnimationUtils.startRotation(mTakePicture, 0);

      // Gives screen readers the passport guide text by default. The student ID branch below
      // replaces it.
      rel_CameraActivity = (RelativeLayout) findViewById(R.id.rel_CameraActivity);
      if (rel_CameraActivity != null) {
          rel_CameraActivity.setContentDescription(getString(R.string.shsp_takepicture_guidetext_passport));
      }

      // Student ID card mode asks the camera for the additional real image and swaps in the
      // student guide text.
      if (mOption != null && "Y".equals(mOption.optString("isStudentIDCard", "N"))) {
          mCarmera.setAddRealImage(true);
          String guideStr = getString(R.string.shsp_takepicture_guidetext_student);
          changeGuideText(guideStr);
      }

  }

    /**
     * Sets the text and content description, measures the label unconstrained, then offsets its
     * margins by half the width-height difference. Example: at 300x60 px, sub is 240, topMargin is
     * 120 and leftMargin is -120 plus 20 dp. If the guide view is absent, nothing changes, not
     * even the content description.
     */
    private void changeGuideText(String streamText) {
        SHSPTextView guide = (SHSPTextView) findViewById(R.id.txtCameraGuide);

        if (guide == null)
            return;

        if (rel_CameraActivity != null) {
            rel_CameraActivity.setContentDescription(streamText);
        }

        guide.setText(streamText);

        guide.measure(0, 0);

        int width = guide.getMeasuredWidth();
        int height = guide.getMeasuredHeight();
        int sub = width - height;
        int topMargin = sub / 2;
        int leftMargin = (sub / -2) + SHSPDisplayUtil.dpToPx(SHSPCameraActivity.this, 20); // 왼쪽 마진 20dp 포함

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)guide.getLayoutParams();
        lp.topMargin = topMargin;
        lp.leftMargin = leftMargin;
        guide.setLayoutParams(lp);
    }

    /**
     * Returns true if the model contains any built-in entry or any entry of the navigator-provided
     * list. List entries that cannot be read as strings are skipped. With no match, the newer
     * camera implementation is used.
     */
    private boolean mustUseCamera1Api() {
        for (int i = 0; i < API_1_MODEL.length; i++) {
            if (Build.MODEL.contains(API_1_MODEL[i])) {
                return true;
            }
        }

        // 설정된 모델명 목록과 비교
        if (SHSPNavigator.instance().getCameraApi1ModelList() != null && SHSPNavigator.instance().getCameraApi1ModelList().length() > 0) {
            for (int i = 0; i < SHSPNavigator.instance().getCameraApi1ModelList().length(); i++) {
                try {
                    if (Build.MODEL.contains(SHSPNavigator.instance().getCameraApi1ModelList().getString(i)))
                        return true;
                } catch (JSONException je) {

                }
            }
        }

        return false;
    }

  @Override
  protected void onResume() {
    super.onResume();
    mCarmera.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
      mCarmera.onPause();
  }

    /**
     * Stores the image bytes in SHSPDataHolder and returns only the keys. The caller reads
     * IMAGE_KEY, size and the original option, plus realOriginal only when realData is non-null.
     */
    @Override
    public void captureCallback(byte[] data, byte[] realData) {
      SHSPLog.e("CAM", "captureCallback : " + data.length);
        /*
         * 캡쳐된 image를 data holder에 넣은 후에 key를 가지고 본화면에 돌아가서 꺼내도록 한다.
         */

      Intent i = new Intent();
        i.putExtra("IMAGE_KEY",
                SHSPDataHolder.instance().putDataHolder(data));
        i.putExtra("size", data.length);
        i.putExtra("option", mOption.toString());
        if (realData != null) {
            i.putExtra("realOriginal", SHSPDataHolder.instance().putDataHolder(realData));
        }
      setResult(RESULT_OK, i);
      finish();


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shsp_id_close_camera) {
            showCancelMessage();
        } else if (v.getId() == R.id.take_picture) {
            mCarmera.takePicture(this);
        }
    }
    
    /**
     * showCancelMessage sets RESULT_CANCELED with the message and finishes before
     * super.onBackPressed runs, so the back key gives the same result as the close button.
     */
    @Override
    public void onBackPressed() {
    	showCancelMessage();
    	super.onBackPressed();
    }
    
    /**
     * Cancel path shared by the close button and the back key. The message comes from the
     * shsp_camera_cancel string resource.
     */
    private void showCancelMessage() {
    	Intent i = new Intent();
        i.putExtra("CAMERA_RESULT_MSG",getString(SHSPCommonUtil.getStringID("shsp_camera_cancel")));
      setResult(RESULT_CANCELED, i);
      finish();

	}

}
