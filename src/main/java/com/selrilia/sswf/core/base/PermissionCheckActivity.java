/*
 * Shows the user which permissions are still missing, requests them, and then returns to a
 * caller-named activity or offers to exit or open settings. onCreate reads the required
 * ("permissions") and optional ("permissions_option") lists from the intent extras into the shared
 * fields. It then either shows them in a list behind a button or requests them at once.
 * onRequestPermissionsResult decides success from the required list alone. On success, the custom
 * startActivity overload hands the application DataSet on to the return activity.
 */
package com.selrilia.sswf.core.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ResourceUtil;

import java.util.ArrayList;

@SuppressLint("Override")
public class PermissionCheckActivity extends Activity implements View.OnClickListener {
	/**
	 * Passed to every requestPermissions call here; onRequestPermissionsResult ignores results
	 * carrying any other code.
	 */
	protected final int REQUEST_CODE_CHECK_PREMISSION = 1200;
	protected Intent intent = null;
	/**
	 * Shows both the success dialog and the two-button denial dialog built in
	 * onRequestPermissionsResult.
	 */
	protected AlertUtil alert = new AlertUtil(this);
	/**
	 * Class and package of the activity launched after success, taken from the
	 * "returnActivityName" and "returnPackageName" extras.
	 */
	protected String returnActivityName = "";
	protected String returnPackageName = "";
	
	protected Button permissionButton = null;
	protected ListView permissionNotAgreeListView = null;
	protected LinearLayout permissionNotiLayout = null;
	/**
	 * Only the required array decides success; optional entries are requested and listed but never
	 * block. notAgree_sumPermissions is the array actually requested.
	 */
	protected String[] notAgree_mustPermissions = null;
	protected String[] notAgree_optionPermissions = null;
	protected String[] notAgree_sumPermissions = null;
	protected ArrayList<String> notAgree_mustPermissionsList = null;
	protected ArrayList<String> notAgree_optionPermissionsList = null;
	
	
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // FLAG_SECURE keeps this window out of screenshots unless
        // BaseActivity.isScreenCaptureEnable is set.
        if (!BaseActivity.isScreenCaptureEnable) {
        	getWindow().addFlags (WindowManager.LayoutParams.FLAG_SECURE);
        }
        
        setContentView(ResourceUtil.getResID(this, "layout", "permission_checke_activity"));
        
        intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        returnActivityName = intent.getExtras().getString("returnActivityName");
        returnPackageName = intent.getExtras().getString("returnPackageName");
        notAgree_mustPermissions = intent.getExtras().getStringArray("permissions");
        notAgree_optionPermissions = intent.getExtras().getStringArray("permissions_option");
        
        notAgree_mustPermissionsList = new ArrayList<String>();
        notAgree_optionPermissionsList = new ArrayList<String>();
        
        // Required entries come first, then optional ones: required {CAMERA} plus optional
        // {LOCATION} gives {CAMERA, LOCATION}. Null or empty arrays add nothing, so sum can be
        // empty.
        ArrayList<String> sum = new ArrayList<String>();
        if (notAgree_mustPermissions != null && notAgree_mustPermissions.length > 0) {
	        for (int i=0; i<notAgree_mustPermissions.length; i++) {
	        	notAgree_mustPermissionsList.add(notAgree_mustPermissions[i]);
	        	sum.add(notAgree_mustPermissions[i]);
	        }
        }
        if (notAgree_optionPermissions != null && notAgree_optionPermissions.length > 0) {
	        for (int i=0; i<notAgree_optionPermissions.length; i++) {
	        	notAgree_optionPermissionsList.add(notAgree_optionPermissions[i]);
	        	sum.add(notAgree_optionPermissions[i]);
	        }
        }
        notAgree_sumPermissions = sum.toArray(new String[sum.size()]);
        
        permissionButton = (Button) findViewById(ResourceUtil.getResID(this, "id", "permission_checkBtn"));
        if (permissionButton != null) {
        	permissionButton.setOnClickListener(this);
        }
        
