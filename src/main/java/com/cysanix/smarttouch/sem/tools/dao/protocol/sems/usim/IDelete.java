/*
 * Describes the applet delete call. Request.generateUrl builds the delete URL for one applet on
 * one USIM, on the host chosen by LibraryFeatures.isREAL_SERVER(). Response holds a BodyOfIDelete
 * with a transaction id next to the shared header and error data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface IDelete {
	class Request extends AbstractDao {;
		/**
		 * Arguments go into the format as usim_id, applet_id, "1", staging, nop.toString(), so
		 * staging is placed after the fixed version even though it is the first parameter.
		 */
		public String generateUrl(String staging, String usim_id, String applet_id, NOPAgent nop) {
			return String.format("%s/nfc/usim/%s/applets/%s/delete?version=%s&staging=%s&nopAgent=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, usim_id, applet_id, "1", staging, nop.toString());
		}
	}
	
	class BodyOfIDelete extends AbstractDao {
		protected String tid = null;		// 트랜잭션 ID
		public void setTid(String val) { this.tid = val; }
		public String getTid() { return this.tid; }
	}
	
	class Response extends AbstractSemsResponse {
		protected BodyOfIDelete body = null;		
		public void setBody(BodyOfIDelete val) { this.body = val; }
		public BodyOfIDelete getBody() { return this.body; }
	}
}
