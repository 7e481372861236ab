package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumReplaceClickListener implements View.OnClickListener {
  final NFilterSerialNumUtil this$0;

  NFilterSerialNumReplaceClickListener(NFilterSerialNumUtil util) {
    this$0 = util;
  }

  @Override
  public final void onClick(View view)
  {

    // Reshuffles the keys, then reports code 1000. That code is suppressed when resetInit is off.
    this$0.applyPermutation( this$0.buildKeyLayout() );
    this$0.notifyListeners(1000L);
  }
}
