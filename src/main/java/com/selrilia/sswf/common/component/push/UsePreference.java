/*
 * Keeps string, boolean and int settings in one private SharedPreferences file opened by
 * LoadConfig. The handle is a static field, so every instance reads and writes the same file once
 * any instance has loaded it. LoadConfig must run before any getter or setter, because they all
 * dereference that handle. Each write commits synchronously, and reads fall back to "", false or 0
 * when a key is absent.
 */
package com.selrilia.sswf.common.component.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.package_.ForegroundChecker;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceConst;

public class UsePreference
{
	private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);

	/**
	 * Null until LoadConfig assigns it, and shared across every UsePreference instance.
	 */
	public static SharedPreferences m_Pref;

	public boolean getBooleanValue(String p_key)
	{
		synchronized (this)
		{
			return m_Pref.getBoolean(p_key, false);
		}
	}

	/**
	 * If the key already holds a non-empty string, "" is committed first through deleteValue, and
	 * then the new value is committed.
	 */
	public void setValue(String p_key, String p_value)
	{
		if(!getValue(p_key).equals(""))
			deleteValue(p_key);

		synchronized (this)
		{
			SharedPreferences.Editor ed = m_Pref.edit();
			ed.putString(p_key, p_value);
			ed.commit();
		}
	}

	public void setBooleanValue(String p_key, boolean p_value)
	{
		synchronized (this)
		{
			SharedPreferences.Editor ed = m_Pref.edit();
			ed.putBoolean(p_key, p_value);
			ed.commit();
		}
	}

	public void setIntValue(String p_key, int p_value)
	{
		synchronized (this)
		{
			SharedPreferences.Editor ed = m_Pref.edit();
			ed.putInt(p_key, p_value);
			ed.commit();
		}
	}

	public void LoadConfig(Context p_context)
	{
		synchronized (this)
		{
			log.debug(RegisterServiceConst.decodeString("") + p_context.getClass().getName()
					+ ForegroundChecker.decodeString(""));
			// The file name is the app package name plus a suffix, opened with MODE_PRIVATE.
			m_Pref = p_context.getSharedPreferences(SystemInfo.getPackageName(p_context) + RegisterServiceConst.decodeString(""),
					Context.MODE_PRIVATE);
		}
	}

	/**
	 * Stores "" instead of removing the key, so getValue returns "" for a deleted key just as for
	 * a missing one.
	 */
	public void deleteValue(String p_key)
	{
		synchronized (this)
		{
			SharedPreferences.Editor ed = m_Pref.edit();
			ed.putString(p_key, "");
			ed.commit();
		}
	}

	public int getIntValue(String p_key)
	{
		synchronized (this)
		{
			return m_Pref.getInt(p_key, 0);
		}
	}

	/**
	 * Same as the one-argument form, but the caller picks the fallback instead of 0.
	 */
	public int getIntValue(String p_key, int defaultValue)
	{
		synchronized (this)
		{
			return m_Pref.getInt(p_key, defaultValue);
		}
	}

	public String getValue(String p_key)
	{
		synchronized (this)
		{
			return m_Pref.getString(p_key, "");
		}
	}
}
