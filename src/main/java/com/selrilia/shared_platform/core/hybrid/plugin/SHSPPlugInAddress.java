/*
 * Lets a page pick a contact's phone number. The page passes the names of its success and failure
 * functions; the plugin checks READ_CONTACTS, opens the system phone picker through
 * SHSPSDummyFragment and handles the chosen entry in onActivityResult. A Korean mobile number
 * reaches the success function as dataBody.userName and dataBody.userAddress. Any other number, or
 * any error while reading the row, reaches the failure function with dataBody.message. The two
 * function names are kept in fields, so each call replaces those from the previous one.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.core.permission.Permission;
import com.selrilia.shared_platform.core.permission.PermissionListener;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 연락처 주소록 Plugin
 * 
 */
public class SHSPPlugInAddress extends SHSPPlugin implements SHSPSDummyFragment.OnActivityResult {

	private String mSuccess;
	private String mFail;

	public SHSPPlugInAddress(SHSPHybridView ownerView) {
		super(ownerView);
	}
	
	@JavascriptInterface
	public void getUserAddressInfo(String sNext, String fNext) {

		mSuccess = sNext;
		mFail = fNext;

		// Only a grant starts the picker.
		Permission permission = new Permission(_ownerView.getContext());
		permission
				.setPermissions(Manifest.permission.READ_CONTACTS)
				.setNeedAppExit(true)
				.setPermissionListener(new PermissionListener() {
					@Override
					public void onPermissionGranted() {
						intentAddress();
					}

					@Override
					public void onPermissionDenied(
							ArrayList<String> arrayList) {
						// Neither mSuccess nor mFail is called on denial; only the settings notice
						// is shown.
						try {
							Permission permission = new Permission(_ownerView.getContext());
							permission.permissionSettingInfo(Manifest.permission.READ_CONTACTS, null);
						} catch (Exception _e) {
							SHSPLog.trace(_e);
						}
					}
				}).check();

	}

	private void intentAddress() {

		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);

		// Request code 0 matches the check in onActivityResult; the result comes back to this
		// object through OnActivityResult.
		SHSPSDummyFragment sdf = new SHSPSDummyFragment(this);
		sdf.startActivityResult(_ownerView.getContext(), intent, 0);

	}

	private boolean isValidCellPhoneNumber(String number){
		boolean returnValue = false;
		// Accepts 010 to 019, then any run of '-', ')' or spaces, a 3-4 digit block, optional '-'
		// or spaces and a 4-digit block, with outer spaces allowed. '010-1234-5678' and
		// '01012345678' match; '02-123-4567' and '+82 10-1234-5678' do not.
		String regex = "^\\s*(010|011|012|013|014|015|016|017|018|019)(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(number);
		if(m.matches()) {
			returnValue = true;
		}
		return returnValue;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {

		// A null data Intent or another request code ends here with no page callback.
		if ( requestCode == 0 && dataIntent != null) {


			JSONObject resultObject = new JSONObject();
			JSONObject headerObject = new JSONObject();
			JSONObject bodyObject = new JSONObject();

			try {

				// bodyObject is attached before it is filled; resultObject holds the same
				// instance, so the later puts appear in the delivered result.
				resultObject.put("dataHeader", headerObject);
				resultObject.put("dataBody", bodyObject);

				Uri uri = dataIntent.getData();

				String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
				Cursor cursor = _ownerView.getContext().getContentResolver().query(uri, projection, null, null, null);
				// Only the first row is read; a null or empty cursor throws below and ends as a
				// failure in the catch block.
				cursor.moveToFirst();

				String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

				boolean isCell = this.isValidCellPhoneNumber(phone);

				// A number that isn't a mobile number fails with the localized
				// shsp_phone_adress_empty message.
				if (!isCell) {
					bodyObject.put("message", _ownerView.getContext().getString(
							SHSPCommonUtil.getStringID("shsp_phone_adress_empty")));
					this.callback(mFail, resultObject);
				} else {
					bodyObject.put("userName",name );
					bodyObject.put("userAddress",phone );
					this.callback(mSuccess, resultObject);
				}

			} catch (Exception e) {
				try {
					// A null exception message leaves no message key, since put with a null value
					// removes the key.
					bodyObject.put("message", e.getMessage());
				} catch ( JSONException je ) {
					// Do Nothing
				}
				this.callback(mFail, resultObject);
			}
		}
	}



}
