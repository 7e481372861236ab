package com.telrenor.android.lantenia.spattern.listener;

import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

import java.util.List;

/**
 * Pattern Lock View Listener
 */
public 
interface DSPatternLockViewListener {
	
	/**
	 * 패턴 입력을 시작하면 호출됩니다.
	 */
	void onStarted();
	
	
	/**
	 * 패턴 입력 시 각 단계별로 호출됩니다.
	 * @param progressPattern 입력된 패턴
	 */
	void onProgress(List<DSPatternLockView.Dot> progressPattern);
	
	
	/**
	 * 패턴 입력을 완료하면 호출됩니다.
	 * @param pattern 입력된 패턴
	 */
	void onComplete(List<DSPatternLockView.Dot> pattern);
	
	
	/**
	 * 패턴 입력을 취소하면 호출됩니다.
	 */
	void onCleared();
}
