package app.crypto.session;

import com.telrenor.lib.core.msg.DSMsg;

/** Fields of the secure-session USN request, which adds a one-time code. Unset fields are null. */
public class E2eUsnMsg implements DSMsg {
    public String tag;
    public String keyIndex;
    public String publicKey;
    public String deviceId;
    public String otp;
    public String data;
}
