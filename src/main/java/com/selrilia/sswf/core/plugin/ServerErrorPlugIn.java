package com.selrilia.sswf.core.plugin;

import android.content.Context;

import com.selrilia.sswf.core.net.RequestEvent;

/**
 * A plug-in that handles a server error; returns true when it handled it, so no system alert is shown.
 */
public interface ServerErrorPlugIn extends BasePlugIn {

	public boolean serverError(Context context, RequestEvent event);
}
