package com.selrilia.shared_platform.view.talk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 디바이스 유틸리티(장치 상태) 함수 집합<br>
 */
public class SPMCDeviceUtil {

    /**
     * 기기의 네트워크가 사용가능한 상태인지 판단하는 함수(wifi, mobile지원)<br>
     *
     * @param context 사용자 컨텍스트
     * @return boolean (true:사용가능, false:사용불가능)
     */
	public static boolean isNetworkOnline(Context context) {
		boolean isAvailable;
		
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			//네트워크 연결과 인터넷 접속을 확인한다. 
			if(networkInfo != null && (networkInfo.isConnectedOrConnecting() || networkInfo.isAvailable())) {
				isAvailable = true;
			} else if ((networkInfo = cm.getNetworkInfo(0)) != null && networkInfo.isConnectedOrConnecting()) {
				isAvailable = true;
			} else if ((networkInfo = cm.getNetworkInfo(1)) != null && networkInfo.isConnectedOrConnecting()) {
				isAvailable = true;
			} else {
				isAvailable = false;
			}
		} catch (Exception e) {
			// A failed lookup counts as online, so the request is still attempted.
			isAvailable = true;
		}
		
		return isAvailable;
	}
}
