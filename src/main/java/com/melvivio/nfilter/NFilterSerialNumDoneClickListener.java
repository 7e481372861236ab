package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumDoneClickListener implements View.OnClickListener {
  final NFilterSerialNumUtil this$0;

  NFilterSerialNumDoneClickListener(NFilterSerialNumUtil util) {
    this$0 = util;
  }

  @Override
  public final void onClick(View view)
  {
    // Uses the same done code as the toolbar done button.
    this$0.notifyListeners(-5743565934200411539L);
  }
}
