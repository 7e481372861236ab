/*
 * Wraps android.util.Log with a per-instance threshold and uses the logging class's name as the
 * tag. A call prints only when the threshold is at or below the call's level, so a lower threshold
 * prints more: INFO (0) prints everything, ERROR (2) prints only error and performance output, and
 * NONE (9999) prints nothing. It also times a span between startPerformance and endPerformance. It
 * walks nested lists and maps and prints each leaf through info.
 */
package com.selrilia.sswf.core.util;

import android.util.Log;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Logger implements Serializable {
	public static int LEVEL_NONE = 9999;
	public static int LEVEL_INFO = 0;
	public static int LEVEL_DEBUG = 1;
	public static int LEVEL_ERROR = 2;
	public static int LEVEL_PERF = 3;
	
	private Class c;
	private int logLevel = LEVEL_INFO;
	
	public Logger(Class c, int level) {
		this.c = c;
		this.logLevel = level;
	}
	
	public void setLogLevel(int level) {
		this.logLevel = level;
	}
	
	/**
	 * Maps each level constant to a Korean display name and returns an empty string for any other
	 * value.
	 */
	public static String getLogName(int logLevel) {
		return logLevel==LEVEL_NONE?"없음":logLevel==LEVEL_INFO?"전체":logLevel==LEVEL_DEBUG?"디버그":logLevel==LEVEL_ERROR?"에러":logLevel==LEVEL_PERF?"퍼포먼스":"";
	}
	
	
	/**
	 * endPerformance measures from the last startPerformance, so several end calls after one start
	 * all measure from that same start.
	 */
	private long startTime = -1;
	public void startPerformance() {
		startTime = System.currentTimeMillis();
	}
	
	public void endPerformance(String tag) {
		long endTime = System.currentTimeMillis();
		// Milliseconds converted to seconds, e.g. 1500 ms gives 1.500 in the formatted message.
		double second = ((double)(endTime - startTime))/1000.0;
		
		// Performance output uses its own fixed "Performance" tag rather than the class name.
		if ( logLevel<=LEVEL_PERF )
			Log.i("Performance", String.format("[걸린시간:%.03f초] - %s", second, tag));
	}
	
	public void error(String message) {
		if ( logLevel<=LEVEL_ERROR )
			Log.e(c.getName(), message==null?"null":message);
	}
	public void error(Throwable tr) {
		if ( logLevel<=LEVEL_ERROR )
			Log.e(c.getName(), "", tr);
	}
	public void error(String message, Throwable tr) {
		if ( logLevel<=LEVEL_ERROR )
			Log.e(c.getName(), message==null?"null":message, tr);
	}
	public void error(Object obj) {
		if ( logLevel<=LEVEL_ERROR )
			Log.e(c.getName(), obj.toString());
	}
	public void error(Object obj, Throwable tr) {
		if ( logLevel<=LEVEL_ERROR )
			Log.e(c.getName(), obj.toString(), tr);
	}
	
	public void debug(String message) {
		if ( logLevel<=LEVEL_DEBUG )
			Log.d(c.getName(), message==null?"null":message);
	}
	public void debug(Throwable tr) {
		if ( logLevel<=LEVEL_DEBUG )
			Log.d(c.getName(), "", tr);
	}
	public void debug(String message, Throwable tr) {
		if ( logLevel<=LEVEL_DEBUG )
			Log.d(c.getName(), message==null?"null":message, tr);
	}
	public void debug(Object obj) {
		if ( logLevel<=LEVEL_DEBUG )
			Log.d(c.getName(), obj.toString());
	}
	public void debug(Object obj, Throwable tr) {
		if ( logLevel<=LEVEL_DEBUG )
			Log.d(c.getName(), obj.toString(), tr);
	}
	
	public void info(String message) {
		if ( logLevel<=LEVEL_INFO )
			Log.i(c.getName(), message==null?"null":message);
	}
	public void info(Throwable tr) {
		if ( logLevel<=LEVEL_INFO )
			Log.i(c.getName(), "", tr);
	}
	public void info(String message, Throwable tr) {
		if ( logLevel<=LEVEL_INFO )
			Log.i(c.getName(), message==null?"null":message, tr);
	}
	public void info(Object obj) {
		if ( logLevel<=LEVEL_INFO )
			Log.i(c.getName(), obj==null?"null":obj.toString());
	}
	public void info(Object obj, Throwable tr) {
		if ( logLevel<=LEVEL_INFO )
			Log.i(c.getName(), obj==null?"null":obj.toString(), tr);
	}
	
	/**
	 * Lists and maps are expanded recursively starting at depth 0. Anything else is printed as a
	 * single info line with a prefix.
	 */
	public void collection(Object collection) {
		if ( collection instanceof List ) {
			printList((List)collection, 0);
		} else if ( collection instanceof Map ) {
			printMap((Map)collection, 0);
		} else {
			info("[NONE COLLECTION] - " + collection.toString());
		}
	}
	
	/**
	 * tag is the nesting depth. Nested lists go one level deeper, while nested maps keep the same
	 * depth, e.g. list [a, [b]] prints "[0:0] - a" and then "[1:0] - b".
	 */
	private void printList(List list, int tag) {
		for ( int i=0 ; i<list.size() ; i++ ) {
			Object obj = list.get(i);
			if ( obj instanceof List ) {
				printList((List)obj, tag+1);
			} else if ( obj instanceof Map ) {
				printMap((Map)obj, tag);
			} else {
				info("[" + tag + ":" + i + "] - " + obj);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private void printMap(Map map, int tag) {
		// Entries are printed in the map's own iteration order.
		Iterator it = map.keySet().iterator();
		while(it.hasNext()) {
			Object key = it.next();
			Object value = map.get(key);
			
			if ( value instanceof List ) {
				// A list value gets a header line, and its items are printed one level deeper. A
				// map value gets a header line, and its entries are printed at the same depth.
				info("[" + tag + ":" + key + ":LIST]");
				printList((List)value, tag+1);	
			} else if ( value instanceof Map ) {
				info("[" + tag + ":" + key + ":MAP]");
				printMap((Map)value, tag);
			} else {
				info("[" + tag + "][" + key + "] - " + value);
			}
		}
	}
	
}
