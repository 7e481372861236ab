/*
 * Describes the call that asks whether an applet can be installed. Request.generateUrl builds the
 * installable URL on the host chosen by LibraryFeatures.isREAL_SERVER(). Response holds a
 * BodyOfIInstallable with a transaction id and an installable flag, next to the shared header and
 * error data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface IInstallable {
	class Request extends AbstractDao {;
		/**
		 * The path matches the install URL except for its last segment, installable; staging again
		 * comes after version "1".
		 */
		public String generateUrl(String staging, String usim_id, String applet_id, NOPAgent nop) {
			return String.format("%s/nfc/usim/%s/applets/%s/installable?version=%s&staging=%s&nopAgent=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, usim_id, applet_id, "1", staging, nop.toString());
		}
	}
	
	class BodyOfIInstallable extends AbstractDao {
		/**
		 * installable_yn is kept as a raw string, so callers compare the text themselves; it is
		 * null when the body does not set it.
		 */
		protected String tid = null,		// 트랜잭션 ID
						 installable_yn = null;
		
		public void setTid(String val) { this.tid = val; }
		public String getTid() { return this.tid; }
		
		public void setInstallableYn(String val) { this.installable_yn = val; }
		public String getInstallableYn() { return this.installable_yn; }
	}
	
	class Response extends AbstractSemsResponse {
		protected BodyOfIInstallable body = null;		
		public void setBody(BodyOfIInstallable val) { this.body = val; }
		public BodyOfIInstallable getBody() { return this.body; }
	}
}
