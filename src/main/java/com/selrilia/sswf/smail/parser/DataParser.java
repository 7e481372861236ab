/*
 * Declares one method that turns a raw input object into a DataSet.
 */
package com.selrilia.sswf.smail.parser;

import com.selrilia.sswf.core.data.DataSet;

public interface DataParser {

	public DataSet parse(Object object) throws Exception;
}
