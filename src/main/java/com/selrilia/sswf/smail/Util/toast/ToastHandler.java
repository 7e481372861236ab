/*
 * Shows a long toast for each message sent to this Handler, built from msg.obj, which must be a
 * PushData or the cast throws. Because super() takes the creating thread's Looper, handleMessage
 * runs on that thread.
 */
package com.selrilia.sswf.smail.Util.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.package_.PushData;

public class ToastHandler extends Handler {
   
   private Context mContext;

   public ToastHandler(Context context) {
      super();
      mContext = context;
   }

   @Override
   public void handleMessage(Message msg) {
      PushData message = (PushData) msg.obj;

      SmailPushToast toast = new SmailPushToast(mContext, message);
      toast.setDuration(Toast.LENGTH_LONG);

      toast.show();

   }
}
