/*
 * Reads and writes the user's opt-in settings. Both requests first add common Android and
 * post-login parameters into the caller's DataSet, which is changed in place. They then send it
 * with a fixed request code instead of one the caller chooses.
 */
package com.selrilia.sswf.smail.dataservice.sidemenu;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.BaseDataService;
import com.selrilia.sswf.smail.common.login.LoginUtils;

public class DataServiceMsgSet extends BaseDataService{

    /**
     * Request codes passed to requestData so the listener can tell the read response from the
     * write response.
     */
    public static final int SCM0016 = 0;
    public static final int SCM0034 = 1;

    public void requestSCM0034(DataSet dsRequest ) {
        LoginUtils.addAndroidCommonParams(dsRequest, getContext()) ;
        LoginUtils.addLoginAfterParams(dsRequest, getLoginInfo()) ;
        requestData(SmailConst.getURL("/scm/common/callSetUserOptInService.jsp"), null, dsRequest, SCM0034);
    }

    public void requestSCM0016(DataSet dsRequest ) {
        LoginUtils.addAndroidCommonParams(dsRequest, getContext()) ;
        LoginUtils.addLoginAfterParams(dsRequest, getLoginInfo()) ;
        requestData(SmailConst.getURL("/scm/common/callGetUserOptInService.jsp"), null, dsRequest, SCM0016);
    }

    public DataServiceMsgSet(DataServiceListener listener) {
        super(listener);
    }
}
