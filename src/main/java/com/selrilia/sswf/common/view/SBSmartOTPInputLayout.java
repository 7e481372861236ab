/*
 * Defines the shared contract for the OTP input panels, which are LinearLayouts. The host calls
 * initializeData with a listener that fires when setup ends, sets the message map that supplies
 * the panel's text, links focus to neighbouring views, and later asks for a validation message,
 * the encrypted OTP, or a reset.
 */
package com.selrilia.sswf.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

public abstract class SBSmartOTPInputLayout extends LinearLayout {

    public SBSmartOTPInputLayout(Context context) {
        super(context);
    }

    public SBSmartOTPInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    public SBSmartOTPInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 초기화 완료 시점에 호출할 인터페이스
     */
    public static interface SHBSmartOTPInputLayoutListener {
        public void onInitailzeComplete();
    }

    /**
     * Each implementation shown calls listener.onInitailzeComplete when its setup ends, either at
     * once or after a service reply.
     */
    public abstract void initializeData(SHBSmartOTPInputLayoutListener listener);

    /**
     * Returns null when the input passes. Otherwise it returns the message to show.
     */
    public abstract String getValidationMessage();

    public abstract String getOTPEncData();

    public abstract void clearData();

    public abstract void setNextFocusView(View upView, View downView);

    public abstract void setGlobalMessageMap(HashMap<String, String> map);
}
