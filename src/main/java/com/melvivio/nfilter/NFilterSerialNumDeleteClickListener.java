package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumDeleteClickListener implements View.OnClickListener {
  final NFilterSerialNumUtil this$0;

  NFilterSerialNumDeleteClickListener(NFilterSerialNumUtil util) {
    this$0 = util;
  }

  @Override
  public final void onClick(View view)
  {
    // The delete key removes only the last entry.
    this$0.remove();
  }
}
