package com.selrilia.sswf.smail.Util;

import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;

/**
 * Base of the settings data services of the side menu: a smail DataServiceWrapper (session check and request time
 * kept for the logout timer).
 */
public class BaseDataService extends DataServiceWrapper {

	public BaseDataService(DataServiceListener listener) {
		super(listener);
	}
}
