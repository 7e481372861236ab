package com.lordara.android.sfilter.thread;

/**
 * 
 * 스레드풀에 대한 예외 / 풀이 모두 할당 되었을 때만 유일하게 발생함.
 *
 */
public class ThreadPoolException extends Exception {

	/**
	 * Thrown only by ThreadPool.getIdle when no item is idle.
	 */
	private static final long serialVersionUID = -1118759282754267593L;

	public ThreadPoolException(String msg){
		super(msg);
	}
	
}
