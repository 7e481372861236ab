/*
 * Callback contract that NFilterHandler calls with each Message it dispatches.
 */
package com.melvivio.nfilter.handle;

import android.os.Message;

public interface INFilterHandler {
	void handleMessage(Message msg);
}
