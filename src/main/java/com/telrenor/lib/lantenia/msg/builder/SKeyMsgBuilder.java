/*
 * Contract for building a message as a JSONObject, as JSON text or as a DSMsg, and for parsing
 * JSON text back into a DSMsg.
 */
package com.telrenor.lib.lantenia.msg.builder;

import org.json.simple.JSONObject;

import com.telrenor.lib.core.exception.DSOpBuildException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.msg.DSMsg;

/**
 * 기능 : SKeyMsgBuilder interface
 */
public interface SKeyMsgBuilder {
	JSONObject build() throws DSOpBuildException;

	String buildJSONString() throws DSOpBuildException;

	DSMsg buildMsg() throws DSOpBuildException;

	DSMsg parse(String jsonStr) throws DSOpParseException;
}
