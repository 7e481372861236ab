/*
 * Sends three message-box remote requests through DataServiceWrapper. Each builds its URL with
 * SmailConst.getURL and passes the caller's DataSet and async mode on to requestData.
 * requestSCM0032 is the only one that uses the five-argument requestData overload, with false as
 * the extra flag; the other two use the four-argument form.
 */
package com.selrilia.sswf.smail.dataservice.msgbox;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;

/** 
 * 원격요청 데이터서비스를 담당하는 클래스
 */
public class SmailTabMsgBoxDataService extends DataServiceWrapper {

	public SmailTabMsgBoxDataService(DataServiceListener listener) {
		super(listener);
	}

	public void requestSCM0012(DataSet oDataSet, int iAsyncMode)
	{
		String sUrl = SmailConst.getURL( "" );
		super.requestData( sUrl, null, oDataSet, iAsyncMode );
	}
	
	public void requestSCM0032(DataSet oDataSet, int iAsyncMode)
	{
		String sUrl = SmailConst.getURL( "" );
		super.requestData(sUrl , null ,oDataSet , iAsyncMode, false);
	}

	public void requestSCM0033(DataSet oDataSet, int iAsyncMode)
	{
		String sUrl = SmailConst.getURL( "" );
		super.requestData(sUrl , null ,oDataSet , iAsyncMode);
	}
}
