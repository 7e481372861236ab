/*
 * A Toast that draws a custom title and message view from a PushData and shows it near the top of
 * the screen. The view is inflated again on each show(), so the PushData fields are read at show
 * time, not at construction.
 */
package com.selrilia.sswf.smail.Util.toast;

import android.content.Context;
import android.support.v7.cardview.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.package_.PushData;
import com.selrilia.sswf.smail.Util.CheckLogic;

/**
 * PUSH 용 toast.
 */
public class SmailPushToast extends Toast {

    private LayoutInflater mInflater;
    private Context mContext;
    private PushData mPushdata;

    public SmailPushToast(Context context, PushData pushData) {
        super(context);
        mContext = context;
        // The inflater is obtained through getSystemService with a key taken from R.c.
        mInflater = (LayoutInflater) mContext.getSystemService(R.c(""));
        mPushdata = pushData;
    }

    private View initView() {

        View v = mInflater.inflate(com.selrilia.smartcaremgr.R.layout.smail_toast_push, null);
        TextView title = (TextView) v.findViewById(com.selrilia.smartcaremgr.R.id.toast_title);
        TextView msg = (TextView) v.findViewById(com.selrilia.smartcaremgr.R.id.toast_message);

        // Null push data leaves the layout's own texts in place; a null title is replaced by
        // CheckLogic.decodeString output, while the message is set as given.
        if (mPushdata != null) {
            String titleStr = mPushdata.getTitle();
            if (titleStr == null) titleStr = CheckLogic.decodeString("");

            title.setText(titleStr);
            String msgStr = mPushdata.getMessage();
            msg.setText(msgStr);
        }

        return v;

    }

    @Override
    public void show() {
        // The custom view must be set before super.show(), because a Toast with neither a view nor
        // text cannot be shown.
        this.setView(initView());
        // Anchors the toast to the top, offset downward by the margin_45dp dimension.
        this.setGravity(Gravity.TOP, 0,
                mContext.getResources().getDimensionPixelSize(com.selrilia.smartcaremgr.R.dimen.margin_45dp));
        super.show();
    }

}
