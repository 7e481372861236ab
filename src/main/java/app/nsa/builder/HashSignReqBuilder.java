/*
 * Hashes the caller's data with SHA-256 and signs the hash with the private key NsaCertManager
 * returns for the NSA id and the certificate taken from the parsed message. It then checks the
 * signature against the matching public key before building the reply. The reply, built by
 * PublicKeyMsgBuilder, carries the hex public key, hash and signature along with the id and label.
 * Construction only parses. build() does all the crypto, so a message that failed to parse leaves
 * a null certificate for both key lookups.
 */
package app.nsa.builder;

import android.content.Context;

import app.msg2.ParsedMsg;
import app.nsa.crypto.NsaCertManager;
import app.nsa.crypto.SignatureVerifier;
import app.nsa.message.AuthResult;
import app.nsa.message.PublicKeyMsgBuilder;
import org.json.simple.JSONObject;

import com.telrenor.android.nsa.builder.NSABuilderInterface;
import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.util.DSHashUtil;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

import java.nio.charset.StandardCharsets;

public class HashSignReqBuilder implements NSABuilderInterface {

    private PublicKeyMsgBuilder signBuilder;
    private String nsaId;
    private String data;
    private String label;
    private String cert;
    private Context context;

    public HashSignReqBuilder(String nsaId, String nsaMessage, String data, String label, Context context) {
        this.context = context;
        this.nsaId = nsaId;
        this.data = data;
        this.label = label;

        AuthResult parser = new AuthResult();
        ParsedMsg parsedMsg;
        try {
            parsedMsg = (ParsedMsg) parser.parse(nsaMessage);
            cert = parsedMsg.mk;
        } catch (NSAException e) {
            // cert stays null when the message cannot be parsed
        }
    }

    @Override
    public JSONObject build() throws NSAException {

        byte[] msg = this.data.getBytes(StandardCharsets.UTF_8);
        byte[] hashedMsg;
        byte[] signedMsg;
        byte[] publicKey;
        String strHashedMsg;
        String strPubKey;
        String signedMsgStr;
        try {
            hashedMsg = DSHashUtil.sha256(msg);
        } catch (DSCryptoException e) {
            // Hash failures are rethrown as NSAException with the crypto error code kept, so
            // build() surfaces a single exception type.
            throw new NSAException(e.getCode());
        }

        // The digest, not the raw data, is signed: any input, empty or long, yields 32 bytes that
        // appear as 64 hex characters in the message.
        signedMsg = NsaCertManager.signData(NsaCertManager.getPrivateKey(nsaId,cert, context), hashedMsg);
        publicKey = NsaCertManager.getPublicKey2(nsaId,cert, context).getEncoded();

        signedMsgStr = DSHexUtil.byteArrToHexString(signedMsg, false);
        strPubKey = DSHexUtil.byteArrToHexString(publicKey, false);
        strHashedMsg = DSHexUtil.byteArrToHexString(hashedMsg, false);

        // The verifier gets the raw byte arrays, not the hex strings built just above.
        SignatureVerifier verifier = new SignatureVerifier(signedMsg,publicKey,hashedMsg);
        verifier.verify();

        signBuilder = new PublicKeyMsgBuilder(nsaId, strPubKey, strHashedMsg, signedMsgStr, label);
        return signBuilder.build();
    }
}
