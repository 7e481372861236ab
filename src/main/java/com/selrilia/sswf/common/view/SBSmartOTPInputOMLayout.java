/*
 * Builds an OTP panel from an inflated layout with a secure OTP field, a request button and a text
 * view for the returned OPIN. initializeData stores the listener and sends the first OPIN request.
 * The data service answers through onCompleteDataService or onFailDataService, and each of these
 * notifies the listener. The message map is shared state: requestOPIN, getValidationMessage and
 * initaliazeLayoutText all read it. So setGlobalMessageMap has to come before initializeData,
 * before a button tap and before validation.
 */
package com.selrilia.sswf.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.selrilia.sswf.core.util.StringUtil;

import java.util.HashMap;

public class SBSmartOTPInputOMLayout extends SBSmartOTPInputLayout implements DataServiceListener{
    private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);

    private AlertUtil alert;
    private Context mContext = null;
    private SBSecureEditText mOTPSE = null;
    /**
     * Stays null until initializeData runs. It is called after each service reply, whether the
     * request succeeds or fails.
     */
    private SHBSmartOTPInputLayoutListener mListener = null;
    private View mRootView;
    private Button mOTPRequstBtn;
    /**
     * Holds display text by key. It stays null until setGlobalMessageMap is called.
     */
    private HashMap<String, String> mGlobalMessages = null;
    private TextView mOPINNumber;

    public SBSmartOTPInputOMLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    @SuppressLint("NewApi")
    public SBSmartOTPInputOMLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public SBSmartOTPInputOMLayout(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        mContext = context;
        alert = new AlertUtil(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate with a non-null root attaches the layout to ll and returns ll, so mRootView is
        // this wrapper.
        LinearLayout ll = new LinearLayout(getContext());
        ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mRootView = inflater.inflate(ResourceUtil.getResID(mContext, "layout", "sswf_smart_otp_om_layout"), ll);
        addView(mRootView);

        // View ids are resolved by resource name at run time through ResourceUtil.
        mOTPSE = (SBSecureEditText) mRootView.findViewById(ResourceUtil.getResID(mContext, "id", "sswf_smartOTP_OTP비밀번호SE"));
        mOTPRequstBtn = (Button)mRootView.findViewById(ResourceUtil.getResID(mContext, "id", "sswf_smartOTP_Request_OPIN"));
        // Each tap sends a new OPIN request.
        mOTPRequstBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOPIN();
            }
        });

        mOPINNumber = (TextView)mRootView.findViewById(ResourceUtil.getResID(mContext, "id", "sswf_smartOTP_OPIN_Number"));
    }

    @Override
    public void initializeData(SHBSmartOTPInputLayoutListener listener) {
        mListener = listener;
        // Sends the first request at once. The listener fires later, from the service callback.
        requestOPIN();
    }

    @Override
    public String getValidationMessage() {
        String otpDummyData = mOTPSE.getDumyData();
        // Checks the field's dummy text: empty gives message 1, "12345" (length 5) gives message
        // 2, and any 6-character value gives null.
        return StringUtil.isEmptyString(otpDummyData)
                ? mGlobalMessages.get("sswf_smartOTP_OTP검증1")
                : otpDummyData.length() != 6
                    ? mGlobalMessages.get("sswf_smartOTP_OTP검증2") : null;
    }

    @Override
    public String getOTPEncData() {
        return mOTPSE.getEncData();
    }

    @Override
    public void clearData() {
        mOTPSE.clearData();
    }

    @Override
    public void setNextFocusView(View upView, View downView) {
        // Links focus both ways. A null neighbour clears the link with View.NO_ID, so default
        // focus search applies.
        if(upView != null) {
            upView.setNextFocusDownId(mOTPSE.getId());
            mOTPSE.setNextFocusUpId(upView.getId());
        } else {
            mOTPSE.setNextFocusUpId(View.NO_ID);
        }
        if(downView != null) {
            mOTPSE.setNextFocusDownId(downView.getId());
            downView.setNextFocusUpId(mOTPSE.getId());
        } else {
            mOTPSE.setNextFocusDownId(View.NO_ID);
        }
    }

    private void requestOPIN() {
        // Looks up or creates a service on every call, with this view as its listener.
        SBSmartOTPDataService dataServie = getDataServie();
        dataServie.requestOPIN();
        // After a request, the button label changes to the re-request text. A later
        // setGlobalMessageMap sets it back to the first-request label.
        mOTPRequstBtn.setText(mGlobalMessages.get("sswf_smartOTP_OPIN_재요청"));
    }

    private void responseOPIN(DataSet dataSet) {
        // Reads the OPIN from the parsed reply under the service's key.
        String opinNumber = dataSet.findString("SBSmartOTPDataService_opinNumber");
        mOPINNumber.setText(opinNumber);
    }


    //////////////////////////////////////////////////////////////////
    // DataServie

    protected SBSmartOTPDataService getDataServie() {
        SBSmartOTPDataService mService = null;
        // If the application is a BaseApplication, the service registered under this name is
        // reused. If the app is another type, or the lookup returns null or the wrong type, a new
        // service is built.
        if(getContext().getApplicationContext() instanceof BaseApplication){
            DataService dataService = ((BaseApplication)getContext().getApplicationContext()).getDataServiceByName("SBSmartOTPDataService", this);

            if(dataService != null && dataService instanceof SBSmartOTPDataService){
                mService = (SBSmartOTPDataService)dataService;
            } else {
                mService = new SBSmartOTPDataService(this);
            }
        } else {
            mService = new SBSmartOTPDataService(this);
        }
        return mService;
    }

    @Override
    public void onCompleteDataService(RequestEvent ev) {
        // Only tag 201512 updates the OPIN text. Replies with other tags skip that step but still
        // notify the listener.
        switch (ev.getTag()) {
            case 201512:
                responseOPIN(ev.getPaseData());
                break;
        }
        if(mListener != null) {
            mListener.onInitailzeComplete();
        }
    }

    @Override
    public void onFailDataService(RequestEvent ev) {
        // Formats the error as message and code, so a message "X" with code "Y" appears as "X
        // [Y]".
        alert.showSystemAlert(String.format("%s [%s]", ev.getMessage(), ev.getCode()));
        // The listener is notified on failure too, so the host's completion callback runs in
        // either case.
        if(mListener != null) {
            mListener.onInitailzeComplete();
        }
    }

    @Override
    public void setGlobalMessageMap(HashMap<String, String> map) {
        mGlobalMessages = map;
        // Text is applied as soon as the map arrives.
        initaliazeLayoutText();
    }

    private void initaliazeLayoutText() {
        // Each guide view is found by the same name it uses as its message key.
        SBTextView guideView1 = (SBTextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_타행_수동_안내_1"));
        guideView1.setHtmlFormatText(mGlobalMessages.get("sswf_smartOTP_타행_수동_안내_1"));

        SBTextView guideView2 = (SBTextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_타행_수동_안내_2"));
        guideView2.setHtmlFormatText(mGlobalMessages.get("sswf_smartOTP_타행_수동_안내_2"));

        SBTextView guideView3 = (SBTextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_타행_수동_안내_3"));
        guideView3.setHtmlFormatText(mGlobalMessages.get("sswf_smartOTP_타행_수동_안내_3"));

        TextView opinTTV = (TextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_OPIN"));
        opinTTV.setText(mGlobalMessages.get("sswf_smartOTP_OPIN"));
        // Sets the button back to the first-request label.
        mOTPRequstBtn.setText(mGlobalMessages.get("sswf_smartOTP_OPIN_요청"));

        TextView otpTTV = (TextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_OTP번호"));
        otpTTV.setText(mGlobalMessages.get("sswf_smartOTP_OTP번호"));
        mOTPSE.setHint(mGlobalMessages.get("sswf_smartOTP_OTP6자리"));
    }
}
