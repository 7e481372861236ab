/*
 * Turns caller data into a request message. The constructor pulls the certificate value from the
 * parsed NSA message. build() then UTF-8 encodes the data and passes it with the NSA id and that
 * certificate through NsaCertManager.decryptData. It hex-encodes the result and hands it, with the
 * id and label, to NSASignReqMsgBuilder.
 */
package app.nsa.builder;

import android.content.Context;

import app.msg2.ParsedMsg;
import app.nsa.crypto.NsaCertManager;
import app.nsa.message.AuthResult;
import org.json.simple.JSONObject;

import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;
import com.telrenor.lib.nsa.msg.builder.NSASignReqMsgBuilder;

import java.nio.charset.StandardCharsets;

public class DataSignReqBuilder implements NSABuilderInterface {

    private NSASignReqMsgBuilder signBuilder;
    private String nsaId;
    private String data;
    private String label;
    private String cert;
    private Context context;

    public DataSignReqBuilder(String nsaId, String nsaMessage, String data, String label, Context context) {
        this.context = context;
        this.nsaId = nsaId;
        this.data = data;
        this.label = label;

        AuthResult parser = new AuthResult();
        ParsedMsg parsedMsg;
        try {
            // The cast expects AuthResult.parse to return a ParsedMsg; any other runtime type
            // throws ClassCastException, which this catch does not cover.
            parsedMsg = (ParsedMsg) parser.parse(nsaMessage);
            cert = parsedMsg.mk;
        } catch (NSAException e) {
            // cert stays null when the message cannot be parsed
        }
    }

    @Override
    public JSONObject build() throws NSAException {

        // A null data field throws NullPointerException here, before any key material is touched.
        byte[] msg = this.data.getBytes(StandardCharsets.UTF_8);

        byte[] signedMsg = NsaCertManager.decryptData(nsaId, cert, msg, context);
        String signedMsgStr = DSHexUtil.byteArrToHexString(signedMsg, false);

        signBuilder = new NSASignReqMsgBuilder(nsaId, signedMsgStr, label);
        return signBuilder.build();
    }
}
