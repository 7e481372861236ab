/*
 * Describes the lockTrans applet call. Request.generateUrl builds its URL on the host chosen by
 * LibraryFeatures.isREAL_SERVER(), using the same parameters as the other applet actions. Response
 * holds a BodyOfILockTrans with a transaction id next to the shared header and error data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface ILockTrans {
	class Request extends AbstractDao {;
		/**
		 * Only the final path segment, lockTrans, differs from the lock URL; the staging, version
		 * "1" and nopAgent parameters are identical.
		 */
		public String generateUrl(String staging, String usim_id, String applet_id, NOPAgent nop) {
			return String.format("%s/nfc/usim/%s/applets/%s/lockTrans?version=%s&staging=%s&nopAgent=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, usim_id, applet_id, "1", staging, nop.toString());
		}
	}
	
	class BodyOfILockTrans extends AbstractDao {
		protected String tid = null;		// 트랜잭션 ID
		public void setTid(String val) { this.tid = val; }
		public String getTid() { return this.tid; }
	}
	
	class Response extends AbstractSemsResponse {
		protected BodyOfILockTrans body = null;		
		public void setBody(BodyOfILockTrans val) { this.body = val; }
		public BodyOfILockTrans getBody() { return this.body; }
	}
}