        // When the layout has the notice panel, the list is shown and the request waits for the
        // button; otherwise it starts immediately.
        permissionNotiLayout = (LinearLayout) findViewById(ResourceUtil.getResID(this, "id", "permission_notice_layout"));
        if (permissionNotiLayout != null) {
        	showNotAgreePermissionListView();
        } else {
        	requstPermissions();
        }
    }
    
    @SuppressLint("NewApi")
	protected void requstPermissions() {
		// Asks for all required and optional permissions in one call; the answer arrives in
		// onRequestPermissionsResult with the same code.
		requestPermissions(notAgree_sumPermissions, REQUEST_CODE_CHECK_PREMISSION);
    }
    
    @SuppressLint("NewApi")
	protected void checkPermissions() {
    	// Re-reads only the required permissions from the extras, so optional ones are not asked
    	// for here.
    	String[] permissions = intent.getExtras().getStringArray("permissions");
        requestPermissions(permissions, REQUEST_CODE_CHECK_PREMISSION);
    }
    
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	if (requestCode == REQUEST_CODE_CHECK_PREMISSION) {
    		// Starts true and is cleared only by a required permission that is not granted.
    		boolean isGranted = true;
            // Android can deliver empty arrays when the request is interrupted; in that case each
            // required permission's current state is checked directly instead.
            if (permissions.length == 0 && notAgree_mustPermissions != null) {
                for (String permission : notAgree_mustPermissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                    }
                }
            }
            // Each denied result is matched against the required list. Results {CAMERA granted,
            // LOCATION denied} with required {CAMERA} leave isGranted true.
            for(int i=0; i<permissions.length; i++) {
            	int grantResult = grantResults[i];
            	if (grantResult != PackageManager.PERMISSION_GRANTED && notAgree_mustPermissions != null) {
            		for (int j=0; j<notAgree_mustPermissions.length; j++) {
	            		if (permissions[i].equals(notAgree_mustPermissions[j])) {
	            			isGranted = false;
	            			break;
	            		}
            		}
            	}
            }
            if (isGranted) {//  숭인된 권한에 대한 처리
            	// Confirming launches the return activity with the saved BaseActivity extras and
            	// the DataSet, then finishes so this screen leaves the back stack.
            	alert.showSystemAlert("권한 확인 완료되었습니다. 이후 작업을 진행하세요", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
		 	        	intent.setClassName(returnPackageName, returnActivityName);
		 	        	if (BaseActivity.returnActivityExtras_AfterPermissionCheck != null) {
		 	        		intent.putExtras(BaseActivity.returnActivityExtras_AfterPermissionCheck);
		 	        	}
		 	        	startActivity(intent, getIntentDataSet());
		 	        	PermissionCheckActivity.this.finish();
					}
				}, false);
 	        } else {	//	거부된 권한에 대한 처리
 	        	String message = "권한 설정이 거부 되었거나 일부 권한 확인이 완료 되지 않았습니다. 이후 작업을 진행 할 수 없습니다.";
				String msgTXT_Cancel = "앱 종료";
				String msgTXT_confirm = "설정가기";
				// The cancel button only finishes this activity. The confirm button opens the
				// system settings page for returnPackageName and then finishes.
				alert.showAlertMsg(message, msgTXT_Cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PermissionCheckActivity.this.finish();
					}
				}, msgTXT_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						goToApplicationDetailsSettings(returnPackageName);
						PermissionCheckActivity.this.finish();
					}
				}, false);
 	        }
    	}
    	
    }

	public DataSet getIntentDataSet() {
		// Fetches the DataSet that BaseApplication keeps under this class, to pass it on; null
		// when the application is not a BaseApplication.
		return (getApplication() instanceof BaseApplication)? ((BaseApplication) getApplication()).getGlobalDataSet(getClass()) : null;
	}
	
	/**
	 * Stores dataSet in BaseApplication under the target class resolved from the intent component,
	 * where the target can fetch it by its own class. Any failure, including an intent without a
	 * component, is printed, and the launch still proceeds.
	 */
	public void startActivity(Intent intent, DataSet dataSet) {
		try {
			Class<?> c = Class.forName(intent.getComponent().getClassName());
			if (getApplication() instanceof BaseApplication) {
				((BaseApplication) getApplication()).putGlobalDataSet(c, dataSet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (getApplication() instanceof BaseApplication) {
			((BaseApplication) getApplication()).setPlugIn(null);
		}
		super.startActivity(intent);
	}
	
	/**
	 * Opens the system app-details screen through a "package:" URI. NEW_TASK, NO_HISTORY and
	 * EXCLUDE_FROM_RECENTS keep that screen out of this task and out of recents.
	 */
	protected void goToApplicationDetailsSettings(String packageName) {
		Intent i = new Intent();
		i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		i.putExtra("android.intent.extra.PACKAGE_NAME", packageName);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		i.setData(Uri.parse("package:" + packageName));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); 
		i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(i);
	}
	
	/**
	 * Returns the list built in onCreate itself, so a caller's changes show up here too.
	 */
	protected ArrayList<String> getNotAgreeMustPermissionListForApp() {
		return notAgree_mustPermissionsList;
	}
	
	protected ArrayList<String> getNotAgreOptionPermissionListForApp() {
		return notAgree_optionPermissionsList;
	}

	/**
	 * The button ID is resolved by name on every click; the panel is hidden before the request
	 * starts.
	 */
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == ResourceUtil.getResID(PermissionCheckActivity.this, "id", "permission_checkBtn")) {
			if (permissionNotiLayout != null) {
				permissionNotiLayout.setVisibility(View.GONE);
			}
			requstPermissions();
		}
	}

	
	/**
	 * Lists required and then optional permissions as plain rows. The permission_notAgree_listview
	 * view must exist whenever the notice layout does.
	 */
	protected void showNotAgreePermissionListView() {
		ArrayList<String> arrayList = new ArrayList<String>();
		
		if (notAgree_mustPermissionsList != null && notAgree_mustPermissionsList.size() > 0) {
			arrayList.addAll(notAgree_mustPermissionsList);
		}
		
		if (notAgree_optionPermissionsList != null && notAgree_optionPermissionsList.size() > 0) {
			arrayList.addAll(notAgree_optionPermissionsList);
		}
		
		ArrayAdapter<String> Adapter = new ArrayAdapter<String>(PermissionCheckActivity.this, android.R.layout.simple_list_item_1, arrayList);
		ListView list = (ListView) findViewById(ResourceUtil.getResID(PermissionCheckActivity.this, "id", "permission_notAgree_listview"));
		list.setAdapter(Adapter);
	}
}
