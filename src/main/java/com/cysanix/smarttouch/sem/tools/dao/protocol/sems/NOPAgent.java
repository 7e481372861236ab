/*
 * Identifies the calling client for SEMS requests. The constructor stores five strings, and
 * toString joins four of them into the value that every Request class here puts into the nopAgent
 * query parameter.
 */
package com.cysanix.smarttouch.sem.tools.dao.protocol.sems;

import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;

/****
 * SEMS에 전달할 ClientData정보 
 *
 */
public class NOPAgent extends AbstractDao {
	protected String client_type = null,
					 client_id = null,
					 pkgName = null,
					 compId = null,
					 nopId = null;
	/**
	 * Stores each argument exactly as given, with no null or format checks; a null field later
	 * prints as the text null in toString.
	 */
	public NOPAgent(String client_type, String client_id, String pkgName, String compId, String nopId) {
		this.client_type = client_type; 
		this.client_id = client_id; 
		this.pkgName = pkgName; 
		this.compId = compId;
		this.nopId = nopId;
	}
	@Override
	public String toString() {
		// Joins client_type, client_id, pkgName and compId with semicolons, so the values A, B, C
		// and D give "A;B;C;D". nopId is held but left out of the result, and a semicolon inside a
		// field is copied unchanged.
		return (new StringBuilder()).append(client_type).append(";")
				   					.append(client_id).append(";")
				   					.append(pkgName).append(";")
				   					.append(compId).toString();
	}	
	public void setClientType(String val) { this.client_type = val; }
	public String getClientType() { return this.client_type; }
	
	public void setClientId(String val) { this.client_id = val; }
	public String getClientId() { return this.client_id; }
	
	public void setPkgName(String val) { this.pkgName = val; }
	public String getPkgName() { return this.pkgName; }
	
	public void setCompId(String val) { this.compId = val; }
	public String getCompId() { return this.compId; }
	
	public void setNopId(String val) { this.nopId = val; }
	public String getNopId() { return this.nopId; }
}
