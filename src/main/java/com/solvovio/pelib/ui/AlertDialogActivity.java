/*
 * Hosts a single InfoAlertDialog that shows the popup message stored in PeLibPreferenceStore.
 * onCreate fetches the store. Each onResume applies the secure window flag when content protection
 * is on and then rebuilds the dialog, and onPause dismisses it, so the dialog exists only while
 * the activity is in the foreground. The dialog's logo handler dismisses it and calls back, which
 * finishes this activity.
 */
package com.solvovio.pelib.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;

public class AlertDialogActivity extends Activity {

    private PeLibPreferenceStore prefs;

    private InfoAlertDialog dialog;

    /**
     * Dismisses any earlier dialog before building a new one, so repeated resumes do not stack
     * dialogs. The message is read again each time, and show is skipped once the activity is
     * finishing.
     */
    private void showAlertDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new InfoAlertDialog(this, prefs.getPopupMessage(), () -> finish());

            dialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API level 26 exactly, the orientation is left unspecified; every other level locks
        // the activity to portrait.
        setRequestedOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = PeLibPreferenceStore.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here pairs with onResume rebuilding the dialog, so returning to the activity
        // shows a fresh one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays. It is set
            // before the dialog is shown.
            if (prefs.isProtectContentEnabled()) {
                getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
        showAlertDialog();
    }

}
