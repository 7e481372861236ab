/*
 * Shows a screen explaining which of the app's requested permissions are not yet granted. onCreate
 * creates the logger before super.onCreate. A restored instance just finishes; a fresh one gets a
 * top bar whose left button closes the screen, then calls checkPermission. getPrintPermissionList
 * asks PackageManager for this package's requested permissions, keeps the ungranted ones and maps
 * each to a category key. checkPermission then inflates one row per key, placing the phone row in
 * the required section and the rest in the optional section. Back presses are ignored, so the top
 * bar's left button is the exit offered here.
 */
package com.selrilia.sswf.smail.activity.permission;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.PermissionCheckActivity;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.smail.Util.Topbar;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckSalimiActivity extends PermissionCheckActivity implements View.OnClickListener {

    /**
     * Assigned at the start of onCreate; every method here that logs runs after that point.
     */
    public Logger log;



    private Topbar mTopbar;





    /**
     * Builds the permission rows from the keys returned by getPrintPermissionList; a key that
     * matches no branch gets a row inflated but never added, so nothing shows for it.
     */
    private void checkPermission() {
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout llAuthElementsR =(LinearLayout) findViewById(R.id.permission_require_list);
        LinearLayout llAuthElementsA = (LinearLayout) findViewById(R.id.permission_option_list);

        List<String> explainePermission = getPrintPermissionList();

        log.debug(android.support.slidingpanelayout.R.c("") + explainePermission.toString() + android.support.constraint.R.c(""));

        // Records whether a required row was added, so the required header and divider can be
        // hidden when none was.
        boolean mPermFlag = false;
        for(int i=0; i<explainePermission.size(); i++){
            String permissionName = explainePermission.get(i);

            LinearLayout viewElements = (LinearLayout) inflater.inflate(R.layout.permission_checke_in_auth, null);

            ImageView iv = (ImageView) viewElements.findViewById(R.id.permission_in_icon);
            TextView title = (TextView) viewElements.findViewById(R.id.permission_in_title);
            TextView claim = (TextView) viewElements.findViewById(R.id.permission_in_require);
            TextView explain = (TextView) viewElements.findViewById(R.id.permission_in_explain);

            // Only this branch sets mPermFlag, uses the required label and fills the required
            // list; every other branch uses the optional label and list.
            if(permissionName.equals(android.support.slidingpanelayout.R.c(""))){
                mPermFlag = true;
                iv.setImageResource(R.drawable.com_ic_tel);
                title.setText(R.string.auth_element_title_phone);
                claim.setText(R.string.auth_element_require);
                explain.setText(R.string.auth_explain_phone);
                llAuthElementsR.addView(viewElements);
            }else{
                if(permissionName.equals(android.support.constraint.R.c(""))){
                    iv.setImageResource(R.drawable.com_ic_space);
                    title.setText(R.string.auth_element_title_storage);
                    claim.setText(R.string.auth_element_option);
                    explain.setText(R.string.auth_explain_storage);
                    llAuthElementsA.addView(viewElements);
                }else if(permissionName.equals(android.support.slidingpanelayout.R.c(""))){
                    iv.setImageResource(R.drawable.com_ic_cam);
                    title.setText(R.string.auth_element_title_camera);
                    claim.setText(R.string.auth_element_option);
                    explain.setText(R.string.auth_explain_camera);
                    llAuthElementsA.addView(viewElements);
                }else if(permissionName.equals(android.support.constraint.R.c(""))){
                    iv.setImageResource(R.drawable.com_ic_img);
                    title.setText(R.string.auth_element_title_contact);
                    claim.setText(R.string.auth_element_option);
                    explain.setText(R.string.auth_explain_contact);
                    llAuthElementsA.addView(viewElements);
                }else if(permissionName.equals(android.support.slidingpanelayout.R.c(""))){
                    iv.setImageResource(R.drawable.com_ic_cal);
                    title.setText(R.string.auth_element_title_calendar);
                    claim.setText(R.string.auth_element_option);
                    explain.setText(R.string.auth_explain_calendar);
                    llAuthElementsA.addView(viewElements);
                }
            }
        }

        // With no required rows, the required section heading and its divider line are hidden so
        // no empty section shows.
        if(!mPermFlag){
            findViewById(R.id.permission_require_m).setVisibility(View.GONE);
            findViewById(R.id.permission_line).setVisibility(View.GONE);
        }
    }

    /**
     * Reads this package's requested permissions via GET_PERMISSIONS, skips null, empty and
     * already granted ones, and maps each remaining one by substring match to a category key. Only
     * the first matching branch applies to a permission. The first branch also requires that a
     * given key is not already in the list; the others add one key per matching permission.
     */
    private List<String> getPrintPermissionList() {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        String[] permissions = null;
        List<String> explainPermissionList = new ArrayList<String>();
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = packageInfo.requestedPermissions;
            if (permissions != null) {
                for (String permission : permissions) {
                    if (permission != null) {
                        if (permission.length() > 0) {
                            // Granted permissions are dropped, so a fully granted app yields an
                            // empty list and no rows.
                            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {

                                log.debug(android.support.constraint.R.c("") + permission + android.support.slidingpanelayout.R.c(""));

                                if (permission.contains(android.support.constraint.R.c(""))
                                        && !explainPermissionList.contains(android.support.slidingpanelayout.R.c(""))) {
                                    explainPermissionList.add(android.support.constraint.R.c(""));
                                } else if (permission.contains(android.support.slidingpanelayout.R.c(""))) {
                                    explainPermissionList.add(android.support.constraint.R.c(""));
                                } else if (permission.contains(android.support.slidingpanelayout.R.c(""))) {
                                    explainPermissionList.add(android.support.constraint.R.c(""));
                                } else if (permission.contains(android.support.slidingpanelayout.R.c(""))) {
                                    explainPermissionList.add(android.support.constraint.R.c(""));
                                } else if (permission.contains(android.support.slidingpanelayout.R.c(""))) {
                                    explainPermissionList.add(android.support.constraint.R.c(""));
                                }
                            }
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }

        return explainPermissionList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        log = new Logger(this.getClass(), Constants.LOG_LEVEL);
        // Requested before super.onCreate so it precedes any setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A recreated instance finishes at once instead of rebuilding the rows.
        if (savedInstanceState != null) {
            finish();
        } else {
            mTopbar = new Topbar(this);
            // The left button's listener finishes the screen; the right button does nothing.
            mTopbar.setInitOneShotLeft(
                    this,
                    android.support.constraint.R.c(""),
                    new Topbar.OnTopClickListener() {
                        @Override
                        public void onRightClick() {
                        }

                        @Override
                        public void onLeftClick() {
                            finish();
                        }
                    });

            mTopbar.setLeftAction(false);

            // Rows are built only on a fresh start, after the top bar is in place.
            checkPermission();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The empty body swallows back presses.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The base hook is overridden to do nothing on this screen.
     */
    @Override
    public void showNotAgreePermissionListView() {
    }

    @Override
    public void finish() {
        super.finish();
    }


}
