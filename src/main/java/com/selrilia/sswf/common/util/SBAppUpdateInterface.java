package com.selrilia.sswf.common.util;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;

/**
 * 최신 App 업데이트 버전 확인
 * 
 * */
public abstract class SBAppUpdateInterface {
	protected AlertUtil alert = null;
	protected Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	protected BaseActivityInterface bai = null;
	

	/**
	 * 반드시 생성자 호출할 것
	 * */
	public SBAppUpdateInterface(BaseActivityInterface bai){
		this.bai = bai;
		this.alert = bai.getAlert();
	}
	
	/**
	 * 최신버전 다운로드를 위한 메소드 호출함
	 * 
	 * */
	abstract public void checkUpdateNotice(DataSet ds_result);
	
	/**
	 * 환경설정 적용
	 * 
	 * */
	abstract public void appInit(DataSet ds_result);

	
}
