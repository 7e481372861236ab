/*
 * Describes the perso applet call. Request.generateUrl builds the perso URL for one applet on one
 * USIM, on the host chosen by LibraryFeatures.isREAL_SERVER(). Response holds a BodyOfIPerso with
 * a transaction id next to the shared header and error data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface IPerso {
	class Request extends AbstractDao {;
		/**
		 * Formats host, usim_id, applet_id, "1", staging and nop.toString() in that order; a null
		 * nop throws NullPointerException before the URL exists.
		 */
		public String generateUrl(String staging, String usim_id, String applet_id, NOPAgent nop) {
			return String.format("%s/nfc/usim/%s/applets/%s/perso?version=%s&staging=%s&nopAgent=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, usim_id, applet_id, "1", staging, nop.toString());
		}
	}
	
	class BodyOfIPerso extends AbstractDao {
		protected String tid = null;		// 트랜잭션 ID
		public void setTid(String val) { this.tid = val; }
		public String getTid() { return this.tid; }
	}
	
	class Response extends AbstractSemsResponse {
		protected BodyOfIPerso body = null;		
		public void setBody(BodyOfIPerso val) { this.body = val; }
		public BodyOfIPerso getBody() { return this.body; }
	}
}
