package com.selrilia.sswf.smail.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue of the program through which DataRequest sends its requests.
 */
public class VolleyRequestManager {

	private static VolleyRequestManager instance = null;

	private final RequestQueue queue;

	private VolleyRequestManager(Context context) {
		queue = Volley.newRequestQueue(context.getApplicationContext());
	}

	public static synchronized VolleyRequestManager getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyRequestManager(context);
		}
		return instance;
	}

	public <T> void addRequestQueue(Request<T> request) {
		queue.add(request);
	}

	/** Cancels the requests sent under the tag. */
	public void cancel(Object tag) {
		queue.cancelAll(tag);
	}
}
