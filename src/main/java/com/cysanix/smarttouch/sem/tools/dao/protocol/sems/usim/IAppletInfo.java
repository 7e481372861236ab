/*
 * Describes the applet detail call. Request.generateUrl puts an applet id and the NOPAgent text
 * into the info path on the host chosen by LibraryFeatures.isREAL_SERVER(). Response holds an
 * STAppletDetailInfo body with the shared header and error data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.STAppletDetailInfo;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface IAppletInfo {
	class Request extends AbstractDao {

		/**
		 * The applet id goes into the path unaltered, and version is always "1", so applet_id 'X'
		 * yields a path ending in '/nfc/applets/X/info?version=1&nopAgent=' followed by the
		 * NOPAgent text.
		 */
		public String generateUrl(String applet_id, NOPAgent nop) {
			String url = null;
			url = String.format("%s/nfc/applets/%s/info?version=%s&nopAgent=%s"
								, LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10"
								, applet_id, "1", nop.toString());
			return url;
		}
	}

	class Response extends AbstractSemsResponse {
		protected STAppletDetailInfo 	body = null;		
		public void setBody(STAppletDetailInfo info) { this.body = info; }
		public STAppletDetailInfo getBody() { return this.body; }
	}
}
