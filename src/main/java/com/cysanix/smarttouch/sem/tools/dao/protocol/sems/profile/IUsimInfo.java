/*
 * Describes the USIM profile info call. Request.generateUrl places a profile id and the NOPAgent
 * text into a URL on the host chosen by LibraryFeatures.isREAL_SERVER(). Response carries an
 * STUsimCardInfo body next to the shared header and error data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.profile;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.STUsimCardInfo;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

public interface IUsimInfo {
	class Request extends AbstractDao {
		/**
		 * Formats the host, the profile id in the path, version "1" and nop.toString(); a null nop
		 * throws NullPointerException before any URL is returned.
		 */
		public String generateUrl(String profile_id, NOPAgent nop) {
			String url = null;
			url = String.format("%s/nfc/profiles/%s/info?version=%s&nopAgent=%s"
								, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
								, profile_id, "1", nop.toString());
			return url;
		}
	}

	class Response extends AbstractSemsResponse {
		protected STUsimCardInfo 	body = null;		
		public void setBody(STUsimCardInfo info) { this.body = info; }
		public STUsimCardInfo getBody() { return this.body; }
	}
	
}
