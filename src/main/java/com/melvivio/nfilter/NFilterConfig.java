package com.melvivio.nfilter;

/** Fixed layout values of the keypads. */
public final class NFilterConfig
{
	/** Keys in a row of the serial number keypad on an extra-large screen (three columns). */
	public static final int KEYPAD_ROW = 3;

	private NFilterConfig() { }
}
