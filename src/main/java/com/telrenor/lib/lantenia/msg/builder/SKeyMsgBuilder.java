package com.telrenor.lib.lantenia.msg.builder;

import shared.sdk.lib.core.util.json.JsonObject2;

import com.telrenor.lib.core.exception.DSOpBuildException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.msg.DSMsg;

/**
 * 기능 : SKeyMsgBuilder interface
 */
public interface SKeyMsgBuilder {
	JsonObject2 build() throws DSOpBuildException;

	String buildJSONString() throws DSOpBuildException;

	DSMsg buildMsg() throws DSOpBuildException;

	/**
	 * Reads a JSON string back into a DSMsg, the reverse of buildJSONString.
	 */
	DSMsg parse(String jsonStr) throws DSOpParseException;
}
