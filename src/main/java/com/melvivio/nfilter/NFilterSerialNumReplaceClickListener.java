/*
 * Click handler for the replace button: it rebuilds the key layout against a new permutation, then
 * notifies listeners with focus code 1000.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumReplaceClickListener implements View.OnClickListener {
  final NFilterSerialNumUtil outer;

  NFilterSerialNumReplaceClickListener(NFilterSerialNumUtil util) {
    outer = util;
  }

  @Override
  public final void onClick(View view)
  {

    outer.applyPermutation( outer.buildKeyLayout() );
    // notifyListeners drops code 1000 when reset-on-init is off.
    outer.notifyListeners(1000L);
  }
}
