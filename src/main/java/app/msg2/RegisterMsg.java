/*
 * Mutable message of op, linkKey, type, auth and extra strings.
 */
package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

public class RegisterMsg implements DSMsg {
    public String op;
    public String linkKey;
    public String type;

    public String auth;
    public String extra;
}
