/*
 * Shows an OTP panel with one secure OTP field and a guide text, with no network step.
 * initializeData completes at once. Validation checks that the field holds six characters. The
 * encrypted value and clearing are delegated to the field. setGlobalMessageMap fills the labels
 * and must be called before getValidationMessage, because both depend on the map.
 */
package com.selrilia.sswf.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

import java.util.HashMap;

public class SBSmartOTPInputSMLayout extends SBSmartOTPInputLayout {

    private Context mContext = null;
    /**
     * Found once in initialize. Validation, the encrypted value, clearing and the focus links all
     * go through it.
     */
    private SBSecureEditText mOTPSE = null;
    private View mRootView;
    /**
     * Stays null until setGlobalMessageMap is called.
     */
    private HashMap<String, String> mGlobalMessages = null;

    public SBSmartOTPInputSMLayout(Context context) {
        super(context);
        initialize(context);
    }

    public SBSmartOTPInputSMLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    @SuppressLint("NewApi")
    public SBSmartOTPInputSMLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout ll = new LinearLayout(getContext());
        ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mRootView = inflater.inflate(ResourceUtil.getResID(mContext, "layout", "sswf_smart_otp_sm_layout"), ll);
        addView(mRootView);

        // The id is resolved by name from the inflated layout. Every later field call depends on
        // this lookup succeeding.
        mOTPSE = (SBSecureEditText) mRootView.findViewById(ResourceUtil.getResID(mContext, "id", "sswf_smartOTP_OTP비밀번호SE"));
    }

    @Override
    public void initializeData(SHBSmartOTPInputLayoutListener listener) {
        // Nothing loads here, so completion is reported at once when a listener is given.
        if(listener != null) {
            listener.onInitailzeComplete();
        }
    }

    @Override
    public String getValidationMessage() {
        String otpDummyData = mOTPSE.getDumyData();
        // An empty field gives message 1, a value like "1234567" (length 7) gives message 2, and a
        // 6-character value gives null.
        return StringUtil.isEmptyString(otpDummyData)
                ? mGlobalMessages.get("sswf_smartOTP_OTP검증1")
                : otpDummyData.length() != 6
                    ? mGlobalMessages.get("sswf_smartOTP_OTP검증2") : null;
    }

    @Override
    public String getOTPEncData() {
        // Returns whatever the secure field holds in encrypted form.
        return mOTPSE.getEncData();
    }

    @Override
    public void clearData() {
        // Delegates the reset to the secure field.
        mOTPSE.clearData();
    }

    @Override
    public void setNextFocusView(View upView, View downView) {
        // The OTP field sits between the neighbours with links both ways. A null neighbour sets
        // View.NO_ID on the field's side only.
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

    @Override
    public void setGlobalMessageMap(HashMap<String, String> map) {
        // Applies the labels and hint as soon as the map arrives, so the map must not be null.
        mGlobalMessages = map;
        initaliazeLayoutText();
    }

    private void initaliazeLayoutText() {
        // Each view is looked up by the same name as its message key. The guide is set as
        // HTML-formatted text.
        SBTextView guideView1 = (SBTextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_신한은행_수동_안내_1"));
        guideView1.setHtmlFormatText(mGlobalMessages.get("sswf_smartOTP_신한은행_수동_안내_1"));

        TextView otpTTV = (TextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_OTP번호"));
        otpTTV.setText(mGlobalMessages.get("sswf_smartOTP_OTP번호"));
        // The hint comes from the map. With no entry for the key it becomes null.
        mOTPSE.setHint(mGlobalMessages.get("sswf_smartOTP_OTP6자리"));
    }
}
