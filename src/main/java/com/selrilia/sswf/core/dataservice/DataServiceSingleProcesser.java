package com.selrilia.sswf.core.dataservice;

import com.selrilia.sswf.core.net.RequestEvent;

/**
 * Application-wide hook that DataService calls for every response before the listener gets it.
 */
public interface DataServiceSingleProcesser {

	/** Returns true when the event was handled from local (SQLite) data and the listener must not be called. */
	public boolean onNotifySQLiteData(DataService dataService, RequestEvent event);

	public void onDataServiceReceiveData(DataService dataService, RequestEvent event);

	public void onDataServiceFailedData(DataService dataService, RequestEvent event);
}
