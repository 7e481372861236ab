/*
 * Handles the restart prompt shown after an engine download. It dismisses the dialog, finishes the
 * agent's UI activity when its class differs from the root activity's, then finishes the root
 * activity and asks the agent to end the process.
 */
package com.garvarel.orchestra.security.service;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    ExitDialogListener(SmartSafeAgent editor) {
        this.owner = editor;
    }

    SmartSafeAgent owner;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (owner.uiContext != null)
        {
            String str1 = "uiContext class=" + owner.uiContext.getClass();
            String str2 = "rootActivity class=" + owner.rootActivity.getClass();


            // if this uiDialog is found in different activity from rootActivity, close that.
            if (owner.uiContext.getClass() != owner.rootActivity.getClass())
            {
                ((Activity)owner.uiContext).finish();
            }

        }
        owner.rootActivity.finish();
        owner.requestKillProcess(owner.rootActivity);
    }
}
