package com.telrenor.lib.nsa.msg.builder;

import shared.sdk.lib.core.codec.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;

import shared.sdk.lib.core.util.json.JsonObject2;
import shared.sdk.lib.core.util.json.parser.JsonParseException;
import shared.sdk.lib.core.util.json.parser.JsonParser2;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.NSASignReqMsg;

public class NSASignReqMsgBuilder implements NSAMsgBuilder {

	private NSASignReqMsg mNSASignReqMsg;
	
	public NSASignReqMsgBuilder() {
		mNSASignReqMsg = new NSASignReqMsg();
	}

	/**
	 * Sets op to TAG_NSA_1A07. The no-argument constructor leaves every field unset until parse()
	 * fills them.
	 */
	public NSASignReqMsgBuilder(String nsaId, String p7, String type) {
		mNSASignReqMsg = new NSASignReqMsg();
		mNSASignReqMsg.op = NsaTag.TAG_NSA_1A07.getTag();
		mNSASignReqMsg.nsaid = nsaId;
		mNSASignReqMsg.p7 = p7;
		mNSASignReqMsg.type = type;
	}
	
	@Override
	public JsonObject2 build() {
		// The output is one wrapper object whose single entry holds the request fields, and
		// parse() reads back the same nesting.
		JsonObject2 bodyObj = new JsonObject2();
		JsonObject2 jsonObj = new JsonObject2();
		
		jsonObj.put("op", mNSASignReqMsg.op);   
		jsonObj.put(KeyCodec.resolve("kkkkk"), mNSASignReqMsg.nsaid);   
		jsonObj.put(KeyCodec.resolve("lllll"), mNSASignReqMsg.p7);
		jsonObj.put("type", mNSASignReqMsg.type);
		
		bodyObj.put(KeyCodec.resolve("jjjjj"), jsonObj);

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
		JsonParser2 parser = new JsonParser2();
		try {
			JsonObject2 rootObj = (JsonObject2)parser.parse(jsonStr);
			JsonObject2 bodyObj = (JsonObject2) rootObj.get(KeyCodec.resolve("jjjjj"));
			mNSASignReqMsg.op = (String) bodyObj.get("op");
			mNSASignReqMsg.nsaid = (String) bodyObj.get(KeyCodec.resolve("kkkkk"));
			mNSASignReqMsg.p7 = (String) bodyObj.get(KeyCodec.resolve("lllll"));
			mNSASignReqMsg.type = (String) bodyObj.get("type");
		} catch (JsonParseException e) {
			throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A07);
		}
		return mNSASignReqMsg;
	}
}
