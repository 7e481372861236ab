/*
 * Shows a two-button alert by first handing every argument to the responder as the request
 * "Alert.show" with no listener. Only when that returns null, which includes the case of no
 * responder, is a native AlertDialog built here. It is shown if the context is one of the two base
 * activity types and still alive, and then its message and buttons get a custom font.
 */
package com.selrilia.shared_platform.core.action;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.selrilia.shared_platform.components.SHSPFontManager;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.presentation.base.BaseActivity;

import java.util.HashMap;

public class SHSPActionAlert extends SHSPAction {
    public void show(Context context, String title, String message, String cancel, DialogInterface.OnClickListener cancelClick,
                        String confirm, DialogInterface.OnClickListener confirmClick, boolean cancelable) {
        SHSPLog.e("SHSPActionAlert","message : "+message);

        HashMap<String, Object> param = new HashMap<>();
        param.put("CONTEXT", context);
        param.put("TITLE", title);
        param.put("MESSAGE", message);
        param.put("CANCEL", cancel);
        param.put("CONFIRM", confirm);
        param.put("CANCEL_LISTENER", cancelClick);
        param.put("CONFIRM_LISTENER", confirmClick);
        param.put("CANCELABLE", cancelable);

        // Any non-null reply, even an empty map, means the responder took over and nothing is
        // drawn locally.
        HashMap<String, Object> result = this.request(param, null);
        if(result == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            if (title != null) builder.setTitle(title);
            builder.setMessage(message);
            // Buttons are added only when their label is non-null, so passing null for both gives
            // a dialog with no buttons.
            if (cancel != null)
                builder.setNegativeButton(cancel, cancelClick);
            if (confirm != null)
                builder.setPositiveButton(confirm, confirmClick);

            AlertDialog alert = builder.create();
            alert.setCancelable(cancelable);
            // Any other context type, or a finishing or destroyed activity, leaves the dialog
            // created but never shown.
            if (context instanceof SHSPBaseActivity) {
                SHSPBaseActivity activity = (SHSPBaseActivity)context;
                if(!activity.isFinishing() && (!activity.isDestroyed())){
                    alert.show();
                }
            } else if (context instanceof BaseActivity){
                BaseActivity activity = (BaseActivity)context;
                if(!activity.isFinishing() && (!activity.isDestroyed())){
                    alert.show();
                }
            }
            // The font is applied after show because the dialog's views are only set up when it is
            // shown; when it was not shown the lookups return null and are skipped. button1 is the
            // positive (confirm) button and button2 the negative (cancel) one.
            Typeface font = SHSPFontManager.instance(context).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_LIGHT);
            if(font != null) {
                TextView messageText = alert.findViewById(android.R.id.message);
                if(messageText != null)
                    messageText.setTypeface(font);

                Button btnConfirm = alert.findViewById(android.R.id.button1);
                if(btnConfirm != null)
                    btnConfirm.setTypeface(font);

                Button btnCancel = alert.findViewById(android.R.id.button2);
                if(btnCancel != null)
                    btnCancel.setTypeface(font);
            }
        }
    }
}
