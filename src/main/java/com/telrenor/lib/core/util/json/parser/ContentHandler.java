package com.telrenor.lib.core.util.json.parser;

import shared.sdk.lib.core.util.json.parser.JsonParseException;

import java.io.IOException;

/**
 * <p>
 * Callback interface for SAX-like content handler.
 */

public interface ContentHandler {

	/**
	 * @return false to stop the parsing.
	 */
	public boolean startObject() throws JsonParseException, IOException;

	/**
	 * @return false to stop the parsing.
	 */
	public boolean endObject() throws JsonParseException, IOException;

	/**
	 * @param key
	 *            - key of the key/value pair.
	 * @return false to stop the parsing.
	 */
	public boolean startObjectEntry(String key) throws JsonParseException,
			IOException;

	/**
	 * @return false to stop the parsing.
	 */
	public boolean endObjectEntry() throws JsonParseException, IOException;

	/**
	 * @return false to stop the parsing.
	 */
	public boolean startArray() throws JsonParseException, IOException;

	/**
	 * @return false to stop the parsing.
	 */
	public boolean endArray() throws JsonParseException, IOException;

	/**
	 * Any primitive type like string, boolean, digits, null.
	 * 
	 * @param value
	 * @return whether continue the parsing.
	 */
	public boolean primitive(Object value) throws JsonParseException,
			IOException;

	/**
	 * This will be called before parsing begins
	 */
	public void startJSON() throws JsonParseException, IOException;

	/**
	 * This will be called after parsing ends
	 */
	public void endJSON() throws JsonParseException, IOException;
}
