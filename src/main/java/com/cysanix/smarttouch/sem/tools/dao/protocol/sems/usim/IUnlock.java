/*
 * Builds the URL that unlocks one subscriber applet and models its reply, whose body carries a
 * single tid string.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;
import com.cysanix.smarttouch.sem.tools.network.NetworkFeatures;

public interface IUnlock {
	public static class Request extends AbstractDao {
		/**
		 * @param staging
		 * @param usimId
		 * @param appletId
		 * @param nopAgent
		 * @return The URL to unlock a specific applet of a subscriber
		 */
		public String generateUrl(String staging, String usimId, String appletId, NOPAgent nopAgent) {
			// Host choice matches the other usim requests, but staging goes into the query between
			// version and nopAgent; a null staging is formatted as the text "null". nopAgent must
			// not be null.
			return String.format("%s/nfc/usim/%s/applets/%s/unlock?version=%s&staging=%s&nopAgent=%s",
					((LibraryFeatures.isREAL_SERVER() == true) ? NetworkFeatures.OP_DOMAIN_NAME_R : NetworkFeatures.OP_DOMAIN_NAME_D),
					usimId, appletId, NetworkFeatures.OP_VERSION, staging, nopAgent.toString());
		}
	}
	public static class BodyOfIUnlock extends AbstractDao {
		protected String tid = null;
		
		public void setTid(String tid) {
			this.tid = tid;
		}
		public String getTid() {
			return this.tid;
		}
	}
	public static class Response extends AbstractSemsResponse {
		/**
		 * Stays null until setBody is called, so getBody can return null.
		 */
		protected BodyOfIUnlock body = null;
		
		public void setBody(BodyOfIUnlock body) {
			this.body = body;
		}
		public BodyOfIUnlock getBody() {
			return this.body;
		}
	}
}
