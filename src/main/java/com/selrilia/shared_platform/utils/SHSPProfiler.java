/*
 * Measures named time spans in nanoseconds and reports them in seconds. begin() starts a run and
 * sets the base time partTime, set(name) opens a span, end(name) closes it and appends it to
 * result, and finish() freezes the total. toString() or printAll() then format every ended span as
 * a padded row. Trigger-gated variants act only when their trigger has been added since the last
 * begin(). Instances come from one lazily created default profiler or from a registry keyed by
 * name, and both share the static logging default.
 */
package com.selrilia.shared_platform.utils;

import android.util.Log;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.util.HashMap;
import java.util.Vector;

public class SHSPProfiler 
{
	public static final String PROFILER_MAIN_TITLE = "SHAREDPLATFORM";
	public static final String PROFILER_PROCESS_TITLE = "SHAREDPLATFORM_PROCESS";
	public static final String PROFILER_SCRAPING_TITLE = "SHAREDPLATFORM_SCRAPING";
	public static final String PROFILER_API_TITLE = "SHAREDPLATFORM_API";
	public static final String PROFILER_CHECK_TITLE = "SHAREDPLATFORM_CHECK";

	/**
	 * Default profiler, created on first use under a class lock with a double check; volatile
	 * makes the finished instance visible to other threads.
	 */
	private static volatile SHSPProfiler uniqueInstance = null;
	/**
	 * Named profilers; getProfiler(name) creates one the first time a name is asked for.
	 */
	private static volatile HashMap<String, SHSPProfiler> profilers = new HashMap<String, SHSPProfiler>();
	/**
	 * Read once when the class loads. The constructor copies it, so a change through the setter
	 * affects only profilers created afterwards.
	 */
	private static volatile boolean defaultForceLogging = SHSharedPlatform.instance().booleanProperty("debugging");

	public static void setDefaultForceLogging(boolean flag) {
		defaultForceLogging = flag;
	}
	
	/**
	 * For one span: time is the absolute nanoTime at set, begin is the offset from partTime at
	 * set, result is the nanos between set and end, spend is the offset from partTime at end, and
	 * sequence is the span's position in result.
	 */
	public class Info {
		public String name;
		
		public long time;
		public long spend;
		public long result;
		public long begin;
		public boolean pivot;
		public int sequence;
		public long beginRxBytes;
		public long beginTxBytes;
		
		public Info(String name) {
			this.name = name;
			this.pivot = false;
		}
	}

	/**
	 * Ended spans in the order end() was called, while infos holds only the latest started span
	 * for each name.
	 */
	public Vector<Info> result = new Vector<Info>();
	
	public HashMap<String, Object> infos = new HashMap<String, Object>();
	public HashMap<String, Object> triggers = new HashMap<String, Object>();
	public boolean progressLogEnabled = false;

	public long partTime;
	public boolean forceLogging = false;
	public String name = "";
	/**
	 * -1.0 marks that finish() has not run, so printing computes the total from the current time
	 * instead.
	 */
	public double total = -1.0;
	public boolean isBegin = false;
	
	public SHSPProfiler() {
		this.forceLogging = SHSPProfiler.defaultForceLogging;
    }
	
	public static SHSPProfiler getProfiler() {
		if (uniqueInstance == null) {
			synchronized (SHSPProfiler.class) {
				if (uniqueInstance == null) {
					uniqueInstance = new SHSPProfiler();
				}
			}
		}
		return uniqueInstance;
	}

	public static void registerProfiler(String name) {
		SHSPProfiler profiler = new SHSPProfiler();
		profiler.name = name;
		// Registering an existing name replaces that profiler with a fresh one, dropping its data.
		profilers.put(name, profiler);
	}
	
	public static void removeProfiler(String name) {
		profilers.remove(name);
	}
	
	public static SHSPProfiler getProfiler(String name) {
		if (profilers.get(name)==null) {
			registerProfiler(name);
		}
		
		return profilers.get(name);
	}
	
