/*
 * Holds a year, month and day as plain ints plus a flag telling whether the value was explicitly
 * set, and converts between those fields and java.util.Calendar. The Calendar-based setters store
 * Calendar's zero-based month plus one, and nextMonth and prevMonth subtract one before handing
 * the month back to Calendar. Text forms join the fields with patterns taken from decodeString
 * helpers.
 */
package com.selrilia.sswf.smail.Util;

import com.package_.StringCodec;
import com.selrilia.sswf.core.net.RequestInfo;

import java.util.Calendar;

public class ModelDate {
	public int m_Year  = 0;
	public int m_Month = 0;
	public int m_Day 	= 0;
	/**
	 * Cleared by the constructor and set true by set(Calendar) and set(int, int, int); the other
	 * setters choose it freely.
	 */
	public boolean m_IsSetting = false;

	public ModelDate(int year, int month, int day) {
		m_Year  = year;
		m_Month = month;
		m_Day 	= day;
		m_IsSetting = false;
	}
	
	public int getYear() {
		return m_Year;
	}

	public int getMonth() {
		return m_Month;
	}
	
	public int getDay() {
		return m_Day;
	}

	public long getTimeInMillis() {
		// Only year, month and day are set, so the current time of day survives into the result
		// and two calls differ.
		Calendar calendar = Calendar.getInstance();
		calendar.set(getYear(), getMonth()+1, getDay());
		return calendar.getTimeInMillis();
	}
	
	public long getTimeInMillisFromFirsyDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(getYear(), getMonth()+1, 1);
		return calendar.getTimeInMillis();
	}

	@Override
	public String toString() {
	    return getYear() + String.format(StringCodec.decodeString(""), getMonth()) + String.format(RequestInfo.decodeString(""), getDay());
	}

	public String toStringYearMonth() {
	    return getYear() + String.format(RequestInfo.decodeString(""), getMonth());
	}

	public  String getString() {
		return getYear() + StringCodec.decodeString("") + String.format(RequestInfo.decodeString(""), getMonth()) + StringCodec.decodeString("") + String.format(RequestInfo.decodeString(""), getDay());
	}

	public  String getStringYearMonth() {
		return getYear() + StringCodec.decodeString("") + RequestInfo.decodeString("") + (getMonth() >= 10 ? getMonth() : new StringBuilder("").append(getMonth()).toString());
	}

	public void set(Calendar calendar) {
		m_Year  = calendar.get(Calendar.YEAR);
		m_Month = calendar.get(Calendar.MONTH)+1;
		m_Day 	= calendar.get(Calendar.DAY_OF_MONTH);
		m_IsSetting = true;
	}

	public void set(Calendar calendar, boolean isSetting) {
		m_Year  = calendar.get(Calendar.YEAR);
		m_Month = calendar.get(Calendar.MONTH)+1;
		m_Day 	= calendar.get(Calendar.DAY_OF_MONTH);
		m_IsSetting = isSetting;
	}
		
	public void set(int year, int month, int day) {
		m_Year  = year;
		m_Month = month;
		m_Day 	= day;
		m_IsSetting = true;
	}

	public boolean isSet() {
		return m_IsSetting;
	}

	public void setSetting(boolean setting) {
		m_IsSetting = setting;
	}
	
	/**
	 * Moves the argument forward in place and returns a separate copy pinned to day 1 with its
	 * flag cleared. Stored month 12 becomes index 11; adding one rolls to index 0 of the next
	 * year, which set(Calendar) stores as month 1.
	 */
	public static ModelDate nextMonth(ModelDate yearMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(yearMonth.getYear(), yearMonth.getMonth()-1, 1);
		calendar.add(Calendar.MONTH, 1);
		yearMonth.set(calendar);
		return new ModelDate(yearMonth.getYear(), yearMonth.getMonth(), 1);
 	}
	
	public static ModelDate prevMonth(ModelDate yearMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(yearMonth.getYear(), yearMonth.getMonth()-1, 1);
		calendar.add(Calendar.MONTH, -1);
		yearMonth.set(calendar);
		return new ModelDate(yearMonth.getYear(), yearMonth.getMonth(), 1);
 	}
	
	/**
	 * Lenient Calendar rolls a negative month into earlier years: stored month 3 gives field -2,
	 * which is index 10 of the previous year. The result is that month's first day at the current
	 * time of day.
	 */
	public  long getCalendarFromBefore6Month() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(getYear(), getMonth()-5, 1);

		return calendar.getTimeInMillis();
	}

	public  long getCalendarFromBefore6Month2() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(getYear(), getMonth()-5, getDay());

		return calendar.getTimeInMillis();
	}

	// Decodes an obfuscated string: walking from the end, characters alternate between XOR 0x2a and XOR 7.
	public static String decodeString(String encoded) {
		// For length 3, index 2 and index 0 take 0x2a and index 1 takes 7; the break ends the loop
		// when the leftmost character has no partner.
		int length = encoded.length();
		char[] decoded = new char[length];
		int index = length - 1;
		while (index >= 0) {
			char current = encoded.charAt(index);
			int next = index - 1;
			decoded[index] = (char) (current ^ 0x2a);
			if (next < 0) {
				break;
			}
			index = next - 1;
			decoded[next] = (char) (encoded.charAt(next) ^ 7);
		}
		return new String(decoded);
	}

	public static String c(String s) {
		return s;
	}
}
