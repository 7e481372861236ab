/*
 * Common base for the Response types in these protocol interfaces. It holds a header and error
 * data, both null until set, and each subclass adds its own typed body next to them.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems;

import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;

public abstract class AbstractSemsResponse extends AbstractDao {
	/**
	 * Stays null unless a caller sets it, so a null here alone does not prove the call succeeded.
	 */
	protected CGErrorData 	error = null;		
	protected HeaderOfSems	header = null; 
	
	public void setSemsErrorData(CGErrorData errdata) { this.error = errdata; }	
	public CGErrorData  getSemsErrorData() { return this.error; }
	
	public void setHeader(HeaderOfSems header) { this.header = header; }
	public HeaderOfSems getHeader() { return header; }	
}
