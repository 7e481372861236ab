package com.telrenor.lib.core.util.json.parser;

import java.util.List;
import java.util.Map;

/**
 * Supplies the Map and List instances that hold JSON objects and arrays.
 */
public interface ContainerFactory {

	/**
	 * @return A Map instance to store JSON object.
	 */
	public Map createObjectContainer();

	/**
	 * @return A List instance to store JSON array.
	 */
	public List createArrayContainer();

}
