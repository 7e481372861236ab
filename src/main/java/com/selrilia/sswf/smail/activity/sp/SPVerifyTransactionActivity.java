/*
 * Lets the user confirm a transaction with a six-character easy password and returns the server's
 * answer to the calling screen. Confirm checks the length, shows a loading bar and builds common
 * login parameters on a worker thread, which passes them to a main-thread Handler. The handler
 * adds fields that differ between guest and member users and sends the verification request. On
 * success the decoded result goes back with RESULT_OK and the screen finishes; on failure an alert
 * is shown and the password field is cleared, and Back or Cancel returns RESULT_CANCELED.
 * serialNum and guestYn come from the launching intent and are read later by the handler.
 */
package com.selrilia.sswf.smail.activity.sp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.client.android.result.ResultHandlerFactory;
import com.package_.PushTokenStore;
import com.package_.PushListener;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.net.NetConstants;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SPVerifyTransactionActivity extends SmailBaseFragmentActivity implements PushListener {

	/**
	 * Message code that carries the built parameters from the worker thread to the handler.
	 */
	private static final int HANDLER_REFAC_LOGIN_DROP = 1;
	/**
	 * Worker thread that builds the login parameters; the handler interrupts it and clears the
	 * reference after using its message.
	 */
	private Thread 			m_DataThread = null;
	private String 			serialNum, guestYn;
	private Handler 		mHadler;
	private Topbar  mTitleBar;
	private SBSecureEditText mEasyPasswd = null;
	private SmailApplication mApp;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.activity_salimi_verify_transaction);
	    
	    mApp = (SmailApplication)getApplication();
	    
		// intent 자료 수신
		if(getIntent() != null)
		{
			// getStringExtra gives null for a missing extra, which sends guestYn to the member
			// branch in the handler because the check is done with "".equals(guestYn).
			serialNum = getIntent().getStringExtra(NetConstants.decode(""));
			guestYn = getIntent().getStringExtra(ResultHandlerFactory.a(""));
		}
		
		mEasyPasswd = (SBSecureEditText)findViewById(R.id.SecureEasyPasswd);
		
		// 타이틀 setting
		mTitleBar = new Topbar(this);
		mTitleBar.setInitOneShotLeft(this, NetConstants.decode(""), new Topbar.OnTopClickListener(){
			@Override
			public void onLeftClick() {
				onBackPressed();
			}
			@Override
			public void onRightClick() {
			}});
		
		// button
		findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);
		findViewById(R.id.Lienar_Cancle_Button).setOnClickListener(this);

		// Handler(Callback) binds to the looper of the thread that creates it, here the UI thread
		// in onCreate, so the request below is sent from the UI thread rather than the worker
		// thread.
		mHadler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch(msg.what)
				{
				case HANDLER_REFAC_LOGIN_DROP:
					JSONObject obj = (JSONObject)msg.obj;
					try {
						
						// When Constants.isCodeGuard is set, two extra fields are added before the
						// user-specific ones.
						if (Constants.isCodeGuard) {
							obj.put(SHBSharedPlatform.decode(""),AppCustomContextHelper.decode(""));
							obj.put(SHBSharedPlatform.decode(""), "");
						}
						JSONObject sp = mApp.getSPInfo();
						// Guest branch: adds the device phone number, a value from the app's SP
						// info and the URL-encoded serial number. The member branch takes two
						// values from the SHSPUser singleton and sends the raw serial.
						if("".equals(guestYn)) {
							
							String userPhone = UtilMethod.getPhoneNumber(getContext());
							
							obj.put(AppCustomContextHelper.decode(""), userPhone);
							obj.put(SHBSharedPlatform.decode(""), sp.optString(AppCustomContextHelper.decode("")));
							
							obj.put(SHBSharedPlatform.decode(""), "");
							obj.put(AppCustomContextHelper.decode(""), "");
							try {
								// If encoding throws UnsupportedEncodingException, the exception
								// is dropped and the serial field is left out of the request.
								String sTMP = URLEncoder.encode(serialNum, "");
								obj.put(SHBSharedPlatform.decode(""), sTMP);
							} catch (UnsupportedEncodingException e) {
							}
							
						}
						else {
							obj.put(AppCustomContextHelper.decode(""), "");
							obj.put(SHBSharedPlatform.decode(""), SHSPUser.instance().getString(AppCustomContextHelper.decode("")));
							obj.put(SHBSharedPlatform.decode(""), SHSPUser.instance().getString(AppCustomContextHelper.decode("")));
							obj.put(SHBSharedPlatform.decode(""), serialNum);
						}
						
						requestVerifyPinCheckServiceSP(obj);
						
					} catch (JSONException e) {
					}
					if(m_DataThread != null)
					{
						m_DataThread.interrupt();
						m_DataThread = null;
					}
					break;
				}
				// Returning false lets the Handler's own handleMessage run after this callback.
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Lienar_Confirm_Button:
			requestEasyLogin();
			break;
		case R.id.Lienar_Cancle_Button:
			onBackPressed();
			break;
		}
	}

	/**
	 * Nests a header object and the built payload under two keys and posts them to
	 * SmailConst.getNEXTURL().
	 */
	private void requestVerifyPinCheckServiceSP(JSONObject obj) {
		try {

			JSONObject header = new JSONObject();
			header.put(ResultHandlerFactory.a(""), NetConstants.decode(""));
			
			JSONObject params = new JSONObject();
			params.put("", header);
			params.put("", obj);
			
			DataRequest service = new DataRequest();
			service.setRequestListener(new DataRequestListener() {
				
				@Override
				public void onSuccessDataService(JSONObject jsonObject)
				{
					JSONObject body = jsonObject.optJSONObject("");

					Intent in = new Intent();
					
					// Reads a URL-encoded field first; if it is empty, the value comes from a
					// second field used as is. Either way it is returned under the first field's
					// key.
					String sData = body.optString(RequestInfo.xorDecode(""));
					
					if( TextUtils.isEmpty(sData) )
					{
						sData = body.optString(SBCertUtil.decode(""));
					}else
					{
						// URL 인코딩된 값이므로 디코딩
						try 
						{
							sData = URLDecoder.decode(sData, "");
						} catch (UnsupportedEncodingException e) {
						}
					}
					
					in.putExtra( RequestInfo.xorDecode(""), sData );
					
					setResult(RESULT_OK,in);
					finish();
				}
				
				@Override
				public void onFailDataService(JSONObject jsonObject) {
					try {
						// The alert message is built by formatting two fields of the failed
						// response. Dismissing the alert closes the loading bar, and the password
						// field is cleared whatever happens to the alert.
						alert.showCustomAlert(SBCertUtil.decode(""), String.format(RequestInfo.xorDecode(""), 
								jsonObject.optString(SBCertUtil.decode("")), jsonObject.optString(RequestInfo.xorDecode(""))), "", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								closeLoadingBar();
							}
							
						}, "", null, false,false,false);
					} catch (Exception e) {
					}
					UtilMethod.clearEditText(mEasyPasswd);
				}
				
				@Override
				public Context getContext() {
					return null;
				}
			});
			service.requestJson(SmailConst.getNEXTURL(), params);

		} catch (JSONException e) {
			System.out.println(ResultHandlerFactory.a(""));
		}
	}
	
	/**
	 * 입력한 간편비밀번호 유효성 검사
	 */
	private boolean verifyPassword(String pwd) {
		// Only a non-null value of exactly 6 characters passes, so "12345" and "1234567" are both
		// rejected.
		if(pwd == null) {
			return false;
		}
		if(pwd.length() == 6) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 간편비밀번호 입력
	 */
	private void requestEasyLogin() {
		//간편비밀번호 체크
		if (!verifyPassword(mEasyPasswd.getDumyData())) {
			// A bad length shows an alert, empties the field and returns before the loading bar or
			// the worker thread starts.
			alert.showCustomAlert(NetConstants.decode(""), ResultHandlerFactory.a(""));
			UtilMethod.clearEditText(mEasyPasswd);
			return;
		}
		// 데이터로딩
	    showLoadingBar();
	    
	    m_DataThread = new Thread(new Runnable()
		{
			@Override
			public void run() 
			{
				try
				{
					JSONObject params = new JSONObject();
					LoginUtils.addAndroidCommonParams(params, getContext());
					LoginUtils.addLoginAfterParams(params, getLoginInfo());
					// The password is sent in its encrypted form from getEncData, while the length
					// check above uses getDumyData.
					params.put(PushTokenStore.decode(""), mEasyPasswd.getEncData());
					LoginUtils.addDataSetKTB(params, getContext());
					Message msg = Message.obtain();
					msg.what = HANDLER_REFAC_LOGIN_DROP;
					msg.obj = params;
					mHadler.sendMessage(msg);
				} catch (Exception e)
				{
					// If building the parameters throws, a popup is shown and no message is sent
					// to the handler.
					LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), USIMResult.decode(""), null);
				}
			}
		});
	    
	    m_DataThread.start();
	}
	
	@Override
	public void onBackPressed() {
		Intent intent=new Intent();
		// RESULT_CANCELED is set before super.onBackPressed() finishes the activity, so the caller
		// receives it.
		setResult(RESULT_CANCELED, intent);
	
		super.onBackPressed();
	}
}
