/*
 * Records named timing points in nanoseconds, measured from a part start that begin() sets, and
 * logs them one at a time or as a padded table. A caller runs begin(), then pairs set(name) with
 * end(name) or uses a single pivot(name); end appends the entry to the ordered result list. The
 * overloads that take a trigger act only when that trigger was added with addTrigger, so call
 * sites can be switched on by key. Instances come from a shared default or from a name-keyed
 * registry that creates entries on demand. Output goes through Logger, or straight to
 * android.util.Log when forceLogging is set.
 */
package com.selrilia.sswf.core.util;

import android.util.Log;

import com.selrilia.sswf.core.Constants;

import java.util.HashMap;
import java.util.Vector;

public class Profiler {
	private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	private static volatile Profiler uniqueInstance;  
	private static volatile HashMap<String, Profiler> profilers = new HashMap<String, Profiler>();
	
	/**
	 * Double-checked locking on the volatile field creates a single default instance, whose name
	 * stays empty.
	 */
	public static Profiler getProfiler() {
		if(uniqueInstance==null){
			synchronized(Profiler.class) {
				if(uniqueInstance==null)  
					uniqueInstance = new Profiler();  
				}
		}
		return uniqueInstance;
	}
	
    /**
     * Registering a name that already exists replaces the earlier profiler under that name.
     */
    public static void registerProfiler(String name) {
    	Profiler p = new Profiler();
    	p.name = name;
    	profilers.put(name, p);
    }
    
    public static void removeProfiler(String name) {
    	profilers.remove(name);
    }

    public static Profiler getProfiler(String name) {
    	if(profilers.get(name)==null){
    		registerProfiler(name);
    	}
    	return profilers.get(name);
    }
    
	public class Info {
		public String name;
		public long time;
		public long begin;
		public long spend;
		public long result;
		public int sequence;
		public boolean pivot;
		
		public Info(String name) {
			this.name = name;
			this.pivot = false;
		}
	}
	
  
	/**
	 * nanoTime captured by the last begin(). Every begin and spend offset is measured from it.
	 */
	public long partTime;
	
	
	/**
	 * Entries in the order end() was called. Each entry's sequence is its index here.
	 */
	public Vector<Info> result = new Vector<Info>();
	/**
	 * Holds the latest Info for each name. A second set with the same name replaces an entry that
	 * has not been ended.
	 */
	public HashMap<String, Object> infos = new HashMap<String, Object>();
	public HashMap<String, Object> triggers = new HashMap<String, Object>();
	
	public boolean progressLogEnabled = false;
	public boolean forceLogging  = false;
	public String name = "";
	
	public void setProgressLogEnabled(boolean flags) {
		progressLogEnabled = flags;
	}
	
	/**
	 * Clears results, infos and triggers together, so addTrigger must be called after begin or its
	 * triggers are lost.
	 */
	public void begin() {
		result.removeAllElements();
		infos.clear();
		triggers.clear();
		
		partTime = System.nanoTime();
		
		if ( progressLogEnabled )
			if(forceLogging)
				Log.i("PROFILER", "<PROFILER> -- [BEGIN]");
			else
				log.debug("<PROFILER> -- [BEGIN]");
		
	}
	
	public void addTrigger(String trigger) {
		triggers.put(trigger, "");
	}
	
	public void removeTrigger(String trigger) {
		triggers.remove(trigger);
	}
	
	public void set(String name) {
		Info info = new Info(name);
		// time is the absolute start used for the duration. begin is the offset of this point from
		// partTime.
		info.time = System.nanoTime();
		info.begin = System.nanoTime() - partTime;
		infos.put(name, info);
		
		if ( progressLogEnabled ) {
			String logMsg;
			// Nanoseconds to seconds, e.g. 1,250,000,000 ns prints as 1.25000.
			double begin = (double)info.begin/(double)1000000000;
			logMsg = String.format("<PROFILER> -- [SET] [" + name + "] %4.5f", begin);
			
			if(forceLogging)
				Log.i("PROFILER", logMsg);
			else
				log.debug(logMsg);
		}
	}
	
	public void set(String name, String trigger) {
		if ( triggers.get(trigger)!=null )
			set(name);		
	}
	
	/**
	 * Marks a point in time rather than a span: the entry is ended at once, so its duration is
	 * near zero and it is flagged for a separate output format.
	 */
	public void pivot(String name) {
		Info info = new Info(name);
		info.time = System.nanoTime();
		info.begin = System.nanoTime() - partTime;
		info.pivot = true;
		infos.put(name, info);
		end(name);
	}
	
	public void pivot(String name, String trigger) {
		if ( triggers.get(trigger)!=null )
			pivot(name);
	}
	
	public Info getInfo(String name) {
		return (Info) infos.get(name);
	}
	
