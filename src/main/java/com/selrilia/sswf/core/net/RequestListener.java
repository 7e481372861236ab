package com.selrilia.sswf.core.net;

/**
 * Callbacks of a network request made through a RequestClient.
 */
public interface RequestListener {

	public void requestStart(RequestEvent event);

	public void requestEnd(RequestEvent event);

	public void onReceiveData(RequestEvent event);

	public void onFailData(RequestEvent event);
}
