/*
 * Builds the URL that reads one subscriber applet's current version and holds the STAppletVersion
 * reply; it differs from the unlock request only in the path's last segment.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.STAppletVersion;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;
import com.cysanix.smarttouch.sem.tools.network.NetworkFeatures;

public interface IVersion {
	public static class Request extends AbstractDao {
		/**
		 * @param staging
		 * @param usimId
		 * @param appletId
		 * @param nopAgent
		 * @return The URL to get the current version of a specific applet of a subscriber
		 */
		public String generateUrl(String staging, String usimId, String appletId, NOPAgent nopAgent) {
			// e.g. staging "S", usimId "U1", appletId "A1" and an agent printing "X" give
			// host/nfc/usim/U1/applets/A1/version?version=1&staging=S&nopAgent=X, where host
			// depends on isREAL_SERVER.
			return String.format("%s/nfc/usim/%s/applets/%s/version?version=%s&staging=%s&nopAgent=%s",
					((LibraryFeatures.isREAL_SERVER() == true) ? NetworkFeatures.OP_DOMAIN_NAME_R : NetworkFeatures.OP_DOMAIN_NAME_D),
					usimId, appletId, NetworkFeatures.OP_VERSION, staging, nopAgent.toString());
		}
	}
	public static class Response extends AbstractSemsResponse {
		/**
		 * Null until setBody runs, so getBody can return null.
		 */
		protected STAppletVersion body = null;
		
		public void setBody(STAppletVersion body) {
			this.body = body;
		}
		public STAppletVersion getBody() {
			return this.body;
		}
	}
}