	public void setProgressLogEnabled(boolean enable) {
		this.progressLogEnabled = enable;
	}
	
	public void begin() {
		isBegin = true;
		total = -1.0;
		result.removeAllElements(); 
		infos.clear();
		// Triggers are cleared as well, so addTrigger must be called after begin() for gated calls
		// to work.
		triggers.clear();
		partTime = System.nanoTime();
	}
	
	public void addTrigger(String trigger) {
		triggers.put(trigger, "");
	}

	public void removeTrigger(String  trigger) {
		triggers.remove(trigger);
	}

	public boolean containTrigger(String trigger) {
		return (triggers.get(trigger)!=null);
	}
	
	public void set(String name) {
		Info info = new Info(name);
		info.time = System.nanoTime();
		// Example: set 0.5 s after begin() gives begin = 500000000 ns. If end comes at 2.0 s, then
		// result = 1.5 s and spend = 2.0 s.
		info.begin = System.nanoTime() - partTime;
		infos.put(name, info);
	}

	public void set(String name, String trigger) {
		// Silently does nothing unless the trigger was added.
		if (triggers.get(trigger)==null) return ;
		set(name);
	}
	
	/**
	 * Marks an instant: the span is ended at once, so its result is near zero and only its begin
	 * offset is reported.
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
		if (triggers.get(trigger)==null) return ;
		pivot(name);
	}
	
	public Info getInfo(String name) {
		return (Info) infos.get(name);
	}
	
	public void end(String name) {
		Info info = getInfo(name);
		
		// Ending a name that was never set does nothing; ending a name twice appends it to result
		// twice.
		if (info==null) return ;
		
		info.result = System.nanoTime() - info.time;
		info.spend = System.nanoTime() - partTime;
		info.sequence = result.size();
		result.add(info);
		
		if (!progressLogEnabled) return ;
		
		// Converts nanoseconds to seconds for the progress log line.
		double result = info.result/1000000000.0;
		double begin = info.begin/1000000000.0;
		double spend = info.spend/1000000000.0;
		
		if (info.pivot) {
            String logStr = String.format("<PROFILER> -- [PVT] [" + name + "] %4.5f", begin);
			if (forceLogging) {
                Log.e("PROFILER", logStr);
			} else {
                SHSPLog.e("PROFILER", logStr);
			}
		} else {
            String logStr = String.format("<PROFILER> -- [END] [" + name + "] %4.5f (%4.5f)", spend, result);
			
			if (forceLogging) {
                Log.e("PROFILER", logStr);
			} else {
                SHSPLog.e("PROFILER", logStr);
			}
		}
	}
	
	public void end(String name, String trigger) {
		if (triggers.get(trigger)==null) return ;
		end(name);
	}
	
	public void finish() {
		isBegin = false;
		// Freezes the total in seconds, so later printing does not count time spent after this
		// point.
		total = (System.nanoTime()-partTime)/1000000000.0;

	}

	@Override
	public String toString() {
		// Also clears isBegin, the same as printAll().
		this.isBegin = false;
		double total = this.total;
	
		if (total == -1.0) {
			total = (System.nanoTime()-partTime)/1000000000.0;
		}
	
		StringBuffer mesg = new StringBuffer();
		int maxLen = 0;
		for (int i=0; i<result.size(); i++) {
			Info info = result.get(i);
			if ( info.name.length() > maxLen) {
				maxLen = info.name.length();
			}
		}

		for (int i=0; i<result.size(); i++) {
			// Rows are looked up by name in infos, so when a name was reused, every row for it
			// shows the most recent span.
			mesg.append(toString(result.get(i).name, maxLen, total) + "\n");
		}
	
		mesg.append("<PROFILER> -- [TOTAL] " + total);
		return mesg.toString();
	}

	public String toString(String name) {
		return toString(name, 0, 0);
	}

	/**
	 * Pads the name with spaces up to maxLen. A nonzero total adds the share result/total: with
	 * result 1.5 s and total 4.0 s, the row shows 1.50000(0.3750).
	 */
	public String toString(String name, int maxLen, double total) {
		Info info = getInfo(name);
	
		if (info==null) return "";

	
		double result = info.result/1000000000.0;
		double begin = info.begin/1000000000.0;
		double spend = info.spend/1000000000.0;
		
		StringBuffer buffer = new StringBuffer(name);
		int bufferLen = buffer.length();

		for (int i = 0; i<(maxLen-bufferLen); i++) {
			buffer.append(" ");
		}

		if (info.pivot) {
			if (total!=0) {
				// Pivot rows show zero duration and use the begin offset at both ends of the
				// range.
				return String.format("<PROFILER> -- [PVT] [" + buffer + "] %4.5f(%1.4f) (%4.5f ~ %4.5f)", 0.0, 0.0, begin, begin);
			} else {
				return String.format("<PROFILER> -- [PVT] [" + buffer + "] %4.5f (%4.5f ~ %4.5f)", 0.0, begin, begin);
			}
		} else {
			if (total!=0) {
				return String.format("<PROFILER> -- [END] [" + buffer + "] %4.5f(%1.4f) (%4.5f ~ %4.5f)", result, result/total, begin, spend);
			} else {
				// Reached through toString(name), which passes total 0, so the share is left out
				// and there is no padding.
				return String.format("<PROFILER> -- [END] [" + buffer + "] %4.5f (%4.5f ~ %4.5f) rx : ", result, begin, spend);
			}
		}
	}
	
