package app.crypto.session;

import com.telrenor.lib.core.msg.DSMsg;

/** Fields of a secure-session request or response envelope. Unset fields are null. */
public class E2eRequestMsg implements DSMsg {
    public String tag;
    public String keyIndex;
    public String publicKey;
    public String deviceId;
    public String data;
}
