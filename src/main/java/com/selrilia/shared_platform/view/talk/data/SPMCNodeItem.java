/*
 * Plain record for one node of a hierarchy: its id and name, its parent id, depth and sort order,
 * plus an alias, a description, and id and name paths. All fields are public and set by callers.
 */
package com.selrilia.shared_platform.view.talk.data;

import com.selrilia.shared_platform.core.component.SHSPLog;

public class SPMCNodeItem {

	public String nodeName;
	public int depth;
	public int sortOrder;	
	public String alias;
	public String description;
	public String nodeIdPath;
	public String nodeId;
	public String parentId;
	public String nodeNamePath;
	
	
	/**
	 * Logs every field under the [TALK] tag, one line each, between separator lines; null strings
	 * print as the text null.
	 */
	public void printData(){
		SHSPLog.d("[TALK]", "----------------------");
		SHSPLog.d("[TALK]", "SPMCNodeItem");
		SHSPLog.d("[TALK]", "----------------------");
		SHSPLog.d("[TALK]", "nodeName : " +nodeName);
		SHSPLog.d("[TALK]", "depth : " +depth);
		SHSPLog.d("[TALK]", "sortOrder : " +sortOrder);
		SHSPLog.d("[TALK]", "alias : " +alias);
		SHSPLog.d("[TALK]", "description : " +description);
		SHSPLog.d("[TALK]", "nodeIdPath : " +nodeIdPath);
		SHSPLog.d("[TALK]", "nodeId : " +nodeId);
		SHSPLog.d("[TALK]", "parentId : " +parentId);
		SHSPLog.d("[TALK]", "nodeNamePath : " +nodeNamePath);
		SHSPLog.d("[TALK]", "----------------------");
	}
}
