/*
 * Long-press handler for the delete button. It drops any queued message 0 on the keypad's shared
 * handler and sends a fresh one, consuming the long press.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumDeleteLongClickListener implements View.OnLongClickListener {
  final NFilterSerialNumUtil outer;

  NFilterSerialNumDeleteLongClickListener(NFilterSerialNumUtil util) {
    outer = util;
  }

    @Override
    public final boolean onLongClick(View view) {
      // Removing first keeps only one message 0 in the queue, however often a long press fires.
      outer.mHandler.removeMessages(0);
      outer.mHandler.sendEmptyMessage(0);
      return true;
    }
}
