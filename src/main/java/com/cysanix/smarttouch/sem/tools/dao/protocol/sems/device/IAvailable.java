/*
 * Describes the device availability call. Request.generateUrl builds the URL from a device id and
 * a NOPAgent, and it picks the host from LibraryFeatures.isREAL_SERVER(). Response carries the
 * header and error data from AbstractSemsResponse plus a BodyOfIAvailable holding a transaction
 * id, a Y or N result and a message.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.device;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface IAvailable
{
	class Request extends AbstractDao
	{
		/**
		 * Format arguments go in this order: host, device id, the fixed version "1", then
		 * nop.toString(). A null nop throws NullPointerException, and the other values are
		 * inserted as they stand, so a null shows as the text null.
		 */
		public String generateUrl(String skt_device_id, NOPAgent nop) {
			return String.format("%s/nfc/devices/%s/available?version=%s&nopAgent=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, skt_device_id, "1", nop.toString());
		}
	}
	class BodyOfIAvailable extends AbstractDao
	{
		protected String tid = null,		// 트랜잭션 ID
						 result_yn = null,   //	연동가능여부 Y / N
						 result_msg = null;  
		
		public void setTid(String val) { this.tid = val; }
		public String getTid() { return this.tid; }
		
		public void setResultYn(String val) { this.result_yn = val; }
		public String getResultYn() { return this.result_yn; }
		
		public void setResultMsg(String val) { this.result_msg = val; }
		public String getResultMsg() { return this.result_msg; }
	}
	
	class Response extends AbstractSemsResponse
	{
		protected BodyOfIAvailable body = null;
		
		public void setBody(BodyOfIAvailable val) { this.body = val; }
		public BodyOfIAvailable getBody() { return this.body; }
	}
	
}
