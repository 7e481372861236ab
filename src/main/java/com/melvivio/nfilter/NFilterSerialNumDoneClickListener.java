/*
 * Click handler for the bottom done button: it notifies the keypad's listeners with the same fixed
 * focus code the toolbar done button sends.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumDoneClickListener implements View.OnClickListener {
  final NFilterSerialNumUtil outer;

  NFilterSerialNumDoneClickListener(NFilterSerialNumUtil util) {
    outer = util;
  }

  @Override
  public final void onClick(View view)
  {
    outer.notifyListeners(-5743565934200411539L);
  }
}
