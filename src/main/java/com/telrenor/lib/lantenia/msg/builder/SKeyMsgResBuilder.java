/*
 * Builds and parses a response message held in one QuadMsg that every method shares. The
 * constructor seeds code and value, and setData and setType fill extra and payload. build wraps
 * the four fields in an inner object stored under one outer key. parse reads that same layout back
 * into the same QuadMsg, then splits the hex extra field into a 64-byte kr2 part and the remaining
 * strokes, which the getters expose.
 */
package com.telrenor.lib.lantenia.msg.builder;

import app.data.KeyCodec;
import app.msg.QuadMsg;

import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.exception.DSOpBuildException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.core.util.DSHexUtil;

public class SKeyMsgResBuilder implements SKeyMsgBuilder {
	/**
	 * buildMsg returns this object as is, and parse overwrites it in place, so an earlier result
	 * changes when parse runs again.
	 */
	private QuadMsg msg;
	/**
	 * Both stay null until parse succeeds; setData does not set them.
	 */
	private byte[] kr2;
	private byte[] strokes;

	public SKeyMsgResBuilder() {
		msg = new QuadMsg();
		msg.code = KeyCodec.getValue("uuuu");
		msg.value = KeyCodec.getValue("bbbb");
	}

	@Override
	public JSONObject build() throws DSOpBuildException {
		JSONObject bodyObj = new JSONObject();
		JSONObject jsonObj = new JSONObject();

		jsonObj.put(KeyCodec.getValue("ff"), msg.code);
		jsonObj.put(KeyCodec.getValue("gg"), msg.value);
		jsonObj.put(KeyCodec.getValue("eee"), msg.extra);
		jsonObj.put(KeyCodec.getValue("wwww"), msg.payload);

		bodyObj.put(KeyCodec.getValue("vvvv"), jsonObj);

		return bodyObj;
	}

	@Override
	public String buildJSONString() throws DSOpBuildException {
		return build().toJSONString();
	}

	@Override
	public DSMsg buildMsg() throws DSOpBuildException {
		return msg;
	}

	public byte[] getKr2() {
		return kr2;
	}

	public byte[] getStrokes() {
		return strokes;
	}

	@Override
	public DSMsg parse(String jsonStr) throws DSOpParseException {
		JSONParser parser = new JSONParser();
		try {
			JSONObject rootObj = (JSONObject) parser.parse(jsonStr);
			JSONObject bodyObj = (JSONObject) rootObj.get(KeyCodec
					.getValue("vvvv"));

			msg.code = (String) bodyObj.get(KeyCodec.getValue("ff"));
			msg.value = (String) bodyObj.get(KeyCodec.getValue("gg"));
			msg.extra = (String) bodyObj.get(KeyCodec.getValue("eee"));
			msg.payload = (String) bodyObj.get(KeyCodec.getValue("wwww"));

			
			byte[] result = DSHexUtil.hexStrToByteArr(msg.extra);
			
			// the first 64 bytes are kr2, the rest are the strokes
			kr2 = new byte[64];
			// extra must decode to at least 64 bytes. For example, 100 bytes give 64 for kr2 and
			// 36 for strokes, while fewer make this size negative, and the catch below does not
			// wrap that exception.
			strokes = new byte[result.length - 64];
			System.arraycopy(result, 0, kr2, 0, 64);
			System.arraycopy(result, 64, strokes,  0, result.length - 64);
			

		} catch (ParseException|DSHexException e) {
			throw new DSOpParseException(e.getMessage());
		}

		return msg;
	}
	
	public void setData(byte[] kr2, byte[] strokes) {
		byte[] extra = new byte[kr2.length + strokes.length];
		System.arraycopy(kr2, 0, extra, 0, kr2.length);
		System.arraycopy(strokes, 0, extra, kr2.length, strokes.length);
		String dataStr = DSHexUtil.byteArrToHexString(extra, true);
		msg.extra = dataStr;
	}

	public void setType(int type) {
		msg.payload = Integer.toString(type);
	}
}
