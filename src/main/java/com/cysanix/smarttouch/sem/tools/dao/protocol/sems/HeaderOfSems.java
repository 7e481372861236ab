/*
 * Plain holder for the header part of a SEMS response, which AbstractSemsResponse stores next to
 * the error data. Its six string fields start as null and are only set and read through the paired
 * setters and getters, which do no checking or conversion.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems;

import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;

public class HeaderOfSems extends AbstractDao {
	/**
	 * All six fields default to null, so a header that was never filled in returns null from every
	 * getter rather than an empty string.
	 */
	protected String client_type = null,
					 client_id = null,
					 package_name = null,
					 component_name = null,
					 result_code = null,
					 result_msg = null;
	
	public void setClientType(String val) { this.client_type = val; }
	public String getClientType() { return this.client_type; }
	
	public void setClientId(String val) { this.client_id = val; }
	public String getClientId() { return this.client_id; }
	
	public void setPackageName(String val) { this.package_name = val; }
	public String getPackageName() { return this.package_name; }
	
	public void setComponentName(String val) { this.component_name = val; }
	public String getComponentName() { return this.component_name; }
	
	public void setResultCode(String val) { this.result_code = val; }
	public String getResultCode() { return this.result_code; }
	
	public void setResultMsg(String val) { this.result_msg = val; }
	public String getResultMsg() { return this.result_msg; }
}
