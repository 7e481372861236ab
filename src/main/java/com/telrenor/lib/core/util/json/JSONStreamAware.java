/*
 * Lets an object write its own JSON text to a Writer.
 */
package com.telrenor.lib.core.util.json;

import java.io.IOException;
import java.io.Writer;

public interface JSONStreamAware {

	public void writeJSONString(Writer cOut) throws IOException;

}
