/*
 * Forwards statement report requests to their server path through the inherited requestData, with
 * the caller's DataSet and methodName passed unchanged.
 */
package com.selrilia.sswf.smail.dataservice.stmtreport;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;

public class SmailStmtReportDataService extends DataServiceWrapper {
	public SmailStmtReportDataService(DataServiceListener listener) {
		super(listener);
	}

	public void requestSCM0002(DataSet requestDS, int methodName) {
		requestData(SmailConst.getURL("/scm/common/callStmtReportService.jsp"), null, requestDS, methodName);
	}

	
}
