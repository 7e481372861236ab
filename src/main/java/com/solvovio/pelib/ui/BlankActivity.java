/*
 * Hosts a DetectionResultDialog that is built once in onCreate from the preference store. On each
 * resume it finishes at once if the stored detection results are all empty. Otherwise it shows the
 * dialog if hidden and refills it with the current results. The most recently created instance is
 * kept in a static field.
 */
package com.solvovio.pelib.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.solvovio.pelib.common.CommonUtils2;
import com.solvovio.pelib.common.PeLibPreferenceStore;

public class BlankActivity extends Activity {
    private DetectionResultDialog dialog;

    private PeLibPreferenceStore settings;

    /**
     * Set in each onCreate, so getInstance returns the most recently created activity, or null
     * before the first one.
     */
    private static BlankActivity instance;

    public static BlankActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        settings = PeLibPreferenceStore.getInstance(getApplicationContext());
        dialog = new DetectionResultDialog(this, settings);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked before touching the dialog, so an activity with nothing to report closes instead
        // of showing an empty list.
        if(CommonUtils2.isAllValuesEmpty(settings.getDetectionResults())){
            finish();
            return;
        }
        if (dialog == null) {
            return;
        }
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
        // Runs on every resume, even when the dialog was already showing, so results that changed
        // while the activity was paused are reloaded.
        dialog.populateResults();
    }

}