	public void print(String name) {
		Info info = getInfo(name);
		
		if (info==null) return ;
		
		if (forceLogging) {
			Log.d("PROFILER", toString(info.name));
		} else {
			SHSPLog.d("PROFILER", toString(info.name));
		}
	}
	
	public void print(String name, String trigger) {
		if (triggers.get(trigger)==null) return ;
		print(name);
	}
	
	/**
	 * Builds the same rows as toString() with a trailing newline and logs them between banner
	 * lines that carry the profiler name. forceLogging picks android.util.Log over SHSPLog.
	 */
	public void printAll() {
		isBegin = false;
		double total = this.total;
		
		if (total == -1.0) {
			total = (System.nanoTime()-partTime)/1000000000.0;
		}
		
		StringBuffer mesg = new StringBuffer();
		int maxLen = 0;
		for (int i=0; i<result.size(); i++) {
			Info info = result.get(i);
			if ( info.name.length() > maxLen) {
				maxLen = info.name.length();
			}
		}
		for (int i=0; i<result.size(); i++) {
			mesg.append(toString(result.get(i).name, maxLen, total) + "\n");
		}
		
		mesg.append("<PROFILER> -- [TOTAL] "+total + "\n");
		
		if (forceLogging) {
			Log.e("PROFILER", "<----------------------------PROFILER("+name+")---------------------------->");
            Log.e("PROFILER", mesg.toString());
			Log.e("PROFILER", "<----------------------------PROFILER("+name+")---------------------------->");
		} else {
            SHSPLog.e("PROFILER", "<----------------------------PROFILER("+name+")---------------------------->");
            SHSPLog.e("PROFILER", mesg.toString());
            SHSPLog.e("PROFILER", "<----------------------------PROFILER("+name+")---------------------------->");
		}
	}
	
	public void printAll(String trigger) {
		if (triggers.get(trigger)==null) return ;
		printAll();
	}

	/**
	 * Gives the span duration in seconds with five decimals, or an empty string for a null, empty
	 * or unknown name.
	 */
	public String getResultTiem(String name) {

		if (name == null || "".equals(name)) return "";

		Info info = getInfo(name);

		if (info == null) return "";

		try{
			return String.format("%4.5f", info.result / 1000000000.0);
		} catch (Exception e) {
			return "";
		}

	}
}
