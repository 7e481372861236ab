/*
 * Mutable message of public strings: op, encodedKeyValue, pub, pt, p1 and type.
 */
package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

public class PublicKeyData implements DSMsg {

    public String op;
    public String encodedKeyValue;
    public String pub;

    public String pt;
    public String p1;
    public String type;

}
