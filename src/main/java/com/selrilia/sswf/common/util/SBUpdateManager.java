/*
 * Gets the activity through the shared base constructor but leaves settings and update checks
 * empty, so calling either method does nothing.
 */
package com.selrilia.sswf.common.util;

import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.data.DataSet;

/** 
 * 버전체크 및 동적 업데이트 진행 관리
 * 
 * */
public class SBUpdateManager extends SBAppUpdateInterface {

	public SBUpdateManager(final BaseActivityInterface bai) {
		super(bai);
	}

	@Override
	public void appInit(DataSet ds_result){
	}

	@Override
	public void checkUpdateNotice(final DataSet ds_result) {
	}
	

}
