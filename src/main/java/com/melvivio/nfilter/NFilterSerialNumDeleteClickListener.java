/*
 * Click handler for the delete button: each click removes the last entered value through the
 * keypad's remove method.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumDeleteClickListener implements View.OnClickListener {
  final NFilterSerialNumUtil outer;

  NFilterSerialNumDeleteClickListener(NFilterSerialNumUtil util) {
    outer = util;
  }

  @Override
  public final void onClick(View view)
  {
    outer.remove();
  }
}
