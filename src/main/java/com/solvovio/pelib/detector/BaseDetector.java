/*
 * Holds the Context that detector subclasses use for system queries.
 */
package com.solvovio.pelib.detector;

import android.content.Context;

public class BaseDetector {
    public Context mContext;

    public BaseDetector(Context context) {
        this.mContext = context;
    }
}
