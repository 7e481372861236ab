/*
 * Shows a guide-only OTP panel: it inflates a layout and fills two guide texts from the message
 * map. It has no input field. Because of that, initialization completes at once, validation and
 * encrypted data return null, clearing does nothing, and the focus links skip over the panel.
 */
package com.selrilia.sswf.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selrilia.sswf.core.util.ResourceUtil;

import java.util.HashMap;

/**
 * SBSmartOTPInputSALayout
 * 스마트 OTP 입력 레이아웃
 */
public class SBSmartOTPInputSALayout extends SBSmartOTPInputLayout{

    private Context mContext = null;
    private View mRootView;
    /**
     * Stays null until setGlobalMessageMap is called. initaliazeLayoutText reads it.
     */
    private HashMap<String, String> mGlobalMessages = null;

    public SBSmartOTPInputSALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    @SuppressLint("NewApi")
    public SBSmartOTPInputSALayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public SBSmartOTPInputSALayout(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout ll = new LinearLayout(getContext());
        ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRootView = inflater.inflate(ResourceUtil.getResID(mContext, "layout", "sswf_smart_otp_sa_layout"), ll);
        addView(mRootView);
    }

    @Override
    public void initializeData(SHBSmartOTPInputLayoutListener listener) {
        // There is nothing to load, so the listener is told right away, provided one was given.
        if(listener != null) {
            listener.onInitailzeComplete();
        }
    }

    @Override
    public String getValidationMessage() {
        // Returns null, so the panel always passes validation.
        return null;
    }

    @Override
    public String getOTPEncData() {
        // Returns null because this panel takes no OTP input.
        return null;
    }

    @Override
    public void clearData() {

    }

    @Override
    public void setNextFocusView(View upView, View downView) {
        // This view holds nothing focusable, so the up and down neighbours are linked straight to
        // each other. A missing partner becomes View.NO_ID, and if both are null nothing changes.
        if(upView != null) {
            if(downView != null) {
                upView.setNextFocusDownId(downView.getId());
            } else {
                upView.setNextFocusDownId(View.NO_ID);
            }
        }
        if(downView != null) {
            if(upView != null) {
                downView.setNextFocusUpId(upView.getId());
            } else {
                downView.setNextFocusUpId(View.NO_ID);
            }
        }
    }

    @Override
    public void setGlobalMessageMap(HashMap<String, String> map) {
        // The map must not be null, because initaliazeLayoutText reads from it right away.
        mGlobalMessages = map;
        initaliazeLayoutText();
    }

    private void initaliazeLayoutText() {
        // The view is looked up by the same name as its message key. The text is set as
        // HTML-formatted.
        SBTextView guideView1 = (SBTextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_신한은행_자동_안내_1"));
        guideView1.setHtmlFormatText(mGlobalMessages.get("sswf_smartOTP_신한은행_자동_안내_1"));

        SBTextView guideView2 = (SBTextView) mRootView.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf_smartOTP_신한은행_자동_안내_2"));
        guideView2.setHtmlFormatText(mGlobalMessages.get("sswf_smartOTP_신한은행_자동_안내_2"));
    }
}
