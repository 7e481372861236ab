package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

final class NFilterSerialNumDeleteTouchListener implements View.OnTouchListener {
  final NFilterSerialNumUtil outer;

  NFilterSerialNumDeleteTouchListener(NFilterSerialNumUtil util) {
    outer = util;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionevent)
  {
    // Action 1 is ACTION_UP. Lifting the finger stops the repeated deletion.
    if (motionevent.getAction() == 1)
    {
      outer.mHandler.removeMessages(0);
    }
    // Returning false lets the normal click handling run.
    return false;
  }
}
