package app.msg.builder;

import app.msg.PairMsg;
import app.secure.sdk.core.data.json.JsonObject2;
import app.secure.sdk.core.data.json.parser.JsonParseException;
import app.secure.sdk.core.data.json.parser.JsonParser2;
import app.secure.sdk.core.codec.KeyCodec;

import com.telrenor.lib.core.exception.DSOpBuildException;
import com.telrenor.lib.core.exception.DSOpParseException;
import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.lantenia.msg.builder.SKeyMsgBuilder;

public class PairMsgBuilder implements SKeyMsgBuilder {

    private PairMsg msg;

    public PairMsgBuilder() {
        msg = new PairMsg();
        msg.code = KeyCodec.decode("uuuu");
        msg.value = KeyCodec.decode("v");
    }

    // SKeyMsgBuilder
    @Override
    public JsonObject2 build() throws DSOpBuildException {
        JsonObject2 json = new JsonObject2();
        JsonObject2 vvvv = new JsonObject2();
        vvvv.put(KeyCodec.decode("ff"), msg.code);
        vvvv.put(KeyCodec.decode("gg"), msg.value);

        json.put(KeyCodec.decode("vvvv"), vvvv);

        return json;
    }

    @Override
    public String buildJSONString() throws DSOpBuildException {
        return build().toJsonString();
    }

    @Override
    public DSMsg buildMsg() throws DSOpBuildException {
        return msg;
    }

    @Override
    public DSMsg parse(String jsonString) throws DSOpParseException {
        JsonParser2 parser = new JsonParser2();
        try {
            JsonObject2 json = (JsonObject2) parser.parse(jsonString);
            JsonObject2 vvvv = (JsonObject2) json.get(KeyCodec.decode("vvvv"));

            msg.code = (String)vvvv.get(KeyCodec.decode("ff"));
            msg.value = (String)vvvv.get(KeyCodec.decode("gg"));

        } catch (JsonParseException e) {
            // on a parse error the previous values are kept
        }

        return msg;
    }
}
