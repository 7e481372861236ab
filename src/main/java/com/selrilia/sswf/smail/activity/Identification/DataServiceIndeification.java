package com.selrilia.sswf.smail.activity.Identification;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.BaseDataService;
import com.selrilia.sswf.smail.common.login.LoginUtils;

/**
 * Identification by account (SCM0022). The answer comes under tag IDENTIFY when the identification goes on to
 * the device check, under tag CHECK when the screen only hands the answer back (a registered SP user checked
 * again). The code gives no service path and no parameter name for the means of identification
 * ({@code authType}, 3 for an account), so the request goes to the server's base URL without it.
 */
public class DataServiceIndeification extends BaseDataService {

	public static final int IDENTIFY = 0;
	public static final int CHECK = 1;

	public DataServiceIndeification(DataServiceListener listener) {
		super(listener);
	}

	public void requestSCM0022(DataSet dsRequest, int authType, boolean identify) {
		LoginUtils.addAndroidCommonParams(dsRequest, getContext());
		LoginUtils.addLoginAfterParams(dsRequest, getLoginInfo());
		requestData(SmailConst.getURL(""), null, dsRequest, identify ? IDENTIFY : CHECK);
	}
}
