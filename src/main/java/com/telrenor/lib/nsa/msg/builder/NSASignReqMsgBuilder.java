/*
 * Builds and parses a sign request. op, an id, p7 and type are written into an inner object stored
 * under one outer key, and parse reads that same layout back. Every method works on one
 * NSASignReqMsg field, so parse overwrites what the constructor set, and buildMsg returns that
 * same object.
 */
package com.telrenor.lib.nsa.msg.builder;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.NSASignReqMsg;

public class NSASignReqMsgBuilder implements NSAMsgBuilder {

	private NSASignReqMsg mNSASignReqMsg;
	
	public NSASignReqMsgBuilder() {
		mNSASignReqMsg = new NSASignReqMsg();
	}

	public NSASignReqMsgBuilder(String nsaId, String p7, String type) {
		mNSASignReqMsg = new NSASignReqMsg();
		// Fixes op to TAG_NSA_1A07, the same tag the parse error below reports.
		mNSASignReqMsg.op = NsaTag.TAG_NSA_1A07.getTag();
		mNSASignReqMsg.nsaid = nsaId;
		mNSASignReqMsg.p7 = p7;
		mNSASignReqMsg.type = type;
	}
	
	@Override
	public JSONObject build() {
		JSONObject bodyObj = new JSONObject();
		JSONObject jsonObj = new JSONObject();
		
		jsonObj.put("op", mNSASignReqMsg.op);   
		jsonObj.put(KeyCodec.getValue("kkkkk"), mNSASignReqMsg.nsaid);   
		jsonObj.put(KeyCodec.getValue("lllll"), mNSASignReqMsg.p7);
		jsonObj.put("type", mNSASignReqMsg.type);
		
		bodyObj.put(KeyCodec.getValue("jjjjj"), jsonObj);

		return bodyObj;
	}

	@Override
	public String buildJSONString() {
		return build().toJSONString();
	}

	@Override
	public DSMsg buildMsg() {
		return mNSASignReqMsg;
	}
	
	@Override
	public DSMsg parse(String jsonStr) throws NSAException {
		JSONParser parser = new JSONParser();
		try {
			JSONObject rootObj = (JSONObject)parser.parse(jsonStr);
			// Only a JSON syntax error, raised as ParseException, becomes an NSAException; a
			// missing outer key or a value of the wrong type escapes as a runtime exception.
			JSONObject bodyObj = (JSONObject) rootObj.get(KeyCodec.getValue("jjjjj"));
			mNSASignReqMsg.op = (String) bodyObj.get("op");
			mNSASignReqMsg.nsaid = (String) bodyObj.get(KeyCodec.getValue("kkkkk"));
			mNSASignReqMsg.p7 = (String) bodyObj.get(KeyCodec.getValue("lllll"));
			mNSASignReqMsg.type = (String) bodyObj.get("type");
		} catch (ParseException e) {
			throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A07);
		}
		return mNSASignReqMsg;
	}
}
