/*
 * Wraps a status response that carries a certificate code and four level codes named pin, pat, bio
 * and aut, and checks them. Values arrive either through the six-argument constructor, which fixes
 * op to the TAG_NSA_1A10 tag, or through parse; both write the same msg object that build
 * serializes. The level checks share isValidLevel, which accepts only integers 0 to 4, and the
 * getters share parseIntValue, which turns unusable text into -1.
 */
package app.nsa.message;

import android.text.TextUtils;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;
import app.msg2.FingerprintMsg;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSAMsgBuilder;

public class StatusResult implements NSAMsgBuilder {

    private FingerprintMsg msg = new FingerprintMsg();

    public StatusResult() {
    }

    /**
     * The last five parameters map in order: crtTrc to cert, nacErr to pin, biofail to pat, pltfrm
     * to bio, and unused to aut.
     */
    public StatusResult(String resCode, String crtTrc, String nacErr,
                        String biofail, String pltfrm, String unused) {
        msg.op = NsaTag.TAG_NSA_1A10.getTag();
        msg.result = resCode;
        msg.cert = crtTrc;
        msg.pin = nacErr;
        msg.pat = biofail;
        msg.bio = pltfrm;
        msg.aut = unused;
    }

    // 0 ~ 4 범위의 정수이면 유효한 값으로 본다.
    private boolean isValidLevel(String level) {
        // TextUtils.isEmpty is true for null as well as "", so both count as invalid.
        if (TextUtils.isEmpty(level)) return false;

        if(isInteger(level)) {
            if("0".equals(level)) return true;
            // Parsing cannot fail here, since isInteger just succeeded. Example: "3" gives 3,
            // which is valid; "5" and "-1" fall outside the bounds; "+2" parses as 2 and passes.
            int value = Integer.parseInt(level);
            if(value > -1 && value < 5) {
                return true;
            }
        }

        return false;
    }

    private boolean isInteger(String value) {
        // Any exception means the text is not an integer, including NumberFormatException for text
        // such as "1.5", for values beyond int range and for a null argument.
        try {
            Integer.parseInt(value);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * 인증서 코드가 "0" 일 경우 유효한 인증서로 본다.
     */
    public boolean isCertSuccess() {
        // This is an exact string match, so "00", " 0" and null all count as failure.
        if ("0".equals(msg.cert)) { return true; }

        return false;
    }

    public boolean isPatValid() {
        return isValidLevel(msg.pat);
    }

    public boolean isPinValid() {
        return isValidLevel(msg.pin);
    }

    public boolean isBioValid() {
        return isValidLevel(msg.bio);
    }

    public boolean isAutValid() {
        return isValidLevel(msg.aut);
    }

    // 정수로 변환할 수 없는 값은 -1 을 반환한다.
    public int parseIntValue(final String srcValue){
        // -1 is both the fallback and a parseable value, so a caller cannot tell "-1" from invalid
        // text by the result alone.
        int value = -1;
        if(!TextUtils.isEmpty(srcValue)) {
            if(isInteger(srcValue)) {
                value = Integer.parseInt(srcValue);
            }
        }

        return value;
    }

    public int getPinValue() {
        return parseIntValue(msg.pin);
    }

    public int getPatValue() {
        return parseIntValue(msg.pat);
    }

    public int getBioValue() {
        return parseIntValue(msg.bio);
    }

    public int getAutValue() {
        return parseIntValue(msg.aut);
    }

    @Override
    public JSONObject build() {
        final JSONObject root = new JSONObject();

        final JSONObject request = new JSONObject();
        request.put("op", msg.op);
        request.put("result", msg.result);
        request.put("cert", msg.cert);
        request.put("pin", msg.pin);

        request.put("pat", msg.pat);
        request.put("bio", msg.bio);
        request.put("aut", msg.aut);

        // All level fields are written as raw strings, even when they fail isValidLevel.
        root.put(KeyCodec.getValue("jjjjj"), request);

        return root;
    }

    @Override
    public String buildJSONString() {
        return build().toJSONString();
    }

    @Override
    public DSMsg buildMsg() {
        return msg;
    }

    @Override
    public DSMsg parse(String jsonMsg) throws NSAException {
        final JSONParser parse = new JSONParser();
        JSONObject jsonObject = null;

        try {
            jsonObject = (JSONObject) parse.parse(jsonMsg);
            jsonObject = (JSONObject) jsonObject.get(KeyCodec.getValue("jjjjj"));
            msg.op = (String) jsonObject.get("op");
            msg.result = (String) jsonObject.get("result");
            msg.cert = (String) jsonObject.get("cert");
            msg.pin = (String) jsonObject.get("pin");
            msg.pat = (String) jsonObject.get("pat");
            msg.bio = (String) jsonObject.get("bio");
            msg.aut = (String) jsonObject.get("aut");
        } catch (Exception e) {
            // Every exception maps to NSAException here, including a missing envelope or a
            // non-string field. Fields assigned before the failure stay changed.
            throw new NSAException(ErrorCode.FAIL_PARSE_DATA, NsaTag.TAG_NSA_1A10);
        }

        return msg;
    }

}
