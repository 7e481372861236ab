/*
 * On a matching broadcast it sets up notification channels once on Android O and newer, then
 * asynchronously asks Firebase Messaging for the current token. When a non-empty token arrives it
 * posts device and version details with the token to the server; on success it saves the version
 * info, OS release and token in SWPreference and writes the token to a private file. onReceive
 * assigns mContext and service before requesting the token, because both the Firebase callback and
 * the request's success callback read them later. The two stages sit in separate try blocks, so a
 * failure while setting up channels does not stop the token request.
 */
package com.selrilia.sswf.smail.Gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selrilia.sswf.common.component.push.PushEvent;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.data.preference.SWPreference;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.SmailUnsupportException;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceConst;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  버전 및 디바이스 정보 요청 리시버
 *
 */
public class UpdateReceiver extends BroadcastReceiver
{
	/**
	 * Holds the two boolean flags that record whether the channels have already been created.
	 */
	private UsePreference mPreference;

	/** notification channel */
	private static NotificationChannel mChannel;


	/** Http 요청 번호 */
	private static final int REQ_TOKENREFRESH = 10003;
	
	/** context */
    private Context mContext;
    
    /** fcm token */
    private String mFcmToken;
    
    /**
     * Created in onReceive and used later from the Firebase completion callback.
     */
    private UpdateDataService service;


	/**
	 * Notification Channel 생성
	 */
	private void setNotificationChannel(String strData, Context mcontext) {
		int importance = 0;

		NotificationManager notificationManager = (NotificationManager)mcontext.getSystemService(DataServiceMySmile.decodeMySmileText(""));

		// A timestamp is appended to each channel id, so every setup run creates ids not used
		// before and the new channels take the sound and attributes set below.
		Calendar cal = Calendar.getInstance();
		Date currentTime = cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(PushEvent.decodePushText(""));
		String szCurrTime = sdf.format(currentTime);

		// Each matching branch builds the channel with IMPORTANCE_HIGH and its own id, name and
		// description.
		if (strData.equals(DataServiceMySmile.decodeMySmileText(""))) {
			importance = NotificationManager.IMPORTANCE_HIGH;
			mChannel = new NotificationChannel(PushEvent.decodePushText("") + szCurrTime, DataServiceMySmile.decodeMySmileText(""), importance);
			mChannel.setDescription(PushEvent.decodePushText(""));

		}
		else if (strData.equals(DataServiceMySmile.decodeMySmileText(""))) {
			importance = NotificationManager.IMPORTANCE_HIGH;
			mChannel = new NotificationChannel(PushEvent.decodePushText("") + szCurrTime, DataServiceMySmile.decodeMySmileText(""), importance);
			mChannel.setDescription(PushEvent.decodePushText(""));

		}
		else if(strData.equals(DataServiceMySmile.decodeMySmileText(""))) {
			importance = NotificationManager.IMPORTANCE_HIGH;
			mChannel = new NotificationChannel(PushEvent.decodePushText("") + szCurrTime, DataServiceMySmile.decodeMySmileText(""), importance);
			mChannel.setDescription(PushEvent.decodePushText(""));

		}
		else if(strData.equals(DataServiceMySmile.decodeMySmileText(""))){
			importance = NotificationManager.IMPORTANCE_HIGH;
			mChannel = new NotificationChannel(PushEvent.decodePushText("") + szCurrTime, DataServiceMySmile.decodeMySmileText(""), importance);
			mChannel.setDescription(PushEvent.decodePushText(""));
		}


		// APP별 Raw Path
		Uri uri = null;

		// APP별 NotifySound 설정
		uri = Uri.parse(DataServiceMySmile.decodeMySmileText("") + SystemInfo.getPackageName(mcontext) + "" + UtilMethod.getRawItem(PushEvent.decodePushText("")));

		// setSound takes audio attributes; these mark the sound as a notification sonification.
		AudioAttributes att = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();

		// 채널에 속성 추가
		mChannel.setSound(uri, att);
		mChannel.enableVibration(false);

		// onReceive calls this method four times, once for each channel type.
		notificationManager.createNotificationChannel(mChannel);
	}


