/*
 * Runs one periodic session-update timer per process. getInstace lazily creates the shared
 * instance. on builds an SSORequest holding the device id, activity and application context, wraps
 * it in a SessionUpdateTask and schedules it on a java.util.Timer. off cancels the timer and
 * resets the state. Both are synchronized, so calling on again before off only logs and returns.
 */
package com.lordara.ssonapps.android.session;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.device.DeviceManager;
import com.lordara.ssonapps.android.store.AppListStore;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class KeepSession {
	private static KeepSession instance = null;
	/**
	 * Stays -1 until on is first called; off does not reset it, so it keeps the last period used.
	 */
	private long schedulerPeriod = -1L;
	
	Context context = null;
	private Timer scheduler = null;
	private boolean running = false;
	/**
	 * Holds the HH:mm:ss time at which on started the timer, or this placeholder text while
	 * stopped.
	 */
	private String startTime = "Scheduler not running.";
	
	// constructor
	private KeepSession() {}
	
	private String formatCurrentTime(){
		Calendar cal = Calendar.getInstance();  
		int hour   = cal.get(Calendar.HOUR_OF_DAY);  
		int minute = cal.get(Calendar.MINUTE);           
		int second = cal.get(Calendar.SECOND);
		// Uses the 24-hour clock, so 9:05:07 PM formats as 21:05:07.
		return String.format("%02d:%02d:%02d", hour, minute, second);
	}
	public static KeepSession getInstace() {
		if (instance == null) {
			instance = new KeepSession();
		}
		return instance;
	}
	
	public long getSchedulerPeriod(){
		return this.schedulerPeriod;
	}
	public String getStartTime() {
		return this.startTime;
	}
	public boolean isRunning(){
		return this.running;
	}
	
	public synchronized void off(){
		if( this.running == false ) return;
		
		this.scheduler.cancel();
		this.scheduler = null;
		this.running = false;
		this.startTime = "Scheduler not running.";
		Log.d(this.getClass().getSimpleName(), "Session Update Scheduler off.");
	}
	
	public synchronized void on(long period, Activity act){
		if( isRunning()) {
			Log.d(this.getClass().getSimpleName(), "Scheduler already running.");
			return;
		}
		SSORequest ssoReq = new SSORequest();
		
		// Failures while filling the request are printed and ignored, and the task is scheduled
		// anyway.
		try {
			ssoReq.setDevId(DeviceManager.getUniqueId(act.getApplication()));
			ssoReq.setActivity(act);
			ssoReq.setContext(act.getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TimerTask task = new SessionUpdateTask(this, ssoReq);
		this.schedulerPeriod = period;
		this.context = act.getApplicationContext();
		this.running = true;
		this.scheduler = new Timer();
		// The delay and the fixed-delay period are both the given value, so with 60000 the first
		// update runs one minute after on and then about every minute; Timer.schedule rejects a
		// period of zero or less.
		this.scheduler.schedule(task, this.schedulerPeriod, this.schedulerPeriod);
		this.startTime = formatCurrentTime();
		Log.d(this.getClass().getSimpleName(), "Session Update Scheduler on.");
	}
	public void on(Activity act) {
		try {
			// Takes the period from AppListStore; if that throws, the exception is printed and the
			// scheduler keeps its current state.
			on(AppListStore.getInstance(act).getSessionUpdatePeriod(), act);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
}
