/*
 * Describes the call that lists applets on a USIM. Request offers two URL builders, one with and
 * one without an applet type filter, both on the host chosen by LibraryFeatures.isREAL_SERVER().
 * Response holds a BodyOfIApplets with a transaction id and a list of STAppletInfo, next to the
 * shared header and error data.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim;

import com.cysanix.smarttouch.sem.tools.LibraryFeatures;
import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;
import com.cysanix.smarttouch.sem.tools.dao.STAppletInfo;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.AbstractSemsResponse;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;

import java.util.List;

public interface IApplets
{
	public class Request extends AbstractDao
	{
		/**
		 * Builds the unfiltered list URL from host, usim id, version "1" and nop.toString().
		 */
		public String generateUrl(String usim_id, NOPAgent nop) {
			return String.format("%s/nfc/usim/%s/applets?version=%s&nopAgent=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, usim_id, "1", nop.toString());
		}
		/**
		 * Adds appletType as the last query parameter. A null type yields the text appletType=null
		 * rather than leaving the parameter out, so the two-argument form is the way to ask for no
		 * filter.
		 */
		public String generateUrl(String usim_id, NOPAgent nop, String type) {
			return String.format("%s/nfc/usim/%s/applets?version=%s&nopAgent=%s&appletType=%s"
							, (LibraryFeatures.isREAL_SERVER() ? "https://apis.provider.example" : "https://203.0.113.10")
							, usim_id, "1", nop.toString(), type);
		}
	}
	
	public class BodyOfIApplets extends AbstractDao
	{
		protected String tid = null;
		/**
		 * Null until setList is called, so readers must tell a missing list apart from an empty
		 * one.
		 */
		protected List<STAppletInfo> list = null;
		
		public void setTid(String tid) { this.tid = tid; }
		public String getTid() { return this.tid; }
		
		public void setList(List<STAppletInfo> val) { this.list = val; }
		public List<STAppletInfo> getList() { return this.list; }
	}

	public class Response extends AbstractSemsResponse
	{
		protected BodyOfIApplets body = null;
		
		public void setBody(BodyOfIApplets val) { this.body = val; }
		public BodyOfIApplets getBody() { return this.body; }
	}
}
