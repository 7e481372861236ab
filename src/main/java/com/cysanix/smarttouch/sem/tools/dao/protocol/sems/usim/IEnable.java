/*
 * Describes the applet enable call. Request carries a Body with a lock_instance_aid that starts
 * null and builds the enable URL on the host chosen by LibraryFeatures.isREAL_SERVER(). Response
 * holds this interface's BodyOfIEnable, a transaction id only, with the shared header and error
 * data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface IEnable {
	class Request extends AbstractDao {
		/**
		 * Created together with the Request, so it is non-null from the start; lock_instance_aid
		 * must be set by the caller before the body carries a value.
		 */
		public Body body = new Body();
		public class Body extends AbstractDao {
			public String lock_instance_aid = null;
		}
		/**
		 * Uses the same argument order as the other applet actions, with staging formatted after
		 * version "1" and nop.toString() last; a null nop throws NullPointerException.
		 */
		public String generateUrl(String staging, String usim_id, String applet_id, NOPAgent nop) {
			return String.format("%s/nfc/usim/%s/applets/%s/enable?version=%s&staging=%s&nopAgent=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, usim_id, applet_id, "1", staging, nop.toString());
		}
	}
	
	class BodyOfIEnable {
		protected String tid = null;		// 트랜잭션 ID
		public void setTid(String val) { this.tid = val; }
		public String getTid() { return this.tid; }
	}
	
	class Response extends AbstractSemsResponse {
		protected BodyOfIEnable body = null;		
		public void setBody(BodyOfIEnable val) { this.body = val; }
		public BodyOfIEnable getBody() { return this.body; }
	}
	
}
