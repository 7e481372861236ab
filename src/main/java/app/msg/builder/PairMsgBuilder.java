/*
 * Builds and parses a PairMsg as JSON. build nests code and value under one KeyCodec-named key
 * inside an outer object, and parse reads the same shape back into the builder's single message
 * instance. The constructor seeds both fields from KeyCodec defaults. buildMsg returns that same
 * instance, so a later parse changes what earlier callers hold.
 */
package app.msg.builder;

import app.msg.PairMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;
import app.data.KeyCodec;

import com.telrenor.lib.core.exception.DSOpBuildException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.lantenia.msg.builder.SKeyMsgBuilder;

public class PairMsgBuilder implements SKeyMsgBuilder {

    private PairMsg msg;

    public PairMsgBuilder() {
        msg = new PairMsg();
        msg.code = KeyCodec.getValue("uuuu");
        msg.value = KeyCodec.getValue("v");
    }

    // SKeyMsgBuilder
    @Override
    public JSONObject build() throws DSOpBuildException {
        JSONObject json = new JSONObject();
        JSONObject vvvv = new JSONObject();
        vvvv.put(KeyCodec.getValue("ff"), msg.code);
        // Field keys come from KeyCodec, so build and parse stay symmetric as long as both use the
        // same lookups.
        vvvv.put(KeyCodec.getValue("gg"), msg.value);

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
            // A missing outer key leaves vvvv null and causes a NullPointerException, which is not
            // caught here; only ParseException is swallowed.
            JSONObject vvvv = (JSONObject) json.get(KeyCodec.getValue("vvvv"));

            msg.code = (String)vvvv.get(KeyCodec.getValue("ff"));
            msg.value = (String)vvvv.get(KeyCodec.getValue("gg"));

        } catch (ParseException e) {
            // on a parse error the previous values are kept
        }

        // The same instance is returned whether parsing succeeded or not.
        return msg;
    }
}
