/*
 * Turns SmartSafeAgent action callbacks into a system alert whose button exits the app. onAction
 * stores the message and posts to the handler, which shows the alert on the agent's UI context.
 * Pressing the button asks the application's current activity to exit. isMessageShow is set when
 * an alert appears and is never cleared here.
 */
package com.selrilia.sswf.core.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.garvarel.orchestra.security.service.SmartSafeAgent;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.util.AlertUtil;

public class SBSmartSafeAgent extends SmartSafeAgent {

    private String action = null;
    private String message = null;
    public static boolean isMessageShow;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isMessageShow = true;
            AlertUtil alert = new AlertUtil(getUiContext());
            alert.showSystemAlert(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseApplication app = (BaseApplication) ((Activity)getUiContext()).getApplication();
                    BaseActivityInterface baseActivity = (BaseActivityInterface) app.getCurrentActivity();
                    baseActivity.exitApp();
                }
            }, false);
        }
    };

    public SBSmartSafeAgent (Context context) {
        // The context is cast to Activity before it reaches the parent constructor, so any other
        // Context throws ClassCastException.
        super((Activity) context);
    }

    @Override
    public void onAction(String action, String message) {
        this.action = action;
        this.message = message;
        // Posting through the handler runs the alert on the thread whose Looper the handler was
        // bound to, not on the callback's thread.
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean isServiceBinding() {
        // Reports not bound while the service reference is still null, before deferring to the
        // parent check.
        if (mService == null) {
            return false;
        }

        return super.isServiceBinding();
    }
}
