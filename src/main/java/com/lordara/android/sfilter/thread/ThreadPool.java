/*
 * Manages a fixed array of worker threads and a circular list, flagMap, of the indices of idle
 * workers. getIdle takes the index at getFocus and marks that slot -1. free writes a returned
 * index at relFocus. Both cursors advance and wrap at MAX_THREAD_NUM. A constructor sizes and
 * fills the pool, startPool must run before lending, and each worker calls free after its runner
 * finishes.
 */
package com.lordara.android.sfilter.thread;

/**
 * 
 * 스레드풀의 스레드를 관리하기 위한 객체.
 *
 */

public class ThreadPool {

	/**
	 * Also the length of pool and flagMap after init.
	 */
	int MAX_THREAD_NUM = 0;
	
	int relFocus = 0;
	int getFocus = 0;
	
	/**
	 * A slot holding -1 is empty. With 3 workers it starts as [0,1,2]. Two getIdle calls give
	 * [-1,-1,2] with getFocus=2. When worker 1 frees, flagMap[0] becomes 1, so the next two lends
	 * return 2 and then 1.
	 */
	int[] flagMap = null;
	
	ThreadPoolItem[] pool = null;
	
	/** 
	 * 스레드의 우선순위를 지정한다.
	 */
	int threadPriority = Thread.NORM_PRIORITY;
	
	/** 
	 * 스레드풀의 이름설정한다.
	 */
	String name = "SHTTPProxyWorker";
	
	boolean isRunning = false; 
	
	public ThreadPool(int maxThreadNum, String name){
		this.setMaxThreadNum(maxThreadNum);
	}
	
	public ThreadPool(Runnable[] runner, String name){
		this.setThreadRunners(runner);
	}
	
	synchronized void free(ThreadPoolItem t){
		flagMap[relFocus] = t.getIndex();
		
		if(++relFocus >= MAX_THREAD_NUM){
			relFocus = 0;
		}
	}
	
	/**
	 * 스레드를 대여해주는 메소드. 대여가 성공하면 반드시 반환하여야 함.
	 */
	synchronized public ThreadPoolItem getIdle() throws ThreadPoolException{
		
		// Because slots are emptied and refilled in the same circular order, an empty slot at
		// getFocus means every worker is lent.
		if(flagMap[getFocus] == -1){
			throw new ThreadPoolException("All thread is used") ;
		}
		
		/** 아이템을 수신. */
		ThreadPoolItem item = pool[flagMap[getFocus]];
		
		/** 수신된 아이템은 어디에도 속하지 않음. */
		flagMap[getFocus] = -1;
		
		if(++getFocus >= MAX_THREAD_NUM){
			getFocus = 0;
		}
		
		return item;
		
	}

	/**
	 * @return the MAX_THREAD_NUM
	 */
	public int getMaxThreadNum() {
		return MAX_THREAD_NUM;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the priority
	 */
	public int getPriority() {
		return threadPriority;
	}
	
	/**
	 * When runner is non-null it needs at least MAX_THREAD_NUM entries.
	 */
	protected void init(Runnable[] runner){
		
		pool = new ThreadPoolItem[MAX_THREAD_NUM];
		
		flagMap = new int[MAX_THREAD_NUM];
		
		for(int i = 0 ; i < MAX_THREAD_NUM ; i++){
			pool[i] = new ThreadPoolItem(i, this);
			// Uses the pool name at the time init runs; a later setName does not rename the
			// threads that already exist.
			pool[i].setName(name + "-" + i);
			if(runner != null){
				pool[i].setRunnable(runner[i]);
			}
			flagMap[i] = i;
		}
		
	}

	/**
	 * @return the isRunning
	 */
	public boolean isRunning() {
		return isRunning;
	}
	
	protected void setMaxThreadNum(int maxThreadNum) {
		this.MAX_THREAD_NUM = maxThreadNum;
		init(null);
	}
	
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(int priority) {
		this.threadPriority = priority;
	}
	
	/**
	 * 
	 * 러너 배열로 스레드들을 초기화한다.
	 * 
	 */
	protected void setThreadRunners(Runnable[] r){
		MAX_THREAD_NUM = r.length;
		init(r);
	}

	/**
	 * Starts each worker and polls every 20 ms until it reports ready, so that no work is handed
	 * to a thread that has not reached its wait.
	 */
	public void startPool(){
		for(int i = 0 ; i <  pool.length ; i++ ){
			pool[i].start();
			
			while(!pool[i].isAcceptReady()){
				try{
					Thread.sleep(20);
				}catch(Exception e){
					
				}
			}
		}
		
		isRunning = true;
	}

	/**
	 * Clears each worker's run flag and interrupts it, which wakes it from its wait so its loop
	 * can end.
	 */
	public void stopPool(){
		for(int i = 0 ; i <  pool.length ; i++ ){
			pool[i].stopThread();
		}
	}
	
}
