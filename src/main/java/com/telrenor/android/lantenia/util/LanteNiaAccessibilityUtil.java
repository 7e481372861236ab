package com.telrenor.android.lantenia.util;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.telrenor.android.lantenia.lib.LanteNiaConst;

public class LanteNiaAccessibilityUtil {


	
	public LanteNiaAccessibilityUtil() {
		
	}
	
	//접근성 사용하면 보이스 오버 기능을 가동되었는지 여부 체크
	public static boolean isAccessibilityMode(Context context) {

		// Returns true only when the accessibility service and touch exploration are both on.
		AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);//접근성 매니저 구함

		boolean isAccessibilityMode = false;
		
		//접근성 서비스 켜져있는지 여부 확인
		boolean isEnabled = accessibilityManager.isEnabled();

		//터치 탐색(보이스오버) 모드 켜져있는지 여부 확인
		boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
		
		if(isEnabled && isTouchExplorationEnabled) {
			isAccessibilityMode = true;
		}
		
		return isAccessibilityMode;
	}


	public static void speak(Context context, String msg){
		
		// The announcement is sent only when the library flag is set and the manager is enabled.
		// Otherwise the event is built and dropped.
		if(LanteNiaConst.IS_ENABLE_ACCESSIBILITY){
			
			AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);//접근성 매니저 구함
			AccessibilityEvent e = AccessibilityEvent.obtain();
			e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
			e.getText().add(msg);
			//접근성 서비스 켜져있을때만 TTS 실행
			if(accessibilityManager != null && accessibilityManager.isEnabled()){
				accessibilityManager.sendAccessibilityEvent(e);	
			}
		}
	}

}
