/*
 * Handles a polling broadcast by starting a daily version check. onReceive keeps the context,
 * shows toasts and logs, then builds the inner SmailIntroDataService with the receiver itself as
 * listener and calls requestStartVersionCheck. That method asks Firebase for a push token in the
 * background and reads the last stored token. It then builds a DataSet of request parameters and
 * uses SWPreference entries to send a versioned request at most once per calendar day. It finally
 * re-registers the local token alarm, while the listener callbacks here only print a line.
 */
package com.selrilia.sswf.smail.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.package_.ForegroundChecker;
import com.package_.PushTokenStore;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.preference.SWPreference;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import java.io.FileOutputStream;

/**
 * Acts both as the broadcast entry point and as the DataServiceListener the inner service reports
 * to, so the service reaches the Android context through getContext.
 */
public class SmailPollingReceive extends BroadcastReceiver
		implements DataServiceListener {

	// 액션스트링
	public static final String ACTION_SMAILPOLLING_RECEIVE = "";
	
	/**
	 * Replaced with a new instance on every broadcast.
	 */
	private SmailIntroDataService service;
	
	// Context
	private Context pcontext;
	/**
	 * Request code passed to requestXDAData so this version request can be told apart from other
	 * requests on the same listener.
	 */
	private static final int REQ_VERSION = 10001;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.pcontext = context;
		System.out.println(ForegroundChecker.decode(""));
		Toast.makeText(context, SHBSharedPlatform.decode(""),
				Toast.LENGTH_SHORT).show();
		Log.d(ForegroundChecker.decode(""),SHBSharedPlatform.decode(""));
		Log.d(ForegroundChecker.decode(""),SHBSharedPlatform.decode(""));
		System.out.println(ForegroundChecker.decode(""));
		Toast.makeText(context, SHBSharedPlatform.decode(""),
				Toast.LENGTH_SHORT).show();

		// The inner class is non-static, so it also holds this receiver as its outer instance.
		service = new SmailIntroDataService(this);
		service.requestStartVersionCheck();
		Log.d(ForegroundChecker.decode(""),SHBSharedPlatform.decode(""));
	}

	/**
	 * A failed request is only printed: nothing retries it and no stored date is rolled back, so a
	 * day already recorded stays recorded.
	 */
	@Override
	public void onFailDataService(RequestEvent event) {
		System.out.println(SHBSharedPlatform.decode(""));
		
	}

	/**
	 * Returns null if called before onReceive has run.
	 */
	@Override
	public Context getContext() {
		return this.pcontext;
	}

	@Override
	public void onCompleteDataService(RequestEvent event) {
		System.out.println(SHBSharedPlatform.decode(""));
	}
	
	public void onCompleteSmartSafe() {
		System.out.println(ForegroundChecker.decode(""));
	}
	
	public class SmailIntroDataService extends DataServiceWrapper {
		
		/**
		 * Holds the token read from PushTokenStore; the Firebase callback may overwrite it later,
		 * after the daily comparison has already used it.
		 */
		public String fcmToken = "";
		
	    public SmailIntroDataService(DataServiceListener listener) {
	        super(listener);
	    }
	    
	    public void requestStartVersionCheck(){
	    	try{
				// getToken returns at once and the listener runs later, so the code below never
				// waits for this result.
				FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(Task<String> task) {
						try{
							// A failed or empty token result leaves the file and fcmToken
							// unchanged.
							if(!task.isSuccessful()){
								return;
							}
							
							String result = task.getResult();
							if(result == null || result.isEmpty()){
								return;
							}
							fcmToken = result;

							// Mode 0 is Context.MODE_PRIVATE, so each write replaces the whole
							// file with the newest token bytes.
							FileOutputStream data = getContext().openFileOutput("", 0);
							data.write(result.getBytes());
							data.close();
						}catch(Exception e){}
					}
				});
			}catch(Exception e){}
			// The answer above comes only after this method: compare and store the token the push client last received.
			fcmToken = PushTokenStore.getToken(getContext());
	        
	        DataSet universal = new DataSet(ViewFinder.decode(""));
	    	universal.setData(USIMResult.decode(""), ViewFinder.decode(""));
	        universal.setData(USIMResult.decode(""), ViewFinder.decode(""));
	        // The current app version name is sent with every request built from this DataSet.
	        universal.setData(USIMResult.decode(""), SystemInfo.getVersionName(getContext()));
	        
	        SWPreference pref = new SWPreference(getContext());
	        System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        pref.putData(ViewFinder.decode(""), USIMResult.decode(""));
	        System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        pref.putData(ViewFinder.decode(""), "");
	        pref.putData(USIMResult.decode(""), "");
	        System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        
	        // Only checked once per day
	        if(!pref.getString(ViewFinder.decode("")).equals(UtilDate.getToday())){
	        	System.out.println(USIMResult.decode("") + pref.getString(ViewFinder.decode("")));
	        	System.out.println(USIMResult.decode("") + pref.getString(ViewFinder.decode("")));
	        	System.out.println(USIMResult.decode("") + pref.getString(ViewFinder.decode("")));
	        	System.out.println(USIMResult.decode("") + pref.getString(ViewFinder.decode("")));
	        	// Send the full parameters when the app version, OS version or FCM token changed
	        	if(!pref.getString(USIMResult.decode("")).equals(ViewFinder.decode("") + SystemInfo.getVersionName(getContext())) ||
	        			!pref.getString(USIMResult.decode("")).equals(Build.VERSION.RELEASE) ||
	        			!pref.getString(ViewFinder.decode("")).equals(fcmToken)){
	        		// The common and polling parameters are added only when a change was detected,
	        		// so an unchanged day sends the smaller parameter set.
	        		LoginUtils.addAndroidCommonParamsService(universal, getContext());
	        		LoginUtils.addPollingParams(universal, getContext());
	        		
	        		// Stored in the same prefixed form it is compared against above, so an
	        		// unchanged version matches the next time.
	        		pref.putData(USIMResult.decode(""), ViewFinder.decode("") + SystemInfo.getVersionName(getContext()));
		        	pref.putData(USIMResult.decode(""), Build.VERSION.RELEASE);
		        	
		        	pref.putData(ViewFinder.decode(""), fcmToken);
	        	}
	        	// Today is recorded whether or not anything changed. For example, a second
	        	// broadcast on the same day skips this whole block.
	        	pref.putData(USIMResult.decode(""), UtilDate.getToday());
	        	System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        	System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        	System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        	System.out.println(ViewFinder.decode("") + pref.getString(USIMResult.decode("")));
	        
	        	universal.addData(ViewFinder.decode(""), "");
	        	
	        	UsePreference usePref = new UsePreference();
				// LoadConfig must run before getValue, or the gating value below is not read from
				// the stored configuration.
				usePref.LoadConfig(getContext());
				if (!"".equals(usePref.getValue(""))) {
					// The result arrives through onCompleteDataService or onFailDataService with
					// REQ_VERSION as the request code.
					requestXDAData(com.selrilia.sswf.smail.SmailConst.getURL(""), USIMResult.decode(""), ViewFinder.decode(""), null, universal, REQ_VERSION);
				}
	        }
	        
			// The alarm is removed and registered again on every call, including days when the
			// daily block was skipped.
			Utils.removeLocalTokenAlarmService(getContext());
			Utils.regLocalTokenAlarmService(getContext());
	    }
	}
}
