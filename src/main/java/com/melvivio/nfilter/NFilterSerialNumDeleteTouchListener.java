package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

final class NFilterSerialNumDeleteTouchListener implements View.OnTouchListener {
  final NFilterSerialNumUtil this$0;

  NFilterSerialNumDeleteTouchListener(NFilterSerialNumUtil util) {
    this$0 = util;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionevent)
  {
    // Action 1 is ACTION_UP. Lifting the finger stops the repeated deletion.
    if (motionevent.getAction() == 1)
    {
      this$0.mHandler.removeMessages(0);
    }
    // Returning false lets the normal click handling run.
    return false;
  }
}
