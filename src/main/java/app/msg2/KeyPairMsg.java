/*
 * Mutable message with public string fields op, pub, p1, type, auth and ref.
 */
package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

public class KeyPairMsg implements DSMsg {
    public String op;
    public String pub;

    public String p1;
    public String type;
    public String auth;
    public String ref;
}
