/*
 * Click handler for the text replace button: it reshuffles the keys like the image replace button
 * but sends no code-1000 notification.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterSerialNumReplaceTextClickListener implements View.OnClickListener {
  final NFilterSerialNumUtil outer;

  NFilterSerialNumReplaceTextClickListener(NFilterSerialNumUtil util) {
    outer = util;
  }

  @Override
  public final void onClick(View view)
  {
      outer.applyPermutation( outer.buildKeyLayout() );
  }
}
