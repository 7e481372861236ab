package com.melvivio.nfilter;

import android.view.View;

final class NFilterDynamicCharUtil$12 implements View.OnClickListener {

    NFilterDynamicCharUtil$12(final NFilterDynamicCharUtil charUtil) {
        outer = charUtil;
    }

    @Override
    public final void onClick(View v) {
        (outer).rootView.setVisibility(8);
        long eventCode = 203009789166367937L;
        this.outer.notifyListeners(eventCode);
    }

    final NFilterDynamicCharUtil outer;
}
