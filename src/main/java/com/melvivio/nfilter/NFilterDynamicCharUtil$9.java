package com.melvivio.nfilter;

import android.view.View;

final class NFilterDynamicCharUtil$9 implements View.OnClickListener {

    NFilterDynamicCharUtil$9(final NFilterDynamicCharUtil charUtil) {
        outer = charUtil;
    }

    @Override
    public final void onClick(View v) {}

    final NFilterDynamicCharUtil outer;
}
