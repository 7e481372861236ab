/*
 * Describes the applet install call. Request.generateUrl builds the install URL from staging, usim
 * id, applet id and the NOPAgent text on the host chosen by LibraryFeatures.isREAL_SERVER().
 * Response holds a BodyOfIInstall with a transaction id plus the shared header and error data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface IInstall {
	class Request extends AbstractDao {;

		/**
		 * For usim U, applet A and staging S, this yields
		 * '/nfc/usim/U/applets/A/install?version=1&staging=S&nopAgent=' followed by the NOPAgent
		 * text, after the chosen host.
		 */
		public String generateUrl(String staging, String usim_id, String applet_id, NOPAgent nop) {
			return String.format("%s/nfc/usim/%s/applets/%s/install?version=%s&staging=%s&nopAgent=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, usim_id, applet_id, "1", staging, nop.toString());
		}
	}
	
	class BodyOfIInstall extends AbstractDao {
		protected String tid = null;		// 트랜잭션 ID
		public void setTid(String val) { this.tid = val; }
		public String getTid() { return this.tid; }
	}
	
	class Response extends AbstractSemsResponse {
		protected BodyOfIInstall body = null;		
		public void setBody(BodyOfIInstall val) { this.body = val; }
		public BodyOfIInstall getBody() { return this.body; }
	}
	
}
