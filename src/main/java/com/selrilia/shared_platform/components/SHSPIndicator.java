/*
 * Full-window dialog that covers the screen while the platform works, showing an indicator view
 * from the platform responder when one exists. Callers pair showIndicator with hideIndicator: a
 * show while already visible raises count, and a hide dismisses only once count is back to zero,
 * so nested work keeps the dialog up. showDirect, hideDirect and dismissIndicator bypass that
 * counting. When the indicatorCanceltime property is a nonzero Integer, each show records a start
 * time, and a touch arriving that many milliseconds later dismisses the dialog.
 */
package com.selrilia.shared_platform.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;

import java.util.Calendar;

/**
 * 단말 플랫폼에서 진행하는 작업의 진행률을 보여주는 화면
 */
public class SHSPIndicator extends Dialog {
    private View contentView;

    private ImageView indicatorBg;

    /**
     * Extra showIndicator calls made while already visible. For example, show, show, hide leaves
     * count at 0 with the dialog still up, and the next hide dismisses it.
     */
    private int count = 0;

    /**
     * Static, so it is shared by all instances; every dismissing path resets it to null.
     */
    public static Bitmap _capture = null;

    /**
     * Time in milliseconds of the last show when a cancel time is configured; zero turns off the
     * timeout check in onTouchEvent.
     */
    private long m_lStartTime = 0;

    private Context mContext;
    /**
     * Only the second constructor sets this; onCreate reads it to request a text indicator from
     * the responder.
     */
    private String mIndicatorText;

    /**
     * At most one of these two views is attached to contentView at a time, and the text variant is
     * preferred when it exists.
     */
    private View mIndicatorView;
    private View mTextIndicatorView;
    /**
     * constructor function
     *
     * @param context
     */
    public SHSPIndicator(Context context) {
        super(context, R.style.SHSPIndicator);
        mContext = context;
        //init indicator
        init();
    }

    public SHSPIndicator(Context context, String text) {
        super(context, R.style.SHSPIndicator);
        mContext = context;
        //init indicator
        init();

        // Assigned after init(), which is fine because the text is first read in onCreate, when
        // the dialog is created.
        mIndicatorText = text;
    }

    /**
     * 화면에 progress percent를 표현해주기 위한 content view 초기화
     */
    private void init() {
        // Neither an outside touch nor the back key can close the dialog; only the hide and
        // dismiss methods do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The layout is inflated here but becomes the dialog content in onCreate; its root is cast
        // to RelativeLayout wherever indicator views are swapped.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.shsp_layout_base_indicator, null);
        indicatorBg = (ImageView) contentView.findViewById(R.id.indicator_bg);
        // 상단 status bar 컬러변경
        SHSPDisplayUtil.setStatusBarColor(getWindow(), SHSharedPlatform.instance().stringProperty("indicatorStatusBarColor"));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Marks the window as an application panel layered over its owner window.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //protocol을 이용해서 indicator를 만드는게 존재하면 사용
        if (SHSharedPlatform.instance().getResponder().createIndicator(getContext())
                != null) {

            // Reached only when the responder supplies a plain indicator; if text was given, the
            // text variant is built too, and that is the view added.
            if (mIndicatorText != null) {
                mTextIndicatorView = SHSharedPlatform.instance().getResponder().createIndicator(getContext(), mIndicatorText);
            }
            mIndicatorView = SHSharedPlatform.instance().getResponder().createIndicator(getContext());
            ((RelativeLayout) contentView).addView(mTextIndicatorView != null ? mTextIndicatorView : mIndicatorView);
        }
        setContentView(contentView);
        SHSPLog.e("SHSPIndicator", "create");
    }

    /**
     * Sets the background without showing the dialog; the next showIndicator overwrites it with
     * its own argument, which is null when called without one.
     */
    public void registerIndicatorBackground(Bitmap bitmap) {
        if (indicatorBg != null) {
            indicatorBg.setImageBitmap(bitmap);
        }
    }

    /**
     * Clears contentView, builds a text indicator for a non-null message, and attaches it or else
     * the plain one. A null message re-adds any earlier text indicator. Exceptions are ignored.
     */
    public void setIndicatorMsg(String message) {
        try {
            ((RelativeLayout) contentView).removeAllViews();
            if (message != null) {
                mTextIndicatorView = SHSharedPlatform.instance().getResponder().createIndicator(getContext(), message);
            }
            mIndicatorView = SHSharedPlatform.instance().getResponder().createIndicator(getContext());
            ((RelativeLayout) contentView).addView(mTextIndicatorView != null ? mTextIndicatorView : mIndicatorView);
        } catch (Exception e) {
        }
    }

