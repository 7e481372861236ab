/*
 * Abstract base for the keypad dialogs. It holds the layout IDs for the keypad, its buttons and
 * its popup, along with the kr1 bytes and both listeners, for subclasses to use. A back press
 * notifies the listeners before the dialog closes.
 */
package com.telrenor.android.lantenia.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.telrenor.android.lantenia.listener.LanteNiaInputListener;
import com.telrenor.android.lantenia.listener.LanteNiaResultListener;

/**
 * 보안키패드 최상위 Dialog 클래스
 */

public abstract class LanteNiaDialog extends Dialog {

    /**
     * Both constructors set every field except mLanteNiaClient and contentsView. mLanteNiaClient
     * must be assigned before refresh is called.
     */
    public Context mContext;
    public int mLayoutID;
    public int mButtonLayoutID;
    public int mPopupLayoutID;
    public byte[] mKr1;
    public LanteNiaResultListener mResultListener;
    public LanteNiaInputListener mInputListener;
    public LanteNiaClient mLanteNiaClient;
    public View contentsView;

    /**
     * Lets a subclass choose the window theme, unlike the other constructor, which fixes it.
     */
    public LanteNiaDialog(Context context, byte[] kr1, int lid, int blid, int plid, int theme, LanteNiaResultListener resultListener, LanteNiaInputListener inputListener) {
        super(context, theme);
        mContext = context;
        mKr1 = kr1;
        mLayoutID = lid;
        mButtonLayoutID = blid;
        mPopupLayoutID = plid;
        mResultListener = resultListener;
        mInputListener = inputListener;
    }

    public LanteNiaDialog(Context context, byte[] kr1, int lid, int blid, int plid, LanteNiaResultListener resultListener, LanteNiaInputListener inputListener) {

        //-- Implement Theme_Translucent_NoTitleBar_Fullscreen by Default
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        mContext = context;
        mKr1 = kr1;
        mLayoutID = lid;
        mButtonLayoutID = blid;
        mPopupLayoutID = plid;
        mResultListener = resultListener;
        mInputListener = inputListener;

    }

    /**
     * Dialog 에 대한 backPressed 함수를 동작시킵니다.
     */
    @Override
    public void onBackPressed() {
        // The input listener is first sent an empty string with 0, then the result listener gets
        // onCancel with an empty string. Only after both does super.onBackPressed close the
        // dialog, so listener code runs while the dialog is still showing.
        mInputListener.onInput("", 0);
        mResultListener.onCancel("");

        super.onBackPressed();
    }

    /**
     * Requires mLanteNiaClient to have been assigned.
     */
    public void refresh(){
        mLanteNiaClient.refresh();
    }
}
