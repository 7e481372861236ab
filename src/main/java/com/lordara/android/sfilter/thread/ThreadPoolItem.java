package com.lordara.android.sfilter.thread;

import com.lordara.android.sfilter.core.Logger;

 /**
  * 스레드 풀에서 관리되는 스레드.
  */
public class ThreadPoolItem extends Thread{
	
	int index = -1;
	
	ThreadPool manager = null;
	
	Runnable runner = null;
	
	boolean RUN_FLAG = false;
	
	Object AWAIT_LOCK = new Object();
	
	boolean IS_INITED = false;
	
	ThreadPoolItem(int index, ThreadPool manager){
		this.index = index;
		this.manager = manager;
		this.setName("SHTTPWorkThread-"+index);
	}
	
	/**
	 * notifyAll only wakes a thread that is already waiting; an item that has not reached wait yet
	 * sees its assigned runner and skips the wait.
	 */
	public void awake(){
		synchronized (AWAIT_LOCK) {
			AWAIT_LOCK.notifyAll();
		}
	}

	public int getIndex(){
		return index;
	}
	
	public Runnable getRunnable(){
		return this.runner;
	}
	
	boolean isAcceptReady(){
		return IS_INITED;
	}
	
	/**
	 * The first pass skips the runner and only sets IS_INITED before waiting. Each later wake runs
	 * the runner once, clears it and returns the item to the pool.
	 */
	@Override
	public void run(){
		while(RUN_FLAG){
			do{
				/**
				 * 정상 초기화 전에는 실행 안함.
				 */
				if(!IS_INITED || runner == null) break;

				/**
				 * 러너 구동.
				 */
				try{
					runner.run();
				}catch(Throwable e){
					Logger.error("[v1.5.10]ThreadPoolItem", "run", 
							"Unexpected error", e);
				}
				
				/**
				 * 현재러너 할당 해제
				 */
				runner = null;
				
				/**
				 * 관리자로 Free 함.
				 */
				manager.free(this);
				
			}while(false);

			synchronized (AWAIT_LOCK) {
				boolean first = !IS_INITED;
				IS_INITED = true;
				try {
					// stopThread's interrupt lands here. The loop then rechecks RUN_FLAG and ends.
					if(first || runner == null) AWAIT_LOCK.wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}
	
	public void setRunnable(Runnable r){
		this.runner = r;
	}
	
	/**
	 * 
	 * 스레드 구동 시킨다.
	 * 
	 */
	@Override
	public void start(){
		RUN_FLAG = true;
		super.start();
	}
	
	void stopThread(){
		RUN_FLAG = false;
		this.interrupt();
	}
	
}
