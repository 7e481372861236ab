package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumDeleteLongClickListener implements View.OnLongClickListener {
  final NFilterSerialNumUtil this$0;

  NFilterSerialNumDeleteLongClickListener(NFilterSerialNumUtil util) {
    this$0 = util;
  }

    @Override
    public final boolean onLongClick(View view) {
      // Starts repeated deletion through handler message 0. Any message already queued is removed
      // first so deletions do not stack.
      this$0.mHandler.removeMessages(0);
      this$0.mHandler.sendEmptyMessage(0);
      // Returning true consumes the long press, so no click follows it.
      return true;
    }
}
