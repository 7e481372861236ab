package com.selrilia.sswf.core.dataservice;

import android.content.Context;

import com.selrilia.sswf.core.net.RequestEvent;

/**
 * Receives the outcome of a DataService request: the screens and fragments that start requests implement it.
 */
public interface DataServiceListener {

	/** The context the DataService works in (loading bar, preferences, alerts). */
	public Context getContext();

	/** Called when the response was received and parsed. */
	public void onCompleteDataService(RequestEvent event);

	/** Called when the request failed or the server answered an error. */
	public void onFailDataService(RequestEvent event);
}
