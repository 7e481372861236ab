package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumReplaceTextClickListener implements View.OnClickListener {
  final NFilterSerialNumUtil this$0;

  NFilterSerialNumReplaceTextClickListener(NFilterSerialNumUtil util) {
    this$0 = util;
  }

  @Override
  public final void onClick(View view)
  {
      // The text replace button reshuffles the keys but sends no code 1000.
      this$0.applyPermutation( this$0.buildKeyLayout() );
  }
}
