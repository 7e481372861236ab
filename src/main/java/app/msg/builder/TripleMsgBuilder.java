/*
 * Builds and parses a TripleMsg as JSON, nesting code, value and payload under one KeyCodec-named
 * key inside an outer object. parse reads that same shape back into the builder's single message
 * instance. The constructor takes code and value from KeyCodec and the payload as given, and
 * setPayload replaces the payload with a hex encoding of raw bytes. buildMsg returns the shared
 * instance, so later setPayload or parse calls change it for every holder.
 */
package app.msg.builder;

import app.msg.TripleMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;
import app.data.KeyCodec;

import com.telrenor.lib.core.exception.DSOpBuildException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.lantenia.msg.builder.SKeyMsgBuilder;

public class TripleMsgBuilder implements SKeyMsgBuilder {

    private TripleMsg msg;

    public TripleMsgBuilder(String payload) {
        msg = new TripleMsg();

        msg.code = KeyCodec.getValue("uuuu");
        msg.value = KeyCodec.getValue("aaaa");

        // Stored as given, with no hex conversion, unlike setPayload.
        msg.payload = payload;
    }

    public void setPayload(byte[] payload) {
        // Raw bytes are hex-encoded so the payload travels as a JSON string.
        String p = DSHexUtil.byteArrToHexString(payload, true);
        msg.payload = p;
    }

    // SKeyMsgBuilder
    @Override
    public JSONObject build() throws DSOpBuildException {
        JSONObject json = new JSONObject();
        JSONObject vvvv = new JSONObject();
        vvvv.put(KeyCodec.getValue("ff"), msg.code);
        vvvv.put(KeyCodec.getValue("gg"), msg.value);
        // The payload sits beside code and value inside the same inner object.
        vvvv.put(KeyCodec.getValue("xxxx"), msg.payload);

        json.put(KeyCodec.getValue("vvvv"), vvvv);

        return json;
    }

    @Override
    public String buildJSONString() throws DSOpBuildException {
        return build().toJSONString();
    }

    @Override
    public DSMsg buildMsg() throws DSOpBuildException {
        return msg;
    }

    @Override
    public DSMsg parse(String jsonString) throws DSOpParseException {
        JSONParser parser = new JSONParser();
        try {
            JSONObject json = (JSONObject) parser.parse(jsonString);
            // A missing outer key leaves vvvv null, and the resulting NullPointerException is not
            // caught; only ParseException is swallowed.
            JSONObject vvvv = (JSONObject) json.get(KeyCodec.getValue("vvvv"));

            msg.code = (String)vvvv.get(KeyCodec.getValue("ff"));
            msg.value = (String)vvvv.get(KeyCodec.getValue("gg"));
            // An absent payload key sets payload to null and overwrites any earlier value.
            msg.payload = (String)vvvv.get(KeyCodec.getValue("xxxx"));

        } catch (ParseException e) {
            // on a parse error the previous values are kept
        }

        // The same instance is returned whether parsing succeeded or not.
        return msg;
    }
}