    /**
     * BroadcastReceiver메소드
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
    	mContext = context;

        // getAction is dereferenced directly, so the intent must carry an action.
        if (intent.getAction().equals(DataServiceMySmile.decodeMySmileText("")))
        {
			try
			{
				service = new UpdateDataService();

				// NotificationChannel exists only from Android O, so older versions skip channel
				// setup entirely.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
					mPreference = new UsePreference();
					mPreference.LoadConfig(context);

					// 최초 채널생성 여부 체크 값 모두 일치시 시작 채널 생성 안함
					if (mPreference.getBooleanValue("") == false || mPreference.getBooleanValue("") == false) {
						// Runs if either flag is false; every existing channel is deleted first,
						// so only the four channels created below remain.
						NotificationManager nm = (NotificationManager) context.getSystemService(PushEvent.decodePushText(""));

						List<NotificationChannel> mlistNotiChnl = nm.getNotificationChannels();

						if (mlistNotiChnl != null) {
							for (int i = 0; i < mlistNotiChnl.size(); i++) {
								// 기존 채널 삭제
								nm.deleteNotificationChannel(mlistNotiChnl.get(i).getId());
							}
						}

						// 채널 최초 생성
						setNotificationChannel(DataServiceMySmile.decodeMySmileText(""), context);
						setNotificationChannel(PushEvent.decodePushText(""), context);
						setNotificationChannel(DataServiceMySmile.decodeMySmileText(""), context);
						setNotificationChannel(PushEvent.decodePushText(""), context);

						// 채널 생성 완료 표시
						mPreference.setBooleanValue("", true);
						// Setting both flags to true makes later broadcasts skip the deletion and
						// recreation.
						mPreference.setBooleanValue("", true);
					}
				}
			}catch(Exception e)
			{

			}

			// Kept in its own try block, so the token request still runs when channel setup
			// throws.
			try {
				getFirebaseInstanceToken();
			}catch(Exception e)
			{

			}
        }
    }

	/**
	 * Firebase Instance Token Request
	 */
	private void getFirebaseInstanceToken() {
		// Asynchronous: onComplete runs after onReceive has returned, using the fields that
		// onReceive stored.
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(Task<String> task) {
						// A failed task ends silently, so no version request is sent and nothing
						// is retried here.
						if (!task.isSuccessful()) {
							return;
						}

						// Get new FCM registration token
						String token = task.getResult();
						// Only a non-null, non-empty token triggers the server request.
						if(token  != null && !token.isEmpty())
						{
							service.requestStartVersionCheck(token,mContext);
						}
					}
				});
	}
    
    /**
     * 버전정보 체크 서비스 클래스
     *
     */
    public class UpdateDataService
    {
    	/**
    	 * 버전정보체크를 위한 요청
    	 * 
    	 * @param fcmToken
    	 * @param context
    	 */
    	public void requestStartVersionCheck(String fcmToken, Context context)
    	{
    		// Stored in the outer field so the success callback can save this token once the
    		// request completes.
    		mFcmToken = fcmToken;
    		
    		try 
    		{	
    			// The request body is a JSON object with a header object and a body object; the
    			// body carries the device id from SystemInfo.getUUID2, the FCM token, the OS
    			// release and the prefixed app version name.
    			JSONObject param = new JSONObject();
    			
    			JSONObject headerObj 	= new JSONObject();
    			headerObj.put(SmailUnsupportException.decodeUnsupportText(""), RegisterServiceConst.decodeConstText(""));

				JSONObject bodyObj 		= new JSONObject();    		
    			bodyObj.put(SmailUnsupportException.decodeUnsupportText(""), RegisterServiceConst.decodeConstText(""));
    			bodyObj.put("", SmailUnsupportException.decodeUnsupportText(""));
    			bodyObj.put(RegisterServiceConst.decodeConstText(""), SystemInfo.getUUID2(context));
    			bodyObj.put(SmailUnsupportException.decodeUnsupportText(""), fcmToken);
    			bodyObj.put(RegisterServiceConst.decodeConstText(""), Build.VERSION.RELEASE);
    			bodyObj.put(SmailUnsupportException.decodeUnsupportText(""), RegisterServiceConst.decodeConstText("") + SystemInfo.getVersionName(context));
    			
    			param.put("", headerObj);
    			param.put("", bodyObj);
    	            			
                DataRequest dataRequest = new DataRequest(); 
                dataRequest.setRequestListener(new DataRequestListener() 
                {
                    @Override
                    public Context getContext() 
                    {
                        // DataRequest receives no context from this listener.
                        return null;
                    }

                    // Failures are ignored, so neither the preferences nor the token file are
                    // updated.
                    @Override
                    public void onFailDataService(JSONObject jsonObject) 
                    {
                    }

					@Override
					public void onSuccessDataService(JSONObject jsonObject)
					{
						try
						{
							// 버전정보 및 디바이스정보 SharedPreferences 저장
							SWPreference preference = new SWPreference(mContext);
							String versionInfo = CheckLogic.decodeCheckLogicText("") + SystemInfo.getVersionName(mContext);
							String deviceOsVersion = Build.VERSION.RELEASE;

							preference.putData(DataBinder.decodeBinderText(""), versionInfo);
							preference.putData(DataBinder.decodeBinderText(""), deviceOsVersion);
							preference.putData(CheckLogic.decodeCheckLogicText(""), mFcmToken);
							
							if(mFcmToken != null && !mFcmToken.isEmpty()) 
							{
								// MODE_PRIVATE replaces the file's contents, so the file holds
								// only the latest token; I/O errors are swallowed by the catch
								// below.
								FileOutputStream fos = mContext.openFileOutput("", Context.MODE_PRIVATE);
								fos.write(mFcmToken.getBytes());
								fos.close();
							}
						}
						catch(Exception e)
						{
						}
					}
                });
                dataRequest.requestJson(SmailConst.getNEXTURL(), param);
			}
    		catch (JSONException e) 
    		{
    			// If building the JSON fails, only a message is printed and no request is sent.
    			System.out.println(SmailUnsupportException.decodeUnsupportText(""));
    		}
    	}
    }
}
