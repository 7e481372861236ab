/*
 * Pairs a URL builder for one subscriber applet's status query with a holder for its
 * STAppletStatus reply; Request and Response share no state.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.STAppletStatus;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;
import com.cysanix.smarttouch.sem.tools.network.NetworkFeatures;

public interface IStatus {
	public static class Request extends AbstractDao {
		/**
		 * @param usimId
		 * @param appletId
		 * @param nopAgent
		 * @return The URL to get the current status of a specific applet of a subscriber
		 */
		public String generateUrl(String usimId, String appletId, NOPAgent nopAgent) {
			// With isREAL_SERVER true the host is OP_DOMAIN_NAME_R, otherwise OP_DOMAIN_NAME_D;
			// e.g. usimId "U1", appletId "A1" and an agent printing "X" give
			// host/nfc/usim/U1/applets/A1/status?version=1&nopAgent=X. nopAgent must not be null,
			// as toString is called on it.
			return String.format("%s/nfc/usim/%s/applets/%s/status?version=%s&nopAgent=%s",
					((LibraryFeatures.isREAL_SERVER() == true) ? NetworkFeatures.OP_DOMAIN_NAME_R : NetworkFeatures.OP_DOMAIN_NAME_D),
					usimId, appletId, NetworkFeatures.OP_VERSION, nopAgent.toString());
		}
	}
	public static class Response extends AbstractSemsResponse {
		protected STAppletStatus body = null;
		
		public void setBody(STAppletStatus body) {
			this.body = body;
		}
		public STAppletStatus getBody() {
			return this.body;
		}
	}
}
