/*
 * Lets an object supply its own JSON text as a string.
 */
package com.telrenor.lib.core.util.json;

public interface JSONAware {

	public String toJSONString();

}