    public void showIndicator() {
        showIndicator(null);
    }

    /**
     * status bar 색상을 지정한 뒤 indicator를 보여준다.
     */
    public void customShowIndicator(String path) {
        // The argument becomes the status bar colour, replacing the property value applied in init
        // until it is set again.
        SHSPDisplayUtil.setStatusBarColor(getWindow(), path);
        showIndicator(null);
    }

    /**
     * show an indicator, which displays a progress bar
     */
    public void showIndicator(Bitmap bitmap) {
        if (indicatorBg != null) {
            indicatorBg.setImageBitmap(bitmap);
        } else {
            indicatorBg.setImageResource(
                    android.R.color.transparent);
        }

        // When already visible, only the nested request is counted; otherwise the dialog is shown,
        // and a failing show() is logged rather than thrown.
        if (isShowing()) {
            count++;
        } else {
            try {
                show();
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }

        Object canceltime = SHSharedPlatform.instance().objectProperty("indicatorCanceltime");
        if (canceltime != null) {
            // The property must be an Integer. A nonzero value restarts the timeout from this
            // show, so each nested show extends it.
            if (((Integer) canceltime).intValue() != 0) {
                Calendar calendarNow = Calendar.getInstance();
                m_lStartTime = calendarNow.getTimeInMillis();

                SHSPLog.e("SHSPIndicator", "Cancel indicator active");
            }
        }

        SHSPLog.e("SHSPIndicator", "show " + count);
    }

    /**
     * Dismisses only when visible with count at zero or below; otherwise it consumes one nested
     * show and never takes count below zero. After dismissal the text indicator is replaced by the
     * plain one, so the next show has no message.
     */
    public void hideIndicator() {
        try {
            if (isShowing() && count <= 0) {

                _capture = null;
                dismiss();

                count = 0;

                if (mTextIndicatorView != null) {
                    ((RelativeLayout) contentView).removeView(mTextIndicatorView);
                    mIndicatorText = null;
                    mTextIndicatorView = null;
                    ((RelativeLayout) contentView).addView(mIndicatorView);
                }

            } else {
                if (count > 0) {
                    count--;
                }
            }

            SHSPLog.e("SHSPIndicator", "hide " + count);
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * Shows the dialog without touching count or the cancel timer, clearing the background image;
     * does nothing when already visible.
     */
    public void showDirect() {
        if (!isShowing()) {

            if (indicatorBg != null) {
                indicatorBg.setImageBitmap(null);
            } else {
                indicatorBg.setImageResource(
                        android.R.color.transparent);
            }
            try {
                show();
                SHSPLog.e("SHSPIndicator", "show direct indicator!!");
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
    }

    /**
     * Forces a dismissal and zeroes count regardless of nesting, but leaves any text indicator
     * attached, unlike dismissIndicator.
     */
    public void hideDirect() {
        if (isShowing()) {

            _capture = null;
            dismiss();

            count = 0;
            SHSPLog.e("SHSPIndicator", "hide direct indicator!!");
        }
    }

    /**
     * Forces a dismissal like hideDirect and also restores the plain indicator; onTouchEvent calls
     * this on timeout.
     */
    public void dismissIndicator() {
        if (isShowing()) {
            _capture = null;
            dismiss();

            if (mTextIndicatorView != null) {
                ((RelativeLayout) contentView).removeView(mTextIndicatorView);
                mIndicatorText = null;
                mTextIndicatorView = null;
                ((RelativeLayout) contentView).addView(mIndicatorView);
            }
            count = 0;
        }
    }

    /**
     * The timeout is checked only when a touch reaches the dialog, not by a timer. With
     * indicatorCanceltime 5000 and a show at time T, a touch at T+6000 gives 6000 ≥ 5000 and
     * dismisses, while a touch at T+3000 does nothing. A failed cast or unboxing is logged, and
     * the touch is still passed on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            if (m_lStartTime != 0) {
                Calendar calendarLater = Calendar.getInstance();
                long llater = calendarLater.getTimeInMillis() - m_lStartTime;

                if (llater >= (Integer) SHSharedPlatform.instance().objectProperty("indicatorCanceltime")) {
                    // Cleared before dismissing, so the timeout fires only once per show.
                    m_lStartTime = 0;
                    dismissIndicator();
                    SHSPLog.e("SHSPIndicator", "Indicator 30sec over");

                }
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }

        return super.onTouchEvent(event);
    }
}
