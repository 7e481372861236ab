/*
 * Shows a one-time-password entry panel: a title, a manual-input check box and a container that
 * holds one of three input sub-layouts. The caller first calls initializeSmartOTPInputLayout. That
 * method uses the issuer flag and the auto flag to pick a sub-layout class, and
 * setSmartOTPInputLayout builds that class by reflection or reuses the child already shown.
 * Clicking the check box sends a switch request to SBSmartOTPDataService, after a confirmation
 * alert when turning manual off. The reply comes back through onCompleteDataService or
 * onFailDataService and rebuilds the panel. The message map and the two focus neighbours are kept
 * here and passed to each new sub-layout.
 */
package com.selrilia.sswf.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.sswf.common.dataservice.SBSmartOTPDataService;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class SBSmartOTPLayout extends LinearLayout implements DataServiceListener {
	/**
	 * Logger tagged with this class; setSmartOTPInputLayout uses it to record reflection failures.
	 */
	private Logger	log = new Logger(getClass(), Constants.LOG_LEVEL);
	private AlertUtil alert = null;
	private View mRootView;
	private CheckBox mCheckBox = null;
	private SBSmartOTPInputLayout mSmartOTPInputLayout = null;
	/**
	 * Starts as true but is overwritten by initializeSmartOTPInputLayout and by each switch
	 * response.
	 */
	private boolean mIsShinhanBankIssure = true;
	/**
	 * The focus neighbours are stored so that a later swap started by a server response can pass
	 * the same neighbours to the new sub-layout.
	 */
	private View mNextFocusUpView = null;
	private View mNextFocusDownView = null;
	/**
	 * Maps message keys to display text; this panel and the current sub-layout read it with get,
	 * so a missing key yields null text.
	 */
	private HashMap<String, String> mGlobalMessages = null;
	
	public enum TYPE {
		SHINHANBANK_AUTOMATIC, SHINHANBANK_MANUALLY, OTHERBANK_MANUALLY
	}

	public SBSmartOTPLayout(Context context)
    {
        super(context);
        this.initialize(context);
    }

    public SBSmartOTPLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.initialize(context);
    }

    @SuppressLint("NewApi")
	public SBSmartOTPLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.initialize(context);
    }
    
    /**
     * Builds the view tree and the default messages once per instance; each of the three
     * constructors ends here.
     */
    private void initialize(Context context) {
    	this.alert = new AlertUtil(getContext());
    	
    	LayoutInflater layoutInflater = (LayoutInflater)getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// With a non-null root, inflate attaches the layout to the wrapper and returns the wrapper
		// itself, so mRootView is that LinearLayout, not the layout's own top view.
		this.mRootView = layoutInflater.inflate(
				ResourceUtil.getResID(context, "layout", "sswf_smart_otp_layout"), 
				linearLayout);
		
		this.addView(this.mRootView);

		this.mCheckBox = (CheckBox) this.mRootView.findViewById(
				ResourceUtil.getResID(context, "id", "sswf_smartOTP_checkBox"));
		this.mCheckBox.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				// A CheckBox toggles itself before its click listener runs, so this reads the new
				// state: true means the user has just chosen manual input.
				boolean isMunualInputSelected = mCheckBox.isChecked();
				
				if( isMunualInputSelected == false ){
					showInfoChangeAutoOTP();
					return;
				}
				
				// Checked: the request asks for auto mode false. Unchecked: the request runs only
				// after the alert is confirmed, and then asks for true.
				requestChangeAutoOTP();
			}
		});
		
		// Runs last because filling the map also sets label text on views found in mRootView.
		buildDefaultMessageMap();
	}
    
    /**
     * Loads each text by resource name into the map under the same key, then applies the two
     * labels this panel owns.
     */
    private void buildDefaultMessageMap() {
		mGlobalMessages = new HashMap<String, String>();
	
		mGlobalMessages.put("sswf_smartOTP", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP")));
		mGlobalMessages.put("sswf_smartOTP_수동입력_CB", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_수동입력_CB")));
		mGlobalMessages.put("sswf_smartOTP_신한은행_자동_안내_1", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_신한은행_자동_안내_1")));
		mGlobalMessages.put("sswf_smartOTP_신한은행_자동_안내_2", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_신한은행_자동_안내_2")));
		mGlobalMessages.put("sswf_smartOTP_신한은행_수동_안내_1", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_신한은행_수동_안내_1")));
		mGlobalMessages.put("sswf_smartOTP_타행_수동_안내_1", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_타행_수동_안내_1")));
		mGlobalMessages.put("sswf_smartOTP_타행_수동_안내_2", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_타행_수동_안내_2")));
		mGlobalMessages.put("sswf_smartOTP_타행_수동_안내_3", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_타행_수동_안내_3")));
		
		mGlobalMessages.put("sswf_smartOTP_OPIN", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_OPIN")));
		mGlobalMessages.put("sswf_smartOTP_OPIN_요청", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_OPIN_요청")));
		mGlobalMessages.put("sswf_smartOTP_OPIN_재요청", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_OPIN_재요청")));
		
		mGlobalMessages.put("sswf_smartOTP_수동_자동_전환안내", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_수동_자동_전환안내")));

		mGlobalMessages.put("sswf_smartOTP_OTP번호", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_OTP번호")));
		mGlobalMessages.put("sswf_smartOTP_OTP6자리", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_OTP6자리")));
		mGlobalMessages.put("sswf_smartOTP_OTP번호입력", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_OTP번호입력")));
		mGlobalMessages.put("sswf_smartOTP_OTP검증1", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_OTP검증1")));
		mGlobalMessages.put("sswf_smartOTP_OTP검증2", getContext().getString(ResourceUtil.getResID(getContext(), "string", "sswf_smartOTP_OTP검증2")));
		
		this.initaliazeLayoutText();
	}
	
	/**
	 * Replaces the whole map and relabels this panel; the current sub-layout gets the new map only
	 * when setSmartOTPInputLayout next runs.
	 */
	public void setGlobalMessageMap(HashMap<String, String> messageMap) {
		this.mGlobalMessages = messageMap;
		this.initaliazeLayoutText();
	}
	
	private void initaliazeLayoutText() {
		TextView textView = (TextView) this.mRootView.findViewById(
				ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_checkBox_Label"));
		textView.setText(this.mGlobalMessages.get("sswf_smartOTP_수동입력_CB"));
		
		textView = (TextView) this.mRootView.findViewById(
				ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_Title"));
		textView.setText(this.mGlobalMessages.get("sswf_smartOTP"));
	}
	
	/**
	 * Must be called before getValidationMessage or getOTPEncData, which use the sub-layout
	 * without a null check.
	 */
	public void initializeSmartOTPInputLayout(boolean isShinhanBankIssure, boolean isAutoOTP, View nextFocusUpView, View nextFocusDownView) {
		this.mNextFocusUpView = nextFocusUpView;
		this.mNextFocusDownView = nextFocusDownView;
		this.mIsShinhanBankIssure = isShinhanBankIssure;
		
		this.changeSmartOTPInputLayout(this.mIsShinhanBankIssure, isAutoOTP);
	}

	/**
	 * Issuer true and auto true: box enabled and unchecked, SA layout. Issuer true and auto false:
	 * box enabled and checked, SM layout. Issuer false: box disabled and checked, OM layout,
	 * whatever isAutoOTP is.
	 */
	private void changeSmartOTPInputLayout(boolean isShinhanBankIssure, boolean isAutoOTP) {
		// 신한은행
		if(isShinhanBankIssure) {
			this.mCheckBox.setEnabled(true);
			
			if(isAutoOTP) {
				this.mCheckBox.setChecked(false);
				this.setShinhanBankAutomatic();
			} else {
				this.mCheckBox.setChecked(true);
				this.setShinhanBankManually();
			}
			
		} else { // 타행
			this.mCheckBox.setEnabled(false);
			this.mCheckBox.setChecked(true);
			this.setOtherBankManually();
		}
	}
	
	private void setShinhanBankAutomatic(){
		this.setSmartOTPInputLayout(SBSmartOTPInputSALayout.class);
	}
	
	private void setShinhanBankManually(){
		this.setSmartOTPInputLayout(SBSmartOTPInputSMLayout.class);
	}
	
	private void setOtherBankManually(){
		this.setSmartOTPInputLayout(SBSmartOTPInputOMLayout.class);
	}
    
    private void setSmartOTPInputLayout(Class<? extends SBSmartOTPInputLayout> clazz) {
		LinearLayout frameLayout = (LinearLayout) findViewById(
				ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_OTPInputLayout"));

		SBSmartOTPInputLayout viewLayout = null;

		// 현재 OTP Layout과 다른 OTP Layout을 생성하는 경우 기존 View를 삭제하고 새로운 View를 생성한다.
		// 기존 OTP Layout과 생성하는 OTP Layout이 동일한 경우 기존 View 적용.
		if (frameLayout.getChildCount() > 0) {
			View childView = frameLayout.getChildAt(0);
			// The match is on the exact runtime class, so a subclass of the requested class is not
			// reused.
			if (childView.getClass() == clazz)
				viewLayout = (SBSmartOTPInputLayout) childView;
		}

		if (viewLayout == null) {
			try {
				// Each sub-layout class needs a public one-argument Context constructor. If
				// construction throws, the error is only logged, the old child stays in the
				// container and the field below becomes null.
				Constructor<? extends SBSmartOTPInputLayout> constructor = clazz.getConstructor(Context.class);
				viewLayout = constructor.newInstance(getContext());
				
				frameLayout.removeAllViews();
				frameLayout.addView(viewLayout, new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				
			} catch (Exception e) {
				this.log.error( e );
			}
		}

		this.mSmartOTPInputLayout = viewLayout;
		
		if( this.mSmartOTPInputLayout != null ) {
			// Both kinds of sub-layout, the reused one and the new one, get the stored focus
			// neighbours and the current map on every call.
			this.mSmartOTPInputLayout.setNextFocusView(mNextFocusUpView, mNextFocusDownView);
			this.mSmartOTPInputLayout.setGlobalMessageMap(this.mGlobalMessages);
		}
	}
	
	private void showInfoChangeAutoOTP(){
		this.alert.showAlertMsg(this.mGlobalMessages.get("sswf_smartOTP_수동_자동_전환안내"),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						requestChangeAutoOTP();
					}
				}, false);
	}
	
	/**
	 * Sends the inverse of the check box state: checked (manual) sends false, unchecked sends
	 * true.
	 */
	protected void requestChangeAutoOTP(){
		boolean isManual = this.mCheckBox.isChecked();
		SBSmartOTPDataService dataServie = this.getDataServie();
		dataServie.requestChangeAutoOTP(isManual ? false : true);
	}

	protected void responseChangeAutoOTP(DataSet dataSet) {
		// Only the exact string "true" counts as true; null, "TRUE" or any other value gives
		// false.
		this.mIsShinhanBankIssure = "true".equals(dataSet.findString("SBSmartOTPDataService_isShinhanBankIssure"));
		boolean isAutoOTP = "true".equals(dataSet.findString("SBSmartOTPDataService_isAutoOTP"));
		this.changeSmartOTPInputLayout(this.mIsShinhanBankIssure, isAutoOTP);
	}
	
	public void requestCurrentTransactionData(String signServiceCode, String signTitle, String signData) {
		SBSmartOTPDataService dataServie = this.getDataServie();
		dataServie.requestCurrentTransactionData(signServiceCode, signTitle, signData);
	}

	protected void responseCurrentTransactionData(DataSet dataSet) {
		// Nothing
	}
	
	/**
	 * These two getters pass straight through to the current sub-layout.
	 */
	public String getValidationMessage() {
		return this.mSmartOTPInputLayout.getValidationMessage();
	}

	public String getOTPEncData() {
		return this.mSmartOTPInputLayout.getOTPEncData();
	}
	
	public void clearData() {
		if( this.mSmartOTPInputLayout != null )
			this.mSmartOTPInputLayout.clearData();
	}
	
	/**
	 * Looks up a registered service named "SBSmartOTPDataService" in the application object. If
	 * there is none, or it is of another type, or the application is not a BaseApplication, a new
	 * service with this view as listener is created on each call.
	 */
	protected SBSmartOTPDataService getDataServie() {
		SBSmartOTPDataService dataServie = null;
		
		if( getContext().getApplicationContext() instanceof BaseApplication ) {
			BaseApplication baseApplication = (BaseApplication) getContext().getApplicationContext();
			DataService dataService = baseApplication.getDataServiceByName("SBSmartOTPDataService", this);
			if( dataService == null || dataService instanceof SBSmartOTPDataService == false )
				dataServie = new SBSmartOTPDataService(this);
			else
				dataServie = (SBSmartOTPDataService) dataService;
		} else {
			dataServie = new SBSmartOTPDataService(this);
		}
		
		return dataServie;
	}
	
	@Override
	public void onCompleteDataService(RequestEvent ev) {
		// Tag 201511 carries the auto/manual switch result and 201513 the transaction data; other
		// tags are ignored.
		switch (ev.getTag()) {
		case 201511:
			this.responseChangeAutoOTP(ev.getPaseData());
			break;
		case 201513:
			this.responseCurrentTransactionData(ev.getPaseData());
			break;
		}
	}

	@Override
	public void onFailDataService(RequestEvent ev) {
		// A failed switch still goes through responseChangeAutoOTP, so the panel is rebuilt from
		// whatever data the event carries.
		switch (ev.getTag()) {
		case 201511:
			this.responseChangeAutoOTP(ev.getPaseData());
			break;
		}
		
		// Every failure, whatever its tag, ends with a system alert; for example, message
		// "Timeout" and code "E01" give "Timeout [E01]".
		this.alert.showSystemAlert(String.format("%s [%s]", ev.getMessage(), ev.getCode()));
	}
}
