/*
 * Describes the call that checks the user for a device. Request.generateUrl combines a device id,
 * a jumin value and a NOPAgent into one URL on a host chosen by LibraryFeatures.isREAL_SERVER().
 * Response pairs the shared header and error data with a BodyOfISKTUser holding a transaction id,
 * a result flag and a message.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.device;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

/****
 * SK인지 아닌지를 판별한다.
 *
 */
public interface ISKTUser
{
	class Request extends AbstractDao
	{
		/**
		 * Uses the same layout as the availability URL, with jumin appended as the last query
		 * parameter; the arguments go in as host, device id, "1", nop.toString(), jumin.
		 */
		public String generateUrl(String skt_device_id, String jumin, NOPAgent nop) {
			return String.format("%s/nfc/devices/%s/sktuser?version=%s&nopAgent=%s&jumin=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, skt_device_id, "1", nop.toString(), jumin);
		}
	}
	
	class BodyOfISKTUser extends AbstractDao
	{
		protected String tid = null,		// 트랜잭션 ID
						 result_yn = null,
						 result_msg = null;  
		
		public void setTid(String val) { this.tid = val; }
		/**
		 * This getter is spelled gettid in lower case, unlike getTid in the other bodies, so code
		 * reading this transaction id must call it by this name.
		 */
		public String gettid() { return this.tid; }
		
		public void setResultYn(String val) { this.result_yn = val; }
		public String getResultYn() { return this.result_yn; }
		
		public void setResultMsg(String val) { this.result_msg = val; }
		public String getResultMsg() { return this.result_msg; }
	}
	
	class Response extends AbstractSemsResponse
	{
		protected BodyOfISKTUser body = null;
		
		public void setBody(BodyOfISKTUser val) { this.body = val; }
		public BodyOfISKTUser getBody() { return this.body; }
	}
	
}
