package com.selrilia.sswf.smail.dataservice.sidemenu;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.BaseDataService;
import com.selrilia.sswf.smail.common.login.LoginUtils;

/**
 * Alarm settings of the side menu: SCM0029 reads the user's alarm settings, SCM0028 saves them. The code gives
 * no service path for either, so both go to the server's base URL.
 */
public class DataServiceAlram extends BaseDataService {

    public static final int SCM0028 = 0;
    public static final int SCM0029 = 1;

    public DataServiceAlram(DataServiceListener listener) {
        super(listener);
    }

    public void requestSCM0028(DataSet dsRequest) {
        LoginUtils.addAndroidCommonParams(dsRequest, getContext());
        LoginUtils.addLoginAfterParams(dsRequest, getLoginInfo());
        requestData(SmailConst.getURL(""), null, dsRequest, SCM0028);
    }

    public void requestSCM0029(DataSet dsRequest) {
        LoginUtils.addAndroidCommonParams(dsRequest, getContext());
        LoginUtils.addLoginAfterParams(dsRequest, getLoginInfo());
        requestData(SmailConst.getURL(""), null, dsRequest, SCM0029);
    }
}
