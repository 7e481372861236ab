package com.telrenor.lib.core.util.json.parser;

import org.json.simple.parser.ParseException;

import java.io.IOException;

/**
 * <p>
 * Callback interface for SAX-like content handler.
 */

public interface ContentHandler {

	/**
	 * @return false to stop the parsing.
	 */
	public boolean startObject() throws ParseException, IOException;

	/**
	 * @return false to stop the parsing.
	 */
	public boolean endObject() throws ParseException, IOException;

	/**
	 * @param key
	 *            - key of the key/value pair.
	 * @return false to stop the parsing.
	 */
	public boolean startObjectEntry(String key) throws ParseException,
			IOException;

	/**
	 * @return false to stop the parsing.
	 */
	public boolean endObjectEntry() throws ParseException, IOException;

	/**
	 * @return false to stop the parsing.
	 */
	public boolean startArray() throws ParseException, IOException;

	/**
	 * @return false to stop the parsing.
	 */
	public boolean endArray() throws ParseException, IOException;

	/**
	 * Any primitive type like string, boolean, digits, null.
	 * 
	 * @param value
	 * @return whether continue the parsing.
	 */
	public boolean primitive(Object value) throws ParseException,
			IOException;

	/**
	 * This will be called before parsing begins
	 */
	public void startJSON() throws ParseException, IOException;

	/**
	 * This will be called after parsing ends
	 */
	public void endJSON() throws ParseException, IOException;
}
