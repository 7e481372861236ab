/*
 * Touch handler for the delete button. When the finger lifts, it removes the pending message 0
 * that the long-press listener queues on the same shared handler.
 */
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
    // Lifting the finger stops the repeated deletion.
    if (motionevent.getAction() == MotionEvent.ACTION_UP)
    {
      outer.mHandler.removeMessages(0);
    }
    // Returning false leaves the touch unconsumed, so the click and long-click listeners on this
    // button still receive it.
    return false;
  }
}
