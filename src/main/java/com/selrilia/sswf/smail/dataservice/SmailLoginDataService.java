/*
 * Sends login-related requests to the server. Each method posts the caller's DataSet to a fixed
 * path resolved by SmailConst.getURL through the inherited requestData, passing null as the second
 * argument. It forwards methodName unchanged so the listener can tell the responses apart.
 */
package com.selrilia.sswf.smail.dataservice;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.SmailConst;

public class SmailLoginDataService extends DataServiceWrapper {


    public SmailLoginDataService(DataServiceListener listener) {
        super(listener);
    }

	public void requestCheckPassword(DataSet dsRequest, int methodName){
		requestData(SmailConst.getURL("/scm/common/callPasswordValidationService.jsp"), null, dsRequest, methodName);
	}

    public void requestA1009(DataSet dsRequest, int methodName) {
        requestData(SmailConst.getURL("/scm/common/callPinLoginService.jsp?"), null, dsRequest, methodName);
    }

    /**
     * sp_reg selects the _SP variant of the ID login path; false uses the plain one.
     */
    public void requestH1001(DataSet dsRequest, int methodName, boolean sp_reg){
        if(sp_reg) {
            requestData(SmailConst.getURL("/scm/common/callIDLoginService_SP.jsp"), null, dsRequest, methodName);
        }
        else {
            requestData(SmailConst.getURL("/scm/common/callIDLoginService.jsp"), null, dsRequest, methodName);
        }
    }

    /**
     * Same shape as requestA1009 but aimed at the _SP PIN login path.
     */
    public void requestA1014(DataSet dsRequest, int methodName) {
        requestData(SmailConst.getURL("/scm/common/callPinLoginService_SP.jsp?"), null, dsRequest, methodName);
    }

    public void requestLogout(DataSet dsRequest, int methodName) {
        requestData(SmailConst.getURL("/scm/common/callLogoutService.jsp"), null, dsRequest, methodName);
    }

    /**
     * Hits the same path as requestH1001 with sp_reg false; only the methodName the caller passes
     * tells the two responses apart.
     */
    public void requestKeepSession(DataSet dsRequest, int methodName){
        requestData(SmailConst.getURL("/scm/common/callIDLoginService.jsp"), null, dsRequest, methodName);
    }
}
