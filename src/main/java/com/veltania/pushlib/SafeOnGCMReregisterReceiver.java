/*
 * Re-registers the device's FCM token with the push server after a boot that follows an OS version
 * change, or after this app's package is replaced. reregisterGCM makes the decision, and it
 * requires a member number read from push_Info.dat; if that number is empty, nothing happens. When
 * a refresh is due, the current Firebase token is fetched asynchronously, written to regId.dat,
 * and sent to /device/android together with the member number, OS and app versions and device
 * model. onReceive does nothing, so the work runs only when reregisterGCM is called directly.
 */
package com.veltania.pushlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.veltania.pushlib.util.AES256Util;
import com.veltania.pushlib.util.SystemUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SafeOnGCMReregisterReceiver extends BroadcastReceiver implements PushConst {
	public static final String TAG = "SafeOnGCMReregisterReceiver";
	
	PushCoreHttp	mPushCoreHttp;
	/**
	 * reregisterGCM sets these fields and the asynchronous token callback reads them later, so
	 * reregisterGCM must be called first.
	 */
	Context mContext;


	String mSenderId = "";
	String mMemberNo = "";

	public SafeOnGCMReregisterReceiver() {
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
	}

	public void reregisterGCM(final Context context, final Intent intent, String senderId) {
		SafeOnLog.d(TAG, "action:"+intent.getAction());
		mContext = context;
		mSenderId = senderId;

		mMemberNo = getRegisteredMemberNo();

		if(!TextUtils.isEmpty(mMemberNo)) {
			if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
				String curOsVersion = Build.VERSION.RELEASE;
				String oldOsVersion = getRegisteredOsVersion();
				// A different stored OS version, or a missing one, triggers a new token
				// registration.
				if (!curOsVersion.equals(oldOsVersion)) {
					SafeOnLog.d(TAG, "OsVersionUpgraded : " + oldOsVersion + "->" + curOsVersion);
					getFirebaseInstanceToken();
				}
			} else if ("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction())) {
				try {
					// PACKAGE_REPLACED arrives for any package, so the package in the data URI is
					// compared with this app's own; a missing data URI throws and is only printed.
					String pkgName = intent.getData().getSchemeSpecificPart();
					if (SystemUtil.getPackageName(context).equals(pkgName)) {
						getFirebaseInstanceToken();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if ("android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction())) {
				try {
					getFirebaseInstanceToken();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The token is fetched asynchronously. The callback writes it to regId.dat and then registers
	 * it, even if the write failed.
	 */
	private void getFirebaseInstanceToken(){
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(Task<String> task) {
						if (!task.isSuccessful()) {
							SafeOnLog.w(TAG, "getInstanceId failed", task.getException());
							return;
						}

						// Get new token
						String token = task.getResult();
						SafeOnLog.d(TAG, "getInstanceId :" + token );

						if(token != null && !token.isEmpty()) {

							try {
								SafeOnLog.d(TAG, "setPushToken:" + token );
								FileOutputStream fosRegId = mContext.openFileOutput("regId.dat", Context.MODE_PRIVATE);
								fosRegId.write(token.getBytes());
								fosRegId.close();
							} catch (IOException e) {
								SafeOnLog.e(TAG, "getFirebaseInstanceToken:"+e.getMessage(), e);
							}

							registerInBackgroundAndRegPushService(token);
						}
					}
				});
	}

	private void registerInBackgroundAndRegPushService(final String token) {

		SafeOnLog.d(TAG, "registerInBackgroundAndRegPushService");

		// doInBackground does nothing, so the request is built and issued in onPostExecute on the
		// main thread.
		new AsyncTask<Void, Void, Void>(){
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mPushCoreHttp = new PushCoreHttp(mContext);
				String regId = token;
				String model = Build.MODEL;
				String applicationVer = "";
				String osVer = "";
				try{
					applicationVer = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
				}catch(PackageManager.NameNotFoundException e){
					SafeOnLog.e(TAG, "registerInBackgroundAndRegPushService:"+ e.getMessage(), e);
				}
				osVer = SystemUtil.getOSVersion();

				SafeOnLog.d(TAG, "regPushService-------------------");

				Map<String, String> HTTPParam = new HashMap<String, String>();
				HTTPParam.put("memberNo", mMemberNo);
				HTTPParam.put("pushToken", regId);
				HTTPParam.put("osVer", osVer);
				HTTPParam.put("applicationVer", applicationVer);
				HTTPParam.put("model", model);

				mPushCoreHttp.request("/device/android", HTTPParam);
			}
		}.execute();
	}

	/**
	 * Reads up to 5120 bytes of push_Info.dat in one read, decrypts Base64 content with an
	 * AES256Util built from the device UUID, and returns the first comma-separated field. Any
	 * failure, including a missing file, returns an empty result, which stops reregisterGCM.
	 */
	private String getRegisteredMemberNo() {
		String registeredMemberNo = "";

		String pushInfo = "";
		byte[] inBuf = new byte[5120];

		try
		{
			FileInputStream fin = mContext.openFileInput("push_Info.dat");
			int rsize = fin.read(inBuf);
			fin.close();

			if (rsize > 0) {
				pushInfo = new String(inBuf, 0, rsize);
				SafeOnLog.d(TAG, "Read save data (ORG): " + pushInfo);

				String deviceId = SystemUtil.GetDeviceUUID(mContext);
				AES256Util crypto = new AES256Util(deviceId);

				if (crypto.isBase64(pushInfo)) {
					pushInfo = crypto.decrypt(pushInfo);
				}
			}

			String[] saveData = pushInfo.split(",");
			if (saveData.length > 0) {
				registeredMemberNo = saveData[0];
			}

		}
		catch (Exception e)
		{
		}

		return registeredMemberNo;
	}

	/**
	 * Uses the same read pattern on version_Info.dat without decryption and returns the first
	 * comma-separated field, or an empty result on any failure.
	 */
	private String getRegisteredOsVersion() {

		String registeredOsVersion = "";

		String pushInfo = "";
		byte[] inBuf = new byte[5120];

		try
		{
			FileInputStream fin = mContext.openFileInput("version_Info.dat");
			int rsize = fin.read(inBuf);
			if (rsize > 0)
				pushInfo = new String(inBuf, 0, rsize);

			fin.close();

			String[] saveData = pushInfo.split(",");
			if (saveData.length > 0) {
				registeredOsVersion = saveData[0];
			}

		}
		catch (Exception e)
		{
		}

		return registeredOsVersion;
	}
}
