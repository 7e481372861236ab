package com.telrenor.lib.lantenia.msg.builder;

import shared.sdk.lib.core.codec.KeyCodec;
import app.msg.QuadMsg;

import shared.sdk.lib.core.util.json.JsonObject2;
import shared.sdk.lib.core.util.json.parser.JsonParseException;
import shared.sdk.lib.core.util.json.parser.JsonParser2;

import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.exception.DSOpBuildException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.core.util.DSHexUtil;

public class SKeyMsgResBuilder implements SKeyMsgBuilder {
	private QuadMsg msg;
	private byte[] kr2;
	private byte[] strokes;

	/**
	 * Code and value get defaults so build() works before any parse. Extra and payload stay unset
	 * until setData and setType are called.
	 */
	public SKeyMsgResBuilder() {
		msg = new QuadMsg();
		msg.code = KeyCodec.resolve("uuuu");
		msg.value = KeyCodec.resolve("bbbb");
	}

	@Override
	public JsonObject2 build() throws DSOpBuildException {
		JsonObject2 bodyObj = new JsonObject2();
		JsonObject2 jsonObj = new JsonObject2();

		jsonObj.put(KeyCodec.resolve("ff"), msg.code);
		jsonObj.put(KeyCodec.resolve("gg"), msg.value);
		jsonObj.put(KeyCodec.resolve("eee"), msg.extra);
		jsonObj.put(KeyCodec.resolve("wwww"), msg.payload);

		bodyObj.put(KeyCodec.resolve("vvvv"), jsonObj);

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
		JsonParser2 parser = new JsonParser2();
		try {
			JsonObject2 rootObj = (JsonObject2) parser.parse(jsonStr);
			JsonObject2 bodyObj = (JsonObject2) rootObj.get(KeyCodec
					.resolve("vvvv"));

			msg.code = (String) bodyObj.get(KeyCodec.resolve("ff"));
			msg.value = (String) bodyObj.get(KeyCodec.resolve("gg"));
			msg.extra = (String) bodyObj.get(KeyCodec.resolve("eee"));
			msg.payload = (String) bodyObj.get(KeyCodec.resolve("wwww"));

			
			// Extra is hex text that must decode to at least 64 bytes. Fewer makes the strokes
			// length negative, and that allocation throws an unchecked exception that the catch
			// below does not handle.
			byte[] result = DSHexUtil.hexStrToByteArr(msg.extra);
			
			// the first 64 bytes are kr2, the rest are the strokes
			kr2 = new byte[64];
			strokes = new byte[result.length - 64];
			System.arraycopy(result, 0, kr2, 0, 64);
			System.arraycopy(result, 64, strokes,  0, result.length - 64);
			

		} catch (JsonParseException|DSHexException e) {
		}

		return msg;
	}
	
	/**
	 * Produces the layout parse() splits, with kr2 bytes first and then strokes, hex-encoded into
	 * extra. Kr2 must be 64 bytes for parse() to split it back the same way.
	 */
	public void setData(byte[] kr2, byte[] strokes) {
		byte[] extra = new byte[kr2.length + strokes.length];
		System.arraycopy(kr2, 0, extra, 0, kr2.length);
		System.arraycopy(strokes, 0, extra, kr2.length, strokes.length);
		String dataStr = DSHexUtil.byteArrToHexString(extra, true);
		msg.extra = dataStr;
	}

	/**
	 * Payload carries the type as decimal text, so 3 becomes "3".
	 */
	public void setType(int type) {
		msg.payload = Integer.toString(type);
	}
}
