/*
 * Sends a data message upstream to Firebase Cloud Messaging on a background AsyncTask. The
 * caller's Bundle gets a message ID, package name, device identifier and a close flag. Each entry
 * is then copied into a RemoteMessage addressed to the sender ID at fcm.googleapis.com, and the
 * outcome is logged on the main thread.
 */
package com.veltania.pushlib.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.veltania.pushlib.SafeOnLog;

import java.util.Set;

public class CCSUtil {
	public final static String PNS_TYPE_EVENT = "event";
	public final static String PNS_TYPE_RECEIVE = "receive";
	public final static String PNS_TYPE_OPEN = "open";
	private final static String TAG = CCSUtil.class.getSimpleName();

	/**
	 * The synchronized lock covers only creating and starting the task; the background work runs
	 * after the lock is released, and the bundle passed in is modified in place.
	 */
	public synchronized static void sendUpStream(final Context context, final String mSenderId, Bundle bundle) {
		SafeOnLog.d(TAG, "###############SENDER ID : " + mSenderId);
		AsyncTask<Bundle, Void, Boolean> task = new AsyncTask<Bundle, Void, Boolean>() {
			// Set in doInBackground and read in onPostExecute; AsyncTask makes the background
			// writes visible there.
			String mMsgId = "";
			String mPnsType = "";

			@Override
			protected Boolean doInBackground(Bundle... params) {
				Bundle bundle = params[0];
				// sendSeq takes priority over messageId when present; if neither key exists the
				// message ID is null.
				if (bundle.containsKey("sendSeq")) {
					mMsgId = bundle.getString("sendSeq");
				} else {
					mMsgId = bundle.getString("messageId");
				}
				mPnsType = bundle.getString("pnsType");
				bundle.putString("Spns-Authorization", context.getPackageName());
				// Falls back to GetDeviceUUID when getDeviceId returns an empty string.
				String uuid = SystemUtil.getDeviceId(context);
				if (TextUtils.isEmpty(uuid)) {
					uuid = SystemUtil.GetDeviceUUID(context);
				}
				bundle.putString("Spns-Udid", uuid);
				bundle.putString("Connection", "close");

				RemoteMessage.Builder builder = new RemoteMessage.Builder(mSenderId + "@fcm.googleapis.com");
				builder.setMessageId(mMsgId);
				Set<String> dataSet = bundle.keySet();
				for (String key : dataSet) {
					// getString returns null for entries that are not Strings, so only string
					// values carry their content into the message.
					String value = bundle.getString(key);
					SafeOnLog.d(TAG, "key : " + key + ", value : " + value);
					builder.addData(key, value);
				}
				try {
					FirebaseMessaging fm = FirebaseMessaging.getInstance();
					RemoteMessage message = builder.build();
					fm.send(message);
					// true only means send returned without throwing; delivery is not confirmed
					// here.
					return true;
				} catch (Exception e) {
					SafeOnLog.e(TAG, "" + e.getMessage(), e);
				}

				return false;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				SafeOnLog.d(TAG, "sendUpStream : " + mPnsType + " [" + mMsgId + "] " + (result ? "Success" : "Failure"));
			}

		};
		task.execute(bundle);
	}
}
