package com.selrilia.sswf.smail.net;

import android.content.Context;

import org.json.JSONObject;

public interface DataRequestListener {
	/** 이 요청을 받은 Activity 의 context 를 리턴한다 */
	public Context getContext();
	
	/** 업무 서버 결과 성공 */
	public void onSuccessDataService(JSONObject json);
	
	/** 업무 서버 결과 실패 */
	public void onFailDataService(JSONObject json);
}