	public void end(String name) {
		Info info = getInfo(name);
		if ( info != null ) {
			// result is the duration since set, and spend is the end offset from partTime. For
			// example, set at 1 s and end at 3 s after begin give begin 1, result 2 and spend 3.
			info.result = System.nanoTime() - info.time;
			info.spend = System.nanoTime() - partTime;
			// Ending the same name again re-times the same Info object and appends it again, so
			// both list slots show the later values.
			info.sequence = result.size();
			result.add(info);
			
			if ( progressLogEnabled ) {
				String logMsg;
				double result = (double)info.result/(double)1000000000;
				double begin = (double)info.begin/(double)1000000000;
				double spend = (double)info.spend/(double)1000000000;
				// Both pivot and end lines are logged at error level, so they still appear when
				// debug output is filtered out.
				if ( info.pivot ) {
					logMsg = String.format("<PROFILER> -- [PVT] [" + name + "] %4.5f", begin);
					
					if(forceLogging)
						Log.e("PROFILER", logMsg);
					else
						log.error(logMsg);
					
				} else {
					logMsg = String.format("<PROFILER> -- [END] [" + name + "] %4.5f (%4.5f)", spend, result);
					
					if(forceLogging)
						Log.e("PROFILER", logMsg);
					else
						log.error(logMsg);
				}
			}
		}
	}
	
	public void end(String name, String trigger) {
		if ( triggers.get(trigger)!=null )
			end(name);
	}
	
	public String toString(String name) {
		return toString(name, 0, 0);
	}
	
	/**
	 * Pads the name with spaces to width padding. A nonzero total adds the share result/total,
	 * e.g. result 0.5 s of a 2 s total prints 0.2500. A pivot prints zero duration and its begin
	 * offset as both ends.
	 */
	public String toString(String name, int padding, double total) {
		Info info = getInfo(name);
		if ( info!=null ) {
			double result = (double)info.result/(double)1000000000;
			double begin = (double)info.begin/(double)1000000000;
			double spend = (double)info.spend/(double)1000000000;
			
			StringBuffer pd = new StringBuffer( name );
			int ls = padding-pd.length();
			if ( ls<0 ) ls = 0;
			
			for ( int i=0 ; i<ls ; i++ )
				pd.append(" ");
			
			if ( info.pivot ) {
				return total!=0 ?
						String.format("<PROFILER> -- [PVT] [" + pd + "] %4.5f(%1.4f) (%4.5f ~ %4.5f)", 0d, 0d, begin, begin) : 
							String.format("<PROFILER> -- [PVT] [" + pd + "] %4.5f (%4.5f ~ %4.5f)", 0d, begin, begin);
			} else {
				if ( total!=0 ) {
					double ratio = result/total;
					return String.format("<PROFILER> -- [END] [" + pd + "] %4.5f(%1.4f) (%4.5f ~ %4.5f)", result, ratio, begin, spend);
				} else {
					return String.format("<PROFILER> -- [END] [" + pd + "] %4.5f (%4.5f ~ %4.5f)", result, begin, spend);
				}
			}
		} else {
			// An unknown name yields an empty string instead of failing.
			return "";
		}
	}
	
	public void print(String name) {
		Info info = getInfo(name);
		if ( info != null )
			if(forceLogging)
				Log.d("PROFILER",toString(info.name));
			else
				log.debug(toString(info.name));
	}
	
	
	
	public void print(String name, String trigger) {
		if ( triggers.get(trigger)!=null )
			print(name);
	}
	
	public void printAll() {
		// Total seconds since begin. The first loop finds the longest name, which sets the column
		// width used when every entry is formatted.
		double total = (double)(System.nanoTime() - partTime)/(double)1000000000;
		
		StringBuffer sb = new StringBuffer();
		int maximum = 0;
		for ( int i=0 ; i<result.size() ; i++ ) {
			Info info = result.get(i);
			if ( info.name.length()>maximum )
				maximum = info.name.length();
		}
		
		for ( int i=0 ; i<result.size() ; i++ ) {
			Info info = result.get(i);
			// Entries are looked up again by name, so a name that was ended more than once prints
			// its latest values on each line.
			sb.append(toString(info.name, maximum, total) + "\n");
		}
		
		sb.append("<PROFILER> -- [TOTAL] " + total);

		if(forceLogging){
			Log.d("PROFILER",  "<----------------------------PROFILER(" + name + ")---------------------------->");
			Log.d("PROFILER", sb.toString());
			Log.d("PROFILER",  "<----------------------------PROFILER(" + name + ")---------------------------->");
		}else{
			log.debug("<----------------------------PROFILER(" + name + ")---------------------------->");
			log.debug(sb.toString());
			log.debug("<----------------------------PROFILER(" + name + ")---------------------------->");
		}
	}
	
	public void printAll(String trigger) {
		if ( triggers.get(trigger)!=null )
			printAll();
	};
	
}
