package com.selrilia.sswf.smail.activity.permission;

public interface PermissionListener {

	//권한 허용을 위한 동작
	public void grantProcess();
	



	/**
	 * 권한 획득 실패
	 */
	public void deniedProcess();
	
	
	
	
}
